// Stand-in for AdMob's InitializationStatus (shrunk name).
package com.google.android.gms.ads.d0;

public class b_2 {
}
