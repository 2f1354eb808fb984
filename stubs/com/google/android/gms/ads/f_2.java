// Stand-in for AdMob's AdRequest and its builder (shrunk names).
package com.google.android.gms.ads;

public class f_2 {
    public static class a_2 {
        public f_2 c() {
            return new f_2();
        }
    }
}
