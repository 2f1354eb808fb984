// Stand-in for AdMob's AdListener (shrunk names): o loaded, j failed to load, l0 clicked.
package com.google.android.gms.ads;

public abstract class c_2 {
    public void o() {
    }

    public void j(m adError) {
    }

    public void g() {
    }

    public void l0() {
    }

    public void m() {
    }

    public void s() {
    }
}
