// Stand-in for the StartApp SDK (an ad service, not rebuilt): init() keeps the app id; without
// one (null or empty) nothing loads.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {
    static String sAppId;

    public static void init(Context context, String appId, boolean returnAdsEnabled) {
        // returnAdsEnabled is ignored here; StartApp uses it to turn return ads on or off.
        sAppId = appId;
    }
}
