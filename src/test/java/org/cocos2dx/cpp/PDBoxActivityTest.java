/*
 * Checks, from the outside, what PDBoxActivity does at launch and around consent and the app-open
 * ad. It looks at AdMob's request configuration, the attached banner, the loaded full-screen ads,
 * log lines and the game calls. Returns to the foreground are simulated with
 * ProcessLifecycleOwner's activityStarted. ConsentInformation's required and updateError flags
 * choose whether consent blocks ads or its update fails.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.util.Log;
import android.view.View;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.startapp.sdk.adsbase.StartAppAd;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Launch, consent and the app-open ad. */
public class PDBoxActivityTest extends GameTestBase {
    @Test
    public void taskRootLaunchSetsUpAdMob() {
        PDBoxActivity activity = launch();

        assertEquals("MA", MobileAds.getRequestConfiguration().maxAdContentRating);
        AdView banner = attached(activity, AdView.class);
        assertEquals(View.GONE, banner.getVisibility());
        // Right after launch adScaleHight is 50 while the banner stays GONE.
        assertEquals(50f, PDBoxActivity.adScaleHight, 0f);
        assertNotNull(PDBoxActivity.mInterstitialAd);
        assertNotNull(PDBoxActivity.mRewardedAd);
    }

    @Test
    public void secondInstanceStopsAfterDisableSplash() {
        PDBoxActivity first = launch();
        StartAppAd.splashEnabled = true;
        ActivityController<PDBoxActivity> second = Robolectric.buildActivity(PDBoxActivity.class);
        // A launch that is not the task root disables the StartApp splash and attaches no banner
        // of its own. The first instance's banner still answers the game.
        shadowOf(second.get()).setIsTaskRoot(false);
        second.setup();
        idle();

        assertFalse(StartAppAd.splashEnabled);
        assertNull(attached(second.get(), AdView.class));
        PDBoxActivity.ShowAdmobBannerAdShow();
        idle();
        assertEquals(View.VISIBLE, attached(first, AdView.class).getVisibility());
    }

    @Test
    public void consentErrorIsLoggedAndNoAdMobCallGoesOut() {
        // A failing consent update is logged as a warning with its code and message. It blocks
        // every AdMob call: no init, no banner, no loads and no calls to the game.
        ConsentInformation.updateError = new FormError(2, "offline");
        PDBoxActivity activity = launch();

        assertTrue(ShadowLog.getLogsForTag("PDBoxActivity").stream()
                .anyMatch(log -> log.type == Log.WARN && log.msg.equals("Alex : 2: offline")));
        assertFalse(MobileAds.initialized);
        assertNull(attached(activity, AdView.class));
        assertFalse(PDBoxActivity.isShowAdmobFullAds());
        assertFalse(PDBoxActivity.showAdmobInterstitial());
        assertFalse(PDBoxActivity.isShowAdmobRewardAds());
        assertFalse(PDBoxActivity.showAdmobRewardAd());
        PDBoxActivity.ShowAdmobBannerAdShow();
        PDBoxActivity.showAppOpenAd();
        idle();
        assertNull(PDBoxActivity.mInterstitialAd);
        assertNull(PDBoxActivity.mRewardedAd);
        assertFalse(adOpened(activity));
        assertTrue(calls().isEmpty());
    }

    @Test
    public void appOpenAdShowsOnForegroundAndOnRequest() {
        PDBoxActivity activity = launch();
        // The first foreground return comes before the app-open ad has loaded, so nothing opens.
        // idle() lets the load answer, and the second return shows it.
        ProcessLifecycleOwner.get().activityStarted();
        assertFalse(adOpened(activity));
        idle();

        ProcessLifecycleOwner.get().activityStarted();
        assertTrue(adOpened(activity));
        playAd();
        // Works because the previous dismissal began a new load, which playAd let answer.
        PDBoxActivity.showAppOpenAd();
        assertTrue(adOpened(activity));
        playAd();
        AtomicInteger completed = new AtomicInteger();
        activity.showAdIfAvailable(activity, completed::incrementAndGet);
        assertTrue(adOpened(activity));
        // The listener waits for the ad to end: zero while it is up, one after playAd.
        assertEquals(0, completed.get());
        playAd();
        assertEquals(1, completed.get());
    }

    @Test
    public void appOpenAdIsNotShownWhenRemoveAdsIsBoughtOrAnotherAdIsUp() {
        PDBoxActivity activity = launch();
        PDBoxActivity.showAppOpenAd();
        idle();

        // With remove-ads bought, a foreground return shows nothing. showAppOpenAd shows nothing
        // while an interstitial is up, and shows once that ends.
        ShadowPDBoxActivity.removeAdDone = true;
        ProcessLifecycleOwner.get().activityStarted();
        assertFalse(adOpened(activity));
        PDBoxActivity.showAdmobInterstitial();
        idle();
        assertTrue(adOpened(activity));
        PDBoxActivity.showAppOpenAd();
        assertFalse(adOpened(activity));
        playAd();
        PDBoxActivity.showAppOpenAd();
        assertTrue(adOpened(activity));
    }

    @Test
    public void appOpenAdNeedsConsent() {
        // With consent required the app-open ad never loads. Each call finds none, calls the
        // listener at once and opens nothing.
        ConsentInformation.required = true;
        PDBoxActivity activity = launch();
        AtomicInteger completed = new AtomicInteger();

        activity.showAdIfAvailable(activity, completed::incrementAndGet);
        idle();
        activity.showAdIfAvailable(activity, completed::incrementAndGet);
        assertEquals(2, completed.get());
        assertFalse(adOpened(activity));
    }
}
