/*
 * Holds at most one app-open ad and shows it on request. showAdIfAvailable either shows the held
 * ad or, when there is none, calls the listener at once and starts a load through loadAd. loadAd
 * requests only when consent allows and no load or held ad is pending. A successful load stores
 * the ad. When the ad closes or fails to show, the same callback drops the ad, calls the listener
 * and begins the next load, so every show is followed by a fresh load. The listener, the activity
 * and the flags all pass through this one object, so only one show runs at a time.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Loads and shows the app-open ad, one load at a time. isShowingAd stays true while the ad is up.
 */
public class AppOpenAdManager {
    private static final String LOG_TAG = "AppOpenAdManager";
    private final String adUnitId;
    private AppOpenAd appOpenAd = null;
    private boolean isLoadingAd = false;
    /**
     * Read outside this class. It becomes true just before show() and false only in the dismiss
     * path, which a show failure also takes.
     */
    public boolean isShowingAd = false;

    public AppOpenAdManager(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    private void loadAd(Context context) {
        // No request without consent, and none while one is in flight or an ad waits.
        if (isLoadingAd || appOpenAd != null
                || !GoogleMobileAdsConsentManager.getInstance(context).canRequestAds()) {
            return;
        }
        isLoadingAd = true;
        AppOpenAd.load(context, adUnitId, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
                isLoadingAd = false;
                Log.d(LOG_TAG, "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Clearing the flag is all a failure does. No retry is scheduled here; the next
                // showAdIfAvailable with no ad starts another load.
                isLoadingAd = false;
                Log.d(LOG_TAG, "onAdFailedToLoad: " + loadAdError.getMessage());
            }
        });
    }

    public void showAdIfAvailable(Activity activity) {
        showAdIfAvailable(activity, () -> {
        });
    }

    /**
     * Shows the loaded ad. With none loaded, the listener is told at once and a load starts.
     */
    public void showAdIfAvailable(final Activity activity, final OnShowAdCompleteListener onShowAdCompleteListener) {
        if (isShowingAd) {
            return;
        }
        if (appOpenAd == null) {
            onShowAdCompleteListener.onShowAdComplete();
            loadAd(activity);
            return;
        }
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                appOpenAd = null;
                isShowingAd = false;
                onShowAdCompleteListener.onShowAdComplete();
                loadAd(activity);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                Log.d(LOG_TAG, "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                // Failure reuses the dismiss path, so the ad is dropped, the listener called and a
                // new load begun, just as after a normal close.
                onAdDismissedFullScreenContent();
            }
        });
        // Set before show(), so a second call while the ad opens returns at the guard instead of
        // showing it twice.
        isShowingAd = true;
        appOpenAd.show(activity);
    }
}
