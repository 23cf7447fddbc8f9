// Stand-in for Play Billing's logging helpers (obfuscated billing.j_2): build the log events the
// client records (a = a failed API call with reason, type and result; b = a successful call of a type).
package billing;

public final class j_2 {
    private j_2() {
    }

    public static String a(int reason, int apiType, e_2 result) {
        return "api " + apiType + " failed, reason " + reason + ", " + result;
    }

    public static String b(int apiType) {
        return "api " + apiType + " succeeded";
    }
}
