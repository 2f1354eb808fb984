// Stand-in for AppLovin's banner view: loadNextAd() asks the ad service and tells the load
// listener later; pause() pauses it.
package com.applovin.adview;

import android.content.Context;
import android.view.View;

import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinAdView extends View {
    private final AppLovinSdk mSdk;
    private final AppLovinAdSize mSize;
    private AppLovinAdLoadListener mListener;
    private boolean mPaused;

    public AppLovinAdView(AppLovinSdk sdk, AppLovinAdSize size, Context context) {
        super(context);
        mSdk = sdk;
        mSize = size;
    }

    public void setAdLoadListener(AppLovinAdLoadListener listener) {
        mListener = listener;
    }

    public void loadNextAd() {
        mSdk.getAdService().loadNextAd(mSize, mListener);
    }

    public void pause() {
        // Only records the pause, unlike AppLovin's view, which also stops refreshing ads.
        mPaused = true;
    }

    public boolean isPaused() {
        return mPaused;
    }
}
