// Stand-in for AdMob's AdError (shrunk names): a() code, b() domain, c() message.
package com.google.android.gms.ads;

public class a_2 {
    private final int mCode;
    private final String mDomain, mMessage;

    public a_2(int code, String domain, String message) {
        mCode = code;
        mDomain = domain;
        mMessage = message;
    }

    public int a() {
        return mCode;
    }

    public String b() {
        return mDomain;
    }

    public String c() {
        return mMessage;
    }
}
