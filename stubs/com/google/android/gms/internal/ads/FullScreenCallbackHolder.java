// Part of the Google Mobile Ads stand-in: the internal holder whose field b is a full-screen ad's
// FullScreenContentCallback (the app sets it as ad.c.b / ad.b.b).
package com.google.android.gms.internal.ads;

import q2.m_2;

public final class FullScreenCallbackHolder {
    public m_2 b;
}
