// Stand-in for AdMob's AdSize (shrunk names): a() is the anchored adaptive banner size for a
// width in dp, its height the tallest standard banner height that the width fits; c() is that
// height in pixels.
package com.google.android.gms.ads;

import android.content.Context;

public class g_2 {
    private final int mHeight;

    private g_2(int height) {
        mHeight = height;
    }

    public static g_2 a(Context context, int width) {
        return new g_2(width >= 728 ? 90 : width >= 468 ? 60 : 50);
    }

    public int c(Context context) {
        return Math.round(mHeight * context.getResources().getDisplayMetrics().density);
    }
}
