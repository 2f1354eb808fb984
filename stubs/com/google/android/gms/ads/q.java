// Stand-in for AdMob's OnUserEarnedRewardListener (shrunk names).
package com.google.android.gms.ads;

public interface q {
    void a(com.google.android.gms.ads.i0.b_2 rewardItem);
}
