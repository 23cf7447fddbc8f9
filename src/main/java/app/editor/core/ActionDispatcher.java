/*
 * Routes callbacks from many unrelated sources through one class: each instance carries a kind
 * number and a target object, and most methods cast target to the type that callback needs, so an
 * instance only serves the callbacks that match what it was built with. Kind-5 instances hold a
 * ConsentType-to-ConsentStatus map, which fromSettingsString parses and toString writes back. The
 * r2_2 constructor pairs an instance with a writer for the field-writing methods. Other instances
 * drive session logging through LifecycleTracker, a sideways mesh warp on BodyEditFragment that
 * runs onStart, then onUpdate, then onEnd, and catalogue downloads that are cached as Gson JSON in
 * preferences before their screen is filled. Listener methods whose name is shared by several
 * screens pick their screen with a switch on kind.
 */
package app.editor.core;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.applovin.impl.F1_2;
import com.bumptech.glide.Priority;
import com.google.android.gms.internal.ads.yq;
import com.google.android.gms.internal.measurement.B2_2;
import com.google.android.gms.internal.measurement.U2_2;
import com.google.android.gms.internal.measurement.d3_2;
import com.google.android.gms.internal.measurement.h2_2;
import com.google.android.gms.internal.measurement.p2_2;
import com.google.android.gms.internal.measurement.r2_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;
import com.privotra.gpuimage.nativePort.CGENativeLibrary;
import com.privotra.libs.resource.models.effect.EffectDataResponse;
import com.privotra.libs.resource.models.effect.GetFilterListener;
import com.privotra.libs.resource.models.frame.GetFrameListener;
import com.privotra.libs.resource.models.frame.ListFrameData;
import com.privotra.libs.resource.models.frame.PhotoFrameResponse;
import com.privotra.libs.resource.models.pattern.GetPatternListener;
import com.privotra.libs.resource.models.pattern.PatternResponse;
import com.privotra.photoeditor.remover.module.magic.model.FrameArtModel;
import com.privotra.photoeditor.remover.module.template.frame.FrameArtCateTemplateItem;
import com.privotra.photoeditor.remover.module.template.frame.FrameTemplateItem;
import com.privotra.photoeditor.remover.screen.CollageActivity;
import com.privotra.photoeditor.remover.screen.TemplateFrameArtAllActivity;

import com.google.gson.internal.ObjectConstructor;
import app.analytics.BreadcrumbHandler;
import app.animation.AnimationCallback;
import app.callback.CallbackListener;
import app.change.ChangeListener;
import kotlin.jvm.internal.Intrinsics;
import app.collections.Lists;
import app.model.ColorItem;
import app.color.ColorListener;
import androidx.core.content.ContextCompat;
import app.core.ConsentStatus;
import app.core.ConsentType;
import app.core.LifecycleTracker;
import app.core.PhotoEditorApplication;
import app.core.SessionPrefs;
import app.crash.BreadcrumbSink;
import app.crash.BreadcrumbTask;
import app.crash.BreadcrumbWriter;
import app.crash.CrashController;
import app.data.DataHolder;
import app.data.DataSource;
import app.data.DataSources;
import app.data.ObjectFactory;
import app.data.ItemData;
import app.dialog.CancelListener;
import app.device.DeviceInfo;
import app.editor.BodyEditFragment;
import app.editor.BackgroundEditorDialog;
import app.editor.EffectSelectorFragment;
import app.editor.TaskCallback;
import app.editor.FrameMagicFragment;
import app.editor.ResultDispatcher;
import app.editor.OverlayEffectDialog;
import app.editor.MosaicDialogFragment;
import app.editor.BlurDialogFragment;
import app.editor.SelectiveColorFragment;
import app.editor.ResourceDialogFragment;
import app.editor.list.ItemAdapter;
import app.frame.FrameDownloader;
import app.frame.FrameItem;
import app.helpers.ViewHelpers;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonIOException;
import com.google.gson.Gson;
import app.measurement.tasks.AppSetIdRequest;
import effects.EffectItem;
import app.photoeditor.callbacks.BaseActivity;
import com.google.gson.reflect.TypeToken;
import app.remover.ResultCallback;
import app.resource.PrefsWriter;
import app.result.ResultListener;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import app.state.StateObserver;
import com.google.android.gms.common.api.ApiException;
import app.sticker.StickerDrawable;
import app.sticker.Sticker;
import app.sticker.StickerListener;
import sticker.StickerView;
import io.reactivex.CompletableEmitter;
import app.task.DeferredAction;
import kotlin.text.StringsKt;
import app.time.Clock;
import app.remover.CollageImageProcessor;
import app.remover.KotlinUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import app.editor.FrameMagicDialogFragment;
import com.privotra.libs.resource.models.frameart.GetFrameMagicListener;
import com.privotra.libs.resource.models.frameart.ListMagicFrameArt;
import com.privotra.libs.resource.models.frameart.MagicFrameResponse;
import com.privotra.photoeditor.remover.module.magic.model.FrameMagicCategoryHomeModel;
import com.privotra.photoeditor.remover.screen.HomeNewActivity;
import com.privotra.photoeditor.remover.screen.TemplateFrameMagicActivity;
import com.privotra.photoeditor.remover.screen.TemplateFramePipActivity;
import com.huawei.hmf.tasks.OnFailureListener;

/**
 * Implements every listener below at once. Only the methods that match the object in target can
 * run without a ClassCastException. Methods shared by several screens (onSuccess for frame
 * catalogues, onError, onItemClick, onItemClicked) use kind to decide which cast to make.
 */
public final class ActionDispatcher
        implements BreadcrumbSource, Continuation, UserMessagingPlatform.OnConsentFormLoadSuccessListener,
        ObjectFactory, ResultListener, StateObserver, BreadcrumbHandler, SuccessContinuation, ObjectConstructor,
        StickerListener, CancelListener, AnimationCallback, GetFilterListener, ColorListener, CallbackListener,
        GetPatternListener, ChangeListener, ResultCallback, GetFrameListener, Consumer, Action,
        Runnable, OnFailureListener, com.privotra.views.indicatorseekbar.OnSeekChangeListener, GetFrameMagicListener {

    /**
     * Fixed at construction. The switches read 1 to 4 as the frame catalogue screens, 5 as a
     * consent map, 17 as EffectSelectorFragment, 21 as MosaicDialogFragment, 18 as
     * OverlayEffectDialog and 19 as FrameMagicFragment, and run checks for 2. The r2_2 constructor
     * sets 4 and the Context constructor sets 12; the write methods never read kind.
     */
    public final int kind;
    /**
     * Holds an EnumMap, SharedPreferences, a writer, a fragment or activity, an AtomicReference or
     * an emitter, depending on the constructor. registerBreadcrumbHandler overwrites it after
     * construction, and that is what lets logEvent start forwarding.
     */
    public Object target;

    /**
     * Kind 10 leaves target null. Every other kind starts with an empty ConsentType EnumMap, which
     * is the fallback fromSettingsString relies on: new ActionDispatcher(5) then prints every type
     * as UNSET.
     */
    public ActionDispatcher(int kind) {
        this.kind = kind;
        if (kind == 10) return;
        this.target = new EnumMap(ConsentType.class);
    }

    /**
     * General-purpose constructor. target is stored as given, with no copy or check, and kind
     * picks which cast each switch makes on it.
     */
    public ActionDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Builds a kind-4 writer around codedWriter. Because codedWriter.c is set back to this
     * dispatcher, writeGroupField and writeNestedMessage, which hand codedWriter.c to the schema,
     * pass the schema this same instance. A null argument throws NullPointerException("output")
     * before target is stored.
     */
    public ActionDispatcher(r2_2 codedWriter) {
        this.kind = 4;
        Charset charset = B2_2.a;
        if (codedWriter == null) throw new NullPointerException("output");
        this.target = codedWriter;
        codedWriter.c = this;
    }

    /**
     * Copies consentMap into a fresh EnumMap. Later putConsentValue or setConsentFromCode calls on
     * this instance therefore leave the caller's map unchanged, and changes to the caller's map
     * never show up in toString.
     */
    public ActionDispatcher(EnumMap consentMap) {
        this.kind = 5;
        EnumMap copy = new EnumMap(ConsentType.class);
        this.target = copy;
        copy.putAll(consentMap);
    }

    /**
     * Opens the "com.google.android.gms.appid" preferences and clears them once if the app looks
     * restored from a backup. The marker lives in the no-backup directory, which Android backup
     * leaves out, so after a restore the marker is missing while the restored preferences are not
     * empty.
     */
    public ActionDispatcher(Context context) {
        this.kind = 12;
        this.target = context.getSharedPreferences("com.google.android.gms.appid", 0);
        File noBackupDir = ContextCompat.getNoBackupFilesDir(context);
        File marker = new File(noBackupDir, "com.google.android.gms.appid-no-backup");
        // An existing marker means the check already ran on this installation, so the preferences
        // are kept.
        if (marker.exists()) return;
        try {
            // createNewFile returns false when the file appeared in between. Only the call that
            // actually creates the marker goes on to check and clear.
            if (!marker.createNewFile()) return;
            boolean prefsEmpty;
            // Reads and clears under the instance lock, the same monitor that both blocks use.
            synchronized (this) {
                prefsEmpty = ((SharedPreferences) this.target).getAll().isEmpty();
            }
            // Empty preferences mean a fresh install rather than a restore, so there is nothing to
            // clear.
            if (prefsEmpty) return;
            Log.i("FirebaseMessaging", "App restored, clearing state");
            // commit writes synchronously, so the cleared state is on disk before the constructor
            // returns.
            synchronized (this) {
                ((SharedPreferences) this.target).edit().clear().commit();
            }
        } catch (IOException e) {
            // 3 is Log.DEBUG. A failed marker creation is only logged: the preferences stay as
            // they are, and because the marker still does not exist the next construction tries
            // again.
            if (Log.isLoggable("FirebaseMessaging", 3)) {
                Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
            }
        }
    }

    /**
     * Produces {"name": name, "parameters": {...}}, copying every bundle entry in as a parameter. A
     * bundle {a: 1} with name "ev" gives {"name":"ev","parameters":{"a":1}}. JSONObject.put throws
     * JSONException for NaN or infinite doubles.
     */
    public static String bundleToJson(Bundle bundle, String name) throws JSONException {
        JSONObject json = new JSONObject();
        JSONObject parameters = new JSONObject();
        for (String key : bundle.keySet()) {
            // Each value goes in as bundle.get returns it, under its Bundle key unchanged. An
            // empty bundle gives "parameters":{}.
            parameters.put(key, bundle.get(key));
        }
        json.put("name", name);
        json.put("parameters", parameters);
        return json.toString();
    }

    /**
     * Parses the layout that toString writes for kind 5: a leading '1', then one character per
     * ConsentType in values() order. Each character is matched against the ConsentStatus codes,
     * and one that matches none becomes UNSET. A string shorter than the number of types, or one
     * not starting with '1', gives an empty map, which toString writes as all UNSET.
     */
    public static ActionDispatcher fromSettingsString(String string) {
        EnumMap enumMap = new EnumMap(ConsentType.class);
        if (string.length() >= ConsentType.values().length && string.charAt(0) == '1') {
            ConsentType[] types = ConsentType.values();
            int index = 1;
            for (ConsentType consentType : types) {
                // Position 0 holds the '1', so the k-th type, counting from 0, reads position k +
                // 1.
                int next = index + 1;
                char code = string.charAt(index);
                ConsentStatus[] statuses = ConsentStatus.values();
                int length = statuses.length;
                int statusIndex = 0;
                ConsentStatus consentStatus;
                // Linear search over ConsentStatus.values(). The first status whose code equals
                // the character wins, so with duplicate codes the status declared earlier is
                // chosen.
                while (true) {
                    if (statusIndex >= length) {
                        consentStatus = ConsentStatus.UNSET;
                        break;
                    }
                    consentStatus = statuses[statusIndex];
                    if (consentStatus.code == code) {
                        break;
                    }
                    statusIndex++;
                }
                enumMap.put(consentType, consentStatus);
                index = next;
            }
            // Goes through the EnumMap constructor, which copies enumMap into a new kind-5 map.
            return new ActionDispatcher(enumMap);
        }
        return new ActionDispatcher(5);
    }

    /**
     * Passes 0 with fieldNumber to v, then the value as a single byte: true is 1 and false is 0,
     * and no other byte value can come out.
     */
    public final void writeBoolField(int fieldNumber, boolean value) {
        r2_2 codedWriter = (r2_2) this.target;
        codedWriter.v(fieldNumber, 0);
        codedWriter.b((byte) (value ? 1 : 0));
    }

    /**
     * target must be a ParameterizedType whose first argument is a Class. For EnumSet<Color> this
     * returns EnumSet.noneOf(Color.class). A wildcard or type-variable argument raises
     * JsonIOException.
     */
    @Override
    public final Object construct() {
        Object enumSetType = this.target;
        if (enumSetType instanceof ParameterizedType) {
            // Only the first type argument is read, and EnumSet has exactly one.
            Type type = ((ParameterizedType) enumSetType).getActualTypeArguments()[0];
            if (type instanceof Class) {
                return EnumSet.noneOf((Class) type);
            }
        }
        throw new JsonIOException("Invalid EnumSet type: " + ((Type) this.target).toString());
    }

    /**
     * The double's raw IEEE 754 bits go to e, so 1.0 goes in as 0x3FF0000000000000 and NaN
     * payloads keep their exact bits. Here and in writeFloatField the value comes before
     * fieldNumber, unlike the other writers.
     */
    public final void writeDoubleField(double value, int fieldNumber) {
        r2_2 codedWriter = (r2_2) this.target;
        codedWriter.e(fieldNumber, Double.doubleToRawLongBits(value));
    }

    /**
     * Uses the same p call as writeInt32Field, so an enum value 3 and an int32 value 3 on the same
     * field produce identical calls.
     */
    public final void writeEnumField(int fieldNumber, int value) {
        ((r2_2) this.target).p(fieldNumber, value);
    }

    /**
     * Passes 4 where writeStartGroup passes 3. Each start needs a matching end with the same
     * fieldNumber.
     */
    public final void writeEndGroup(int fieldNumber) {
        ((r2_2) this.target).v(fieldNumber, 4);
    }

    /**
     * Makes the same e call as writeSFixed64Field and writeDoubleField; the three differ only in
     * how they get the long.
     */
    public final void writeFixed64Field(int fieldNumber, long value) {
        ((r2_2) this.target).e(fieldNumber, value);
    }

    /**
     * Float.floatToRawIntBits keeps the exact bits, so 1.0f goes to d as 0x3F800000.
     */
    public final void writeFloatField(float value, int fieldNumber) {
        r2_2 codedWriter = (r2_2) this.target;
        codedWriter.d(fieldNumber, Float.floatToRawIntBits(value));
    }

    /**
     * Brackets the schema's output between a 3 and a 4 on the same fieldNumber, the pair that
     * writeStartGroup and writeEndGroup pass. The schema receives codedWriter.c, which the
     * constructor set to this dispatcher, so nested fields come back through these methods.
     * message must be a U2_2.
     */
    public final void writeGroupField(int fieldNumber, d3_2 messageSchema, Object message) {
        r2_2 codedWriter = (r2_2) this.target;
        U2_2 protoMessage = (U2_2) message;
        codedWriter.v(fieldNumber, 3);
        messageSchema.b(protoMessage, codedWriter.c);
        codedWriter.v(fieldNumber, 4);
    }

    /**
     * Identical to writeSFixed32Field: both pass the int untouched to d.
     */
    public final void writeFixed32Field(int fieldNumber, int value) {
        ((r2_2) this.target).d(fieldNumber, value);
    }

    /**
     * Passes the long unchanged to q. writeUInt64Field makes the same call, and writeSInt64Field
     * zigzags first, so sint64 -1 and int64 1 both become q(fieldNumber, 1).
     */
    public final void writeInt64Field(int fieldNumber, long value) {
        ((r2_2) this.target).q(fieldNumber, value);
    }

    /**
     * Makes the same p call as writeEnumField, passing the int as is, negative values included.
     */
    public final void writeInt32Field(int fieldNumber, int value) {
        ((r2_2) this.target).p(fieldNumber, value);
    }

    /**
     * Passes 2 with fieldNumber, then hands byteSequence to g as it is.
     */
    public final void writeMessageField(int fieldNumber, p2_2 byteSequence) {
        r2_2 codedWriter = (r2_2) this.target;
        codedWriter.v(fieldNumber, 2);
        codedWriter.g(byteSequence);
    }

    /**
     * Order matters here. After the 2 with fieldNumber, u receives the value that a(messageSchema)
     * returns for the message (cast to h2_2). Only then does the schema write the body through
     * codedWriter.c, which leads back through this dispatcher.
     */
    public final void writeNestedMessage(int fieldNumber, d3_2 messageSchema, Object message) {
        r2_2 codedWriter = (r2_2) this.target;
        U2_2 protoMessage = (U2_2) message;
        codedWriter.v(fieldNumber, 2);
        codedWriter.u(((h2_2) protoMessage).a(messageSchema));
        messageSchema.b(protoMessage, codedWriter.c);
    }

    /**
     * Makes the same d call as writeFixed32Field.
     */
    public final void writeSFixed32Field(int fieldNumber, int value) {
        ((r2_2) this.target).d(fieldNumber, value);
    }

    /**
     * Makes the same e call as writeFixed64Field.
     */
    public final void writeSFixed64Field(int fieldNumber, long value) {
        ((r2_2) this.target).e(fieldNumber, value);
    }

    // zigzag encoding
    public final void writeSInt32Field(int fieldNumber, int value) {
        ((r2_2) this.target).y(fieldNumber, (value >> 31) ^ (value << 1));
    }

    // zigzag encoding
    public final void writeSInt64Field(int fieldNumber, long value) {
        ((r2_2) this.target).q(fieldNumber, (value >> 63) ^ (value << 1));
    }

    /**
     * Opens a group with 3. A later writeEndGroup with the same fieldNumber must close it;
     * writeGroupField does both in one step.
     */
    public final void writeStartGroup(int fieldNumber) {
        ((r2_2) this.target).v(fieldNumber, 3);
    }

    /**
     * The int goes to y unchanged, the same method writeSInt32Field uses after zigzag. Zigzag
     * turns -1 into 1, 1 into 2 and -2 into 3, so sint32 -1 and uint32 1 produce the same y call.
     */
    public final void writeUInt32Field(int fieldNumber, int value) {
        ((r2_2) this.target).y(fieldNumber, value);
    }

    /**
     * Makes the same q call as writeInt64Field, with the long unchanged.
     */
    public final void writeUInt64Field(int fieldNumber, long value) {
        ((r2_2) this.target).q(fieldNumber, value);
    }

    /**
     * Advances the warp prepared by onStart. Each x coordinate moves by its rate times the
     * time delta over 50, so rate 10 and delta 5 shift it by 1. Y coordinates and the edge columns
     * never move.
     */
    @Override
    public final void onUpdate(long progress) {
        BodyEditFragment bodyEditFragment = (BodyEditFragment) this.target;
        // Without a pending warp the update does nothing. That happens when onStart returned early
        // or the patch was under 50 pixels.
        if (bodyEditFragment.hasPendingBitmap) {
            // delta is the previous progress minus the new one. Going from 10 to 15 gives -5, so a
            // vertex with rate 10 moves by 10 * -5 / 50 = -1. Each step adds to the last, so the
            // shifts telescope from the 0 set in onStart: after progress 100, each x has moved by
            // its rate times -2, however many updates it took.
            long delta = bodyEditFragment.timestamp - progress;
            // Stored so that the next call measures its delta from this progress.
            bodyEditFragment.timestamp = progress;
            int i = 0;
            BodyEditFragment bodyEditFragment2;
            while (true) {
                bodyEditFragment2 = (BodyEditFragment) this.target;
                // minWidth is the length of tempValues, set in onStart. Stepping by 2
                // touches only the x entries.
                if (i >= bodyEditFragment2.minWidth) {
                    break;
                }
                float[] points = bodyEditFragment2.tempValues;
                float x = points[i];
                // Updates tempValues in place. pointsEnd holds the fixed rate of each vertex, and
                // the rate is zero for edge columns.
                points[i] = bodyEditFragment2.pointsEnd[i] * delta / 50.0f + x;
                i += 2;
            }
            // A new ARGB_8888 bitmap the size of the patch is made on every update and recycled at
            // the end of the call.
            int width = bodyEditFragment2.bitmap3.getWidth();
            int height = ((BodyEditFragment) this.target).bitmap3.getHeight();
            Bitmap.Config config = Bitmap.Config.ARGB_8888;
            Bitmap warped = Bitmap.createBitmap(width, height, config);
            // Canvas needs a mutable bitmap. createBitmap with a config normally returns one, and
            // the copy covers the case where it does not.
            if (!warped.isMutable()) {
                Bitmap copy = warped.copy(config, true);
                warped.recycle();
                warped = copy;
            }
            Canvas canvas = new Canvas(warped);
            BodyEditFragment bodyEditFragment3 = (BodyEditFragment) this.target;
            // Draws bitmap3, the untouched patch from onStart, through the moved mesh of maxW (10)
            // columns by maxWidth rows, with tempValues as vertices and no colours. Each frame is
            // therefore warped from the original pixels, never from the previous frame.
            canvas.drawBitmapMesh(bodyEditFragment3.bitmap3, bodyEditFragment3.maxW, bodyEditFragment3.maxWidth, bodyEditFragment3.tempValues, 0, null, 0, null);
            BodyEditFragment bodyEditFragment4 = (BodyEditFragment) this.target;
            // Paints the warped patch onto the fragment's canvas at its top-left corner, mainWidth
            // and mainHeight, covering the pixels it was cut from.
            bodyEditFragment4.canvas.drawBitmap(warped, bodyEditFragment4.mainWidth, bodyEditFragment4.mainHeight, null);
            // Drawing copied the pixels into the canvas's own bitmap, so warped is no longer
            // needed once drawBitmap returns.
            warped.recycle();
        }
    }

    /**
     * Apart from the kind-2 consent case, target must be a CompletableEmitter, which run
     * completes.
     */
    @Override
    public final void run() {
        // Kind 2 is the consent form loader's completion listener: the form itself was already
        // published to the shared reference by onConsentFormLoadSuccess, so nothing is left to do.
        if (this.kind == 2 && this.target instanceof AtomicReference) {
            return;
        }
        ((CompletableEmitter) this.target).onComplete();
    }

    /**
     * Starts a session on its own only when two things hold: the stored state has expired at the
     * current wall-clock time, and the process is in the foreground. Importance 100 is
     * RunningAppProcessInfo.IMPORTANCE_FOREGROUND.
     */
    public final void checkForegroundSession() {
        ((LifecycleTracker) this.target).assertInitialized();
        SessionPrefs prefs = ((LifecycleTracker) this.target).getPrefs();
        ((Clock) ((LifecycleTracker) this.target).getClock()).getClass();
        if (prefs.isExpired(System.currentTimeMillis())) {
            ((LifecycleTracker) this.target).getPrefs().sessionStarted.set(true);
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            // getMyMemoryState fills the fresh info object with this process's state.
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            if (runningAppProcessInfo.importance == 100) {
                ((LifecycleTracker) this.target).getLogger().info.debug("Detected application was in foreground");
                ((Clock) ((LifecycleTracker) this.target).getClock()).getClass();
                beginSession(System.currentTimeMillis());
            }
        }
    }

    /**
     * Tests expiry at j against the stored state before lastSeen moves to j. An expired state sets
     * sessionStarted and calls flush on the network component. The session begins whenever
     * sessionStarted is true, whether it was set here or earlier by checkForegroundSession.
     */
    public final void handleForeground(long j, boolean z) {
        ((LifecycleTracker) this.target).assertInitialized();
        ((LifecycleTracker) this.target).ensureHandler();
        if (((LifecycleTracker) this.target).getPrefs().isExpired(j)) {
            ((LifecycleTracker) this.target).getPrefs().sessionStarted.set(true);
            ((LifecycleTracker) this.target).getNetwork().flush();
        }
        ((LifecycleTracker) this.target).getPrefs().lastSeen.set(j);
        if (((LifecycleTracker) this.target).getPrefs().sessionStarted.get()) {
            beginSession(j);
        }
    }

    /**
     * Works only while target is an EnumMap. A second put for the same type replaces the first.
     */
    public final void putConsentValue(ConsentType consentType, ConsentStatus consentStatus) {
        ((EnumMap) this.target).put(consentType, consentStatus);
    }

    public final void beginSession(long timeMillis) {
        ((LifecycleTracker) this.target).assertInitialized();
        // Returns at once when the component is disabled. sessionStarted then stays as it was, so
        // a later handleForeground tries again.
        if (!((PhotoEditorApplication) ((LifecycleTracker) this.target).component).isEnabled()) {
            return;
        }
        ((LifecycleTracker) this.target).getPrefs().lastSeen.set(timeMillis);
        ((Clock) ((LifecycleTracker) this.target).getClock()).getClass();
        // elapsedRealtime only feeds the log line; the session id comes from timeMillis.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        ((LifecycleTracker) this.target).getLogger().info.log(Long.valueOf(elapsedRealtime), "Session started, time");
        // The id is whole seconds, so timeMillis 123456789 gives _sid 123456.
        long sessionId = timeMillis / 1000;
        ((LifecycleTracker) this.target).getEventStore().setProperty("auto", "_sid", Long.valueOf(sessionId), timeMillis);
        ((LifecycleTracker) this.target).getPrefs().sessionNumber.set(sessionId);
        ((LifecycleTracker) this.target).getPrefs().sessionStarted.set(false);
        // The "_s" event carries the same _sid as the property set just before it. sessionNumber
        // holds that id too, and sessionStarted is already cleared, so a following
        // handleForeground does not start a second session.
        Bundle bundle = new Bundle();
        bundle.putLong("_sid", sessionId);
        ((LifecycleTracker) this.target).getEventStore().logEvent(timeMillis, bundle, "auto", "_s");
        String referrer = ((LifecycleTracker) this.target).getPrefs().referrer.get();
        // TextUtils.isEmpty is true for null as well as for "", so without a stored referrer no
        // "_ssr" event is logged.
        if (TextUtils.isEmpty(referrer)) {
            return;
        }
        // A separate bundle, so "_ssr" carries only "_ffr" and not the "_sid" of the "_s" event.
        Bundle referrerBundle = new Bundle();
        referrerBundle.putString("_ffr", referrer);
        ((LifecycleTracker) this.target).getEventStore().logEvent(timeMillis, referrerBundle, "auto", "_ssr");
    }

    /**
     * Maps a numeric source to a status: -30 gives TCF, -20 and 0 both give API, -10 gives
     * MANIFEST and 30 gives INITIALIZATION. Any other value, such as 10, stores UNSET. An existing
     * entry for the type is replaced.
     */
    public final void setConsentFromCode(ConsentType consentType, int code) {
        ConsentStatus consentStatus = ConsentStatus.UNSET;
        if (code != -30) {
            if (code != -20) {
                if (code != -10) {
                    if (code != 0) {
                        if (code == 30) {
                            consentStatus = ConsentStatus.INITIALIZATION;
                        }
                    } else {
                        consentStatus = ConsentStatus.API;
                    }
                } else {
                    consentStatus = ConsentStatus.MANIFEST;
                }
            } else {
                consentStatus = ConsentStatus.API;
            }
        } else {
            consentStatus = ConsentStatus.TCF;
        }
        ((EnumMap) this.target).put(consentType, consentStatus);
    }

    /**
     * Snapshots the crop overlay as a patch of bitmap and precomputes a mesh whose inner
     * columns drift sideways in onUpdate. The overlay is first hidden (4 is View.INVISIBLE).
     * Nothing changes while a warp is already pending, and hasPendingBitmap stays false if the
     * patch ends up under 50 pixels in either dimension.
     */
    @Override
    public final void onStart() {
        ((BodyEditFragment) this.target).clCropRect.setVisibility(4);
        // The overlay is hidden even when a warp is already pending; onEnd shows it again either
        // way.
        BodyEditFragment bodyEditFragment = (BodyEditFragment) this.target;
        if (bodyEditFragment.hasPendingBitmap) {
            return;
        }
        // Resetting timestamp makes the first onUpdate delta equal to minus its progress.
        bodyEditFragment.timestamp = 0L;
        // Indexes 0 and 4 are Matrix.MSCALE_X and MSCALE_Y, and indexes 2 and 5 are MTRANS_X and
        // MTRANS_Y.
        bodyEditFragment.scaleImage.getImageMatrix().getValues(((BodyEditFragment) this.target).matrixValues);
        BodyEditFragment bodyEditFragment2 = (BodyEditFragment) this.target;
        float translationX = bodyEditFragment2.clCropRect.getTranslationX();
        float[] xMatrix = ((BodyEditFragment) this.target).matrixValues;
        // Converts the overlay's view position to bitmap pixels. With translationX 300, matrix
        // translation 100 and scale 2, the patch starts at x 100. From here on mainWidth holds
        // the patch's left edge and mainHeight its top edge.
        bodyEditFragment2.mainWidth = Math.round((translationX - xMatrix[2]) / xMatrix[0]);
        BodyEditFragment bodyEditFragment3 = (BodyEditFragment) this.target;
        float translationY = bodyEditFragment3.clCropRect.getTranslationY();
        float[] yMatrix = ((BodyEditFragment) this.target).matrixValues;
        // The same conversion vertically: translationY 250, matrix translation 50 and scale 2 give
        // a top edge of 100.
        bodyEditFragment3.mainHeight = Math.round((translationY - yMatrix[5]) / yMatrix[4]);
        // The overlay's size divided by the scale: an overlay 400 pixels wide at scale 2 covers
        // 200 bitmap pixels.
        int patchWidth = Math.round(((BodyEditFragment) this.target).clCropRect.getWidth() / ((BodyEditFragment) this.target).matrixValues[0]);
        int patchHeight = Math.round(((BodyEditFragment) this.target).clCropRect.getHeight() / ((BodyEditFragment) this.target).matrixValues[4]);
        // Half sizes of the unclipped patch. offsetX is the patch centre measured from its left
        // edge, and halfHeight later sets the sine period.
        float halfWidth = patchWidth / 2.0f;
        float halfHeight = patchHeight / 2.0f;
        BodyEditFragment bodyEditFragment4 = (BodyEditFragment) this.target;
        int left = bodyEditFragment4.mainWidth;
        float offsetX = halfWidth;
        float topOverhang = 0.0f;
        // When the overlay hangs off the left, the width shrinks and the centre keeps its bitmap
        // column. With left -20 and width 200, the width becomes 180, offsetX 80 and mainWidth 0,
        // and column 80 of the clipped patch is column 100 of the overlay.
        if (left < 0) {
            patchWidth += left;
            offsetX = left + halfWidth;
            bodyEditFragment4.mainWidth = 0;
        }
        int top = bodyEditFragment4.mainHeight;
        // topOverhang records how far the overlay sits above the image, so the sine phase still starts at
        // the overlay's top edge.
        if (top < 0) {
            // With top -30 the patch loses 30 rows, starts at row 0, and topOverhang becomes 30.
            topOverhang = -top;
            patchHeight += top;
            bodyEditFragment4.mainHeight = 0;
        }
        // Clips the patch so Bitmap.createBitmap never reads past the right or bottom edge of
        // bitmap.
        int clippedWidth = Math.min(patchWidth, bodyEditFragment4.bitmap.getWidth() - ((BodyEditFragment) this.target).mainWidth);
        // A patch lying entirely past the right or bottom edge gets a zero or negative size here
        // and fails the 50-pixel test below.
        int clippedHeight = Math.min(patchHeight, ((BodyEditFragment) this.target).bitmap.getHeight() - ((BodyEditFragment) this.target).mainHeight);
        // Returning here leaves hasPendingBitmap false, so onUpdate does nothing and onEnd resets
        // the seek bar to 0.
        if (clippedWidth < 50 || clippedHeight < 50) {
            return;
        }
        BodyEditFragment bodyEditFragment5 = (BodyEditFragment) this.target;
        // bitmap3 is the unwarped patch that every onUpdate draws from.
        bodyEditFragment5.bitmap3 = Bitmap.createBitmap(bodyEditFragment5.bitmap, bodyEditFragment5.mainWidth, bodyEditFragment5.mainHeight, clippedWidth, clippedHeight);
        BodyEditFragment bodyEditFragment6 = (BodyEditFragment) this.target;
        // The mesh has ten columns, and one row per tenth of the height capped at 30. Because clippedHeight
        // is at least 50 there are always at least five rows, so rowHeight never divides by zero.
        bodyEditFragment6.maxW = 10;
        // A clipped width of 200 makes each of the ten columns 20 pixels wide.
        float columnWidth = (float) clippedWidth / 10;
        // A height of 150 gives 15 rows, and any height from 300 up is capped at 30 rows.
        bodyEditFragment6.maxWidth = Math.min(clippedHeight / 10, 30);
        BodyEditFragment bodyEditFragment7 = (BodyEditFragment) this.target;
        // With 150 pixels and 15 rows, each row is 10 pixels high.
        float rowHeight = (float) clippedHeight / bodyEditFragment7.maxWidth;
        // Two floats per vertex, with (rows + 1) by (columns + 1) vertices, so 15 rows give 16 *
        // 11 * 2 = 352 floats.
        int pointCount = (bodyEditFragment7.maxWidth + 1) * ((bodyEditFragment7.maxW + 1) * 2);
        // minWidth stores this float count, and both vertex loops use it as their bound.
        bodyEditFragment7.minWidth = pointCount;
        bodyEditFragment7.tempValues = new float[pointCount];
        // A fresh array is all zeros, and zero is the rate that y entries and edge columns keep.
        bodyEditFragment7.pointsEnd = new float[pointCount];
        // Even indices hold x and odd indices hold y. Vertex index / 2 lies in column vertex % (maxW
        // + 1) and row vertex / (maxW + 1).
        for (int index = 0; index < ((BodyEditFragment) this.target).minWidth; index += 2) {
            BodyEditFragment bodyEditFragment8 = (BodyEditFragment) this.target;
            // For index 24, vertex 12 sits in column 1 of row 1, with eleven vertices per row.
            int vertex = index / 2;
            int columns = bodyEditFragment8.maxW;
            int column = vertex % (columns + 1);
            // Positions are in patch coordinates, from 0 to the clipped width and height, which is
            // the space drawBitmapMesh uses for bitmap3.
            float x = column * columnWidth;
            float y = (vertex / (columns + 1)) * rowHeight;
            float[] points = bodyEditFragment8.tempValues;
            points[index] = x;
            points[index + 1] = y;
            // inner columns get a sine-shaped horizontal offset
            if (column != 0 && column != columns) {
                // Edge columns keep a zero rate so the warped patch still lines up with the pixels
                // around it. The rate grows with distance from the centre and with sin(pi * y /
                // height), which is zero at the top and bottom and largest halfway down. At
                // mid-height, a vertex one half-width from the centre gets a rate of one column
                // width (columnWidth).
                bodyEditFragment8.pointsEnd[index] = (x - offsetX) * ((float) Math.sin((y + topOverhang) * 3.141592653589793d / (halfHeight * 2.0f)) * columnWidth) / halfWidth;
            }
        }
        ((BodyEditFragment) this.target).hasPendingBitmap = true;
    }

    @Override
    public final void logEvent(Bundle bundle, String name) {
        BreadcrumbSink breadcrumbSink = (BreadcrumbSink) this.target;
        // A null target drops the event without logging anything; registerBreadcrumbHandler is
        // what stores a sink.
        if (breadcrumbSink == null) {
            return;
        }
        try {
            // Each breadcrumb is "$A$:" followed by the JSON, for example
            // $A$:{"name":"ev","parameters":{"a":1}}.
            String breadcrumb = "$A$:" + bundleToJson(bundle, name);
            CrashController controller = breadcrumbSink.controller;
            // The time is relative: milliseconds since the controller's startTime.
            long elapsed = System.currentTimeMillis() - controller.startTime;
            BreadcrumbWriter breadcrumbWriter = controller.breadcrumbWriter;
            BreadcrumbTask breadcrumbTask = new BreadcrumbTask(breadcrumbWriter, elapsed, breadcrumb);
            // Only queued on the writer's worker, so the write happens off the calling thread.
            breadcrumbWriter.worker.submit(breadcrumbTask);
        } catch (JSONException unused) {
            // Reached for a NaN or infinite double parameter; that event is dropped with a
            // warning.
            Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
        }
    }

    @Override
    public final boolean swipeDismiss(View view) {
        // When the behavior refuses the view, the method returns false and leaves the view
        // untouched.
        boolean canDismiss = ((SwipeDismissBehavior) this.target).canSwipeDismissView(view);
        boolean rtl = false;
        if (canDismiss) {
            // 1 is View.LAYOUT_DIRECTION_RTL.
            if (view.getLayoutDirection() == 1) {
                rtl = true;
            }
            int direction = swipeDirectionOf((SwipeDismissBehavior) this.target);
            // Negative offsets slide the view left. Direction 0 (start to end) goes right in LTR
            // and left in RTL, and direction 1 does the reverse. Any other value, such as
            // SWIPE_DIRECTION_ANY, always goes right. Moving by the full width puts the view just
            // outside its own bounds.
            view.offsetLeftAndRight((direction == 0 && rtl) || (direction == 1 && !rtl) ? -view.getWidth() : view.getWidth());
            view.setAlpha(0.0f);
            SwipeDismissBehavior.OnDismissListener dismissListener = ((SwipeDismissBehavior) this.target).getListener();
            // The listener is optional, and true is returned whether or not one is set.
            if (dismissListener != null) {
                dismissListener.onDismiss(view);
                return true;
            }
            return true;
        }
        return false;
    }

    /**
     * SwipeDismissBehavior keeps its direction package-private and offers no getter, so it is read
     * reflectively. If that fails, SWIPE_DIRECTION_ANY is assumed, which slides the view to the
     * right in swipeDismiss.
     */
    private static int swipeDirectionOf(SwipeDismissBehavior behavior) {
        try {
            java.lang.reflect.Field field = SwipeDismissBehavior.class.getDeclaredField("swipeDirection");
            field.setAccessible(true);
            return field.getInt(behavior);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return SwipeDismissBehavior.SWIPE_DIRECTION_ANY;
        }
    }

    /**
     * Successful and cancelled tasks pass through untouched. An ApiException with status 43001,
     * 43002, 43003 or 17 makes it start one fresh getAppSetIdInfo call on the request's client and
     * return that task. Statuses 43000 and 15 are replaced with failed tasks carrying readable
     * messages, and any other failure is returned as is.
     */
    @Override
    public final Object then(Task task) {
        AppSetIdRequest appSetIdRequest = (AppSetIdRequest) this.target;
        if (task.isSuccessful() || task.isCanceled()) {
            return task;
        }
        Exception exception = task.getException();
        if (exception instanceof ApiException) {
            int statusCode = ((ApiException) exception).getStatusCode();
            if (statusCode != 43001 && statusCode != 43002 && statusCode != 43003 && statusCode != 17) {
                if (statusCode == 43000) {
                    return Tasks.forException(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
                }
                if (statusCode == 15) {
                    return Tasks.forException(new Exception("The operation to get app set ID timed out. Please try again later."));
                }
                return task;
            }
            return appSetIdRequest.client.getAppSetIdInfo();
        }
        return task;
    }

    @Override
    public final void onSuccess(EffectDataResponse response) {
        // A null response is ignored and leaves the loading state on. Otherwise the response is
        // cached as JSON under "key_Filter" before loading is cleared and the list is filled.
        if (response == null) {
            return;
        }
        ((EffectSelectorFragment) this.target).preferenceHelper.saveString("key_Filter", new Gson().toJson(response, EffectDataResponse.class));
        ((EffectSelectorFragment) this.target).setLoading(false);
        ((EffectSelectorFragment) this.target).populateEffects(response);
    }

    @Override
    public final void onSuccess(PhotoFrameResponse response) {
        Activity activity = (TemplateFrameArtAllActivity) this.target;
        // Posts the same F1_2 task that onError posts for this screen, so success and failure both
        // begin with it.
        activity.runOnUiThread(new F1_2(23, activity, false));
        if (response != null) {
            ArrayList<ListFrameData> listData = response.getListData();
            ArrayList categories;
            // A null or empty list gives no categories, and the method returns before caching
            // anything.
            if (listData != null && listData.size() != 0) {
                int size = listData.size();
                categories = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    ListFrameData data = listData.get(i);
                    if (data.getTotal() == null) {
                        new ArrayList<>();
                    }
                    // Plain concatenation, with no separator added between linkStart, rootFolder
                    // and folderName; only the trailing "/" is appended.
                    String folderUrl = response.getLinkStart() + response.getRootFolder() + data.getFolderName() + "/";
                    ArrayList<FrameTemplateItem> templates = new ArrayList<>();
                    int frameIndex = 1;
                    // getTotal counts frames, numbered from 1. A null total runs this loop zero
                    // times, and the category is added with no templates.
                    while (data.getTotal() != null && frameIndex <= data.getTotal().intValue()) {
                        // After yq.r(folderUrl), the appends add getThumb(), "/", the frame number
                        // and ".jpg". The frame's own path adds getFrame(), "/", the number and a
                        // closing "/".
                        String thumbUrl = yq.r(folderUrl).append(data.getThumb()).append("/").append(frameIndex).append(".jpg").toString();
                        String frameUrl = yq.r(folderUrl).append(data.getFrame()).append("/").append(frameIndex).append("/").toString();
                        ArrayList<String> layers = new ArrayList<>();
                        int layerIndex = 1;
                        // Collects layer images numbered from 1 until layerIndex exceeds this
                        // frame's count. The data string is split again on every pass.
                        while (true) {
                            String counts = data.getData();
                            int layerCount;
                            // the data string holds comma separated layer counts, one per frame
                            try {
                                Pattern pattern = Pattern.compile(",");
                                Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                                Intrinsics.checkNotNullParameter(counts, "input");
                                StringsKt.requireNonNegativeLimit(0);
                                Matcher matcher = pattern.matcher(counts);
                                List parts;
                                // With no comma, the whole string is the only entry: "3" gives
                                // frame 1 three layers and every later frame none.
                                if (!matcher.find()) {
                                    parts = Lists.listOf(counts.toString());
                                } else {
                                    // Empty pieces are kept, trailing ones included, so "2,,3"
                                    // splits into "2", "" and "3".
                                    ArrayList split = new ArrayList<>(10);
                                    int start = 0;
                                    do {
                                        split.add(counts.subSequence(start, matcher.start()).toString());
                                        start = matcher.end();
                                    } while (matcher.find());
                                    split.add(counts.subSequence(start, counts.length()).toString());
                                    parts = split;
                                }
                                String[] entries = (String[]) parts.toArray(new String[0]);
                                // Frame n takes the n-th entry: with "2,0,3", frame 1 gets 2
                                // layers, frame 2 none and frame 3 gets 3.
                                layerCount = Integer.parseInt((String) new ArrayList(Arrays.asList(entries)).get(frameIndex - 1));
                            } catch (Exception e) {
                                // A blank or non-numeric entry, or a frame past the last entry,
                                // counts as 0 layers instead of failing the whole response.
                                layerCount = 0;
                            }
                            if (layerIndex > layerCount) {
                                break;
                            }
                            // Layer images are getPre() plus 1, 2 and so on, then ".png", inside
                            // the frame's path.
                            layers.add(yq.r(frameUrl).append(data.getPre()).append(layerIndex).append(".png").toString());
                            layerIndex++;
                        }
                        ArrayList<String> frames = new ArrayList<>();
                        // Each template also gets exactly one frame image: getPre() followed by
                        // "frame.png".
                        frames.add(yq.r(frameUrl).append(data.getPre()).append("frame.png").toString());
                        templates.add(new FrameTemplateItem(thumbUrl, layers, frames));
                        frameIndex++;
                    }
                    categories.add(new FrameArtCateTemplateItem(data.getThumb(), data.getFrame(), data.getPre(),
                            data.getFolderName(), data.getNameVi(), data.getNameEn(), templates));
                }
            } else {
                categories = new ArrayList<>();
            }
            // Nothing is cached or shown when no category came out.
            if (categories.size() == 0) {
                return;
            }
            PrefsWriter prefsWriter = ((TemplateFrameArtAllActivity) this.target).preferenceStore;
            // The explicit List<FrameArtCateTemplateItem> type lets the cached JSON be read back
            // with its element type.
            Type type = TypeToken.getParameterized(List.class, FrameArtCateTemplateItem.class).getType();
            Intrinsics.checkNotNullExpressionValue(type, "getType(...)");
            // The cache is written before populateFrames, so the stored copy matches what is
            // shown.
            prefsWriter.saveString("key_Template_Frame", new Gson().toJson(categories, type));
            ((TemplateFrameArtAllActivity) this.target).populateFrames(categories);
        }
    }

    /**
     * Ignores the Void result and always returns a completed Task holding Boolean.TRUE.
     */
    @Override
    public final Task then(Object result) {
        Void unused = (Void) result;
        return Tasks.forResult(Boolean.TRUE);
    }

    @Override
    public final void onSuccess(PatternResponse response) {
        // A null response is ignored, and the loading state stays on. Otherwise the response is
        // cached under "key_Patterns" and shown, and only then is loading cleared.
        if (response == null) {
            return;
        }
        ((MosaicDialogFragment) this.target).preferences.saveString("key_Patterns", new Gson().toJson(response, PatternResponse.class));
        ((MosaicDialogFragment) this.target).showPatterns(response);
        ((MosaicDialogFragment) this.target).setLoading(false);
    }

    /**
     * Kinds 1 to 4 receive a frame catalogue. 1 is FrameMagicDialogFragment and 2 HomeNewActivity,
     * both with the PIP frames cached under "key_Frame_Pip"; 3 is TemplateFrameMagicActivity with
     * the magic frames under "key_Frame_Magic"; 4 (any other kind) is TemplateFramePipActivity with
     * the PIP frames. The loading state is cleared first; a null response or an empty catalogue
     * then leaves the cache and the screen as they are.
     */
    @Override
    public final void onSuccess(MagicFrameResponse response) {
        ArrayList<FrameMagicCategoryHomeModel> categories = toFrameCategories(response);
        // Written with the explicit element type so it reads back as a List of
        // FrameMagicCategoryHomeModel, as the screens do.
        Type type = TypeToken.getParameterized(List.class, FrameMagicCategoryHomeModel.class).getType();
        switch (this.kind) {
            case 1: {
                FrameMagicDialogFragment fragment = (FrameMagicDialogFragment) this.target;
                fragment.setLoading(false);
                if (categories.isEmpty()) {
                    return;
                }
                fragment.prefs.saveString("key_Frame_Pip", new Gson().toJson(categories, type));
                fragment.setupFrames(categories);
                return;
            }
            case 2: {
                HomeNewActivity activity = (HomeNewActivity) this.target;
                // This branch has no loading step, and an empty catalogue leaves the home screen
                // as it is.
                if (categories.isEmpty()) {
                    return;
                }
                activity.prefs.saveString("key_Frame_Pip", new Gson().toJson(categories, type));
                activity.addPipSection(categories);
                return;
            }
            case 3: {
                TemplateFrameMagicActivity activity = (TemplateFrameMagicActivity) this.target;
                // The same F1_2 task that onError posts for kind 3. It is posted before the empty
                // check, so it runs even when nothing is shown.
                activity.runOnUiThread(new F1_2(24, activity, false));
                if (categories.isEmpty()) {
                    return;
                }
                activity.sharedPrefs.saveString("key_Frame_Magic", new Gson().toJson(categories, type));
                activity.showFrameList(categories);
                return;
            }
            default: {
                TemplateFramePipActivity activity = (TemplateFramePipActivity) this.target;
                // Likewise, the task that onError posts for kind 4.
                activity.runOnUiThread(new F1_2(25, activity, false));
                if (categories.isEmpty()) {
                    return;
                }
                activity.sharedPrefs.saveString("key_Frame_Pip", new Gson().toJson(categories, type));
                activity.showFrameList(categories);
                return;
            }
        }
    }

    /**
     * One category per catalogue entry, its items numbered 1 to getTotalImage(). For folder F and
     * item 3 the thumbnail is linkStart + rootFolder + "/F/" + thumbFolder + "/3.jpg" and the
     * download the same under the data folder with ".zip". A null response gives an empty list.
     */
    private static ArrayList<FrameMagicCategoryHomeModel> toFrameCategories(MagicFrameResponse response) {
        ArrayList<FrameMagicCategoryHomeModel> categories = new ArrayList<>();
        if (response == null || response.getListData() == null) {
            return categories;
        }
        // rootFolder is followed by "/". Each URL then adds the category folder and another "/"
        // before the thumb or data folder.
        String linkStart = response.getLinkStart() + response.getRootFolder() + "/";
        String dataFolder = response.getDataFolder() + "/";
        String thumbFolder = response.getThumbFolder() + "/";
        for (ListMagicFrameArt category : response.getListData()) {
            ArrayList<FrameArtModel> items = new ArrayList<>();
            // A category whose getTotalImage() is 0 or less is still added, with no items.
            for (int j = 1; j <= category.getTotalImage(); j++) {
                String thumb = linkStart + category.getFolder() + "/" + thumbFolder + j + ".jpg";
                String zip = linkStart + category.getFolder() + "/" + dataFolder + j + ".zip";
                // Each item carries its category name and its 1-based number j, along with the two
                // URLs.
                items.add(new FrameArtModel(category.getName(), j, zip, thumb));
            }
            categories.add(new FrameMagicCategoryHomeModel(category.getName(), items, category.getFolder()));
        }
        return categories;
    }


    /**
     * Ignores the emitted value and runs the target Action. An exception from run propagates out
     * of accept.
     */
    @Override
    public final void accept(Object ignored) throws Exception {
        ((Action) this.target).run();
    }

    @Override
    public final void registerBreadcrumbHandler(BreadcrumbSink breadcrumbSink) {
        // Replaces whatever target held; from then on logEvent forwards to this sink.
        this.target = breadcrumbSink;
        // 3 is Log.DEBUG.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        // The sticker view belongs to the CollageActivity held in the processor's extra field.
        StickerView stickerView = ((CollageActivity) ((CollageImageProcessor) this.target).extra).iconMenu;
        // The BitmapDrawable takes the activity's resources for density. The sticker is added at
        // index getStickerCount(), after all existing ones.
        stickerView.addSticker(new StickerDrawable(new BitmapDrawable(((CollageActivity) ((CollageImageProcessor) this.target).extra).getResources(), bitmap)),
                stickerView.getStickerCount());
    }

    /**
     * Kind 18 serves OverlayEffectDialog, 19 serves FrameMagicFragment, and any other kind serves
     * ResourceDialogFragment; onItemClicked uses the same split. This is the list's leading "none"
     * entry; its work is posted to the main thread.
     */
    @Override
    public final void onItemClick() {
        switch (this.kind) {
            case 18:
                ((OverlayEffectDialog) this.target).activity.runOnUiThread(new DeferredAction(this, 7));
                return;
            case 19:
                ((FrameMagicFragment) this.target).activity.runOnUiThread(new DeferredAction(this, 9));
                return;
            default:
                ((ResourceDialogFragment) this.target).activity.runOnUiThread(new DeferredAction(this, 11));
                return;
        }
    }

    /**
     * Progress is reset only when no warp is pending. The overlay is shown again (0 is
     * View.VISIBLE), undoing the hide in onStart.
     */
    @Override
    public final void onEnd() {
        BodyEditFragment bodyEditFragment = (BodyEditFragment) this.target;
        if (!bodyEditFragment.hasPendingBitmap) {
            bodyEditFragment.seekBar.setProgress(0.0);
        }
        ((BodyEditFragment) this.target).clCropRect.setVisibility(0);
    }

    @Override
    public final void onItemClicked(int index, String name) {
        switch (this.kind) {
            case 18: {
                OverlayEffectDialog overlayFragment = (OverlayEffectDialog) this.target;
                // Clicking the blend mode that is already selected does nothing.
                if (index != overlayFragment.blendModeAdapter.selected) {
                    // 8 is View.GONE, so the controls are hidden before the new image loads.
                    overlayFragment.controlsLayout.setVisibility(8);
                    OverlayEffectDialog overlayFragment2 = (OverlayEffectDialog) this.target;
                    // The image path comes from the info.path of the clicked EffectItem.
                    overlayFragment2.loadImage(index, (String) ((EffectItem) ((ArrayList) overlayFragment2.blendModeAdapter.items).get(index)).info.path);
                }
                return;
            }
            case 19: {
                FrameItem frameItem = (FrameItem) ((FrameMagicFragment) this.target).frameAdapter.items.get(index);
                FrameMagicFragment frameMagicFragment = (FrameMagicFragment) this.target;
                // The same re-click rule applies to frames: nothing is downloaded for the selected
                // position.
                if (index != frameMagicFragment.frameAdapter.selectedPosition) {
                    FrameArtModel model = frameItem.model;
                    String data = model.getData();
                    int position = model.getPosition();
                    // Loading stays on until TaskCallback, which receives the clicked
                    // position.
                    frameMagicFragment.setLoading(true);
                    BaseActivity activity = frameMagicFragment.activity;
                    TaskCallback callback = new TaskCallback(frameMagicFragment, index, 1);
                    // The download uses the model's data and position together with the item's
                    // category. TaskCallback gets the fragment and the clicked index.
                    FrameDownloader.download(activity, data, frameItem.category, position, callback);
                }
                return;
            }
            default:
                // Disabled items ignore clicks, and so does the item already selected.
                if (((ColorItem) ((ResourceDialogFragment) this.target).itemAdapter.items.get(index)).enabled) {
                    ResourceDialogFragment textureFragment = (ResourceDialogFragment) this.target;
                    ItemAdapter itemAdapter = textureFragment.itemAdapter;
                    if (index != itemAdapter.selected) {
                        ItemData resourceItem = ((ColorItem) itemAdapter.items.get(index)).data;
                        String url;
                        switch (resourceItem.type) {
                            case 2:
                                url = resourceItem.url;
                                break;
                            default:
                                url = resourceItem.url;
                                break;
                        }
                        textureFragment.setLoading(true);
                        // The image loads at IMMEDIATE priority, resized to a square of
                        // DeviceInfo.getImageSize(3), into previewImage. ResultDispatcher receives the
                        // clicked position.
                        RequestOptions requestConfig = (RequestOptions) ((RequestOptions) new RequestOptions().centerCrop()).priority(Priority.IMMEDIATE);
                        // Glide.with(activity) ties the request to that activity's lifecycle.
                        RequestBuilder request = com.bumptech.glide.Glide.with(textureFragment.activity).load(url);
                        int size = DeviceInfo.getImageSize(3);
                        ((com.bumptech.glide.RequestBuilder) request.override(size, size)).apply(requestConfig).listener(new ResultDispatcher(textureFragment, index, 2)).into(textureFragment.previewImage);
                    }
                }
                return;
        }
    }

    /**
     * Each call builds a new DataHolder around DataSources.DEFAULT after
     * KotlinUtils.requireNonNull checks it.
     */
    @Override
    public final Object create() {
        DataSource dataSource = DataSources.DEFAULT;
        KotlinUtils.requireNonNull(dataSource);
        return new DataHolder(dataSource);
    }

    /**
     * Moving, adding, zooming and editing stickers need no reaction here.
     */
    @Override
    public final void onStickerMoved() {}

    @Override
    public final void onStickerAdded(Sticker sticker) {}

    @Override
    public final void onStickerLimitReached() {
        // 0 is Toast.LENGTH_SHORT, and the text comes from a string resource.
        Toast.makeText(((BackgroundEditorDialog) this.target).activity, 2131952122, 0).show();
    }

    @Override
    public final void onStickerZoomed() {}

    /**
     * Refreshes only while more than one sticker remains. onStickerSelected refreshes whenever at
     * least one exists.
     */
    @Override
    public final void onStickerDeleted() {
        if (((BackgroundEditorDialog) this.target).backgroundView.getStickerCount() > 1) {
            BackgroundEditorDialog.showAdjustPanel((BackgroundEditorDialog) this.target);
        }
    }

    /**
     * Forwards unchanged to the target's own onConnected; onConnectionSuspended below does the
     * same and passes cause along.
     */
    @Override
    public final void onConnected() {
        ((com.google.android.gms.common.api.internal.d_2) this.target).onConnected();
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        ((com.google.android.gms.common.api.internal.d_2) this.target).onConnectionSuspended(cause);
    }

    /**
     * Anyone holding the same AtomicReference reads the form from it, and a later load replaces
     * it.
     */
    @Override
    public final void onConsentFormLoadSuccess(ConsentForm form) {
        ((AtomicReference) this.target).set(form);
    }

    /**
     * Kind 17 is EffectSelectorFragment, 21 is MosaicDialogFragment, kinds 1 to 4 are the frame
     * catalogue screens of onSuccess(MagicFrameResponse), and any other kind is
     * TemplateFrameArtAllActivity. The filter case also closes the panel.
     */
    @Override
    public final void onError(String message) {
        switch (this.kind) {
            case 17: {
                BaseActivity activity = ((EffectSelectorFragment) this.target).activity;
                // Shows the message, clears loading, then closes the panel, in that order.
                ViewHelpers.showMessage(activity, 2131951783, activity);
                ((EffectSelectorFragment) this.target).setLoading(false);
                ((EffectSelectorFragment) this.target).dismissDialog();
                return;
            }
            case 21: {
                MosaicDialogFragment patternFragment = (MosaicDialogFragment) this.target;
                // Uses the same message resource as the filter case, shown as a toast, and this
                // panel stays open.
                KotlinUtils.showToast(patternFragment.activity, patternFragment.getResources().getString(2131951783));
                ((MosaicDialogFragment) this.target).setLoading(false);
                return;
            }
            // Kinds 1 to 4 load a frame catalogue: on failure the loading state is cleared and the
            // screen keeps what it shows.
            case 1:
                ((FrameMagicDialogFragment) this.target).setLoading(false);
                return;
            case 2:
                // Kind 2 (HomeNewActivity) does nothing on failure.
                return;
            case 3: {
                Activity activity = (TemplateFrameMagicActivity) this.target;
                activity.runOnUiThread(new F1_2(24, activity, false));
                return;
            }
            case 4: {
                Activity activity = (TemplateFramePipActivity) this.target;
                activity.runOnUiThread(new F1_2(25, activity, false));
                return;
            }
            default: {
                Activity activity = (TemplateFrameArtAllActivity) this.target;
                // The same F1_2 task that onSuccess(PhotoFrameResponse) posts first.
                activity.runOnUiThread(new F1_2(23, activity, false));
                return;
            }
        }
    }

    @Override
    public final void onFailure(Exception e) {
        // A short toast (0 is Toast.LENGTH_SHORT), then notifyResult(false) reports the failure to
        // the fragment.
        Toast.makeText(((BlurDialogFragment) this.target).activity, 2131952318, 0).show();
        ((BlurDialogFragment) this.target).notifyResult(false);
    }

    @Override
    public final void onStickerEdit(Sticker sticker) {}

    @Override
    public final void onStickerSelected(Sticker sticker) {
        // Logged at error level under "CHANGEBG" on every selection.
        Log.e("CHANGEBG", "onStickerClicked");
        if (((BackgroundEditorDialog) this.target).backgroundView.getStickerCount() > 0) {
            BackgroundEditorDialog.showAdjustPanel((BackgroundEditorDialog) this.target);
        }
    }

    @Override
    public final void applySelectiveColor() {
        SelectiveColorFragment fragment = (SelectiveColorFragment) this.target;
        String filterRule;
        if (fragment.colorGroup.getCheckedRadioButtonId() == 2131362730) {
            StringBuilder builder = new StringBuilder("@selcolor red(");
            ViewHelpers.appendProgress(fragment.cyanSeekBar, 100.0f, builder, ",");
            ViewHelpers.appendProgress(fragment.magentaSeekBar, 100.0f, builder, ",");
            ViewHelpers.appendProgress(fragment.yellowSeekBar, 100.0f, builder, ",");
            filterRule = ViewHelpers.appendProgressAndClose(fragment.yellowSeekBar, 100.0f, builder, ")");
        } else if (fragment.colorGroup.getCheckedRadioButtonId() == 2131362246) {
            StringBuilder builder = new StringBuilder("@selcolor green(");
            ViewHelpers.appendProgress(fragment.cyanSeekBar, 100.0f, builder, ",");
            ViewHelpers.appendProgress(fragment.magentaSeekBar, 100.0f, builder, ",");
            ViewHelpers.appendProgress(fragment.yellowSeekBar, 100.0f, builder, ",");
            filterRule = ViewHelpers.appendProgressAndClose(fragment.yellowSeekBar, 100.0f, builder, ")");
        } else if (fragment.colorGroup.getCheckedRadioButtonId() == 2131361992) {
            StringBuilder builder = new StringBuilder("@selcolor blue(");
            ViewHelpers.appendProgress(fragment.cyanSeekBar, 100.0f, builder, ",");
            ViewHelpers.appendProgress(fragment.magentaSeekBar, 100.0f, builder, ",");
            ViewHelpers.appendProgress(fragment.yellowSeekBar, 100.0f, builder, ",");
            filterRule = ViewHelpers.appendProgressAndClose(fragment.yellowSeekBar, 100.0f, builder, ")");
        } else if (fragment.colorGroup.getCheckedRadioButtonId() == 2131362573) {
            StringBuilder builder = new StringBuilder("@selcolor magenta(");
            ViewHelpers.appendProgress(fragment.cyanSeekBar, 100.0f, builder, ",");
            ViewHelpers.appendProgress(fragment.magentaSeekBar, 100.0f, builder, ",");
            ViewHelpers.appendProgress(fragment.yellowSeekBar, 100.0f, builder, ",");
            filterRule = ViewHelpers.appendProgressAndClose(fragment.yellowSeekBar, 100.0f, builder, ")");
        } else if (fragment.colorGroup.getCheckedRadioButtonId() == 2131363121) {
            StringBuilder builder = new StringBuilder("@selcolor yellow(");
            ViewHelpers.appendProgress(fragment.cyanSeekBar, 100.0f, builder, ",");
            ViewHelpers.appendProgress(fragment.magentaSeekBar, 100.0f, builder, ",");
            ViewHelpers.appendProgress(fragment.yellowSeekBar, 100.0f, builder, ",");
            filterRule = ViewHelpers.appendProgressAndClose(fragment.yellowSeekBar, 100.0f, builder, ")");
        } else if (fragment.colorGroup.getCheckedRadioButtonId() == 2131362122) {
            StringBuilder builder = new StringBuilder("@selcolor cyan(");
            ViewHelpers.appendProgress(fragment.cyanSeekBar, 100.0f, builder, ",");
            ViewHelpers.appendProgress(fragment.magentaSeekBar, 100.0f, builder, ",");
            ViewHelpers.appendProgress(fragment.yellowSeekBar, 100.0f, builder, ",");
            filterRule = ViewHelpers.appendProgressAndClose(fragment.yellowSeekBar, 100.0f, builder, ")");
        } else if (fragment.colorGroup.getCheckedRadioButtonId() == 2131363107) {
            StringBuilder builder = new StringBuilder("@selcolor white(");
            ViewHelpers.appendProgress(fragment.cyanSeekBar, 100.0f, builder, ",");
            ViewHelpers.appendProgress(fragment.magentaSeekBar, 100.0f, builder, ",");
            ViewHelpers.appendProgress(fragment.yellowSeekBar, 100.0f, builder, ",");
            filterRule = ViewHelpers.appendProgressAndClose(fragment.yellowSeekBar, 100.0f, builder, ")");
        } else {
            // When no recognised button is checked, the empty rule still goes to the native
            // filter.
            filterRule = "";
        }
        // Captured only the first time. Later calls start from this same copy, so repeated
        // adjustments never stack on an earlier result.
        if (fragment.sourceBitmap == null) {
            fragment.sourceBitmap = fragment.captureBitmap(fragment.previewImage);
        }
        // The intensity is the cyan bar's progress over 200, so progress 100 gives 0.5.
        fragment.resultBitmap = CGENativeLibrary.filterImage_MultipleEffects(fragment.sourceBitmap, filterRule, fragment.cyanSeekBar.getProgressFloat() / 200.0f);
        // The filtered result replaces the preview image, and resultBitmap keeps a reference to
        // it.
        fragment.previewImage.setImageBitmap(fragment.resultBitmap);
    }

    @Override
    public final String toString() {
        // Kind 5 writes the settings string that fromSettingsString reads, and every other kind
        // uses Object.toString.
        switch (this.kind) {
            case 5: {
                StringBuilder builder = new StringBuilder("1");
                for (ConsentType consentType : ConsentType.values()) {
                    ConsentStatus consentStatus = (ConsentStatus) ((EnumMap) this.target).get(consentType);
                    // Types missing from the map are written as UNSET, so the string is always
                    // exactly one character longer than ConsentType.values().
                    if (consentStatus == null) {
                        consentStatus = ConsentStatus.UNSET;
                    }
                    builder.append(consentStatus.code);
                }
                return builder.toString();
            }
            default:
                return super.toString();
        }
    }

    /** 20: the brush preview's opacity bar (0 to 100): the preview is shown at that opacity. */
    @Override
    public void onSeeking(com.privotra.views.indicatorseekbar.SeekParams seekParams) {
        app.editor.PreviewDialogFragment dialog = (app.editor.PreviewDialogFragment) this.target;
        // Any earlier result bitmap is dropped whenever the opacity changes.
        dialog.resultBitmap = null;
        // Progress is clamped to 0..100 and scaled by 2.55: 50 gives 127.5, rounded to 128, and
        // 100 gives 255.
        dialog.previewView.setImageAlpha(Math.round(Math.max(0, Math.min(100, seekParams.progress)) * 2.55f));
    }

    /**
     * Touch start and stop need no handling, because all the work happens in onSeeking.
     */
    @Override
    public void onStartTrackingTouch(com.privotra.views.indicatorseekbar.IndicatorSeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(com.privotra.views.indicatorseekbar.IndicatorSeekBar seekBar) {
    }
}
