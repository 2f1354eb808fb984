// Stand-in for AdMob's InterstitialAd (shrunk names): b() loads, c() sets the full-screen
// callback, e() shows; see FullScreenAd.
package com.google.android.gms.ads.e0;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdServer;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.f_2;
import com.google.android.gms.ads.l;

public class a_2 extends FullScreenAd {
    public static void b(Context context, String adUnitId, f_2 request, b_2 loadCallback) {
        AdServer.serve(a_2::new, loadCallback::b, loadCallback::a);
    }

    public void c(l callback) {
        setCallback(callback);
    }

    public void e(Activity activity) {
        play(activity, null);
    }
}
