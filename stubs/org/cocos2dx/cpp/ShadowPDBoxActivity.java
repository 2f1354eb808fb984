// Stand-in for the game's C++ side (Cocos2d-x, not published): a Robolectric shadow of
// PDBoxActivity's native methods, registered in robolectric.properties. It records each call
// with its arguments, in order, and prints it, so the start run shows what the game was told.
package org.cocos2dx.cpp;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(PDBoxActivity.class)
public class ShadowPDBoxActivity extends ShadowActivity {
    /** What the game side was told, in order. */
    public static final List<String> calls = new ArrayList<>();
    /** The remove-ads purchase: not bought; only a test's own call may set it. */
    public static boolean removeAdDone = false;
    /** The StartApp app id that the game hands over. */
    public static String startAppId = "STARTAPP_APP_ID_PLACEHOLDER";

    private static void told(String call) {
        calls.add(call);
        System.out.println("game <- " + call);
    }

    @Implementation
    protected static String initStartApp() {
        told("initStartApp()");
        return startAppId;
    }

    @Implementation
    protected static void resetviewscale(float adbannerheight) {
        told("resetviewscale(" + adbannerheight + ")");
    }

    @Implementation
    protected static void resetviewscale1() {
        told("resetviewscale1()");
    }

    @Implementation
    protected static void failedToLoadBanner() {
        told("failedToLoadBanner()");
    }

    @Implementation
    protected static boolean isRemoveAdDone() {
        told("isRemoveAdDone()");
        return removeAdDone;
    }

    @Implementation
    protected static void volumeOff() {
        told("volumeOff()");
    }

    @Implementation
    protected static void volumeOn() {
        told("volumeOn()");
    }

    @Implementation
    protected static void rewardAdSuccessCallback() {
        told("rewardAdSuccessCallback()");
    }

    @Implementation
    protected static void rewardAdClose() {
        told("rewardAdClose()");
    }

    @Implementation
    protected static void rewardAdFailedCallback() {
        told("rewardAdFailedCallback()");
    }

    @Implementation
    protected static void whenCloseFullAd() {
        told("whenCloseFullAd()");
    }

    @Implementation
    protected static void initscale(String applovinkey) {
        told("initscale(" + applovinkey + ")");
    }

    @Implementation
    protected static void initscale1(String applovinkey1) {
        told("initscale1(" + applovinkey1 + ")");
    }
}
