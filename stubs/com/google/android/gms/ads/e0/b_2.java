// Stand-in for AdMob's InterstitialAdLoadCallback (shrunk names): b loaded, a failed.
package com.google.android.gms.ads.e0;

import com.google.android.gms.ads.m;

public abstract class b_2 {
    public void b(a_2 interstitialAd) {
    }

    public void a(m loadAdError) {
    }
}
