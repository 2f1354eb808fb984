/*
 * Drives PDBoxActivity's AdMob entry points as the game would. It checks what the game was told
 * through calls(), which views are attached and the static ad fields. AdServer's noFill and
 * closeEarly flags switch between failing loads, early closes and normal ads, and GameTestBase
 * resets them before each test. Each test launches the activity and lets AdMob start. It then
 * alternates an entry point with idle() or playAd(), so queued callbacks run before the asserts.
 */
package org.cocos2dx.cpp;

import static android.os.Looper.getMainLooper;
import static java.util.Collections.frequency;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.google.android.gms.ads.AdServer;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The AdMob banner, interstitial and rewarded ads. */
public class AdMobTest extends GameTestBase {
    @Test
    public void bannerLoadsOnceThenShowsAndHides() {
        PDBoxActivity activity = Robolectric.buildActivity(PDBoxActivity.class).setup().get();
        // Called before startAdMob. The resetviewscale counts below show that these early calls
        // leave none behind.
        PDBoxActivity.ShowAdmobBannerAdShow();
        PDBoxActivity.HideAdmobBannerAdShow();
        startAdMob();
        AdView banner = attached(activity, AdView.class);
        // With noFill the banner load fails, so the game hears failedToLoadBanner and the banner
        // stays GONE.
        AdServer.noFill = true;
        PDBoxActivity.ShowAdmobBannerAdShow();
        idle();
        assertTrue(calls().contains("failedToLoadBanner()"));
        assertEquals(View.GONE, banner.getVisibility());

        AdServer.noFill = false;
        PDBoxActivity.ShowAdmobBannerAdShow();
        PDBoxActivity.ShowAdmobBannerAdShow();
        idle();
        // Two shows back to back give one resetviewscale(50.0), so the second show starts no
        // second load.
        assertEquals(1, frequency(calls(), "resetviewscale(50.0)"));
        assertEquals(View.VISIBLE, banner.getVisibility());
        PDBoxActivity.HideAdmobBannerAdShow();
        assertEquals(View.GONE, banner.getVisibility());
        PDBoxActivity.ShowAdmobBannerAdShow();
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Showing an already loaded banner again makes it visible and reports the 50 scale again
        // at once, without waiting for idle().
        assertEquals(2, frequency(calls(), "resetviewscale(50.0)"));
    }

    @Test
    public void interstitialShowsAndReloadsWhenDismissed() {
        PDBoxActivity activity = launch();
        // Kept to prove that dismissal loads a new interstitial rather than keeping the shown one.
        InterstitialAd shown = PDBoxActivity.mInterstitialAd;
        assertTrue(PDBoxActivity.isShowAdmobFullAds());
        assertTrue(PDBoxActivity.showAdmobInterstitial());
        idle();
        assertTrue(adOpened(activity));

        playAd();
        assertTrue(calls().contains("whenCloseFullAd()"));
        assertNotNull(PDBoxActivity.mInterstitialAd);
        assertNotSame(shown, PDBoxActivity.mInterstitialAd);
    }

    @Test
    public void interstitialLoadFailureIsRetried() {
        launch();
        PDBoxActivity.mInterstitialAd = null;
        AdServer.noFill = true;
        assertFalse(PDBoxActivity.isShowAdmobFullAds());
        // Each runOneTask runs one queued main-looper task. The first answers the load with no
        // fill, and the second, the retry, fills once noFill is off.
        shadowOf(getMainLooper()).runOneTask();
        AdServer.noFill = false;
        shadowOf(getMainLooper()).runOneTask();
        assertTrue(PDBoxActivity.isShowAdmobFullAds());
    }

    @Test
    public void rewardedAdRewardsOnlyAWatchedAd() {
        launch();
        assertTrue(PDBoxActivity.isShowAdmobRewardAds());
        assertTrue(PDBoxActivity.showAdmobRewardAd());
        playAd();
        assertTrue(calls().contains("rewardAdSuccessCallback()"));
        // A fully played ad rewards and sends no rewardAdClose. closeEarly below reverses both.
        assertFalse(calls().contains("rewardAdClose()"));

        calls().clear();
        AdServer.closeEarly = true;
        assertTrue(PDBoxActivity.showAdmobRewardAd());
        playAd();
        assertFalse(calls().contains("rewardAdSuccessCallback()"));
        assertTrue(calls().contains("rewardAdClose()"));
    }

    @Test
    public void rewardedAdFailsWhenNotLoadedOrNotShown() {
        launch();
        PDBoxActivity.mRewardedAd = null;
        // With no rewarded ad the show answers false and tells the game rewardAdFailedCallback at
        // once. After idle() a new ad is ready.
        assertFalse(PDBoxActivity.showAdmobRewardAd());
        assertTrue(calls().contains("rewardAdFailedCallback()"));
        idle();
        assertTrue(PDBoxActivity.isShowAdmobRewardAds());

        calls().clear();
        assertTrue(PDBoxActivity.showAdmobRewardAd());
        // Both calls answer true, so a show that fails later is reported only through the
        // callback. After idle() the game has exactly one rewardAdFailedCallback and nothing else.
        assertTrue(PDBoxActivity.showAdmobRewardAd());
        idle();
        assertEquals(Arrays.asList("rewardAdFailedCallback()"), calls());
    }
}
