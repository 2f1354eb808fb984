// Stand-in for AdMob's RewardItem (shrunk name).
package com.google.android.gms.ads.i0;

public class b_2 {
    private final int mAmount;
    private final String mType;

    public b_2(int amount, String type) {
        mAmount = amount;
        mType = type;
    }

    public int getAmount() {
        return mAmount;
    }

    public String getType() {
        return mType;
    }
}
