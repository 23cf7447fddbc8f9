// Stand-in for Play Billing's PendingPurchasesParams (obfuscated billing.f_2): a = one-time products
// may be pending, b = prepaid plans may be pending.
package billing;

public class f_2 {
    public boolean a;
    public boolean b;
}
