package billing;

/**
 * Stand-in for Play Billing com.android.billingclient.api.BillingResult together with its
 * Builder, as named by the billing internals (the same result as billing.e_2, which it extends).
 * newBuilder() gives a blank builder; build() gives the result of its responseCode and
 * debugMessage.
 */
public class BillingResult extends e_2 {
    public int responseCode;
    public String debugMessage;

    public BillingResult(int responseCode, String debugMessage) {
        super(responseCode, debugMessage);
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public static BillingResult newBuilder() {
        return new BillingResult(0, "");
    }

    public BillingResult build() {
        return new BillingResult(this.responseCode, this.debugMessage);
    }
}
