// Stand-in for AdMob's AdError.
package com.google.android.gms.ads;

public class AdError {
    private final int mCode;
    private final String mDomain, mMessage;

    public AdError(int code, String domain, String message) {
        mCode = code;
        mDomain = domain;
        mMessage = message;
    }

    public int getCode() {
        return mCode;
    }

    public String getDomain() {
        return mDomain;
    }

    public String getMessage() {
        return mMessage;
    }
}
