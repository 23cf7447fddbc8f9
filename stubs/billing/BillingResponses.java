package billing;

/**
 * Stand-in for Play Billing's canned BillingResults as the billing internals name them (the same
 * answers as billing.l_2). Response codes: 0 OK, 6 ERROR, -1 SERVICE_DISCONNECTED.
 */
public final class BillingResponses {
    public static final BillingResult okResult = new BillingResult(0, "");
    public static final BillingResult defaultResult = new BillingResult(0, "");
    public static final BillingResult genericError = new BillingResult(6, "An internal error occurred.");
    public static final BillingResult exception = new BillingResult(-1, "Service connection is disconnected.");

    private BillingResponses() {
    }
}
