/*
 * Runs the game's whole flow once and prints it instead of asserting. Each play step runs one
 * entry point, idles the looper, runs one ad's length and lists the activities that the step
 * opened. Once the banners have loaded it prints every view attached to the content, with its size
 * and visibility. It then tries each full-screen ad in turn and ends with another foreground
 * return.
 */
package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ProcessLifecycleOwner;

import org.junit.Test;

/**
 * The start run (mvn -q test -Dtest=StartGame): Robolectric hosts PDBoxActivity as Android would,
 * and this plays the game's C++ side. Each "game <-" line is what the game was told.
 */
public class StartGame extends GameTestBase {
    private PDBoxActivity activity;

    private void play(String call, Runnable game) {
        System.out.println("> " + call);
        game.run();
        idle();
        // Lets any ad the step opened run to its end, so the next step starts with no ad up.
        playAd();
        // Drains every started activity, since getNextStartedActivity returns one at a time and
        // null when none is left.
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            System.out.println("  opened " + intent.getComponent().getClassName());
        }
    }

    private static void answer(boolean shown) {
        System.out.println("  answers " + shown);
    }

    @Test
    public void start() {
        System.out.println("> launch as task root");
        activity = launch();
        play("app comes to the foreground", ProcessLifecycleOwner.get()::activityStarted);
        play("checkAPP()", PDBoxActivity::checkAPP);
        play("appLovinBannerLoad()", PDBoxActivity::appLovinBannerLoad);
        play("startAppBannerLoad()", PDBoxActivity::startAppBannerLoad);
        play("ShowAdmobBannerAdShow()", PDBoxActivity::ShowAdmobBannerAdShow);
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int index = 0; index < content.getChildCount(); index++) {
            View view = content.getChildAt(index);
            System.out.println("  attached " + view.getClass().getName() + " " + view.getWidth() + "x"
                    + view.getHeight() + (view.getVisibility() == View.VISIBLE ? " visible" : " hidden"));
        }
        play("showApplovinFullAd()", () -> answer(PDBoxActivity.showApplovinFullAd()));
        play("showApplovinRewardAd()", () -> answer(PDBoxActivity.showApplovinRewardAd()));
        play("showStartAppFullAd()", () -> answer(PDBoxActivity.showStartAppFullAd()));
        play("showStartAppRewardAd()", () -> answer(PDBoxActivity.showStartAppRewardAd()));
        play("showAdmobInterstitial()", () -> answer(PDBoxActivity.showAdmobInterstitial()));
        play("showAdmobRewardAd()", () -> answer(PDBoxActivity.showAdmobRewardAd()));
        play("app comes to the foreground", ProcessLifecycleOwner.get()::activityStarted);
    }
}
