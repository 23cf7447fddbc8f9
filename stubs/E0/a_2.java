// Stand-in for Play Billing com.android.billingclient.api.AcknowledgePurchaseParams (obfuscated E0.a_2):
// b = purchase token.
package E0;

public class a_2 {
    public String b;
}
