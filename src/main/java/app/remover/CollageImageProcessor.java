/*
 * Bundles several unrelated behaviours behind one class, where the meaning of the untyped value
 * and extra fields depends on which constructor ran and, for the int constructor, on kind. Each
 * method casts value and extra to the types it expects, so it must only be called on an instance
 * built for it: applyAction needs kind 2, getCachedDigest needs the ProcessTask and pool that kind
 * 5 stores, and getStringByName needs the Context constructor. Other methods expect an instance
 * built by the general constructors with a CollageActivity, FileStore, Handler or U1_2 in place.
 * toString returns value only for kind 8, and construct always throws.
 */
package app.remover;

import com.google.gson.internal.ObjectConstructor;
import app.cache.HexChars;
import app.cache.ProcessTask;
import app.remover2.ResultCallback;
import app.collection.KeyedMap;
import app.config.ConfigBuilder;
import app.core.MeasurementService;
import app.crash.FileStore;
import app.defaults.Defaults;
import app.digest.DigestHolder;
import app.dispatch.DispatchTask;
import app.dispatch.ResultEvent;
import app.editor.core.ActionDispatcher;
import com.google.gson.JsonIOException;
import app.gesture.GestureWrapper;
import app.state.ImageSaver;
import app.key.CacheKey;
import app.listener.ImageListener;
import app.logging.LogUtil;
import com.huawei.hmf.tasks.Task;
import app.mode.MainActivityMode;
import app.observer.SettingsObserver;
import app.photoeditor.callbacks.CollageCallbacks;
import app.pool.ObjectPool;
import app.pool.SeekListener;
import app.pooling.FactoryPool;
import app.remote.RemoteTextSource;
import app.runner.FailureTask;
import segmentation.SegmentSuccessListener;
import segmentation.SegmentationFailureCallback;
import app.state.ToolState;
import app.sticker.StickerDrawable;
import sticker.StickerView;
import app.tools.EditorFragment;
import app.tools.ResetClickListener;
import app.tools.SeekStopTask;
import app.tools.ToolClickListener;
import app.util.BitmapBlurUtil;
import app.util.ViewUtils;

import com.google.android.gms.internal.measurement.I1_2;
import com.google.android.gms.internal.measurement.L1_2;
import com.google.android.gms.internal.measurement.M1_2;
import com.google.android.gms.internal.measurement.N_2;
import com.google.android.gms.internal.measurement.O1_2;
import com.google.android.gms.internal.measurement.U1_2;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;
import com.privotra.photoeditor.remover.screen.CollageActivity;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public final class CollageImageProcessor implements ResetClickListener, ResultCallback, ObjectConstructor, ImageListener {

    /**
     * Fixed at construction; toString is the only method that branches on the stored kind.
     */
    public final int kind;

    /**
     * Casts of these fields are unchecked, so calling a method on an instance built for another
     * purpose fails with ClassCastException.
     */
    public Object value;
    public Object extra;

    /**
     * Kind 10: value holds the context's Resources and extra the package name of resource
     * 2131951836, which getStringByName then searches for strings by name.
     */
    public CollageImageProcessor(Context context) {
        this.kind = 10;
        KotlinUtils.requireNonNull(context);
        Resources resources = context.getResources();
        this.value = resources;
        this.extra = resources.getResourcePackageName(2131951836);
    }

    /**
     * Kind 8: the text is read once here; on RemoteException it is logged and value stays null, so
     * toString then returns null.
     */
    public CollageImageProcessor(RemoteTextSource source) {
        this.kind = 8;
        this.extra = source;
        String text = null;
        try {
            text = source.getText();
        } catch (RemoteException e) {
            LogUtil.error("", e);
        }
        this.value = text;
    }

    /**
     * Kind 13 leaves value null and keeps only the service in extra.
     */
    public CollageImageProcessor(MeasurementService service) {
        this.kind = 13;
        this.extra = service;
    }

    /**
     * Stores the arguments in their given order, unlike the next constructor, which swaps them.
     */
    public CollageImageProcessor(Object delegate, int kind, Object extra) {
        this.kind = kind;
        this.value = delegate;
        this.extra = extra;
    }

    // The first argument is stored as the extra, the second as the value
    public CollageImageProcessor(Object processOrInflater, Object secondary, int kind) {
        this.kind = kind;
        this.value = secondary;
        this.extra = processOrInflater;
    }

    /**
     * Needs value to be a MutableLiveData and extra a ToolState, as kind 2 sets up. Every action goes to value
     * first. Tool listeners are also registered, and a seek stop pushes its value into the tool
     * state.
     */
    public void applyAction(ImageSaver action) {
        ((MutableLiveData) value).postValue(action);
        // Any other action type only reaches the LiveData and leaves the tool state untouched.
        if (action instanceof ToolClickListener) {
            ((ToolState) extra).addTool((ToolClickListener) action);
        } else if (action instanceof SeekStopTask) {
            SeekStopTask seekStopTask = (SeekStopTask) action;
            ((ToolState) extra).setValue(seekStopTask.value);
        }
    }

    public static CollageImageProcessor instance;

    /**
     * Chooses the field contents by kind: 2 a LiveData and ToolState seeded with the default
     * action, 4 two empty HashMaps, 5 a ProcessTask and a FactoryPool, 6 an AtomicReference and
     * KeyedMap, 7 leaves both null, and every other kind a ConfigBuilder plus a
     * SeededSecureRandom.
     */
    public CollageImageProcessor(int kind) {
        this.kind = kind;
        if (kind != 2) {
            if (kind != 4) {
                if (kind != 5) {
                    if (kind != 6) {
                        if (kind != 7) {
                            // The builder starts enabled, without debug and with no payload.
                            ConfigBuilder builder = new ConfigBuilder();
                            builder.enabled = true;
                            builder.debug = false;
                            builder.payload = null;
                            this.value = builder;
                            this.extra = new SeededSecureRandom();
                        }
                    } else {
                        this.value = new AtomicReference();
                        this.extra = new KeyedMap();
                    }
                } else {
                    // getCachedDigest later uses this ProcessTask as its key-to-digest map and
                    // casts extra to ObjectPool to borrow DigestHolder objects from the pool built
                    // below.
                    this.value = new ProcessTask(1000L);
                    GestureWrapper factory = new GestureWrapper(this, 17);
                    SeekListener pool = new SeekListener(10);
                    EditorFragment resetter = Defaults.DEFAULT;
                    this.extra = new FactoryPool(pool, factory, resetter, 18);
                }
            } else {
                this.value = new HashMap();
                this.extra = new HashMap();
            }
        } else {
            this.value = new MutableLiveData();
            this.extra = new ToolState();
            // Runs only after both fields are assigned, because applyAction posts to value and may
            // write to extra.
            applyAction(ResetClickListener.DEFAULT_ACTION);
        }
    }

    /**
     * Expects extra to be a FileStore and value a file name; an IOException is only logged, and
     * createNewFile returning false for an existing file is ignored.
     */
    public void createMarker() {
            try {
                FileStore fileStore = (FileStore) this.extra;
                new File((File) fileStore.directory, (String) this.value).createNewFile();
            } catch (IOException e) {
                Log.e("FirebaseCrashlytics", "Error creating marker: " + ((String) this.value), e);
            }

        }

    @Override
    public void notifyResultSaved() {
        // extra must be the CollageActivity: the string 2131951910 is shown as a toast, then
        // ViewUtils.showOnly gets the activity's action layout and tool layouts.
        Context context = (CollageActivity) this.extra;
        KotlinUtils.showToast(context, context.getString(2131951910));
        CollageActivity activity = (CollageActivity) this.extra;
        ArrayList toolLayouts = activity.toolLayouts;
        ViewUtils.showOnly(activity.actionLayout, toolLayouts);
    }

    @Override
    public void segmentImage(Bitmap bitmap) {
        // Works on a mutable copy, so neither the sticker nor the analyzer receives the caller's
        // bitmap.
        Bitmap copy = bitmap.copy(bitmap.getConfig(), true);
        // In GO_CHANGE_BG_RESULT mode the copy becomes a sticker inserted at index
        // getStickerCount, that is after the existing ones; any other mode segments it first.
        if ((MainActivityMode) this.value == MainActivityMode.GO_CHANGE_BG_RESULT) {
            StickerView stickerView = ((CollageActivity) this.extra).iconMenu;
            CollageActivity activity = (CollageActivity) this.extra;

            stickerView.addSticker(new StickerDrawable(new BitmapDrawable(activity.getResources(), copy)), stickerView.getStickerCount());
        } else {
            CollageActivity collageActivity = (CollageActivity) this.extra;
            // Passed to the success listener, which receives the analyzer as well so it can act on
            // the segmentation result.
            ActionDispatcher onResultAction = new ActionDispatcher(this, 23);
            int defaultMode = CollageActivity.defaultMode;
            collageActivity.showLoadingDialog();
            MLImageSegmentationAnalyzer analyzer = null;

            try {
                MLImageSegmentationSetting setting = new MLImageSegmentationSetting.Factory().setExact(true).setScene(2).setAnalyzerType(0).create();
                analyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting);
                // Bitmap.copy returns null when it cannot copy; then a toast is shown, the
                // analyzer is stopped and the loading dialog hidden without any analysis.
                if (copy == null) {
                    Toast.makeText((Context) collageActivity, 2131952320, 0).show();
                    SegmentationFailureCallback.stopAnalyzer(analyzer);
                    collageActivity.hideDialog();

                } else {
                    MLFrame frame = new MLFrame.Creator().setBitmap(copy).create();

                    Task task = analyzer.asyncAnalyseFrame(frame);

                    // Failure and cancel each get two listeners, a CollageCallbacks for the
                    // activity and one that stops the analyzer.
                    task.addOnSuccessListener(new SegmentSuccessListener(collageActivity, true, onResultAction, analyzer, 1));
                    task.addOnFailureListener(new CollageCallbacks(collageActivity, 3));
                    task.addOnCanceledListener(new CollageCallbacks(collageActivity, 4));
                    // A final copy is needed because analyzer is reassigned after its null start,
                    // so the lambdas cannot capture it.
                    final MLImageSegmentationAnalyzer segAnalyzer = analyzer;
                    task.addOnFailureListener(err -> SegmentationFailureCallback.stopAnalyzer(segAnalyzer));
                    task.addOnCanceledListener(() -> SegmentationFailureCallback.stopAnalyzer(segAnalyzer));
                }
            } catch (Exception e) {
                // analyzer may still be null here when the exception came before it was created.
                SegmentationFailureCallback.stopAnalyzer(analyzer);
                collageActivity.hideDialog();
            }
        }

        // Runs in both modes and right after starting the asynchronous segmentation, not when it
        // finishes.
        CollageActivity mActivity = (CollageActivity) this.extra;
        ArrayList toolLayouts = mActivity.toolLayouts;
        ViewUtils.showOnly(mActivity.actionLayout, toolLayouts);

    }

    // Hex-encodes the digest of the key, memoized in the cache held in value
    public String getCachedDigest(CacheKey key) {
        String digest;
        // The cache is locked only around the lookup and the store, not while hashing, so two
        // threads missing the same key may both compute the digest and both store it.
        synchronized ((ProcessTask) value) {
            digest = (String) ((ProcessTask) value).get(key);
        }

        if (digest == null) {
            // The finally block returns the borrowed DigestHolder to the pool even if updating or
            // hashing throws.
            Object pooled = ((ObjectPool) this.extra).acquire();
            com.bumptech.glide.util.Preconditions.checkNotNull(pooled, "Argument must not be null");
            DigestHolder container = (DigestHolder) pooled;
            try {
                    key.updateDigest(container.messageDigest);
                // digest() also resets the MessageDigest, so the pooled holder is ready for its
                // next borrower.
                byte[] bytes = container.messageDigest.digest();
                // This local char array shadows the value field until the end of the try block; it
                // is the shared HexChars.BUFFER, so encoding and copying happen under its lock,
                // and the string is built from the whole buffer.
                char[] value = HexChars.BUFFER;
                synchronized (value) {
                    for (int i = 0; i < bytes.length; i++) {
                        byte digestByte = bytes[i];
                        int index = i * 2;
                        char[] hexDigits = HexChars.DIGITS;
                        // Each byte becomes two characters, high nibble first: byte 0xA7 writes
                        // DIGITS[10] at index 2i and DIGITS[7] at index 2i+1.
                        value[index] = hexDigits[(digestByte & 0xff) >>> 4];
                        value[index + 1] = hexDigits[(digestByte & 0xf)];
                    }
                    digest = new String(value);
                }
            } finally {
                ((ObjectPool) this.extra).release(container);
            }
        }

        // Also runs on a cache hit, putting the same digest back under its key.
        synchronized ((ProcessTask) value) {
            ((ProcessTask) value).put(key, digest);
            return digest;
        }
    }

    public String getStringByName(String name) {
        String packageName = (String) this.extra;
        // getIdentifier returns 0 when the package has no string resource of that name, which
        // becomes a null result.
        int identifier = ((Resources) this.value).getIdentifier(name, "string", packageName);
        if (identifier == 0) {
            return null;
        }
        return ((Resources) this.value).getString(identifier);
    }

    /**
     * value must be a GestureWrapper and extra a Handler; code 0 posts a DispatchTask carrying the
     * payload, while any other code posts a FailureTask carrying that code.
     */
    public void postResult(ResultEvent result) {
        int code = result.code;
        if (code == 0) {
            GestureWrapper gestureWrapper = (GestureWrapper) this.value;
            ((Handler) this.extra).post(new DispatchTask(this, gestureWrapper, result.payload, 0));
            return;
        }
        ((Handler) this.extra).post(new FailureTask(this, (GestureWrapper) this.value, code, 5));
    }

    /**
     * Looks up entryName through the M1_2 held in I1_2.a, using the ContentResolver of the Context
     * in holder.c, with values kept in flag.b.
     */
    public Object getGservicesValue() {
        String entryName = (String) this.extra;

        U1_2 holder = (U1_2) this.value;
        ContentResolver contentResolver = ((Context) holder.c).getContentResolver();
        M1_2 flag = (M1_2) I1_2.a;

        // A null resolver is reported as an error rather than treated as a missing value.
        if (contentResolver == null) {
            flag.getClass();
            throw new IllegalStateException("ContentResolver needed with GservicesDelegateSupplier.init()");
        }
        Object syncKey;
        synchronized (flag) {
            // First use creates flag.b and flag.g and registers the SettingsObserver on L1_2.a,
            // including descendant URIs.
            if (flag.b == null) {
                flag.a.set(false);
                flag.b = new HashMap(16, 1.0f);
                flag.g = new Object();
                contentResolver.registerContentObserver(L1_2.a, true, new SettingsObserver(flag, 2));
            } else if (flag.a.getAndSet(false)) {
                flag.b.clear();
                flag.c.clear();
                flag.d.clear();
                flag.e.clear();
                flag.f.clear();
                flag.g = new Object();
                flag.h = false;
            }
            // syncKey remembers the current flag.g so the store after the unlocked query can tell
            // whether a reset happened meanwhile.
            syncKey = flag.g;
            // A stored null is returned as null, so a name already found absent is not queried
            // again.
            if (flag.b.containsKey(entryName)) {
                String entryVal = (String) flag.b.get(entryName);
                return entryVal == null ? null : entryVal;
            }
            String[] prefixes = flag.i;
            int count = prefixes.length;
            int index = 0;
            while (index < count) {
                String prefix = prefixes[index];
                // Names under any prefix in flag.i are loaded in one bulk query only while flag.h
                // is false; afterwards a prefixed name missing from flag.b returns null without a
                // single-entry query, and a failed bulk query leaves flag.h false so the next call
                // retries.
                if (entryName.startsWith(prefix)) {
                    if (!flag.h) {
                        // Load all values under the known prefixes in one query
                        try {
                            HashMap map = N_2.f(contentResolver, flag.i, new N_2(5, 0));
                            if (!map.isEmpty()) {
                                Set keys = map.keySet();
                                // Keys held in any of flag.c to flag.f are dropped from the bulk
                                // result before it is merged into flag.b.
                                keys.removeAll(flag.c.keySet());
                                keys.removeAll(flag.d.keySet());
                                keys.removeAll(flag.e.keySet());
                                keys.removeAll(flag.f.keySet());
                            }
                            if (!map.isEmpty()) {
                                // An empty flag.b is replaced by the loaded map itself rather than
                                // copied into.
                                if (flag.b.isEmpty()) {
                                    flag.b = map;
                                } else {
                                    flag.b.putAll(map);
                                }
                            }
                            flag.h = true;
                        } catch (O1_2 ex) {
                            // Query failed; fall back to what is already cached
                        }
                        if (flag.b.containsKey(entryName)) {
                            return (String) flag.b.get(entryName);
                        }
                    }
                    return null;
                }
                index++;
            }
        }
        String actualGservicesValue;
        try {
            flag.j.getClass();
            // Queried outside the lock, so other lookups on flag are not blocked while this
            // provider call runs.
            String fetched = N_2.e(contentResolver, entryName);
            actualGservicesValue = fetched == null ? null : fetched;
        } catch (O1_2 ex) {
            return null;
        }
        synchronized (flag) {
            // If a reset replaced flag.g during the query, the fetched value is still returned but
            // not stored; otherwise it is stored even when null.
            if (syncKey == flag.g) {
                flag.b.put(entryName, actualGservicesValue);
            }
        }
        if (actualGservicesValue != null) {
            return actualGservicesValue;
        }
        return null;
    }

    @Override
    public String toString() {
        // Only kind 8, built from a RemoteTextSource, returns its stored text.
        switch (this.kind) {
            case 8:
                return (String) this.value;
            default:
                return super.toString();
        }
    }

    @Override
    public Object construct() {
        // As a Gson ObjectConstructor it never builds an object; every call fails with value as
        // the message.
        throw new JsonIOException((String) this.value);
    }
}
