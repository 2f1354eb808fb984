/*
 * Tests checkAPP's StartApp setup and the StartApp banner, interstitial and rewarded entry points.
 * StartAppAd's noFill and notDisplayed flags make loads fail or shows not display.
 * launchAndCheckApp clears the call log after setup, so each assert sees only the calls made by
 * the step under test.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppAd;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** checkAPP's StartApp part and the StartApp banner, interstitial and rewarded ads. */
public class StartAppTest extends GameTestBase {
    private static PDBoxActivity launchAndCheckApp() {
        PDBoxActivity activity = launch();
        PDBoxActivity.checkAPP();
        idle();
        calls().clear();
        return activity;
    }

    @Test
    public void checkAppStartsStartAppWithTheGamesAppId() {
        StartAppAd.autoInterstitialEnabled = true;
        launchAndCheckApp();
        // checkAPP turns StartApp's auto interstitial off. With the game's app id it makes both
        // full-screen ads ready.
        assertFalse(StartAppAd.autoInterstitialEnabled);
        assertTrue(PDBoxActivity.showStartAppFullAd());
        assertTrue(PDBoxActivity.showStartAppRewardAd());

        ShadowPDBoxActivity.startAppId = "";
        launchAndCheckApp();
        assertFalse(PDBoxActivity.showStartAppFullAd());
        assertFalse(PDBoxActivity.showStartAppRewardAd());
    }

    @Test
    public void bannerIsAttachedOnceHiddenAndShownAgain() {
        PDBoxActivity activity = launchAndCheckApp();
        PDBoxActivity.startAppBannerLoad();
        Banner banner = PDBoxActivity.startAppBanner;
        // The layout height is 470 * 100 / 950 = 49. The scale reported after idle() is computed
        // over 1280: 47000 / 1280 = 36, sent as 36.0.
        assertEquals(470 * 100 / 950, banner.getLayoutParams().height);
        idle();
        assertEquals(Arrays.asList("resetviewscale(" + (float) (470 * 100 / 1280) + ")"), calls());

        PDBoxActivity.startAppBannerUnLoad();
        assertEquals(View.GONE, banner.getVisibility());
        // Hiding sets GONE and tells the game resetviewscale1. Showing again reuses the same
        // attached Banner and repeats the first scale call.
        assertEquals("resetviewscale1()", calls().get(1));
        PDBoxActivity.startAppBannerLoad();
        assertSame(banner, attached(activity, Banner.class));
        assertSame(banner, PDBoxActivity.startAppBanner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(calls().get(0), calls().get(2));
    }

    @Test
    public void bannerInLandscapeOrFailing() {
        RuntimeEnvironment.setQualifiers("+land");
        launchAndCheckApp();
        PDBoxActivity.startAppBannerLoad();
        // In landscape the height is 320 * 90 / 720 = 40, and the reported scale is 320 * 100 /
        // 730 = 43.
        assertEquals(320 * 90 / 720, PDBoxActivity.startAppBanner.getLayoutParams().height);
        idle();
        assertEquals(Arrays.asList("resetviewscale(" + (float) (320 * 100 / 730) + ")"), calls());

        // Clearing startAppBanner forces a new Banner. With noFill, its failure gives
        // failedToLoadBanner followed by resetviewscale1.
        PDBoxActivity.startAppBanner = null;
        StartAppAd.noFill = true;
        calls().clear();
        PDBoxActivity.startAppBannerLoad();
        idle();
        assertEquals(Arrays.asList("failedToLoadBanner()", "resetviewscale1()"), calls());
    }

    @Test
    public void interstitialTurnsTheVolumeDownWhileUp() {
        launchAndCheckApp();
        assertTrue(PDBoxActivity.showStartAppFullAd());
        idle();
        assertEquals(Arrays.asList("volumeOff()"), calls());
        playAd();
        assertEquals(Arrays.asList("volumeOff()", "volumeOn()", "whenCloseFullAd()"), calls());
        // Once played, the interstitial is spent, so another show answers false.
        assertFalse(PDBoxActivity.showStartAppFullAd());
    }

    @Test
    public void rewardedAdRewardsOnHideAndFailsWhenNotDisplayed() {
        launchAndCheckApp();
        assertTrue(PDBoxActivity.showStartAppRewardAd());
        playAd();
        // The reward comes after volumeOn, that is, when the ad hides.
        assertEquals(Arrays.asList("volumeOff()", "volumeOn()", "rewardAdSuccessCallback()"), calls());
        assertFalse(PDBoxActivity.showStartAppRewardAd());

        launchAndCheckApp();
        // notDisplayed makes the show answer true, yet after idle() the game gets only
        // rewardAdFailedCallback, with no volume calls.
        StartAppAd.notDisplayed = true;
        assertTrue(PDBoxActivity.showStartAppRewardAd());
        idle();
        assertEquals(Arrays.asList("rewardAdFailedCallback()"), calls());
    }
}
