// Stand-in for AdMob's AdError.
package com.google.android.gms.ads;

/**
 * Only a message here; AdMob's AdError also carries a code and domain.
 */
public class AdError {
    private final String mMessage;

    public AdError(String message) {
        mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }
}
