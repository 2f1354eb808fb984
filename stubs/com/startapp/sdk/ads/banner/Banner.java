// Stand-in for StartApp's banner: it loads once attached to a window and tells its listener
// later; hideBanner() hides it and showBanner() shows it again.
package com.startapp.sdk.ads.banner;

import android.app.Activity;
import android.view.View;

import com.startapp.sdk.adsbase.StartAppAd;

public class Banner extends View {
    private BannerListener mListener;

    public Banner(Activity activity) {
        super(activity);
    }

    public void setBannerListener(BannerListener listener) {
        mListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        StartAppAd.serve(() -> mListener.onReceiveAd(this), () -> mListener.onFailedToReceiveAd(this));
    }

    public void hideBanner() {
        setVisibility(GONE);
    }

    public void showBanner() {
        setVisibility(VISIBLE);
    }
}
