// Stand-in for AdMob's banner AdView: as tall as its ad size; loadAd(request) asks the ad server
// and tells the listener later, onAdLoaded when an ad arrives, onAdFailedToLoad when none does.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private AdSize mAdSize;
    private String mAdUnitId;
    private AdListener mAdListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        mAdSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        mAdListener = adListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), mAdSize.getHeightInPixels(getContext()));
    }

    public void loadAd(AdRequest request) {
        // The request and the ad unit id go unused here, while AdMob needs the ad unit id set
        // before loading.
        AdServer.serve(() -> this, ad -> mAdListener.onAdLoaded(), error -> mAdListener.onAdFailedToLoad(error));
    }
}
