// Stand-in for what AdMob's full-screen ads (interstitial, rewarded, app-open) share: the
// full-screen content callback, and a shown ad opens the SDK's ad activity, is shown, stays up
// AD_MILLIS, earns its reward at the end unless AdServer.closeEarly, and is dismissed; an ad that
// was shown once fails to show again.
package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Intent;

public abstract class FullScreenAd {
    public static final long AD_MILLIS = 5000;
    private FullScreenContentCallback mCallback;
    private boolean mShown;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        mCallback = callback;
    }

    protected void play(Activity activity, Runnable reward) {
        if (mShown) {
            AdServer.post(0, () -> mCallback.onAdFailedToShowFullScreenContent(new AdError("The ad has already been shown.")));
            return;
        }
        mShown = true;
        activity.startActivity(new Intent().setClassName(activity, "com.google.android.gms.ads.AdActivity"));
        AdServer.post(0, mCallback::onAdShowedFullScreenContent);
        AdServer.post(AD_MILLIS, () -> {
            if (reward != null && !AdServer.closeEarly) {
                reward.run();
            }
            mCallback.onAdDismissedFullScreenContent();
        });
    }
}
