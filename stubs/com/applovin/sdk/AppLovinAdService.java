// Stand-in for AppLovin's ad service and ad server: every load is filled unless a test sets
// noFill, and answered later on the main looper. A loaded interstitial waits for the dialog that
// shows it. A shown ad is displayed, plays its video for AD_MILLIS (watched to the end unless a
// test sets closeEarly) and is hidden.
package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

public class AppLovinAdService {
    public static boolean noFill = false, closeEarly = false;
    public static final long AD_MILLIS = 5000;
    private final Map<AppLovinAdSize, AppLovinAd> mLoaded = new HashMap<>();

    public void loadNextAd(AppLovinAdSize size, AppLovinAdLoadListener listener) {
        serve(ad -> mLoaded.put(size, ad), listener);
    }

    public boolean hasLoaded(AppLovinAdSize size) {
        return mLoaded.containsKey(size);
    }

    public AppLovinAd takeLoaded(AppLovinAdSize size) {
        return mLoaded.remove(size);
    }

    public static void serve(Consumer<AppLovinAd> keep, AppLovinAdLoadListener listener) {
        post(0, () -> {
            if (noFill) {
                listener.failedToReceiveAd(204);
            } else {
                AppLovinAd ad = new AppLovinAd();
                keep.accept(ad);
                listener.adReceived(ad);
            }
        });
    }

    public static void play(AppLovinAd ad, AppLovinAdDisplayListener display, AppLovinAdVideoPlaybackListener video) {
        post(0, () -> {
            display.adDisplayed(ad);
            if (video != null) {
                video.videoPlaybackBegan(ad);
            }
        });
        post(AD_MILLIS, () -> {
            if (video != null) {
                video.videoPlaybackEnded(ad, closeEarly ? 50 : 100, !closeEarly);
            }
            display.adHidden(ad);
        });
    }

    private static void post(long delayMillis, Runnable answer) {
        new Handler(Looper.getMainLooper()).postDelayed(answer, delayMillis);
    }
}
