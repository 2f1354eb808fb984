// Stand-in for AdMob's banner AdView (shrunk names): as tall as its ad size; b(request) asks the
// ad server and tells the listener later, o() when an ad arrives, j(error) when none does.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class i extends View {
    private g_2 mAdSize;
    private String mAdUnitId;
    private c_2 mAdListener;

    public i(Context context) {
        super(context);
    }

    public void setAdSize(g_2 adSize) {
        mAdSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void setAdListener(c_2 adListener) {
        mAdListener = adListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), mAdSize.c(getContext()));
    }

    public void b(f_2 request) {
        AdServer.serve(() -> this, ad -> mAdListener.o(), error -> mAdListener.j(error));
    }
}
