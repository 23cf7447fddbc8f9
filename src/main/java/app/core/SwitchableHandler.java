/*
 * A single class implementing four interfaces, where the int mode field picks the branch taken in
 * touch handling, value supply and object construction. Touch handling uses modes 27 and 28, value
 * supply uses modes 0 to 5, and construction uses modes 20 to 22. Any other value falls to each
 * method's default branch. parseJson and parseSettings ignore mode completely.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.google.android.gms.internal.measurement.A4_2;
import com.google.android.gms.internal.measurement.B3_2;
import com.google.android.gms.internal.measurement.C3_2;
import com.google.android.gms.internal.measurement.D3_2;
import com.google.android.gms.internal.measurement.E3_2;
import com.google.android.gms.internal.measurement.F3_2;
import com.google.android.gms.internal.measurement.G3_2;
import com.google.android.gms.internal.measurement.V3_2;
import com.google.android.gms.internal.measurement.X3_2;
import com.google.android.gms.internal.measurement.Y3_2;
import com.google.android.gms.internal.measurement.l3_2;
import com.google.android.gms.internal.measurement.n3_2;
import com.google.android.gms.internal.measurement.o3_2;
import com.google.android.gms.internal.measurement.r4_2;
import com.google.android.gms.internal.measurement.s4_2;
import com.google.android.gms.internal.measurement.u4_2;
import com.google.android.gms.internal.measurement.x4_2;
import com.google.android.gms.internal.measurement.y4_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import settings.SettingsData;
import settings.SettingsParser;
import com.google.gson.internal.ObjectConstructor;
import gestures.TouchHandler;
import limits.EventLimits;
import reports.ReportFeatures;
import com.google.gson.stream.JsonReader;
import com.google.gson.JsonElement;
import com.google.gson.internal.Streams;
import com.google.gson.JsonParseException;
import app.sticker.Sticker;
import app.sticker.StickerDrawable;
import sticker.StickerView;

/**
 * Multi-purpose handler; {@code mode} selects which behaviour each method performs.
 */
public final class SwitchableHandler implements ValueSupplier, SettingsParser, ObjectConstructor, TouchHandler {

    /**
     * Shared instance slot; nothing in this class assigns it.
     */
    public static SwitchableHandler defaultInstance;
    /**
     * Public and mutable, so changing it after construction changes the behaviour of later calls.
     */
    public int mode;

    public SwitchableHandler() {
        // Mode 8 matches no explicit case in any switch. Such an instance flips stickers on touch,
        // returns the default flag from getValue and builds a LinkedHashMap.
        this(8, 0);
    }

    // The second argument is ignored.
    public SwitchableHandler(int mode, int unused) {
        this.mode = mode;
    }

    public SwitchableHandler(int mode) {
        this.mode = mode;
    }

    /**
     * Enables lenient parsing for the call and reads one element with Streams.parse. The finally
     * block restores the reader's previous lenient setting, even when parsing throws.
     */
    public static JsonElement parseJson(JsonReader jsonSource) {
        boolean oldJsonEofCheckEnabled = jsonSource.isLenient();
        jsonSource.setLenient(true);

        JsonElement root;
        try {
            try {
                root = Streams.parse(jsonSource);
            } catch (StackOverflowError error) {
                // Very deep nesting can exhaust the stack or memory; both errors are rethrown as
                // JsonParseException so callers handle a single exception type.
                throw new JsonParseException("Failed parsing JSON source: " + jsonSource + " to Json", error);
            } catch (OutOfMemoryError error) {
                throw new JsonParseException("Failed parsing JSON source: " + jsonSource + " to Json", error);
            }
        } finally {
            jsonSource.setLenient(oldJsonEofCheckEnabled);
        }

        return root;
    }

    @Override
    public SettingsData parseSettings(Object brandSafetyConstantsConfig, JSONObject json) throws JSONException {
        long expiresAtMillis;
        json.optInt("settings_version", 0);
        // Defaults used when a key is absent: a cache duration of 3600 seconds, 10 uploads per
        // minute, a backoff base of 1.2, and a backoff step of 60 seconds.
        int cacheDuration = json.optInt("cache_duration", 3600);
        double onDemandUploadRatePerMinute = json.optDouble("on_demand_upload_rate_per_minute", 10.0);
        double onDemandBackoffBase = json.optDouble("on_demand_backoff_base", 1.2);
        int onDemandBackoffStepDurationSeconds = json.optInt("on_demand_backoff_step_duration_seconds", 60);
        // If there is no session object, an empty JSONObject supplies the same default of 8
        // events. The second limit is always 4.
        EventLimits sessionEventLimits = json.has("session")
                ? new EventLimits(json.getJSONObject("session").optInt("max_custom_exception_events", 8), 4)
                : new EventLimits(new JSONObject().optInt("max_custom_exception_events", 8), 4);
        // Unlike the other keys, features is required: getJSONObject throws JSONException when it
        // is missing.
        JSONObject featureFlagJson = json.getJSONObject("features");
        ReportFeatures reportFeatures = new ReportFeatures(
                featureFlagJson.optBoolean("collect_reports", true),
                featureFlagJson.optBoolean("collect_anrs", false),
                featureFlagJson.optBoolean("collect_build_ids", false)
        );
        // An explicit expires_at is used as given. Otherwise expiry is now plus the cache
        // duration, for example 3600 gives 3,600,000 ms ahead. The 1000L keeps that product in
        // long arithmetic.
        if (json.has("expires_at")) {
            expiresAtMillis = json.optLong("expires_at");
        } else {
            // The first argument is null-checked only on this branch, so a null passes unnoticed
            // when expires_at is present.
            Objects.requireNonNull(brandSafetyConstantsConfig);
            expiresAtMillis = System.currentTimeMillis() + cacheDuration * 1000L;
        }
        return new SettingsData(
                expiresAtMillis,
                sessionEventLimits,
                reportFeatures,
                onDemandUploadRatePerMinute,
                onDemandBackoffBase,
                onDemandBackoffStepDurationSeconds
        );
    }

    @Override
    public void onStickerTouch(StickerView stickerView, MotionEvent event) {
        switch (mode) {
            case 27:
                stickerView.removeSticker(stickerView.activeSticker);
                return;
            case 28:
                // Duplicates the current sticker with a copy of its drawable.
                if (stickerView.getCurrentSticker() != null) {
                    // newDrawable().mutate() gives the copy its own drawable state, so later
                    // changes to the duplicate leave the original untouched.
                    Drawable drawable = stickerView.getCurrentSticker().getDrawable().getConstantState().newDrawable().mutate();
                    stickerView.addSticker(new StickerDrawable(drawable), stickerView.getStickerCount());
                }
                return;
            default: {
                // Mirrors the active sticker horizontally around its centre.
                Sticker sticker = stickerView.activeSticker;
                if (sticker != null) {
                    // The midpoint is half the sticker's size, for example (100, 50) for a 200 by
                    // 100 sticker. preScale applies the mirror in the sticker's own coordinates,
                    // before its existing transform.
                    stickerView.midPoint.set(sticker.getWidth() * 1.0f / 2.0f, sticker.getHeight() * 1.0f / 2.0f);
                    sticker.matrix.preScale(-1.0f, 1.0f, stickerView.midPoint.x, stickerView.midPoint.y);
                    // Toggles the flag, so flipping twice returns it to its starting value.
                    sticker.flippedHorizontally ^= true;
                    stickerView.invalidate();
                }
                return;
            }
        }
    }

    /**
     * Dragging does nothing in any mode.
     */
    @Override
    public void onStickerDrag(StickerView view, MotionEvent event) {
    }

    /**
     * Releasing does nothing in any mode.
     */
    @Override
    public void onStickerRelease(StickerView view, MotionEvent event) {
    }

    @Override
    public Object getValue() {
        Object value;
        switch (mode) {
            case 0: {
                ((u4_2) ((r4_2) s4_2.c.get())).getClass();
                Boolean bool = (Boolean) u4_2.a.a();
                bool.getClass();
                value = bool;
                break;
            }
            case 1: {
                ((A4_2) ((x4_2) y4_2.c.get())).getClass();
                Boolean bool = (Boolean) A4_2.a.a();
                bool.getClass();
                value = bool;
                break;
            }
            case 2:
                ((n3_2) ((o3_2) l3_2.c.get())).getClass();
                // The Long is narrowed with an int cast, so values outside the int range wrap.
                value = (int) ((Long) n3_2.N.a()).longValue();
                break;
            case 3: {
                ((F3_2) ((G3_2) D3_2.c.get())).getClass();
                Boolean bool = (Boolean) F3_2.a.a();
                bool.getClass();
                value = bool;
                break;
            }
            case 4:
                ((n3_2) ((o3_2) l3_2.c.get())).getClass();
                value = (int) ((Long) n3_2.L.a()).longValue();
                break;
            case 5: {
                ((X3_2) ((Y3_2) V3_2.c.get())).getClass();
                Boolean bool = (Boolean) X3_2.b.a();
                bool.getClass();
                value = bool;
                break;
            }
            default: {
                ((E3_2) ((B3_2) C3_2.c.get())).getClass();
                Boolean bool = (Boolean) E3_2.a.a();
                bool.getClass();
                value = bool;
                break;
            }
        }
        return value;
    }

    @Override
    public Object construct() {
        Object obj;
        switch (mode) {
            case 20:
                obj = new LinkedHashSet();
                break;
            case 21:
                obj = new ArrayList();
                break;
            case 22:
                obj = new ConcurrentHashMap();
                break;
            default:
                obj = new LinkedHashMap();
                break;
        }
        return obj;
    }
}
