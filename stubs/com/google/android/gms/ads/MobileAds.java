// Stand-in for AdMob's MobileAds (shrunk member names): keeps the request configuration;
// b() initializes the SDK (initialized tells a test it ran) and tells the listener INIT_MILLIS
// later on the main looper.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static final long INIT_MILLIS = 1000;
    public static boolean initialized = false;
    private static RequestConfiguration sConfiguration = new RequestConfiguration.Builder().a();

    public static RequestConfiguration a() {
        return sConfiguration;
    }

    public static void c(RequestConfiguration configuration) {
        sConfiguration = configuration;
    }

    public static void b(Context context, com.google.android.gms.ads.d0.c_2 listener) {
        initialized = true;
        AdServer.post(INIT_MILLIS, () -> listener.a(new com.google.android.gms.ads.d0.b_2()));
    }
}
