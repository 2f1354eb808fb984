// Stand-in for the AppLovin SDK (an ad service, not rebuilt): one per process, its key read from
// the manifest's applovin.sdk.key meta-data.
package com.applovin.sdk;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppLovinSdk {
    private static AppLovinSdk sInstance;
    private final String mSdkKey;
    private final AppLovinAdService mAdService = new AppLovinAdService();

    private AppLovinSdk(Context context) {
        try {
            mSdkKey = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString("applovin.sdk.key");
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static AppLovinSdk getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AppLovinSdk(context);
        }
        return sInstance;
    }

    public String getSdkKey() {
        return mSdkKey;
    }

    public AppLovinAdService getAdService() {
        return mAdService;
    }
}
