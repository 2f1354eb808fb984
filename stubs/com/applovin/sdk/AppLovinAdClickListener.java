// Stand-in for AppLovin's click listener: the activity passes none.
package com.applovin.sdk;

public interface AppLovinAdClickListener {
}
