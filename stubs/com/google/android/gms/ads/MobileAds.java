// Stand-in for AdMob's MobileAds (shrunk member names): keeps the request configuration;
// b() initializes the SDK and tells the listener later on the main looper.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private static RequestConfiguration sConfiguration = new RequestConfiguration.Builder().a();

    public static RequestConfiguration a() {
        return sConfiguration;
    }

    public static void c(RequestConfiguration configuration) {
        sConfiguration = configuration;
    }

    public static void b(Context context, com.google.android.gms.ads.d0.c_2 listener) {
        AdServer.post(0, () -> listener.a(new com.google.android.gms.ads.d0.b_2()));
    }
}
