/*
 * Serves as the abstract base for the app's screens. onCreate points the static FrameDownloader
 * folders at the external cache, builds the ad helper and purchase preferences, inflates the
 * subclass layout from getLayoutId and wires an optional back button. Subclasses then use its
 * helpers for one shared loading dialog, interstitial and native ads, click debouncing, and Dexter
 * permission requests that run an action once access is held. attachBaseContext swaps in a
 * locale-adjusted context before any of this runs, so resource lookups in the screen use the
 * locale chosen by LocaleUtils.
 */
package app.photoeditor.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.privotra.ads.AdmobControl;
import com.privotra.ads.listener.OnUserOperationCallBack;
import com.privotra.ads.loader.InterstitialLoader;
import com.privotra.ads.loader.NativeLoader;
import com.privotra.photoeditor.remover.R;
import com.karumi.dexter.Dexter;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import helpers.AdHelper;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.result.contract.ActivityResultContracts;
import app.common.Interpolation;
import listeners.ErrorHandler;
import language.LocaleUtils;
import app.media.MediaType;
import app.frame.FrameDownloader;
import app.resource.PrefsWriter;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.Callable;

public abstract class BaseActivity extends AppCompatActivity {

    public AdHelper adHelper;

    public Animation animation;

    public PrefsWriter purchaseStore;

    public TextView titleView;
    /**
     * Single slot shared by both dialog builders and hideDialog; each show call replaces it, so
     * hideDialog only dismisses the most recent dialog.
     */
    public Dialog loadingDialog;
    public static final int defaultFlag = 0;
    public final MediaType mediaType = MediaType.IMAGE;
    /**
     * Read once at construction from mediaType; requestMediaPermissionsThen asks mediaType again
     * instead of reading this array.
     */
    public final String[] mediaPermissions = mediaType.getPermissions();

    /**
     * requestPermissions checks these but never requests them; they only decide whether its
     * request is made at all.
     */
    public final String[] notificationPermissions = {"android.permission.POST_NOTIFICATIONS"};
    /**
     * Starts at construction time, so a click within 400 ms of the activity being created is
     * treated as rapid.
     */
    public long lastClickTime = System.currentTimeMillis();

    /**
     * Registered in a field initializer so registration happens before the activity starts, as the
     * activity result API requires; PermissionResultListener launches the app settings page
     * through it.
     */
    public final ActivityResultLauncher permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ErrorHandler(28));

    /**
     * Layout resource passed to setContentView in onCreate; the imageBack view is optional in it,
     * and titleView stays null if the layout has no title view.
     */
    public abstract int getLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Context appContext = getApplicationContext();
        StringBuilder builder = new StringBuilder();
        File cacheDir = appContext.getExternalCacheDir();
        // rootDir is built from the external cache path plus a fixed folder name, and extractDir
        // is built from rootDir, so this order matters; both are static, so every activity
        // creation rewrites them for the whole process.
        FrameDownloader.rootDir = Interpolation.concat(
                builder,
                cacheDir != null ? cacheDir.getPath() : null,
                "/FrameArt/"
        );
        FrameDownloader.extractDir = Interpolation.concat(
                new StringBuilder(),
                FrameDownloader.rootDir,
                "/extracts//Folder/"
        );

        adHelper = new AdHelper(this);
        purchaseStore = new PrefsWriter(this, 1, "purchase_shared_prefernces_save");
        // Content must be set before the findViewById calls below, which would otherwise find
        // nothing.
        setContentView(getLayoutId());
        Animation animLoad = AnimationUtils.loadAnimation(this, R.anim.fade);
        Intrinsics.checkNotNullExpressionValue(animLoad, "loadAnimation(...)");
        this.animation = animLoad;
        View imageBack = findViewById(R.id.imageBack);
        titleView = findViewById(R.id.title);
        // Layouts without a back button are allowed; the click handler is attached only when the
        // view exists.
        if (imageBack != null) {
            imageBack.setOnClickListener(new com.applovin.mediation.nativeAds.a_2(this, 21));
        }
    }

    // Returns true when called again within 400 ms of the last accepted click
    public final boolean isRapidClick() {
        // Rejected clicks leave lastClickTime unchanged, so the window runs from the last accepted
        // click: with an accepted click at 0 ms, taps at 300 and 390 ms return true, and a tap at
        // 700 ms returns false and becomes the new reference.
        long clickTime = System.currentTimeMillis();
        long delta = clickTime - lastClickTime;
        if (delta < 400L) {
            return true;
        } else {
            lastClickTime = clickTime;
            return false;
        }
    }

    /**
     * Does nothing while the activity is finishing or destroyed, or when no dialog is showing.
     */
    public final void hideDialog() {
        if (!isFinishing() && !isDestroyed()) {
            Dialog dialog = loadingDialog;
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Any dialog still in loadingDialog is dismissed first so two blocking dialogs never stack.
     * The new dialog ignores back presses and outside taps, so callers must close it with
     * hideDialog or with another show call.
     */
    public final void showLoadingDialog() {
        if (!isFinishing() && !isDestroyed()) {
            Dialog dialog = loadingDialog;
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            Dialog newDialog = new Dialog(this);
            loadingDialog = newDialog;
            newDialog.setContentView(R.layout.dialog_loading);
            newDialog.setCancelable(false);
            newDialog.setCanceledOnTouchOutside(false);
            Window window = newDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(R.color.dn4);
            }
            newDialog.show();
        }
    }

    /**
     * Same sequence as showLoadingDialog but with the waiting layout; the interstitial helpers
     * show it during their 800 ms delay.
     */
    public final void showWaitingDialog() {
        if (!isFinishing() && !isDestroyed()) {
            Dialog dialog = loadingDialog;
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            Dialog newDialog = new Dialog(this);
            loadingDialog = newDialog;
            newDialog.setContentView(R.layout.dialog_waiting);
            newDialog.setCancelable(false);
            newDialog.setCanceledOnTouchOutside(false);
            Window window = newDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(R.color.dn4);
            }
            newDialog.show();
        }
    }

    /**
     * Calls onCloseAds at once when InterstitialLoader reports nothing ready for adType. Otherwise
     * it shows the waiting dialog and hands the callback to an InterstitialRunnable posted to the
     * main looper 800 ms later, so callers must continue their flow from the callback, not after
     * this call returns.
     */
    public final void showInterstitial(OnUserOperationCallBack callback, int adType) {
        if (InterstitialLoader.INSTANCE.checkFull(adType)) {
            showWaitingDialog();
            new Handler(Looper.getMainLooper()).postDelayed(
                    new InterstitialRunnable(adType, this, callback, 1), 800L);
        } else {
            callback.onCloseAds();
        }
    }

    /**
     * Differs from showInterstitial only by the up-front AdmobControl check, which goes straight
     * to onCloseAds when ads are disabled, and by the last InterstitialRunnable argument.
     */
    public final void showInterstitialIfAllowed(OnUserOperationCallBack callback, int adType) {
        if (AdmobControl.Companion.isDisShowAds()) {
            callback.onCloseAds();
            return;
        }
        if (InterstitialLoader.INSTANCE.checkFull(adType)) {
            showWaitingDialog();
            new Handler(Looper.getMainLooper()).postDelayed(
                    new InterstitialRunnable(adType, this, callback, 0), 800L);
        } else {
            callback.onCloseAds();
        }
    }

    /**
     * Height choice, traced: on a screen 2400 px tall with useSmallAd false, the large style and
     * ad_height_large are used, or ad_height_main_large when ads are disabled. On a 1600 px
     * screen, the small style and ad_height_small win whatever the other flags say. Screen height
     * comes from the system display metrics, not from the activity window.
     */
    public final void showNativeAd(ViewGroup adContainer, boolean useSmallAd, boolean initFirst) {
        Intrinsics.checkNotNullParameter(adContainer, "bannerAdView");
        NativeLoader.STYLE adStyle = NativeLoader.STYLE.LARGE;
        int adHeight = getResources().getDimensionPixelSize(R.dimen.ad_height_large);
        if (AdmobControl.Companion.isDisShowAds()) {
            adHeight = getResources().getDimensionPixelSize(R.dimen.ad_height_main_large);
        }
        int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        int layoutId = R.layout.ad_native_large;
        int layoutId2 = R.layout.native_admob_large;
        // Small screens or an explicit request fall back to the compact ad layout
        if (screenHeight < 1920 || useSmallAd) {
            adHeight = getResources().getDimensionPixelSize(R.dimen.ad_height_small);
            adStyle = NativeLoader.STYLE.SMALL;
            layoutId = R.layout.ad_native_small;
            layoutId2 = R.layout.native_admob_small;
        }
        // Writes into the container's existing layout params, so the container must already have
        // params, for example from being inflated in a layout.
        adContainer.getLayoutParams().height = adHeight;
        // initFirst selects showNativeAdsMain over showNativeAds; both receive the same two
        // layouts and the same style.
        if (initFirst) {
            NativeLoader.INSTANCE.showNativeAdsMain(adContainer, layoutId, layoutId2, adStyle);
        } else {
            NativeLoader.INSTANCE.showNativeAds(adContainer, layoutId, layoutId2, adStyle);
        }
    }

    /**
     * A request is made only on API 33 and above, while the notification permission is not yet
     * held and the activity is still alive. The permissions passed in are the ones requested; on
     * older devices the call does nothing.
     */
    public final void requestPermissions(String... permissions) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        if (Build.VERSION.SDK_INT >= 33 && !hasPermissions(
                Arrays.copyOf(notificationPermissions, notificationPermissions.length))
                && !isDestroyed() && !isFinishing()) {
            Dexter.withContext(this)
                    .withPermissions(Arrays.copyOf(permissions, permissions.length))
                    .withListener(new EmptyPermissionsListener())
                    .withErrorListener(new ErrorHandler(27))
                    .onSameThread()
                    .check();
        }
    }

    /**
     * When every permission is already held, or the user granted selected-photo access, the action
     * runs at once on the calling thread. Otherwise Dexter asks for the permissions and
     * PermissionsCheckListener receives the result together with the action.
     */
    public final void requestPermissionsThen(Callable action, String... permissions) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        String[] perms = Arrays.copyOf(permissions, permissions.length);
        Intrinsics.checkNotNullParameter(perms, "permissions");

        boolean granted = hasPermissions(Arrays.copyOf(perms, perms.length));
        if (!granted && !hasPartialMediaAccess()) {
            String[] requestPerms = Arrays.copyOf(permissions, permissions.length);
            Dexter.withContext(this)
                    .withPermissions(Arrays.copyOf(requestPerms, requestPerms.length))
                    .withListener(new PermissionsCheckListener(this, requestPerms, action))
                    .withErrorListener(new ErrorHandler(29))
                    .onSameThread()
                    .check();
        } else {
            // Exceptions thrown by the action are discarded, so callers get no failure signal.
            try {
                action.call();
            } catch (Exception unused) {
            }
        }
    }

    public final void requestMediaPermissionsThen(Callable action) {
        String[] mediaPerms = mediaType.getPermissions();
        requestPermissionsThen(action, Arrays.copyOf(mediaPerms, mediaPerms.length));
    }

    /**
     * Stops at the first permission whose check result is nonzero; an empty array returns true.
     */
    public final boolean hasPermissions(String... permissions) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(this, p) != 0) return false;
        }
        return true;
    }

    // Android 14+: the user granted access to selected photos only
    public final boolean hasPartialMediaAccess() {
        return Build.VERSION.SDK_INT >= 34
                && hasPermissions("android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
    }

    /**
     * Does nothing for a finishing or destroyed activity. The dialog is full screen with a
     * transparent window background. The title and confirm texts are replaced only for the image
     * permission case; otherwise the layout's own texts stay.
     */
    public final void showPermissionDialog(boolean isImagePermission) {
        if (isDestroyed() || isFinishing()) return;

        Dialog dialog = new Dialog(this, R.style.FullscreenDialogTheme);
        dialog.requestWindowFeature(1);
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        // The window must be non-null here; the check throws otherwise.
        Intrinsics.checkNotNull(window);
        window.setBackgroundDrawable(new ColorDrawable(0));

        Window window2 = dialog.getWindow();
        WindowManager.LayoutParams params = (window2 != null) ? window2.getAttributes() : null;
        if (window2 != null) {
            window2.setLayout(-1, -1);
        }
        if (window2 != null) {
            window2.setAttributes(params);
        }

        dialog.setContentView(R.layout.content_dialog);

        TextView title = dialog.findViewById(R.id.tvTitle);
        TextView cancel = dialog.findViewById(R.id.tvCancel);
        TextView confirm = dialog.findViewById(R.id.tvConfirm);

        if (isImagePermission) {
            title.setText(getString(R.string.permission_needed));
            confirm.setText(getString(R.string.allow_permission));
        }

        cancel.setOnClickListener(new com.applovin.mediation.nativeAds.a_2(dialog, 22));
        confirm.setOnClickListener(new ExitDialogClickListener(isImagePermission, this, dialog));

        dialog.show();
    }

    /**
     * Runs before onCreate, so the context the activity is built on already carries the
     * LocaleUtils locale. The incoming configuration is copied rather than changed, leaving the
     * passed context untouched.
     */
    @Override
    public final void attachBaseContext(Context context) {
        Resources resources;
        Configuration config = context != null && (resources = context.getResources()) != null ? resources.getConfiguration() : null;
        Configuration localConfig = new Configuration(config);
        localConfig.setLocale(context != null ? LocaleUtils.getLocale(context) : null);
        super.attachBaseContext(context != null ? context.createConfigurationContext(localConfig) : null);
    }
}
