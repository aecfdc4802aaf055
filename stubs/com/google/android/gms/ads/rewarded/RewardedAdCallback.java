// Stand-in for the Google Mobile Ads SDK's rewarded ad show callback, which is not to be had here.
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdCallback {

    public void onRewardedAdClosed() {
    }

    public abstract void onUserEarnedReward(RewardItem reward);
}
