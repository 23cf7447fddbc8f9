package app.core;

import android.os.Bundle;

import java.util.EnumMap;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * The DMA consent (ad user data) with its source, as stored in the preferences.
 */
public class DmaConsent {
    public final EnumMap statuses;
    public final int source;
    public final Boolean isDma;
    public final String cps;
    public final String serialized;

    public DmaConsent(EnumMap statuses, int source, Boolean isDma, String cps) {
        this.statuses = new EnumMap(statuses);
        this.source = source;
        this.isDma = isDma;
        this.cps = cps;
        this.serialized = source + ":" + this.statuses.get(ConsentType.AD_USER_DATA);
    }

    public DmaConsent(int source, Boolean adUserData, Boolean isDma, String cps) {
        this(single(adUserData), source, isDma, cps);
    }

    private static EnumMap single(Boolean adUserData) {
        EnumMap map = new EnumMap(ConsentType.class);
        map.put(ConsentType.AD_USER_DATA, ConsentSettings.toStatus(adUserData));
        return map;
    }

    /** Reads the stored form; nothing stored gives the lowest precedence, source 100. */
    public static DmaConsent parse(String stored) {
        if (stored == null || stored.indexOf(':') < 0) {
            return new DmaConsent(100, null, null, null);
        }
        String[] parts = stored.split(":", 2);
        try {
            return new DmaConsent(Integer.parseInt(parts[0]), statusValue(parts[1]), null, null);
        } catch (NumberFormatException e) {
            return new DmaConsent(100, null, null, null);
        }
    }

    private static Boolean statusValue(String name) {
        if (ConsentStatus.GRANTED.name().equals(name)) {
            return Boolean.TRUE;
        }
        if (ConsentStatus.DENIED.name().equals(name)) {
            return Boolean.FALSE;
        }
        return null;
    }

    public static DmaConsent fromBundle(int source, Bundle bundle) {
        EnumMap map = new EnumMap(ConsentType.class);
        map.put(ConsentType.AD_USER_DATA, ConsentSettings.fromString(bundle.getString("ad_user_data")));
        return new DmaConsent(map, source, null, null);
    }

    /** The ad personalization value a bundle carries, if any. */
    public static Boolean getPersonalizedAds(Bundle bundle) {
        String value = bundle.getString("ad_personalization");
        if ("granted".equals(value)) {
            return Boolean.TRUE;
        }
        if ("denied".equals(value)) {
            return Boolean.FALSE;
        }
        return null;
    }
}
