// Stand-in for Google's UMP FormError (shrunk member names): a() code, b() message.
package com.google.android.ump;

public class FormError {
    private final int mCode;
    private final String mMessage;

    public FormError(int code, String message) {
        mCode = code;
        mMessage = message;
    }

    public int a() {
        return mCode;
    }

    public String b() {
        return mMessage;
    }
}
