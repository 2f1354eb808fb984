// Stand-in for AdMob's RequestConfiguration and its builder (shrunk member names).
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class RequestConfiguration {
    public final int tagForChildDirectedTreatment;
    public final String maxAdContentRating;
    public final List<String> testDeviceIds;

    private RequestConfiguration(Builder builder) {
        tagForChildDirectedTreatment = builder.mTag;
        maxAdContentRating = builder.mRating;
        testDeviceIds = builder.mTestDeviceIds;
    }

    public Builder e() {
        return new Builder().c(tagForChildDirectedTreatment).b(maxAdContentRating).e(testDeviceIds);
    }

    public static class Builder {
        private int mTag = -1;
        private String mRating = "";
        private List<String> mTestDeviceIds = new ArrayList<>();

        public Builder c(int tagForChildDirectedTreatment) {
            mTag = tagForChildDirectedTreatment;
            return this;
        }

        public Builder b(String maxAdContentRating) {
            mRating = maxAdContentRating;
            return this;
        }

        public Builder e(List<String> testDeviceIds) {
            mTestDeviceIds = new ArrayList<>(testDeviceIds);
            return this;
        }

        public RequestConfiguration a() {
            return new RequestConfiguration(this);
        }
    }
}
