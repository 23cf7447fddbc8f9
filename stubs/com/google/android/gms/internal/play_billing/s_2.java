// Stand-in for Play Billing's internal helper (obfuscated gms.internal.play_billing.s_2, zzb-like):
// logging (d verbose, e warning, f warning with throwable) and reading response bundles/intents
// (a response code, c debug message, b the BillingResult of an activity result intent).
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import billing.e_2;

public final class s_2 {
    private s_2() {
    }

    public static void d(String tag, String message) {
        Log.v(tag, message);
    }

    public static void e(String tag, String message) {
        Log.w(tag, message);
    }

    public static void f(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }

    /** The RESPONSE_CODE of a billing bundle (6 = ERROR when missing). */
    public static int a(Bundle bundle, String tag) {
        if (bundle == null) {
            e(tag, "Unexpected null bundle received!");
            return 6;
        }
        Object code = bundle.get("RESPONSE_CODE");
        if (code == null) {
            d(tag, "getResponseCodeFromBundle() got null response code, assuming OK");
            return 0;
        }
        if (code instanceof Integer) {
            return (Integer) code;
        }
        e(tag, "Unexpected type for bundle response code: " + code.getClass().getName());
        return 6;
    }

    /** The DEBUG_MESSAGE of a billing bundle. */
    public static String c(Bundle bundle, String tag) {
        if (bundle == null) {
            e(tag, "Unexpected null bundle received!");
            return "";
        }
        Object message = bundle.get("DEBUG_MESSAGE");
        if (message == null) {
            d(tag, "getDebugMessageFromBundle() got null response code, assuming OK");
            return "";
        }
        return message instanceof String ? (String) message : "";
    }

    /** The BillingResult carried by an activity result intent. */
    public static e_2 b(Intent intent, String tag) {
        if (intent == null) {
            e(tag, "Got null intent!");
            return new e_2(6, "An internal error occurred.");
        }
        Bundle extras = intent.getExtras();
        return new e_2(a(extras, tag), c(extras, tag));
    }
}
