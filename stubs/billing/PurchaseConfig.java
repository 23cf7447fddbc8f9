package billing;

/**
 * Stand-in for Play Billing's PendingPurchasesParams as the billing internals name it: geminiApv2
 * = one-time products may be pending, prepaid = prepaid plans may be pending.
 */
public class PurchaseConfig {
    public boolean geminiApv2;
    public boolean prepaid;
}
