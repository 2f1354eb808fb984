// Stand-in for AdMob's RewardedAdLoadCallback (shrunk names): b loaded, a failed.
package com.google.android.gms.ads.i0;

import com.google.android.gms.ads.m;

public abstract class d_2 {
    public void b(c_2 rewardedAd) {
    }

    public void a(m loadAdError) {
    }
}
