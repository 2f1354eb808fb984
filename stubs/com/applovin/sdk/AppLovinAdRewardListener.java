// Stand-in for AppLovin's reward listener: the activity passes none.
package com.applovin.sdk;

public interface AppLovinAdRewardListener {
}
