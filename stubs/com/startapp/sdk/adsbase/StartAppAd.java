// Stand-in for StartApp's full-screen ad and its ad server: a load is filled when the SDK has an
// app id, unless a test sets noFill, and is answered later on the main looper. A shown ad is
// displayed and hidden AD_MILLIS later, or not displayed when a test sets notDisplayed.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

public class StartAppAd {
    public static boolean noFill = false, notDisplayed = false;
    public static boolean splashEnabled = true, autoInterstitialEnabled = true;
    public static final long AD_MILLIS = 5000;
    private boolean mReady;

    public enum AdMode { AUTOMATIC, REWARDED_VIDEO }

    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
        splashEnabled = false;
    }

    public static void disableAutoInterstitial() {
        autoInterstitialEnabled = false;
    }

    public static void serve(Runnable filled, Runnable failed) {
        post(0, noFill || TextUtils.isEmpty(StartAppSDK.sAppId) ? failed : filled);
    }

    public void loadAd(AdMode mode) {
        serve(() -> mReady = true, () -> mReady = false);
    }

    public boolean isReady() {
        return mReady;
    }

    public boolean showAd(AdDisplayListener listener) {
        Ad ad = new Ad();
        boolean displayed = mReady && !notDisplayed;
        mReady = false;
        if (displayed) {
            post(0, () -> listener.adDisplayed(ad));
            post(AD_MILLIS, () -> listener.adHidden(ad));
        } else {
            post(0, () -> listener.adNotDisplayed(ad));
        }
        return displayed;
    }

    private static void post(long delayMillis, Runnable answer) {
        new Handler(Looper.getMainLooper()).postDelayed(answer, delayMillis);
    }
}
