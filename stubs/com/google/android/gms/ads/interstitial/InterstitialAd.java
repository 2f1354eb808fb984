// Stand-in for AdMob's InterstitialAd; see FullScreenAd.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdServer;
import com.google.android.gms.ads.FullScreenAd;

public class InterstitialAd extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        // Context, ad unit id and request are ignored, while AdMob uses them.
        AdServer.serve(InterstitialAd::new, loadCallback::onAdLoaded, loadCallback::onAdFailedToLoad);
    }

    public void show(Activity activity) {
        play(activity, null);
    }
}
