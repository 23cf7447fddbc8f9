// Stand-in for Google Mobile Ads com.google.android.gms.ads.OnUserEarnedRewardListener
// (named rewards.AdFailureListener in this code). The stand-in SDK never grants a reward.
package rewards;

import com.google.android.gms.internal.ads.Dh;

public interface AdFailureListener {
    void onRewardEarned(Dh rewardItem);
}
