package acknowledge;

/**
 * Stand-in for Play Billing com.android.billingclient.api.AcknowledgePurchaseParams as the billing
 * internals name it: the token of the purchase to acknowledge.
 */
public class AcknowledgeParams {
    public String purchaseToken;
}
