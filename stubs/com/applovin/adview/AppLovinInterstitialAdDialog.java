// Stand-in for AppLovin's interstitial dialog: show() plays the interstitial that the ad service
// loaded, and does nothing when none is; isAdReadyToDisplay() tells whether one is.
package com.applovin.adview;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdService;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinInterstitialAdDialog {
    private final AppLovinSdk mSdk;
    private AppLovinAdDisplayListener mListener;

    AppLovinInterstitialAdDialog(AppLovinSdk sdk) {
        mSdk = sdk;
    }

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        mListener = listener;
    }

    public boolean isAdReadyToDisplay() {
        return mSdk.getAdService().hasLoaded(AppLovinAdSize.INTERSTITIAL);
    }

    public void show() {
        AppLovinAd ad = mSdk.getAdService().takeLoaded(AppLovinAdSize.INTERSTITIAL);
        // With nothing loaded this shows nothing, whereas AppLovin's show() loads an interstitial
        // and then shows it.
        if (ad != null) {
            AppLovinAdService.play(ad, mListener, null);
        }
    }
}
