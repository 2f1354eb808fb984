// Stand-in for AdMob's AdSize: the anchored adaptive banner size for a width in dp has as its
// height the tallest standard banner height that the width fits; getHeightInPixels gives it in
// pixels.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    private final int mHeight;

    private AdSize(int height) {
        mHeight = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // The height here depends on the width alone; AdMob's also weighs the device's screen.
        return new AdSize(width >= 728 ? 90 : width >= 468 ? 60 : 50);
    }

    public int getHeightInPixels(Context context) {
        return Math.round(mHeight * context.getResources().getDisplayMetrics().density);
    }
}
