// Stand-in for Play Billing's canned BillingResults (obfuscated billing.l_2, zzbc-like).
// Response codes: 0 OK, 1 USER_CANCELED, 2 SERVICE_UNAVAILABLE, 3 BILLING_UNAVAILABLE,
// 4 ITEM_UNAVAILABLE, 5 DEVELOPER_ERROR, 6 ERROR, -1 SERVICE_DISCONNECTED.
package billing;

public final class l_2 {
    /** Already connected. */
    public static final e_2 a = new e_2(0, "");
    /** Feature (acknowledge) not supported by this client. */
    public static final e_2 b = new e_2(-2, "Client does not support acknowledging purchases.");
    /** Billing service unavailable on the device. */
    public static final e_2 c = new e_2(3, "Billing service unavailable on device.");
    /** Still connecting. */
    public static final e_2 d = new e_2(5, "Client is already in the process of connecting to billing service.");
    /** Invalid purchase token. */
    public static final e_2 f = new e_2(5, "Invalid purchase token.");
    /** Service disconnected / client closed. */
    public static final e_2 i = new e_2(-1, "Service connection is disconnected.");
    /** The item cannot be bought (the stand-in's answer to every purchase). */
    public static final e_2 j = new e_2(4, "Item is unavailable for purchase.");
    /** The user cancelled the flow. */
    public static final e_2 k = new e_2(1, "User canceled.");

    private l_2() {
    }
}
