package billing;

import com.google.android.gms.internal.play_billing.K0_2;
import com.google.android.gms.internal.play_billing.L_2;
import com.google.android.gms.internal.play_billing.N0_2;
import com.google.android.gms.internal.play_billing.Q0_2;
import com.google.android.gms.internal.play_billing.s_2;

/**
 * BillingLogger class is responsible for creating logging payload objects.
 */
public abstract class BillingLogger {
    public static final int DEFAULT_VALUE;

    static {
        // The read below forces BroadcastActions to initialize only because INIT_MARKER comes from
        // a method call. A plain constant there would be inlined, and the interface would not be
        // initialized.
        DEFAULT_VALUE = 0;
        // Reading the field initializes BroadcastActions
        int initMarker = BroadcastActions.INIT_MARKER;
    }

    /**
     * Creates a logging payload from the given codes and billing result.
     * If any exception is thrown while creating it, it is logged
     * and null is returned.
     */
    public static K0_2 createLogEvent(int eventType, int source, BillingResult billingResult) {
        try {
            L_2 logEvent = K0_2.p();
            L_2 logDetails = Q0_2.q();

            // A null billingResult throws here and is caught below, so it also yields null.
            int responseCode = billingResult.responseCode;
            logDetails.c();
            Q0_2.m((Q0_2) logDetails.c, responseCode);

            String debugMessage = billingResult.debugMessage;
            logDetails.c();
            Q0_2.n((Q0_2) logDetails.c, debugMessage);

            logDetails.c();
            Q0_2.p((Q0_2) logDetails.c, eventType);

            logEvent.c();
            // The details are fully set before they are attached to the outer event, which then
            // gets the source.
            K0_2.n((K0_2) logEvent.c, (Q0_2) logDetails.a());

            logEvent.c();
            K0_2.o((K0_2) logEvent.c, source);

            return (K0_2) logEvent.a();
        } catch (Exception ex) {
            s_2.f("BillingLogger", "Unable to create logging payload", ex);
            return null;
        }
    }

    /**
     * Creates a simple logging payload; returns null if it can't be built.
     */
    public static N0_2 createSimpleLog(int eventType) {
        try {
            L_2 logEvent = N0_2.n();
            logEvent.c();
            N0_2.m((N0_2) logEvent.c, eventType);
            return (N0_2) logEvent.a();
        } catch (Exception e) {
            s_2.f("BillingLogger", "Unable to create logging payload", e);
            return null;
        }
    }
}
