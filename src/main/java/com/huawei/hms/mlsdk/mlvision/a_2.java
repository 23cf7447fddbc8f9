/*
 * Forwards the string to yq.r and returns the StringBuilder it yields.
 */
package com.huawei.hms.mlsdk.mlvision;

import com.google.android.gms.internal.ads.yq;

public class a_2 {
    public static StringBuilder a(String s) {
        return yq.r(s);
    }
}
