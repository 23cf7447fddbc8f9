// Stand-in for Play Billing com.android.billingclient.api.PurchasesUpdatedListener (obfuscated
// billing.g_2): I(result, purchases) = onPurchasesUpdated.
package billing;

import java.util.List;

public interface g_2 {
    void I(e_2 billingResult, List purchases);
}
