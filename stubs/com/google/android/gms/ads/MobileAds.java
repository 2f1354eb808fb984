// Stand-in for AdMob's MobileAds: keeps the request configuration; initialize() initializes the
// SDK (initialized tells a test it ran) and tells the listener INIT_MILLIS later on the main looper.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static final long INIT_MILLIS = 1000;
    public static boolean initialized = false;
    private static RequestConfiguration sConfiguration = new RequestConfiguration.Builder().build();

    public static RequestConfiguration getRequestConfiguration() {
        return sConfiguration;
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        sConfiguration = configuration;
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        initialized = true;
        AdServer.post(INIT_MILLIS, () -> listener.onInitializationComplete(new InitializationStatus()));
    }
}
