package app.core;

import com.google.android.gms.internal.measurement.W_2;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * The measurement service client. g is the connected service: none here, so no app instance id
 * is read and nothing is sent.
 */
public class TabHost {
    public SaveClickListener g;
    private final G_2 logger = new G_2();
    private final Prefs prefs = new Prefs();
    private final Ids ids = new Ids();
    private final Results results = new Results();

    public G_2 A1() {
        return this.logger;
    }

    public Prefs q() {
        return this.prefs;
    }

    public Ids v() {
        return this.ids;
    }

    public Results r() {
        return this.results;
    }

    /** Schedules the service's idle disconnect: there is no service. */
    public void N() {
    }

    /** The measurement preferences: the consent and the stored app instance id. */
    public static final class Prefs {
        public final StoredId k = new StoredId();
        private final Consent consent = new Consent();

        public Consent E() {
            return this.consent;
        }
    }

    /** The stored consent: no consent is stored, so nothing is granted. */
    public static final class Consent {
        public boolean i(p0_2 type) {
            return false;
        }
    }

    /** A stored string. */
    public static final class StoredId {
        private String value;

        public void d(String value) {
            this.value = value;
        }
    }

    /** Keeps the app instance id in memory. */
    public static final class Ids {
        public String appInstanceId;

        public void Z(String id) {
            this.appInstanceId = id;
        }
    }

    /** Hands results back to their receivers. */
    public static final class Results {
        public void V(String value, W_2 receiver) {
            android.os.Bundle bundle = new android.os.Bundle();
            bundle.putString("r", value);
            try {
                receiver.T(bundle);
            } catch (android.os.RemoteException e) {
            }
        }
    }
}
