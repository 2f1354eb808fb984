// Stand-in for AdMob's LoadAdError (shrunk name).
package com.google.android.gms.ads;

public class m extends a_2 {
    public m(int code, String domain, String message) {
        super(code, domain, message);
    }
}
