/*
 * Base for every Robolectric test here. resetState runs before each test and restores every static
 * that survives between tests, in the ad SDK classes and in PDBoxActivity. This includes the
 * private adView, reached through reflection. The helpers drive the shadow main looper. launch
 * builds and sets up the activity and runs AdMob's init delay. idle runs pending tasks. playAd
 * advances the clock by one ad's length, so shown ads end and their callbacks fire. calls() is the
 * log of what the game side was told, and attached and adOpened inspect the activity's content
 * views and started activities.
 */
package org.cocos2dx.cpp;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.sdk.AppLovinAdService;
import com.google.android.gms.ads.AdServer;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.startapp.sdk.adsbase.StartAppAd;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Resets what persists in the sandbox, launches PDBoxActivity as Android would and plays ads. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
    /**
     * Read once at class load, before any test changes it, so resetState can restore an app id
     * that a test replaced.
     */
    private static final String STARTAPP_APP_ID = ShadowPDBoxActivity.startAppId;

    @Before
    public void resetState() throws ReflectiveOperationException {
        ShadowPDBoxActivity.calls.clear();
        ShadowPDBoxActivity.removeAdDone = false;
        ShadowPDBoxActivity.startAppId = STARTAPP_APP_ID;
        MobileAds.initialized = false;
        ConsentInformation.required = false;
        ConsentInformation.updateError = null;
        // The application's consent object is reset as well as the static flags above.
        UserMessagingPlatform.getConsentInformation(RuntimeEnvironment.getApplication()).reset();
        AdServer.noFill = AdServer.closeEarly = false;
        AppLovinAdService.noFill = AppLovinAdService.closeEarly = false;
        StartAppAd.noFill = StartAppAd.notDisplayed = false;
        PDBoxActivity.mInterstitialAd = null;
        PDBoxActivity.mRewardedAd = null;
        PDBoxActivity.Is_AdmobBanner_Loading_Start = PDBoxActivity.Is_AdmobBanner_Loaded = false;
        PDBoxActivity.startAppBanner = null;
        // adView is private, so it is cleared through reflection. Being static, it is set with
        // null as the target object.
        Field adView = PDBoxActivity.class.getDeclaredField("adView");
        adView.setAccessible(true);
        adView.set(null, null);
    }

    static PDBoxActivity launch() {
        PDBoxActivity activity = Robolectric.buildActivity(PDBoxActivity.class).setup().get();
        startAdMob();
        return activity;
    }

    /** Lets AdMob's initialization end and its first loads answer. */
    static void startAdMob() {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(MobileAds.INIT_MILLIS));
    }

    static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** Lets a shown ad run to its end. */
    static void playAd() {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(FullScreenAd.AD_MILLIS));
    }

    static List<String> calls() {
        return ShadowPDBoxActivity.calls;
    }

    /** Whether an AdMob full-screen ad was opened on the activity since the last look. */
    static boolean adOpened(Activity activity) {
        return shadowOf(activity).getNextStartedActivity() != null;
    }

    static <T extends View> T attached(Activity activity, Class<T> type) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int index = 0; index < content.getChildCount(); index++) {
            if (type.isInstance(content.getChildAt(index))) {
                return type.cast(content.getChildAt(index));
            }
        }
        // Null when no direct child of the content view has the type. Only the first match is
        // returned.
        return null;
    }
}
