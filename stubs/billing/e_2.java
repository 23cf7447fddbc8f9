// Stand-in for Play Billing com.android.billingclient.api.BillingResult (obfuscated billing.e_2):
// b = response code, a = debug message.
package billing;

public class e_2 {
    public final int b;
    public final String a;

    public e_2(int responseCode, String debugMessage) {
        this.b = responseCode;
        this.a = debugMessage;
    }

    public int getResponseCode() {
        return b;
    }

    public String getDebugMessage() {
        return a;
    }

    @Override
    public String toString() {
        return "Response Code: " + b + ", Debug Message: " + a;
    }
}
