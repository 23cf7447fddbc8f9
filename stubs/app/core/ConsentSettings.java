package app.core;

import android.os.Bundle;

import java.util.EnumMap;
import java.util.Map;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * Consent per type with the source it came from. Lower sources take precedence.
 */
public class ConsentSettings {
    public final Map statuses;
    public final int source;

    public ConsentSettings(EnumMap statuses, int source) {
        this.statuses = new EnumMap(statuses);
        this.source = source;
    }

    public ConsentSettings(Boolean adStorage, Boolean analyticsStorage, int source) {
        EnumMap map = new EnumMap(ConsentType.class);
        map.put(ConsentType.AD_STORAGE, toStatus(adStorage));
        map.put(ConsentType.ANALYTICS_STORAGE, toStatus(analyticsStorage));
        this.statuses = map;
        this.source = source;
    }

    static ConsentStatus toStatus(Boolean value) {
        if (value == null) {
            return ConsentStatus.UNINITIALIZED;
        }
        return value ? ConsentStatus.GRANTED : ConsentStatus.DENIED;
    }

    static ConsentStatus fromString(String value) {
        if ("granted".equals(value)) {
            return ConsentStatus.GRANTED;
        }
        if ("denied".equals(value)) {
            return ConsentStatus.DENIED;
        }
        return ConsentStatus.UNINITIALIZED;
    }

    /** The consent a bundle carries under the measurement keys. */
    public static ConsentSettings fromBundle(int source, Bundle bundle) {
        EnumMap map = new EnumMap(ConsentType.class);
        map.put(ConsentType.AD_STORAGE, fromString(bundle.getString("ad_storage")));
        map.put(ConsentType.ANALYTICS_STORAGE, fromString(bundle.getString("analytics_storage")));
        return new ConsentSettings(map, source);
    }

    /** Whether a consent from newSource may replace one from oldSource. */
    public static boolean canOverride(int newSource, int oldSource) {
        return newSource <= oldSource;
    }

    public boolean hasAnyValue() {
        for (Object status : this.statuses.values()) {
            if (status != ConsentStatus.UNINITIALIZED) {
                return true;
            }
        }
        return false;
    }

    /** Granted unless denied. */
    public boolean isGranted(ConsentType type) {
        return this.statuses.get(type) != ConsentStatus.DENIED;
    }
}
