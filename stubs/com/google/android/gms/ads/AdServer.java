// Stand-in for AdMob's ad servers (an ad service, not rebuilt): every request is filled unless a
// test sets noFill, and the answer comes later on the main looper, never from inside the call.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;
import java.util.function.Supplier;

public final class AdServer {
    /** Test knobs: requests get no fill; a shown rewarded ad is closed before its reward. */
    public static boolean noFill = false, closeEarly = false;

    public static <T> void serve(Supplier<T> ad, Consumer<T> loaded, Consumer<LoadAdError> failed) {
        post(0, () -> {
            if (noFill) {
                failed.accept(new LoadAdError("No fill."));
            } else {
                loaded.accept(ad.get());
            }
        });
    }

    static void post(long delayMillis, Runnable answer) {
        new Handler(Looper.getMainLooper()).postDelayed(answer, delayMillis);
    }
}
