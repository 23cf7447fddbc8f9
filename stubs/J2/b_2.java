// Stand-in for Google Mobile Ads com.google.android.gms.ads.rewarded.RewardItem (obfuscated J2.b_2).
package J2;

public interface b_2 {
    int getAmount();

    String getType();
}
