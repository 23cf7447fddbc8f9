// Stand-in for Google Mobile Ads' internal RewardItem implementation (obfuscated gms.internal.ads.Dh).
// Never created by the stand-in SDK (no reward is ever granted); kept for the callers' signatures.
package com.google.android.gms.internal.ads;

public class Dh implements J2.b_2 {
    private final String type;
    private final int amount;

    public Dh(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    @Override
    public int getAmount() {
        return amount;
    }

    @Override
    public String getType() {
        return type;
    }
}
