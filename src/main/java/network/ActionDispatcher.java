/*
 * ActionDispatcher implements many unrelated callback interfaces and sends each call to the single
 * object in target, cast to whatever type that callback expects. The int kind picks the branch
 * inside the few methods that switch on it. The other methods treat target as one fixed type. It
 * also holds helpers with no shared state: naming and writing network cache files, delivering
 * permission and billing activity results, bridging WebView messages to a listener, turning a
 * frame-art response into category lists saved as JSON, and copying a stream into a file with a
 * pooled buffer. The only state is the two final fields. A caller must pair each kind with a
 * target of the type that kind's branch casts to, or the cast throws ClassCastException when the
 * callback fires.
 */
package network;

import loader.ActionLoader;
import loader.AssetLoader;
import loader.ImageEditHolder;
import loader.LoaderFactory;
import loader.StickerSnapshotTask;
import loader.ToolClickListener;

import app.splash.ClickAction;

import typeface.BaseDialogFragment;

import windowinsets.InsetsApi;
import windowinsets.InsetsApi29;
import windowinsets.InsetsApi30;
import windowinsets.InsetsCompat;
import windowinsets.MenuCallback;
import windowinsets.ShowLayerClickListener;

import client.EditorCallback;
import client.EditorCore;
import client.EditorListener;

import connection.OperationResult;

import consent.CameraHost;
import consent.ConsentState;
import consent.CroppedBitmapTask;

import camera.CameraIntentHelper;

import appcompat.WindowDelegate;

import app.core.AppComponent;
import measurement.ComponentState;
import measurement.InitState;
import measurement.StateFactory;

import fragment.ColorPickerTouchHost;
import io.reactivex.disposables.Disposable;
import fragment.PendingRequest;

import j.g_2;

import menu.MessagePortAdapter;
import menu.OptionAdapter;
import menu.ResetClickListener;

import app.listeners.p_2;

import app.common.Interpolation;
import widget.MenuHolder;

import app.resource.PrefsWriter;

import app.editor.FrameMagicDialogFragment;
import app.editor.FrameMagicFragment;

import listener.TouchEventListener;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.Encoder;

import process.ProcessListener;

import modelloader.MessagePortLoader;

import holder.ActionHolder;

import font.ResourceEntry;

import gesture.GestureWrapper;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import boundary.SupportLibReflection;

import webkit.FeatureSupport;
import webkit.JsReplyPeer;
import webkit.PeerFactory;

import webmessage.MessageListener;
import webmessage.MessagePayload;

import com.google.gson.reflect.TypeToken;

import text.StringUtil;

import app.remover.Logger;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;

import widget.ActionMenuView;
import widget.Toolbar;
import windowinsets.CoordinatorLayout;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.applovin.impl.F1_2;
import com.bumptech.glide.load.data.StreamAssetPathFetcher;
import com.google.android.gms.common.api.internal.i_2;
import com.google.android.gms.internal.ads.yq;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.privotra.libs.resource.models.frameart.GetFrameMagicListener;
import com.privotra.libs.resource.models.frameart.ListMagicFrameArt;
import com.privotra.libs.resource.models.frameart.MagicFrameResponse;
import com.privotra.photoeditor.remover.R;
import com.privotra.photoeditor.remover.module.magic.model.FrameArtModel;
import com.privotra.photoeditor.remover.module.magic.model.FrameMagicCategoryHomeModel;
import com.privotra.photoeditor.remover.screen.HomeNewActivity;
import com.privotra.photoeditor.remover.screen.TemplateFrameMagicActivity;
import com.privotra.photoeditor.remover.screen.TemplateFramePipActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;

/**
 * Multi-purpose callback; {@code kind} selects which behaviour a shared callback method runs.
 */
public final class ActionDispatcher implements ResetClickListener, OptionAdapter, MenuCallback, BaseDialogFragment, androidx.activity.result.ActivityResultCallback, TouchEventListener, WebMessageListenerBoundaryInterface, ToolClickListener, LoaderFactory, Encoder, ProcessListener, EditorCallback, EditorListener, CroppedBitmapTask, UserMessagingPlatform.OnConsentFormLoadFailureListener, ConsentInformation.OnConsentInfoUpdateSuccessListener, GetFrameMagicListener {
    /**
     * The object every callback delegates to. Its runtime type must match the cast used by the
     * method that ends up being called. Nothing checks this when the object is built.
     */
    public final Object target;
    /**
     * Only onActivityResult, createLoader, onError and onSuccess branch on kind; the other callbacks
     * ignore it.
     */
    public final int kind;

    /**
     * Stores any target with any kind and does no checking. The first mismatch shows up as a
     * ClassCastException in whichever callback fires.
     */
    public ActionDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fixes kind at 29, which none of the switch statements match. Every switching method would
     * therefore take its default branch. This form fits the non-switching isDismissible, which
     * casts target to AppComponent.
     */
    public ActionDispatcher(AppComponent target) {
        this.kind = 29;
        this.target = target;
    }

    /**
     * A null or empty text, or text longer than one character, gives InitState.UNINITIALIZED.
     * Exactly one character is mapped through StateFactory.fromChar. For example, "" and "ab" both
     * give UNINITIALIZED, while "x" gives whatever fromChar returns for 'x'. The result is always
     * built with kind 28.
     */
    public static ActionDispatcher fromText(String text) {
        InitState current = (TextUtils.isEmpty(text) || text.length() > 1) ? InitState.UNINITIALIZED : StateFactory.fromChar(text.charAt(0));
        return new ActionDispatcher(current, 28);
    }

    /**
     * Builds its own target from kind instead of taking one. Kind 16 gets an empty ArrayDeque, 18
     * gets an ActionHolder, and 20 gets a MessagePortAdapter. Every other kind gets an insets
     * object. Kinds 18 and 20 produce the targets that createLoader's case 18 and default branch
     * cast to.
     */
    public ActionDispatcher(int kind) {
        this.kind = kind;
        if (kind != 16) {
            if (kind != 18) {
                if (kind != 20) {
                    // Insets implementation matching the running API level.
                    int sdkVersion = Build.VERSION.SDK_INT;
                    // The checks run from the highest API level down, so each device takes the
                    // first branch it meets. For example, SDK 31 gets InsetsApi30, SDK 29 gets
                    // InsetsApi29, and SDK 28 falls through to InsetsApi.
                    if (sdkVersion >= 30) {
                        this.target = new InsetsApi30();
                    } else if (sdkVersion >= 29) {
                        this.target = new InsetsApi29();
                    } else {
                        this.target = new InsetsApi();
                    }
                } else {
                    this.target = new MessagePortAdapter();
                }
            } else {
                // Passes this dispatcher into the holder together with 19, so the holder keeps a
                // reference back to the object that owns it.
                this.target = new ActionHolder(this, 19);
            }
        } else {
            this.target = new ArrayDeque();
        }
    }

    /**
     * Builds a cache file name from a fixed prefix, the sanitized URL and cacheKey.fileName. When
     * temp is set, that name part is first combined with ".temp" through Interpolation.concat.
     * Only the URL part is ever shortened, so the combined length stays bounded no matter how long
     * the URL is.
     */
    public static String cacheFileName(String url, CacheKey cacheKey, boolean temp) {
        String extension = cacheKey.fileName;
        if (temp) {
            extension = Interpolation.concat(".temp", extension);
        }
        String sanitized = url.replaceAll("\\W+", "");
        // The URL part may use 242 characters minus the extension length. For example, a
        // 5-character extension leaves room for 237 characters.
        int maxLength = 242 - extension.length();
        // Only a sanitized URL longer than the limit is replaced. A URL at or under the limit is
        // kept as it is.
        if (sanitized.length() > maxLength) {
            try {
                MessageDigest instance = MessageDigest.getInstance("MD5");
                // getBytes uses the platform default charset. The digest is always 16 bytes,
                // whatever the input length.
                byte[] digest = instance.digest(sanitized.getBytes());
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < digest.length; i++) {
                    // For a Byte argument, %02x prints the unsigned value as two lowercase hex
                    // digits, so -1 becomes "ff". The 16 digest bytes give a 32-character name.
                    sb.append(String.format("%02x", Byte.valueOf(digest[i])));
                }
                sanitized = sb.toString();
            } catch (NoSuchAlgorithmException unused) {
                // Fallback when MD5 is unavailable: the name keeps the first maxLength characters,
                // so two long URLs that share that prefix get the same name.
                sanitized = sanitized.substring(0, maxLength);
            }
        }
        return StringUtil.concat("lottie_cache_", sanitized, extension);
    }

    /**
     * Forwards the result unchanged to the target and adds no handling of its own.
     */
    @Override
    public void handleResult(OperationResult operationResult) {
        ((i_2) this.target).K(operationResult);
    }

    @Override
    public void dispose() {
        ((Disposable) this.target).dispose();
    }

    /**
     * Code 0 leads to a service request with a null first argument and the core's current scopes.
     * Any other code goes to the core's failureListener. If that listener is null, the failure is
     * dropped without a trace.
     */
    @Override
    public void onEvent(OperationResult operationResult) {
        if (operationResult.code == 0) {
            EditorCore editorCore = (EditorCore) this.target;
            editorCore.requestService(null, editorCore.getScopes());
            return;
        }
        EditorListener editorListener = ((EditorCore) this.target).failureListener;
        if (editorListener != null) {
            editorListener.handleResult(operationResult);
        }
    }

    /**
     * Returns a directory in the context's cache dir. If a plain file sits at that path, it is
     * deleted first so that mkdirs can create the directory. The boolean results of delete and
     * mkdirs are not inspected, so the File is returned even if creation failed.
     */
    public File getNetworkCacheDir() {
        Context context = ((ClickAction) this.target).context;
        File file = new File(context.getCacheDir(), "lottie_network_cache");
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * Only the menu is passed on. The allMenusAreClosing flag is ignored.
     */
    @Override
    public void updateMenu(p_2 menu, boolean allMenusAreClosing) {
        ((WindowDelegate) this.target).checkCloseActionMenu(menu);
    }

    /**
     * Kind 10 treats obj as a permission-result map. Every other kind treats it as a billing
     * activity result. Each branch casts both obj and target, so the kind must match the launcher
     * that produced the result.
     */
    @Override
    public final void onActivityResult(Object obj) {
        switch (this.kind) {
            case 10:
                Map<String, Boolean> map = (Map) obj;
                // keySet and values of the same unchanged map iterate in matching order, so
                // permissions[i] pairs with grantResults[i].
                String[] permissions = (String[]) map.keySet().toArray(new String[0]);
                ArrayList results = new ArrayList(map.values());
                int[] grantResults = new int[results.size()];
                for (int i = 0; i < results.size(); i++) {
                    // Maps each Boolean to the standard grant codes: true becomes 0 (granted) and
                    // false becomes -1 (denied). For example, {A=true, B=false} gives [0, -1].
                    grantResults[i] = ((Boolean) results.get(i)).booleanValue() ? 0 : -1;
                }
                ColorPickerTouchHost colorPickerTouchHost = (ColorPickerTouchHost) this.target;
                // Takes the oldest pending request, so results are matched to requests in
                // first-in, first-out order. Each delivered result removes exactly one entry. An
                // empty queue only logs a warning.
                PendingRequest pendingRequest = (PendingRequest) colorPickerTouchHost.pendingRequests.pollFirst();
                if (pendingRequest == null) {
                    Log.w("FragmentManager", "No permissions were requested for " + this);
                    return;
                }
                g_2 fragmentManager = colorPickerTouchHost.fragmentManager;
                String who = pendingRequest.who;
                // If the manager no longer finds the requesting fragment, the result is logged and
                // dropped; else the fragment gets its request code, the permissions and results.
                androidx.fragment.app.Fragment fragment = fragmentManager.h(who);
                if (fragment == null) {
                    Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + who);
                    return;
                }
                // Hands the fragment the request code that was saved when the request was queued,
                // together with the permissions and results rebuilt above.
                fragment.onRequestPermissionsResult(pendingRequest.requestCode, permissions, grantResults);
                return;
            default:
                // Every kind other than 10 lands here and needs a ProxyBillingActivityV2 target
                // with an ActivityResult.
                ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.target;
                androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) obj;
                proxyBillingActivityV2.getClass();
                Intent intent = activityResult.getData();
                int responseCode = com.google.android.gms.internal.play_billing.s_2.b(intent, "ProxyBillingActivityV2").b;
                // When a receiver is set, it gets the response code plus the returned intent's
                // extras. The extras are null when no intent came back. This happens before the
                // result code is examined.
                ResultReceiver resultReceiver = proxyBillingActivityV2.x;
                if (resultReceiver != null) {
                    resultReceiver.send(responseCode, intent == null ? null : intent.getExtras());
                }
                int resultCode = activityResult.getResultCode();
                // A result code other than -1 (Activity.RESULT_OK), or a response code other than
                // 0, takes this branch with both values in the message. The activity finishes in
                // either case.
                if (resultCode != -1 || responseCode != 0) {
                    com.google.android.gms.internal.play_billing.s_2.e("ProxyBillingActivityV2", "External offer dialog finished with resultCode: " + resultCode + " and billing's responseCode: " + responseCode);
                }
                proxyBillingActivityV2.finish();
                return;
        }
    }

    /**
     * Returns a fresh two-element array of fixed feature names on every call.
     */
    @Override
    public String[] getSupportedFeatures() {
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    @Override
    public StickerSnapshotTask createLoader(ImageEditHolder imageEditHolder) {
        switch (this.kind) {
            case 17:
                return new AssetLoader((AssetManager) this.target, this);
            case 18:
                return new ActionLoader((ActionHolder) this.target, 1);
            default:
                return new MessagePortLoader((MessagePortAdapter) this.target);
        }
    }

    @Override
    public Object createDecoder() {
        return new CameraIntentHelper((CameraHost) ((CameraHost) this.target).parent);
    }

    @Override
    public boolean onMenuOpened(p_2 menu) {
        WindowDelegate windowDelegate = (WindowDelegate) this.target;
        Window.Callback callback = windowDelegate.window.getCallback();
        if (callback != null) {
            callback.onMenuOpened(108, menu);
            return true;
        }
        return true;
    }

    @Override
    public InsetsCompat onWindowInsetsApplied(View view, InsetsCompat insets) {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
        if (!Objects.equals(coordinatorLayout.p, insets)) {
            coordinatorLayout.p = insets;
            // A top system-window inset above zero sets the flag. For example, a top inset of 24
            // gives true and 0 gives false.
            boolean hasTopInset = insets.getSystemWindowInsetTop() > 0;
            coordinatorLayout.q = hasTopInset;
            // The view skips drawing only when there is no top inset and no background. Either one
            // alone keeps drawing on.
            coordinatorLayout.setWillNotDraw(!hasTopInset && coordinatorLayout.getBackground() == null);
            ShowLayerClickListener showLayerClickListener = insets.impl;
            if (!showLayerClickListener.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();
                int i = 0;
                while (true) {
                    if (i >= childCount) {
                        break;
                    }
                    View childAt = coordinatorLayout.getChildAt(i);
                    WeakHashMap weakHashMap = O.U_2.a;
                    if (childAt.getFitsSystemWindows()) {
                        if (((B.e_2) childAt.getLayoutParams()).a != null && showLayerClickListener.isConsumed()) {
                            break;
                        }
                    }
                    i++;
                }
            }
            coordinatorLayout.requestLayout();
        }
        return insets;
    }

    @Override
    public boolean onMenuItemSelected(p_2 menu, MenuItem menuItem) {
        MenuHolder menuHolder = ((ActionMenuView) this.target).C;
        if (menuHolder != null) {
            GestureWrapper gestureWrapper = (GestureWrapper) menuHolder;
            if (((Toolbar) gestureWrapper.toolbar).I_3.H()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onMenuModeChange(p_2 menu) {
        OptionAdapter optionAdapter = ((ActionMenuView) this.target).x;
        if (optionAdapter != null) {
            optionAdapter.onMenuModeChange(menu);
        }
    }

    /**
     * Copies the stream into the network cache dir, under the temp form of the name from
     * cacheFileName. IOExceptions reach the caller. The nested finally blocks close the output
     * stream first and then the input stream, even when the copy fails. A failed copy can leave a
     * partial file behind.
     */
    public File writeCacheFile(String url, InputStream inputStream, CacheKey cacheKey) throws IOException {
        String fileName = cacheFileName(url, cacheKey, true);
        File file = new File(getNetworkCacheDir(), fileName);
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                // Reads in 1024-byte chunks and writes only the count actually read, so a short
                // final read adds no stray bytes.
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, read);
                }
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }
        } finally {
            inputStream.close();
        }
        return file;
    }

    @Override
    public void onConsentFormLoadFailure(FormError formError) {
        ((ConsentForm.OnConsentFormDismissedListener) this.target).onConsentFormDismissed(formError);
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        ConsentState consentState = (ConsentState) this.target;
        synchronized (consentState.lock) {
            consentState.requestPending = false;
        }
    }

    @Override
    public void onError(String str) {
        switch (this.kind) {
            case 0:
                FrameMagicFragment frameMagicFragment = (FrameMagicFragment) this.target;
                Logger.showToast(frameMagicFragment.activity, frameMagicFragment.activity.getResources().getString(R.string.no_internet));
                frameMagicFragment.setLoading(false);
                frameMagicFragment.dismissDialog();
                return;
            case 1:
                FrameMagicDialogFragment frameMagicDialogFragment = (FrameMagicDialogFragment) this.target;
                Logger.showToast(frameMagicDialogFragment.activity, frameMagicDialogFragment.activity.getResources().getString(R.string.no_internet));
                frameMagicDialogFragment.setLoading(false);
                frameMagicDialogFragment.dismissDialog();
                return;
            case 2:
                return;
            case 3:
                TemplateFrameMagicActivity templateFrameMagicActivity = (TemplateFrameMagicActivity) this.target;
                templateFrameMagicActivity.getClass();
                templateFrameMagicActivity.runOnUiThread(new F1_2(24, templateFrameMagicActivity, false));
                Logger.showToast(templateFrameMagicActivity, templateFrameMagicActivity.getResources().getString(R.string.no_internet));
                return;
            default:
                TemplateFramePipActivity templateFramePipActivity = (TemplateFramePipActivity) this.target;
                templateFramePipActivity.getClass();
                templateFramePipActivity.runOnUiThread(new F1_2(25, templateFramePipActivity, false));
                Logger.showToast(templateFramePipActivity, templateFramePipActivity.getResources().getString(R.string.no_internet));
                return;
        }
    }

    @Override
    public void onPostMessage(WebView webView, InvocationHandler invocationHandler, Uri uri, boolean isMainFrame, InvocationHandler invocationHandler2) {
        MessagePayload messagePayload;
        WebMessageBoundaryInterface webMessageBoundaryInterface = (WebMessageBoundaryInterface) SupportLibReflection.createProxy(WebMessageBoundaryInterface.class, invocationHandler);
        InvocationHandler[] ports = webMessageBoundaryInterface.getPorts();
        MessagePortAdapter[] messagePortAdapters = new MessagePortAdapter[ports.length];
        // Each raw port handler gets its own MessagePortAdapter, one for one with the ports the
        // message carries.
        for (int i = 0; i < ports.length; i++) {
            messagePortAdapters[i] = new MessagePortAdapter(ports[i]);
        }
        // When the payload feature is supported, type 0 is read as a string and type 1 as an array
        // buffer. Any other type leaves the payload null. Without the feature, the message's plain
        // data is used.
        if (FeatureSupport.messagePayload.isSupported()) {
            WebMessagePayloadBoundaryInterface webMessagePayloadBoundaryInterface = (WebMessagePayloadBoundaryInterface) SupportLibReflection.createProxy(WebMessagePayloadBoundaryInterface.class, SupportLibReflection.getMessagePayload(webMessageBoundaryInterface));
            int type = webMessagePayloadBoundaryInterface.getType();
            if (type != 0) {
                if (type != 1) {
                    messagePayload = null;
                } else {
                    messagePayload = new MessagePayload(webMessagePayloadBoundaryInterface.getAsArrayBuffer());
                }
            } else {
                messagePayload = new MessagePayload(webMessagePayloadBoundaryInterface.getAsString());
            }
        } else {
            messagePayload = new MessagePayload(webMessageBoundaryInterface.getData());
        }
        // Messages whose payload type is not recognized are dropped here, and the listener never
        // sees them.
        if (messagePayload == null) {
            return;
        }
        IsomorphicObjectBoundaryInterface isomorphicObjectBoundaryInterface = (JsReplyProxyBoundaryInterface) SupportLibReflection.createProxy(JsReplyProxyBoundaryInterface.class, invocationHandler2);
        PeerFactory peerFactory = new PeerFactory(isomorphicObjectBoundaryInterface, 0);
        // The reply boundary object supplies its own peer and uses the factory only to create one
        // when needed. Repeated messages on the same reply channel can therefore get the same
        // JsReplyPeer.
        JsReplyPeer jsReplyPeer = (JsReplyPeer) isomorphicObjectBoundaryInterface.getOrCreatePeer(peerFactory);
        ((MessageListener) this.target).onPostMessage(webView, messagePayload, uri, isMainFrame, jsReplyPeer);
    }

    @Override
    public void onSuccess(MagicFrameResponse magicFrameResponse) {
        switch (this.kind) {
            case 0:
                // A null response makes no change to the target, and loading is left as it was.
                if (magicFrameResponse != null) {
                    FrameMagicFragment frameMagicFragment = (FrameMagicFragment) this.target;
                    Bitmap bitmap = FrameMagicFragment.cachedBitmap;
                    frameMagicFragment.getClass();
                    ArrayList frameCategories = new ArrayList();
                    // A null or empty list skips building, which leaves frameCategories empty and
                    // stops at the isEmpty check below.
                    if (magicFrameResponse.getListData() != null && !magicFrameResponse.getListData().isEmpty()) {
                        List<ListMagicFrameArt> listData = magicFrameResponse.getListData();
                        String linkStart = magicFrameResponse.getLinkStart();
                        String rootFolder = magicFrameResponse.getRootFolder();
                        linkStart = linkStart + rootFolder + '/';
                        String dataFolder = magicFrameResponse.getDataFolder();
                        String dataPath = dataFolder + '/';
                        String thumbFolder = magicFrameResponse.getThumbFolder();
                        String thumbPath = thumbFolder + '/';
                        ArrayList categories = new ArrayList();
                        for (int i = 0; i < listData.size(); i++) {
                            ListMagicFrameArt listMagicFrameArt = listData.get(i);
                            ArrayList frames = new ArrayList();
                            int totalImage = listMagicFrameArt.getTotalImage();
                            // Frame numbers run from 1 to totalImage inclusive. A totalImage of 0
                            // or less gives an empty frame list, but the category is still added.
                            for (int i2 = 1; i2 <= totalImage; i2++) {
                                StringBuilder thumbBuilder = yq.r(linkStart);
                                thumbBuilder.append(listMagicFrameArt.getFolder());
                                thumbBuilder.append('/');
                                thumbBuilder.append(thumbPath);
                                thumbBuilder.append(i2);
                                thumbBuilder.append(".jpg");
                                // After the starting text, the thumbnail builder appends the
                                // folder, '/', the thumb path, the number and ".jpg". For folder
                                // "f", thumb folder "t" and number 2, that part is "f/t/2.jpg".
                                String thumbUrl = thumbBuilder.toString();
                                StringBuilder zipBuilder = yq.r(linkStart);
                                zipBuilder.append(listMagicFrameArt.getFolder());
                                zipBuilder.append('/');
                                zipBuilder.append(dataPath);
                                zipBuilder.append(i2);
                                zipBuilder.append(".zip");
                                String name = listMagicFrameArt.getName();
                                // The zip URL is built the same way with the data path and ".zip",
                                // for example "f/d/2.zip". Each frame carries the category name,
                                // its number and both URLs.
                                frames.add(new FrameArtModel(name, i2, zipBuilder.toString(), thumbUrl));
                            }
                            categories.add(new FrameMagicCategoryHomeModel(listMagicFrameArt.getName(), frames, listMagicFrameArt.getFolder()));
                        }
                        frameCategories.addAll(categories);
                    }
                    // Nothing is saved or shown unless at least one category was built. An empty
                    // result leaves loading as it was.
                    if (!frameCategories.isEmpty()) {
                        PrefsWriter prefsWriter = frameMagicFragment.prefs;
                        Type type = TypeToken.getParameterized(List.class, FrameMagicCategoryHomeModel.class).getType();
                        // checkNotNullExpressionValue throws if the reflected List type came back
                        // null, which stops the save.
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(type, "getType(...)");
                        // Stores what Gson().toJson returns for the list and its
                        // List<FrameMagicCategoryHomeModel> type. The value is saved before
                        // setupFrames runs.
                        prefsWriter.saveString("key_Frame_Magic", new com.google.gson.Gson().toJson(frameCategories, type));
                        frameMagicFragment.setupFrames(frameCategories);
                        frameMagicFragment.setLoading(false);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                // Kind 1 follows kind 0 step for step, but with a dialog target and the
                // "key_Frame_Pip" key. Here size() >= 1 plays the role of isEmpty.
                if (magicFrameResponse != null) {
                    FrameMagicDialogFragment frameMagicDialogFragment = (FrameMagicDialogFragment) this.target;
                    int defaultPosition = FrameMagicDialogFragment.DEFAULT_POSITION;
                    frameMagicDialogFragment.getClass();
                    ArrayList frameCategories = new ArrayList();
                    if (magicFrameResponse.getListData() != null && magicFrameResponse.getListData().size() >= 1) {
                        List<ListMagicFrameArt> listData = magicFrameResponse.getListData();
                        String linkStart = magicFrameResponse.getLinkStart();
                        String rootFolder = magicFrameResponse.getRootFolder();
                        linkStart = linkStart + rootFolder + '/';
                        String dataFolder = magicFrameResponse.getDataFolder();
                        String dataPath = dataFolder + '/';
                        String thumbFolder = magicFrameResponse.getThumbFolder();
                        String thumbPath = thumbFolder + '/';
                        ArrayList categories = new ArrayList();
                        for (int i = 0; i < listData.size(); i++) {
                            ListMagicFrameArt listMagicFrameArt = listData.get(i);
                            ArrayList frames = new ArrayList();
                            int totalImage = listMagicFrameArt.getTotalImage();
                            for (int i2 = 1; i2 <= totalImage; i2++) {
                                StringBuilder thumbBuilder = yq.r(linkStart);
                                thumbBuilder.append(listMagicFrameArt.getFolder());
                                thumbBuilder.append('/');
                                thumbBuilder.append(thumbPath);
                                thumbBuilder.append(i2);
                                thumbBuilder.append(".jpg");
                                String thumbUrl = thumbBuilder.toString();
                                StringBuilder zipBuilder = yq.r(linkStart);
                                zipBuilder.append(listMagicFrameArt.getFolder());
                                zipBuilder.append('/');
                                zipBuilder.append(dataPath);
                                zipBuilder.append(i2);
                                zipBuilder.append(".zip");
                                String name = listMagicFrameArt.getName();
                                frames.add(new FrameArtModel(name, i2, zipBuilder.toString(), thumbUrl));
                            }
                            categories.add(new FrameMagicCategoryHomeModel(listMagicFrameArt.getName(), frames, listMagicFrameArt.getFolder()));
                        }
                        frameCategories.addAll(categories);
                    }
                    if (!frameCategories.isEmpty()) {
                        PrefsWriter prefsWriter = frameMagicDialogFragment.prefs;
                        Type type = TypeToken.getParameterized(List.class, FrameMagicCategoryHomeModel.class).getType();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(type, "getType(...)");
                        // As in kind 0, the JSON is written before setupFrames runs and loading is
                        // switched off.
                        prefsWriter.saveString("key_Frame_Pip", new com.google.gson.Gson().toJson(frameCategories, type));
                        frameMagicDialogFragment.setupFrames(frameCategories);
                        frameMagicDialogFragment.setLoading(false);
                        return;
                    }
                    return;
                }
                return;
            // Kind 2 targets the home activity. After saving, it adds a section from the list and
            // does not touch any loading state.
            case 2:
                if (magicFrameResponse != null) {
                    HomeNewActivity homeNewActivity = (HomeNewActivity) this.target;
                    int defaultIndex = HomeNewActivity.DEFAULT_INDEX;
                    homeNewActivity.getClass();
                    ArrayList frameCategories = new ArrayList();
                    if (magicFrameResponse.getListData() != null && !magicFrameResponse.getListData().isEmpty()) {
                        List<ListMagicFrameArt> listData = magicFrameResponse.getListData();
                        String linkStart = magicFrameResponse.getLinkStart();
                        String rootFolder = magicFrameResponse.getRootFolder();
                        linkStart = linkStart + rootFolder + '/';
                        String dataFolder = magicFrameResponse.getDataFolder();
                        String dataPath = dataFolder + '/';
                        String thumbFolder = magicFrameResponse.getThumbFolder();
                        String thumbPath = thumbFolder + '/';
                        ArrayList categories = new ArrayList();
                        for (int i = 0; i < listData.size(); i++) {
                            ListMagicFrameArt listMagicFrameArt = listData.get(i);
                            ArrayList frames = new ArrayList();
                            int totalImage = listMagicFrameArt.getTotalImage();
                            for (int i2 = 1; i2 <= totalImage; i2++) {
                                StringBuilder thumbBuilder = yq.r(linkStart);
                                thumbBuilder.append(listMagicFrameArt.getFolder());
                                thumbBuilder.append('/');
                                thumbBuilder.append(thumbPath);
                                thumbBuilder.append(i2);
                                thumbBuilder.append(".jpg");
                                String thumbUrl = thumbBuilder.toString();
                                StringBuilder zipBuilder = yq.r(linkStart);
                                zipBuilder.append(listMagicFrameArt.getFolder());
                                zipBuilder.append('/');
                                zipBuilder.append(dataPath);
                                zipBuilder.append(i2);
                                zipBuilder.append(".zip");
                                String name = listMagicFrameArt.getName();
                                frames.add(new FrameArtModel(name, i2, zipBuilder.toString(), thumbUrl));
                            }
                            categories.add(new FrameMagicCategoryHomeModel(listMagicFrameArt.getName(), frames, listMagicFrameArt.getFolder()));
                        }
                        frameCategories.addAll(categories);
                    }
                    if (!frameCategories.isEmpty()) {
                        PrefsWriter prefsWriter = homeNewActivity.prefs;
                        Type type = TypeToken.getParameterized(List.class, FrameMagicCategoryHomeModel.class).getType();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(type, "getType(...)");
                        prefsWriter.saveString("key_Frame_Pip", new com.google.gson.Gson().toJson(frameCategories, type));
                        homeNewActivity.addPipSection(frameCategories);
                        return;
                    }
                    return;
                }
                return;
            // The runnable is posted before the null check, so it runs even for a null response.
            // The rest of kind 3 matches kind 0, with showFrameList in place of setupFrames.
            case 3:
                TemplateFrameMagicActivity templateFrameMagicActivity = (TemplateFrameMagicActivity) this.target;
                templateFrameMagicActivity.getClass();
                templateFrameMagicActivity.runOnUiThread(new F1_2(24, templateFrameMagicActivity, false));
                if (magicFrameResponse != null) {
                    ArrayList frameCategories = new ArrayList();
                    if (magicFrameResponse.getListData() != null && !magicFrameResponse.getListData().isEmpty()) {
                        List<ListMagicFrameArt> listData = magicFrameResponse.getListData();
                        String linkStart = magicFrameResponse.getLinkStart();
                        String rootFolder = magicFrameResponse.getRootFolder();
                        linkStart = linkStart + rootFolder + '/';
                        String dataFolder = magicFrameResponse.getDataFolder();
                        String dataPath = dataFolder + '/';
                        String thumbFolder = magicFrameResponse.getThumbFolder();
                        String thumbPath = thumbFolder + '/';
                        ArrayList categories = new ArrayList();
                        for (int i = 0; i < listData.size(); i++) {
                            ListMagicFrameArt listMagicFrameArt = listData.get(i);
                            ArrayList frames = new ArrayList();
                            int totalImage = listMagicFrameArt.getTotalImage();
                            for (int i2 = 1; i2 <= totalImage; i2++) {
                                StringBuilder thumbBuilder = yq.r(linkStart);
                                thumbBuilder.append(listMagicFrameArt.getFolder());
                                thumbBuilder.append('/');
                                thumbBuilder.append(thumbPath);
                                thumbBuilder.append(i2);
                                thumbBuilder.append(".jpg");
                                String thumbUrl = thumbBuilder.toString();
                                StringBuilder zipBuilder = yq.r(linkStart);
                                zipBuilder.append(listMagicFrameArt.getFolder());
                                zipBuilder.append('/');
                                zipBuilder.append(dataPath);
                                zipBuilder.append(i2);
                                zipBuilder.append(".zip");
                                String name = listMagicFrameArt.getName();
                                frames.add(new FrameArtModel(name, i2, zipBuilder.toString(), thumbUrl));
                            }
                            categories.add(new FrameMagicCategoryHomeModel(listMagicFrameArt.getName(), frames, listMagicFrameArt.getFolder()));
                        }
                        frameCategories.addAll(categories);
                    }
                    if (!frameCategories.isEmpty()) {
                        PrefsWriter prefsWriter = templateFrameMagicActivity.sharedPrefs;
                        Type type = TypeToken.getParameterized(List.class, FrameMagicCategoryHomeModel.class).getType();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(type, "getType(...)");
                        prefsWriter.saveString("key_Frame_Magic", new com.google.gson.Gson().toJson(frameCategories, type));
                        templateFrameMagicActivity.showFrameList(frameCategories);
                        return;
                    }
                    return;
                }
                return;
            // Every kind not matched above lands here and needs a TemplateFramePipActivity target.
            // As in kind 3, the runnable is posted before the null check.
            default:
                TemplateFramePipActivity templateFramePipActivity = (TemplateFramePipActivity) this.target;
                templateFramePipActivity.getClass();
                templateFramePipActivity.runOnUiThread(new F1_2(25, templateFramePipActivity, false));
                if (magicFrameResponse != null) {
                    ArrayList frameCategories = new ArrayList();
                    if (magicFrameResponse.getListData() != null && magicFrameResponse.getListData().size() >= 1) {
                        List<ListMagicFrameArt> listData = magicFrameResponse.getListData();
                        String linkStart = magicFrameResponse.getLinkStart();
                        String rootFolder = magicFrameResponse.getRootFolder();
                        linkStart = linkStart + rootFolder + '/';
                        String dataFolder = magicFrameResponse.getDataFolder();
                        String dataPath = dataFolder + '/';
                        String thumbFolder = magicFrameResponse.getThumbFolder();
                        String thumbPath = thumbFolder + '/';
                        ArrayList categories = new ArrayList();
                        for (int i = 0; i < listData.size(); i++) {
                            ListMagicFrameArt listMagicFrameArt = listData.get(i);
                            ArrayList frames = new ArrayList();
                            int totalImage = listMagicFrameArt.getTotalImage();
                            for (int i2 = 1; i2 <= totalImage; i2++) {
                                StringBuilder thumbBuilder = yq.r(linkStart);
                                thumbBuilder.append(listMagicFrameArt.getFolder());
                                thumbBuilder.append('/');
                                thumbBuilder.append(thumbPath);
                                thumbBuilder.append(i2);
                                thumbBuilder.append(".jpg");
                                String thumbUrl = thumbBuilder.toString();
                                StringBuilder zipBuilder = yq.r(linkStart);
                                zipBuilder.append(listMagicFrameArt.getFolder());
                                zipBuilder.append('/');
                                zipBuilder.append(dataPath);
                                zipBuilder.append(i2);
                                zipBuilder.append(".zip");
                                String name = listMagicFrameArt.getName();
                                frames.add(new FrameArtModel(name, i2, zipBuilder.toString(), thumbUrl));
                            }
                            categories.add(new FrameMagicCategoryHomeModel(listMagicFrameArt.getName(), frames, listMagicFrameArt.getFolder()));
                        }
                        frameCategories.addAll(categories);
                    }
                    // size() != 0 is the same test as the other branches' isEmpty check.
                    if (frameCategories.size() != 0) {
                        PrefsWriter prefsWriter = templateFramePipActivity.sharedPrefs;
                        Type type = TypeToken.getParameterized(List.class, FrameMagicCategoryHomeModel.class).getType();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(type, "getType(...)");
                        prefsWriter.saveString("key_Frame_Pip", new com.google.gson.Gson().toJson(frameCategories, type));
                        templateFramePipActivity.showFrameList(frameCategories);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * A non-empty appId returns false without reading the state. With a null or empty appId,
     * checkInitialized runs on the state first, and the result is true only if level 3 is enabled.
     */
    public boolean isDismissible() {
        if (TextUtils.isEmpty(((AppComponent) this.target).appId)) {
            ComponentState componentState = ((AppComponent) this.target).state;
            AppComponent.checkInitialized(componentState);
            if (componentState.isLevelEnabled(3)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int sizeOf(Object obj) {
        return ((ResourceEntry) obj).size;
    }

    @Override
    public StreamAssetPathFetcher createFetcher(AssetManager assetManager, String path) {
        return new StreamAssetPathFetcher(assetManager, path);
    }

    @Override
    public boolean isLoaded(Object obj) {
        return ((ResourceEntry) obj).loaded;
    }

    @Override
    public boolean encode(Object obj, File file, Options decodeOptions) {
        InputStream inputStream = (InputStream) obj;
        byte[] buffer = (byte[]) ((ArrayPool) this.target).get(65536, byte[].class);
        boolean success = false;
        OutputStream outputStream = null;
        try {
            try {
                outputStream = new FileOutputStream(file);
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read != -1) {
                        outputStream.write(buffer, 0, read);
                    } else {
                        // Closing inside the loop lets a failed close take the IOException path,
                        // so success stays false when the data may not have been written.
                        outputStream.close();
                        success = true;
                        break;
                    }
                }
            } catch (IOException e) {
                if (Log.isLoggable("StreamEncoder", 3)) {
                    Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
                }
            }
            return success;
        } finally {
            // Runs on both success and failure. It closes the output stream if it was opened,
            // swallowing close errors, and then returns the buffer to the pool so later calls can
            // reuse it.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException unused) {
                }
            }
            ((ArrayPool) this.target).put(buffer);
        }
    }
}
