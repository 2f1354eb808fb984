/*
 * Tests checkAPP's AppLovin setup and the AppLovin banner, interstitial and rewarded entry points.
 * AppLovinAdService's noFill and closeEarly flags select failing loads or early closes. Each test
 * launches, calls checkAPP and then reads the game's calls, the banner's layout or pause state,
 * and the booleans the entry points return.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.widget.FrameLayout;

import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAdService;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** checkAPP's AppLovin part and the AppLovin banner, interstitial and rewarded ads. */
public class AppLovinTest extends GameTestBase {
    /**
     * Launches afresh each time, so the banner height follows the qualifiers in force. It also
     * asserts that the banner sits bottom-centre.
     */
    private static int bannerHeightAfterCheckApp() {
        PDBoxActivity activity = launch();
        PDBoxActivity.checkAPP();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) attached(activity, AppLovinAdView.class).getLayoutParams();
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, params.gravity);
        return params.height;
    }

    @Test
    public void checkAppSetsUpAppLovin() {
        // Portrait height is 470 * 100 / 1280 = 36 in integer arithmetic. Landscape below gives
        // 320 * 90 / 720 = 40.
        assertEquals(470 * 100 / 1280, bannerHeightAfterCheckApp());
        // checkAPP tells the game the package name first and the SDK key second.
        assertEquals(Arrays.asList("initscale(com.magicsgame.farkle.dicegame)",
                "initscale1(APPLOVIN_SDK_KEY_PLACEHOLDER)"), calls().subList(0, 2));
        // The rewarded ad is not ready right after checkAPP. Its preload answers only once the
        // looper idles.
        assertFalse(PDBoxActivity.showApplovinRewardAd());
        idle();
        assertTrue(PDBoxActivity.showApplovinRewardAd());

        RuntimeEnvironment.setQualifiers("+land");
        assertEquals(320 * 90 / 720, bannerHeightAfterCheckApp());
    }

    @Test
    public void bannerLoadsAndPauses() {
        PDBoxActivity activity = launch();
        PDBoxActivity.checkAPP();
        AppLovinAdView banner = attached(activity, AppLovinAdView.class);
        AppLovinAdService.noFill = true;
        PDBoxActivity.appLovinBannerLoad();
        idle();
        assertTrue(calls().contains("failedToLoadBanner()"));

        AppLovinAdService.noFill = false;
        PDBoxActivity.appLovinBannerLoad();
        idle();
        // A successful load reports the banner's measured height, as a float, to resetviewscale.
        assertTrue(calls().contains("resetviewscale(" + (float) banner.getMeasuredHeight() + ")"));
        PDBoxActivity.appLovinBannerUnLoad();
        assertTrue(banner.isPaused());
    }

    @Test
    public void interstitialTurnsTheVolumeDownWhileUp() {
        launch();
        PDBoxActivity.checkAPP();
        idle();
        assertTrue(PDBoxActivity.showApplovinFullAd());
        idle();
        assertEquals("volumeOff()", calls().get(calls().size() - 1));

        playAd();
        // Closing sends volumeOn before whenCloseFullAd. A later show opens again with volumeOff
        // only.
        assertEquals(Arrays.asList("volumeOn()", "whenCloseFullAd()"), calls().subList(calls().size() - 2, calls().size()));
        calls().clear();
        PDBoxActivity.showApplovinFullAd();
        idle();
        assertEquals(Arrays.asList("volumeOff()"), calls());
    }

    @Test
    public void rewardedAdRewardsOnlyAFullyWatchedVideo() {
        launch();
        PDBoxActivity.checkAPP();
        idle();
        assertTrue(PDBoxActivity.showApplovinRewardAd());
        // A second show before the first ends answers false, because the first show took the only
        // loaded ad.
        assertFalse(PDBoxActivity.showApplovinRewardAd());
        playAd();
        assertTrue(calls().containsAll(Arrays.asList("volumeOff()", "rewardAdSuccessCallback()", "volumeOn()")));

        calls().clear();
        AppLovinAdService.closeEarly = true;
        assertTrue(PDBoxActivity.showApplovinRewardAd());
        playAd();
        // An early close gives rewardAdClose instead of the success callback, still between
        // volumeOff and volumeOn.
        assertEquals(Arrays.asList("volumeOff()", "rewardAdClose()", "volumeOn()"), calls());
    }
}
