/*
 * Combines several unrelated helpers in one class whose untyped fields payload, holder and flag
 * mean something different for each kind chosen by the constructor. Each method casts those fields
 * to the layout it expects, so it belongs with the constructor that builds that layout. The roles
 * are: request tracking with pause and resume; network callback registration for the getInstance
 * singleton; choosing a Gson ObjectConstructor; turning a MediaStore image cursor into albums for
 * PickerPhotoActivity; building the picker launch Intent; and a lock-guarded I6_2 registry of
 * lifecycle listeners. The remaining members complete a future-like payload or join visited
 * indexes.
 */
package app.picker;

import app.photoeditor.callbacks.PickerResultCallback;
import app.photoeditor.callbacks.BaseActivity;
import app.editor.BaseDialogFragment;
import app.editor.core.ActionDispatcher;
import app.billing.TaggedHolder;
import app.remover.CollageImageProcessor;
import com.google.gson.internal.ReflectionAccessFilterHelper;
import app.core.HardnessSeekListener;
import app.core.SwitchableHandler;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.reflect.TypeToken;
import app.tasks.LoaderCallbackTask;
import androidx.loader.content.Loader;
import u6.PhotoAlbum;
import u6.PhotoItem;
import app.adsupport.AdExecutors;
import app.adsupport.AdLogger;
import app.adconfig.AdClientConfig;
import app.access.MemberAccessor;
import app.checks.ValueChecks;
import app.construct.ConstructorCreator;
import app.failure.FailingCreator;
import app.indexing.IndexOwner;
import app.indexing.IndexSource;
import app.indexing.IndexVisitor;
import app.reflection.ReflectionUtil;
import com.bumptech.glide.request.Request;
import app.supply.MemoizingSupplier;
import com.bumptech.glide.util.Util;
import app.util.LazySupplier;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Observer;

import com.google.android.gms.internal.ads.Cb;
import com.google.android.gms.internal.ads.H8;
import com.google.android.gms.internal.ads.I6_2;
import com.google.android.gms.internal.ads.J6_2;
import com.google.android.gms.internal.ads.JB;
import com.google.android.gms.internal.ads.KM;
import com.google.android.gms.internal.ads.L8;
import com.google.android.gms.internal.ads.LM;
import com.google.android.gms.internal.ads.MM;
import com.google.android.gms.internal.ads.kL;
import com.google.android.gms.internal.ads.nB;
import com.google.android.gms.internal.ads.nE;
import com.google.android.gms.internal.ads.nw;
import com.google.android.gms.internal.ads.qw;
import com.google.android.gms.internal.ads.si;
import com.google.android.gms.internal.measurement.U1_2;
import com.privotra.photoeditor.remover.R;
import com.privotra.photoeditor.remover.screen.PickerPhotoActivity;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;
import java.util.concurrent.Executor;

public final class PickerController  implements  Observer,nB, LM, IndexVisitor{

    /**
     * Selects the field layout, and toString switches on it too.
     */
    public final int kind;
    public Object payload;
    public Object holder;
    /**
     * The meaning depends on the layout: paused for request tracking, callback registered for the
     * network path, notify for kind 6, nothing appended yet for kind 9, Unsafe fallback allowed
     * for kind 10, lifecycle registered for kind 4, cursor delivered for kind 1, and finish caller
     * for kind 11.
     */
    public boolean flag;

    /**
     * Kind 4 gets a lock object in holder and an empty payload; kind 5 only stores the background
     * executor; kind 7 gets an ArrayList holder with nE.b as payload; kind 11 gets an empty Bundle
     * and Intent. Any other kind becomes a request tracker, with a weak-keyed request set in
     * payload and a HashSet of pending requests in holder.
     */
    public PickerController(int kind) {
        this.kind = kind;
        if (kind != 4) {
            if (kind != 5) {
                if (kind != 7) {
                    if (kind != 11) {
                        this.payload = Collections.newSetFromMap(new WeakHashMap<Object, Boolean>());
                        holder = new HashSet<Object>();
                        return;
                    }
                    flag = false;
                    holder = new Bundle();
                    payload = new Intent();
                    return;
                }
                holder = new ArrayList();
                payload = nE.b;
                flag = false;
                return;
            }
            payload = AdExecutors.background;
            return;
        }
        holder = new Object();
        payload = null;
        flag = false;
    }

    /**
     * These are extras keys written into the holder Bundle by the setters and copied into the
     * launch Intent.
     */
    private static final String KEY_MAIN_ACTIVITY = "MAIN_ACTIVITY";
    private static final String KEY_MAX_COUNT = "MAX_COUNT";
    private static final String KEY_PREVIEW_ENABLED = "PREVIEW_ENABLED";
    private static final String KEY_SHOW_CAMERA = "SHOW_CAMERA";

    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully built instance.
     */
    public static volatile PickerController instance;

    /**
     * Built once with kind 0 and the application context, so no Activity is retained; the second
     * null check inside the lock stops two racing threads from each building one.
     */
    public static PickerController getInstance(Context context) {
        if (instance == null) {
            synchronized (PickerController.class) {
                if (instance == null) {
                    instance = new PickerController(context.getApplicationContext(), 0);
                }
            }
        }
        return instance;
    }

    /**
     * Any kind other than 5 gets the network layout: payload is a set whose emptiness decides
     * registration, and holder is a k_2 fed a memoized ConnectivityManagerSupplier and a
     * NetworkStateListener bound to this. Kind 5 instead runs a Cb task with the context on the
     * background executor and leaves holder null.
     */
    public PickerController(Context context, int kind) {
        this.kind = kind;
        if (kind != 5) {
            this.payload = new HashSet<>();
            ConnectivityManagerSupplier managerSupplier = new ConnectivityManagerSupplier(this, context);
            MemoizingSupplier memoizingSupplier = new MemoizingSupplier(managerSupplier);
            NetworkStateListener stateListener = new NetworkStateListener(this);
            this.holder = new com.bumptech.glide.k_2(memoizingSupplier, stateListener);
            return;
        }
        Executor executor = AdExecutors.background;
        this.payload = executor;
        executor.execute(new Cb(this, 7, context));
    }

    /**
     * Completion path for kind 6: O(true) is applied to the payload before it is passed to the
     * holder's a, and i is called only when notify was set.
     */
    @Override
    public void c(Object directExecutor) {
        ((nw)this.payload).O(true);
        ((qw)this.holder).a(((nw)this.payload));
        if (this.flag) ((qw)this.holder).i();
    }

    @Override
    public final void visit(IndexOwner owner, int n) {
        // flag starts true in the kind 9 constructor, so the first index is appended without a
        // separator; visiting 3, 5 and 8 leaves "3, 5, 8".
        if (this.flag) this.flag = false;
        else {
            ((StringBuilder)this.holder).append(", ");
        }
        ((StringBuilder)this.holder).append(n);
    }

    @Override
    public MM b(KM currentValueExpected) {
        throw null;
    }

    public PickerController(String responseCommand, boolean responseRequested) {
        this.kind = 3;
        this.payload = "com.google.android.gms";
        this.holder = responseCommand;
        this.flag = responseRequested;
    }


    /**
     * Kind 10 serves createInstanceCreator: holder maps types to creators, payload is the
     * reflection filter list, and flag starts true, which allows the TaggedHolder fallback.
     */
    public PickerController(Map map, List list) {
        this.kind = 10;
        this.holder = map;
        this.flag = true;
        this.payload = list;
    }

    /**
     * Failure path for kind 6, which runs only when F1 on the payload returns true: the throwable
     * goes to the payload's c, O(false) is applied, and the payload is passed to a, with i only
     * when notify is set.
     */
    @Override
    public void p(Throwable functions) {
        if (((nw)this.payload).F1()) {
            qw target = (qw)this.holder;
            ((nw)this.payload).c(functions);
            ((nw)this.payload).O(false);
            target.a(((nw)this.payload));
            if (this.flag) {
                ((qw)this.holder).i();
            }
        }
    }

    public PickerController(Loader loaderResult, LoaderCallbackTask loaderCallbackTask) {
        this.kind = 1;
        this.flag = false;
        this.holder = loaderResult;
        this.payload = loaderCallbackTask;
    }

    /**
     * Builds one combined album plus one album per bucket from the cursor, then pushes the list
     * into the picker activity.
     */
    @Override
    public void onChanged(Object cursor) {
        LoaderCallbackTask loaderCallbackTask = (LoaderCallbackTask)this.payload;
        // getClass throws a NullPointerException here when the payload task is null, before the
        // cursor is read.
        loaderCallbackTask.getClass();
        Cursor albumCursor = (Cursor)cursor;
        if (albumCursor != null) {
            int firstIndex = 0;
            ArrayList albumList = new ArrayList();
            PhotoAlbum photoAlbum = new PhotoAlbum();
            photoAlbum.name = ((Context)loaderCallbackTask.target).getString(R.string.all_images);
            // The combined album stores the marker "ALL" in coverPhotoPath, where each bucket
            // album stores its bucket id.
            photoAlbum.coverPhotoPath = "ALL";
            if (albumCursor.moveToFirst()) {
                do {
                    int photoId = albumCursor.getInt(albumCursor.getColumnIndexOrThrow("_id"));
                    String bucketId = albumCursor.getString(albumCursor.getColumnIndexOrThrow("bucket_id"));
                    String bucketName = albumCursor.getString(albumCursor.getColumnIndexOrThrow("bucket_display_name"));
                    String photoPath = albumCursor.getString(albumCursor.getColumnIndexOrThrow("_data"));
                    long size = albumCursor.getInt(albumCursor.getColumnIndexOrThrow("_size"));
                    // Rows under 100 bytes are left out of both the bucket album and the combined
                    // album, so a 99-byte file is skipped and a 100-byte one is kept.
                    if (size >= 100L) {
                        PhotoAlbum bucketAlbum = new PhotoAlbum();
                        bucketAlbum.coverPhotoPath = bucketId;
                        bucketAlbum.name = bucketName;
                        // contains and indexOf use PhotoAlbum.equals to find an earlier album for
                        // this bucket. A new album takes this row as its first image; otherwise
                        // the photo is appended to the stored album.
                        if (!albumList.contains(bucketAlbum)) {
                            bucketAlbum.firstImagePath = photoPath;
                            bucketAlbum.photos.add(new PhotoItem(photoId, photoPath));
                            long dateAdded = albumCursor.getLong(albumCursor.getColumnIndexOrThrow("date_added"));
                            albumList.add(bucketAlbum);
                        } else {
                            ((PhotoAlbum)albumList.get(albumList.indexOf(bucketAlbum))).photos.add(new PhotoItem(photoId, photoPath));
                        }
                        photoAlbum.photos.add(new PhotoItem(photoId, photoPath));
                    }
                } while (albumCursor.moveToNext());
            }

            // With no qualifying rows the combined album gets no first image, but it is still
            // inserted below.
            if (!photoAlbum.getPhotoPaths().isEmpty()) {
                photoAlbum.firstImagePath = (String)photoAlbum.getPhotoPaths().get(firstIndex);
            }

            // Index 0 puts the combined album ahead of the bucket albums, which stay in order of
            // first appearance in the cursor.
            albumList.add(firstIndex, photoAlbum);
            // The activity's list is replaced, not appended to, and the adapters and popup height
            // are refreshed only when a callback is attached.
            PickerResultCallback pickerResultCallback = (PickerResultCallback) loaderCallbackTask.callback;
            if (pickerResultCallback != null) {
                PickerPhotoActivity pickerPhotoActivity = pickerResultCallback.activity;
                pickerPhotoActivity.photoDatas.clear();
                pickerPhotoActivity.photoDatas.addAll(albumList);
                pickerPhotoActivity.photoAdapter.notifyDataSetChanged();
                pickerPhotoActivity.popupAdapter.notifyDataSetChanged();
                pickerPhotoActivity.updatePopupHeight();
            }
        }
        // Set even when the cursor is null.
        this.flag = true;
    }

    public PickerController(qw monitor, nw future, boolean notify) {
        this.kind = 6;
        this.holder = monitor;
        this.payload = future;
        this.flag = notify;
    }

    /**
     * Kind 9 appends visited indexes to the given builder.
     */
    public PickerController(IndexSource source, StringBuilder stringBuilder) {
        this.kind = 9;
        this.payload = source;
        this.holder = stringBuilder;
        this.flag = true;
    }


    /**
     * Interfaces are tested first because Modifier also reports them as abstract; concrete classes
     * get null.
     */
    public static String describeInstantiationError(Class<?> rawType) {
        int modifiers = rawType.getModifiers();
        if (Modifier.isInterface(modifiers)) {
            return "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: "
                    .concat(rawType.getName());
        }
        if (Modifier.isAbstract(modifiers)) {
            return "Abstract classes can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Class name: "
                    .concat(rawType.getName());
        }

        return null;
    }

    /**
     * Tries the steps in a fixed order: holder lookups, EnumSet and EnumMap, a no-args
     * constructor, default Collection and Map implementations, then error or Unsafe fallbacks. The
     * first step that yields a creator is returned.
     */
    public final ObjectConstructor createInstanceCreator(TypeToken simpleTypeToken) {
        ObjectConstructor instanceCreator;
        Type mType = simpleTypeToken.getType();
        Class<?> mRawType = simpleTypeToken.getRawType();
        // Both the full generic type and its raw class are looked up in holder.
        ValueChecks.check(((Map) this.holder).get(mType));
        ValueChecks.check(((Map) this.holder).get(mRawType));
        boolean isEnumSet = EnumSet.class.isAssignableFrom((Class<?>) mRawType);
        ObjectConstructor enumCreator;
        if (isEnumSet) {
            enumCreator = new ActionDispatcher(mType, 13);
        } else if (mRawType == EnumMap.class) {
            enumCreator = new HardnessSeekListener(mType, 7);
        } else {
            enumCreator = null;
        }
        if (enumCreator != null) return enumCreator;

        List list = (List) this.payload;
        ReflectionAccessFilterHelper.getFilterResult(list, mRawType);
        // Abstract types, interfaces included, skip the no-args constructor step.
        if (!Modifier.isAbstract(mRawType.getModifiers())) {

            Constructor<?> defaultConstructor = null;
            try {
                // Only a declared zero-parameter constructor counts; a class whose constructors
                // all take arguments goes on to the later steps.
                defaultConstructor = mRawType.getDeclaredConstructor();
            } catch (NoSuchMethodException e) {
                // No no-args constructor; other creators are tried below.
            }

            if (defaultConstructor != null) {
                MemberAccessor accessor = ReflectionUtil.accessor;
                String failureMessage;
                try {
                    defaultConstructor.setAccessible(true);
                    failureMessage = null;
                } catch (Exception e) {
                    failureMessage = "Failed making constructor '" + ReflectionUtil.describe(defaultConstructor)
                            + "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: "
                            + e.getMessage();
                }
                // A setAccessible failure is not thrown here; it is returned inside a
                // FailingCreator that carries the message.
                if (failureMessage != null) {
                    FailingCreator failingCreator = new FailingCreator();
                    failingCreator.message = failureMessage;
                    instanceCreator = failingCreator;
                } else {
                    instanceCreator = new ConstructorCreator(defaultConstructor);
                }
            } else {
                instanceCreator = null;
            }
        } else {
            instanceCreator = null;
        }

        if (instanceCreator != null) return instanceCreator;

        ObjectConstructor containerCreator = null;
        if (Collection.class.isAssignableFrom((Class<?>) mRawType)) {

            // SortedSet is tested before Set because every SortedSet is also a Set; lists and
            // other collections fall to the last branch.
            if (SortedSet.class.isAssignableFrom((Class<?>) mRawType)) {
                ObjectConstructor candidate = new kL(19);
                containerCreator = candidate;

            } else if (Set.class.isAssignableFrom((Class<?>) mRawType)) {
                ObjectConstructor candidate = new SwitchableHandler(20, 0);
                containerCreator = candidate;

            } else if (Queue.class.isAssignableFrom((Class<?>) mRawType)) {
                ObjectConstructor candidate = new kL(20);
                containerCreator = candidate;

            } else {
                ObjectConstructor candidate = new SwitchableHandler(21, 0);
                containerCreator = candidate;

            }
        } else if (Map.class.isAssignableFrom((Class<?>) mRawType)) {

            // ConcurrentNavigableMap extends both ConcurrentMap and SortedMap, so it must be
            // tested before either.
            if (ConcurrentNavigableMap.class.isAssignableFrom((Class<?>) mRawType)) {
                ObjectConstructor candidate = new kL(21);
                containerCreator = candidate;

            } else if (ConcurrentMap.class.isAssignableFrom((Class<?>) mRawType)) {
                ObjectConstructor candidate = new SwitchableHandler(22, 0);
                containerCreator = candidate;

            } else if (SortedMap.class.isAssignableFrom((Class<?>) mRawType)) {
                ObjectConstructor candidate = new kL(22);
                containerCreator = candidate;
            } else {
                // The key type decides: a raw Map or a Map<String, V> gets kL(23), while a
                // Map<Integer, V> or a Map<Object, V> gets SwitchableHandler(23, 0).
                boolean isParameterized = mType instanceof ParameterizedType;
                if (!isParameterized
                        || String.class.isAssignableFrom(
                        (TypeToken.get(((ParameterizedType) mType).getActualTypeArguments()[0])
                                .getRawType()))) {
                    ObjectConstructor candidate = new kL(23);
                    containerCreator = candidate;
                } else {
                    ObjectConstructor candidate = new SwitchableHandler(23, 0);
                    containerCreator = candidate;
                }
            }
        }

        if (containerCreator != null) return containerCreator;

        // Only non-Collection, non-Map types reach this point; interfaces and abstract classes get
        // an error creator here.
        String errorMessage = describeInstantiationError(mRawType);
        if (errorMessage != null) {
            U1_2 errorCreator = new U1_2(this, errorMessage, 17);
            return errorCreator;
        }

        // When flag is false, a concrete class with no no-args constructor ends with a creator
        // holding the message below.
        boolean useUnsafe = this.flag;
        if (useUnsafe) {
            TaggedHolder objectConstructor = new TaggedHolder(this, 15, mRawType);
            return objectConstructor;
        }

        String format =
                "Unable to create instance of "
                        + mRawType
                        + "; usage of JDK Unsafe is disabled. Registering an InstanceCreator or a TypeAdapter for this"
                        + " type, adding a no-args constructor, or enabling usage of JDK Unsafe may fix this problem.";
        CollageImageProcessor unsafeAllocator = new CollageImageProcessor(this, format, 17);
        return unsafeAllocator;
    }

    /**
     * A null request counts as removed. holder.remove is the left operand of &&, so it always runs
     * and the request leaves both sets. clear is called only when either set held the request; one
     * found in neither returns false untouched.
     */
    public boolean removeRequest(Request request) {
        boolean removed = true;
        if (request == null) {
            return true;
        }
        boolean wasTracked = ((Set) this.payload).remove(request);
        if (!((Set) this.holder).remove(request) && !wasTracked) {
            removed = false;
        }
        if (removed) {
            request.clear();
        }
        return removed;
    }

    public void registerNetworkCallback() {
        // Registers only when not yet registered and the payload set has entries. The monitor's b
        // is seeded from whether an active network exists, so it is correct before any callback
        // arrives.
        if (this.flag || ((Set) this.payload).isEmpty()) return;
        com.bumptech.glide.k_2 connectivityMonitor = (com.bumptech.glide.k_2) (NetworkMonitor) this.holder;
        ConnectivityManager connectivityManager =
                (ConnectivityManager) ((LazySupplier) connectivityMonitor.d).get();
        Network activeNetwork = connectivityManager.getActiveNetwork();
        connectivityMonitor.b = activeNetwork != null;
        boolean isRegistered = false;
        try {
            ((ConnectivityManager) ((LazySupplier) connectivityMonitor.d).get())
                    .registerDefaultNetworkCallback((ConnectivityManager.NetworkCallback) connectivityMonitor.f);
            isRegistered = true;
        } catch (RuntimeException e) {
            // After a RuntimeException, flag stays false, so a later call retries; the failure is
            // logged at WARN level when that tag allows it.
            if (Log.isLoggable("ConnectivityMonitor", 5)) {
                Log.w("ConnectivityMonitor", "Failed to register callback", e);
            }
        }

        this.flag = isRegistered;
    }

    public void unregisterNetworkCallback() {
        // Unregisters only once registered and after the payload set has emptied, the reverse of
        // the registration condition.
        if (!this.flag || !((Set) this.payload).isEmpty()) return;
        com.bumptech.glide.k_2 connectivityMonitor = (com.bumptech.glide.k_2) (NetworkMonitor) this.holder;
        ConnectivityManager connectivityManager =
                (ConnectivityManager) ((LazySupplier) connectivityMonitor.d).get();
        connectivityManager.unregisterNetworkCallback((ConnectivityManager.NetworkCallback) connectivityMonitor.f);
        this.flag = false;
    }

    /**
     * Works on a snapshot, so the sets may change during the loop; each remaining request is
     * cleared and then begun at once when not paused.
     */
    public void restartRequests() {
        for (Request request : (ArrayList<Request>) Util.getSnapshot((Set) this.payload)) {

            // Complete or cleared requests are left alone.
            if (request.isComplete() || request.isCleared()) continue;

            request.clear();
            if (!this.flag) {
                request.begin();
            } else {

                // Kept aside while paused.
                ((Set) this.holder).add(request);
            }
        }
    }

    /**
     * Clears the paused flag first, begins each request that is neither complete nor running, and
     * only then empties the pending set.
     */
    public void resumeRequests() {
        this.flag = false;
        for (Request request : (ArrayList<Request>) Util.getSnapshot((Set) this.payload)) {

            // Complete or already running requests are not started again.
            if (request.isComplete() || request.isRunning()) continue;

            request.begin();
        }

        ((Set) this.holder).clear();
    }

    /**
     * The value stays in the Bundle until a launch copies it into the Intent.
     */
    public void setMainActivity(String activityClassName) {
        ((Bundle) this.holder).putString(KEY_MAIN_ACTIVITY, activityClassName);
    }

    public void setMaxCount(int maxCount) {
        ((Bundle) this.holder).putInt(KEY_MAX_COUNT, maxCount);
    }

    /**
     * Until this is called, the key is absent from the Bundle.
     */
    public void disablePreview() {
        ((Bundle) this.holder).putBoolean(KEY_PREVIEW_ENABLED, false);
    }

    public void hideCamera() {
        ((Bundle) this.holder).putBoolean(KEY_SHOW_CAMERA, false);
    }

    /**
     * putExtras merges into the same reusable Intent, so extras from earlier launches stay unless
     * overwritten. The result returns to the fragment's onActivityResult with request code 2335.
     */
    public void launchPicker(BaseActivity context, BaseDialogFragment fragment) {
        ((Intent) this.payload).setClass(context, PickerPhotoActivity.class);
        ((Intent) this.payload).putExtras(((Bundle) this.holder));
        fragment.startActivityForResult(((Intent) this.payload), 2335);
    }

    /**
     * Starts the same launch from the activity and finishes it afterwards only when flag is set,
     * which the kind 11 constructor leaves false.
     */
    public void launchPickerAndFinish(Activity activityToFinish) {
        ((Intent) this.payload).setClass(activityToFinish, PickerPhotoActivity.class);
        ((Intent) this.payload).putExtras(((Bundle) this.holder));
        activityToFinish.startActivityForResult(((Intent) this.payload), 2335);
        if (this.flag) activityToFinish.finish();
    }

    /**
     * Reads under the holder lock and returns null until addListener or registerLifecycle has
     * created the I6_2 payload.
     */
    public Activity getCurrentActivity() {
        Activity activity;
        synchronized (holder) {

            I6_2 inAppWebView = (I6_2) this.payload;
            if (inAppWebView == null) {

                return null;
            } else activity = inAppWebView.b;
        }

        return activity;
    }

    /**
     * Uses the same locking as getCurrentActivity; c_3 is assigned in registerLifecycle.
     */
    public Application getApplication() {
        Application application;
        synchronized (holder) {

            I6_2 inAppWebView = (I6_2) this.payload;
            if (inAppWebView == null) {

                return null;
            } else application = inAppWebView.c_3;
        }

        return application;
    }

    /**
     * Creates the I6_2 on first use. Locks are taken holder first, then d, the same order
     * removeListener uses, so the two cannot deadlock against each other.
     */
    public void addListener(J6_2 activityListener) {
        synchronized (holder) {

            if (((I6_2) this.payload) == null) {
                this.payload = new I6_2();
            }

            I6_2 inAppWebView = (I6_2) this.payload;
            synchronized (inAppWebView.d) {
                inAppWebView.h.add(activityListener);
            }
        }
    }

    /**
     * flag makes repeat calls return early. Without an Application, the method logs and returns
     * with flag still false, so a later call can retry. The I6_2 registers callbacks only while
     * its k is false, and records the Activity when the context is one.
     */
    public void registerLifecycle(Context context) {
        synchronized (holder) {

            if (this.flag) {
                return;
            }

            Context applicationContext = context.getApplicationContext();
            Application application = null;
            // getApplicationContext can return null, and then the given context itself is tested.
            if (applicationContext == null) {
                applicationContext = context;
            }

            if (applicationContext instanceof Application) {
                application = (Application) applicationContext;
            }

            if (application == null) {
                AdLogger.logError("Can not cast Context to Application");
                return;
            }

            if (((I6_2) this.payload) == null) {
                this.payload = new I6_2();
            }

            I6_2 applicationStateHandler = (I6_2) this.payload;
            if (!applicationStateHandler.k) {
                application.registerActivityLifecycleCallbacks(applicationStateHandler);
                if (context instanceof Activity) {
                    applicationStateHandler.a((Activity) context);
                }
                applicationStateHandler.c_3 = application;
                H8 flagKey = L8.J0;
                AdClientConfig clientConfig = AdClientConfig.instance;
                applicationStateHandler.l = (Long) clientConfig.flagValues.a(flagKey);
                applicationStateHandler.k = true;
            }
            this.flag = true;
        }
    }

    /**
     * Resets a on every JB in the kind 7 holder list.
     */
    public void clearFlags() {
        Iterator it = ((List) this.holder).iterator();
        while (it.hasNext()) {
            ((JB) it.next()).a = false;
        }
    }

    /**
     * Takes the locks in the same order as addListener and does nothing before an I6_2 exists.
     */
    public void removeListener(si screenOnListener) {
        synchronized (holder) {

            I6_2 applicationStateHandler = (I6_2) this.payload;
            if (applicationStateHandler != null) {
                synchronized (applicationStateHandler.d) {
                    applicationStateHandler.h.remove(screenOnListener);
                }
            }
        }
    }

    @Override
    public String toString() {
        // Kind 2 reports the request count and paused flag; kinds 1 and 10 delegate to their task
        // and map.
        switch (this.kind) {
            case 1:
                return ((LoaderCallbackTask) this.payload).toString();
            case 2:
                return super.toString()
                        + "{numRequests=" + ((Set) this.payload).size() + ", isPaused=" + this.flag + "}";
            case 10:
                return ((Map) this.holder).toString();
            default:
                return super.toString();
        }
    }

}
