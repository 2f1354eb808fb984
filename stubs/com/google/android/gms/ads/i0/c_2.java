// Stand-in for AdMob's RewardedAd (shrunk names): b() loads, c() sets the full-screen callback,
// d() shows and hands the reward to the listener at the end; see FullScreenAd.
package com.google.android.gms.ads.i0;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdServer;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.f_2;
import com.google.android.gms.ads.l;
import com.google.android.gms.ads.q;

public class c_2 extends FullScreenAd {
    public static void b(Context context, String adUnitId, f_2 request, d_2 loadCallback) {
        AdServer.serve(c_2::new, loadCallback::b, loadCallback::a);
    }

    public void c(l callback) {
        setCallback(callback);
    }

    public void d(Activity activity, q rewardListener) {
        play(activity, () -> rewardListener.a(new b_2(10, "coins")));
    }
}
