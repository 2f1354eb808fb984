/*
 * Connects the game's native layer to three ad networks, AdMob, AppLovin and StartApp, using one
 * activity instance stored in a static field. Static entry points check whether an ad is ready and
 * post the work to the UI thread. They return whether showing was started, and the outcome comes
 * back later through SDK listeners that call the native methods for volume, reward, close and
 * banner height. Static fields hold the loaded ads and banner views, and isOneAdShow marks a
 * full-screen ad on screen so an app-open ad is not stacked on it. AdMob ads load after consent
 * allows it and the SDK is initialized; AppLovin and StartApp ads load when native code calls
 * checkAPP.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.magicsgame.farkle.dicegame.R;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.banner.BannerListener;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

/**
 * Hosts the AdMob, AppLovin and StartApp ads for the game. Most entry points are static and work
 * through _appActiviy, the instance stored in onCreate, so they need onCreate to have run on a
 * task-root instance first. onStart(LifecycleOwner) shows an app-open ad when allowed.
 */
public class PDBoxActivity extends PDInAppActivity implements Application.ActivityLifecycleCallbacks,
        DefaultLifecycleObserver {
    private static final String TAG = "PDBoxActivity";
    /**
     * Set in onCreate only by the task-root instance. Every static entry point dereferences it, so
     * none of them may run before that onCreate.
     */
    private static PDBoxActivity _appActiviy;
    /**
     * hight_ad holds the last StartApp or AppLovin banner height sent to resetviewscale and stays
     * null until a banner is received. adScaleHight holds the AdMob adaptive banner height in
     * pixels, set in loadAdmobBannerAd.
     */
    public static Float hight_ad, adScaleHight;

    //========================== APPLOVIN =========================//
    private static AppLovinSdk _applovinSDK;
    /**
     * Created inside LoadApplovinAds' UI-thread runnable, so it is null until checkAPP has run and
     * that runnable has executed.
     */
    private static AppLovinAdView _applovinBannerAd;
    /**
     * Interstitial dialog; its display listener, set in LoadApplovinAds, handles volume, reload
     * and the close callback for every show.
     */
    private static AppLovinInterstitialAdDialog _apploinFullAD;
    /**
     * Rewarded AppLovin ad; preloaded once in LoadApplovinAds and again after each time it is
     * hidden.
     */
    private static AppLovinIncentivizedInterstitial _applovinRewardAd;
    //========================== END APPLOVIN =========================//

    //========================== Start App =========================//
    private static StartAppAd startAppAd;
    /**
     * Created lazily by the first startAppBannerLoad and then reused by hiding and showing it.
     */
    public static Banner startAppBanner;
    /**
     * Screen height in pixels, written by whichever of startAppBannerLoad or LoadApplovinAds ran
     * last; the StartApp onReceiveAd formula reads it.
     */
    public static int ScreenHeight;
    /**
     * Separate StartApp instance loaded in rewarded-video mode, so it is independent of the
     * interstitial startAppAd.
     */
    private static StartAppAd startAppRewardAd;
    //========================== END Start App =========================//

    //============================= AdMob ===================================//
    private static AdView adView;
    private FrameLayout adContainerView;
    /**
     * A non-null value means a loaded interstitial ready to show. It is cleared after dismissal or
     * a failure so loadAdmobInterstitialAds will fetch another.
     */
    public static InterstitialAd mInterstitialAd;
    /**
     * A non-null value means a loaded rewarded ad. loadAdmobRewardAds loads only while this is
     * null, so every path that consumes the ad sets it back to null.
     */
    public static RewardedAd mRewardedAd;
    /**
     * Stop a second load request from starting while one is pending. They are set and cleared
     * inside UI-thread runnables and the load callbacks.
     */
    private boolean adIsLoading, rwdAdIsLoading;
    /**
     * The banner flags form three states: idle (both false, the next show starts a load), loading
     * (show calls are ignored) and loaded (show only reveals the view). Is_Rewards_Complated is
     * set when a reward is earned and cleared when a new rewarded ad loads.
     */
    public static boolean Is_AdmobBanner_Loading_Start = false, Is_AdmobBanner_Loaded = false, Is_Rewards_Complated = false;
    /**
     * Recorded in loadAdmobBannerAds from the display metrics.
     */
    public static int DeviceScreenHeight = 0;
    //======= AppOpenADS =====//
    private Activity currentActivity;
    /**
     * Built in onCreate with the app-open unit id from resources.
     */
    private AppOpenAdManager appOpenAdManager;

    /**
     * True from a full-screen ad's display callback until its hide, dismiss or failure callback,
     * for every network. The app-open paths read it to avoid showing over another ad.
     */
    private final AtomicBoolean isOneAdShow = new AtomicBoolean(false);
    /**
     * Lets initializeMobileAdsSdk run its body once, although both onCreate and the consent
     * callback call it.
     */
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);

    /**
     * Answers canRequestAds, which gates every AdMob load and show in this class.
     */
    private GoogleMobileAdsConsentManager googleMobileAdsConsentManager;

    /**
     * Context passed to the AdMob load calls; set in onCreate.
     */
    private Context mContext;
    private AtomicBoolean initialLayoutComplete = new AtomicBoolean(false);

    //================= Native Functions =================//
    public static native String initScaleVal();

    /**
     * Supplies the StartApp app id that LoadStartAppAds passes to StartAppSDK.init.
     */
    public static native String initStartApp();

    /**
     * Receives a banner height in pixels whenever a banner is received or shown again.
     */
    public static native void resetviewscale(float adbannerheight);

    /**
     * Called when a banner is hidden or a StartApp banner fails to load.
     */
    public static native void resetviewscale1();

    /**
     * Called when any of the three banner types fails to load.
     */
    public static native void failedToLoadBanner();

    /**
     * When true, onStart skips the app-open ad.
     */
    public static native boolean isRemoveAdDone();

    /**
     * Called as each full-screen ad is displayed, paired with volumeOn on hide.
     */
    public static native void volumeOff();

    public static native void volumeOn();

    /**
     * Called for a granted reward: an AppLovin video watched fully, a StartApp reward closed, or
     * an AdMob reward earned.
     */
    public static native void rewardAdSuccessCallback();

    /**
     * Called when a reward ad closes without a reward: an AppLovin video not fully watched, or an
     * AdMob ad dismissed before the reward.
     */
    public static native void rewardAdClose();

    /**
     * Called when a reward ad cannot be shown, or when the AdMob ad was requested but none had
     * loaded.
     */
    public static native void rewardAdFailedCallback();

    /**
     * Called after an AdMob or StartApp interstitial closes or fails to display, and after the
     * AppLovin interstitial is hidden, so the game resumes in all these cases.
     */
    public static native void whenCloseFullAd();

    /**
     * initscale receives the package name from checkAPP; initscale1 receives the AppLovin SDK key
     * from LoadApplovinAds.
     */
    public static native void initscale(String applovinkey);

    public static native void initscale1(String applovinkey1);

    //================= END Native Functions =================//
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns off the StartApp splash before anything else can show it; LoadStartAppAds turns it
        // off again after init.
        StartAppAd.disableSplash();
        // An instance that is not the root of its task stops here. It does not replace _appActiviy
        // and registers no observers or callbacks.
        if (!isTaskRoot()) {
            return;
        }
        _appActiviy = this;

        // Device ids that AdMob should serve test ads to.
        List<String> testDeviceIds = Arrays.asList("f8a0f077a674ee6b03dd47bd064e21c");
        // The global request configuration is set before any request is built: not child-directed,
        // maximum content rating MA, and the test device list.
        MobileAds.setRequestConfiguration(MobileAds.getRequestConfiguration().toBuilder()
                .setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_FALSE)
                .setMaxAdContentRating("MA")
                .setTestDeviceIds(testDeviceIds)
                .build());
        // If consent already allows requests, the SDK is initialized at once. This listener is
        // empty, so no ads load here; ad loading goes through initializeMobileAdsSdk.
        if (GoogleMobileAdsConsentManager.getInstance(getApplicationContext()).canRequestAds()) {
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
        }
        //================= GDPR DATA PRIVACY =================//
        googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(getApplicationContext());
        // gatherConsent may show a consent form. The lambda runs when consent gathering ends, with
        // a null error on success.
        googleMobileAdsConsentManager.gatherConsent(
                this,
                consentError -> {
                    if (consentError != null) {
                        // Consent not obtained in current session.
                        Log.w(TAG, String.format("Alex : %s: %s",consentError.getErrorCode(),consentError.getMessage()));
                    }
                    // Ads are initialized and loaded only when the consent state now permits
                    // requests.
                    if (googleMobileAdsConsentManager.canRequestAds()) {
                        initializeMobileAdsSdk();
                    }

                    googleMobileAdsConsentManager.isPrivacyOptionsRequired();
                });
        //================= END DATA PRIVACY =================//
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        // The manager keeps the app-open ad; showAdIfAvailable on it shows the ad when one is
        // loaded.
        appOpenAdManager = new AppOpenAdManager(getString(R.string.admob_unit_id_appopen));
        // Activity callbacks keep currentActivity up to date for the app-open ad.
        getApplication().registerActivityLifecycleCallbacks(this);
        mContext = this;
        _appActiviy = this;
        // Covers consent that was already granted before this session; if the consent callback
        // also calls it, the once-guard makes the second call return at once.
        if (googleMobileAdsConsentManager.canRequestAds()) {
            initializeMobileAdsSdk();
        }
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    /**
     * Runs when the app returns to the foreground. It shows an app-open ad over the current Cocos
     * activity unless ads were removed, another full-screen ad is up, or consent does not allow
     * requests.
     */
    @Override
    public void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
        if (!isRemoveAdDone())
        {
            if(!_appActiviy.isOneAdShow.get() && _appActiviy.googleMobileAdsConsentManager.canRequestAds()) {
                _appActiviy.appOpenAdManager.showAdIfAvailable(Cocos2dxHelper.getActivity());
            }
        }
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
    }

    /**
     * While the app-open ad is on screen currentActivity is left unchanged, so the activity that
     * opens during the ad is not recorded.
     */
    @Override
    public void onActivityStarted(Activity activity) {
        if (!appOpenAdManager.isShowingAd) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    /**
     * Delegates to the manager and passes the listener on to it.
     */
    public void showAdIfAvailable(
            final Activity activity,
            final OnShowAdCompleteListener onShowAdCompleteListener) {
        appOpenAdManager.showAdIfAvailable(activity, onShowAdCompleteListener);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Undoes the observer and callback registrations made in onCreate before the activity is
        // torn down.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
        getApplication().unregisterActivityLifecycleCallbacks(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Native entry that starts the non-AdMob networks: it hands the package name to native code,
     * then queues AppLovin setup on the UI thread and initializes StartApp synchronously.
     */
    public static void checkAPP() {
        initscale(_appActiviy.getPackageName());
        _appActiviy.LoadApplovinAds();
        _appActiviy.LoadStartAppAds();
    }


    /**
     * Runs on the caller's thread and needs the banner view created by LoadApplovinAds; the
     * listener set there reports the height or a failure.
     */
    public static void appLovinBannerLoad() {
        _applovinBannerAd.loadNextAd();
    }

    /**
     * Pauses the banner only when it is visible; the view stays attached to the layout.
     */
    public static void appLovinBannerUnLoad() {
        _appActiviy.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (_applovinBannerAd != null && _applovinBannerAd.isShown()) {
                    _applovinBannerAd.pause();
                }
            }
        });
    }

    /**
     * Returns true as soon as showing is queued on the UI thread; the result arrives later through
     * the playback and display listeners. It returns false without any callback when no reward ad
     * is ready.
     */
    public static boolean showApplovinRewardAd() {
        if (_applovinRewardAd.isAdReadyToDisplay()) {
            _appActiviy.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    _applovinRewardAd.show(_appActiviy, null, new AppLovinAdVideoPlaybackListener() {
                        @Override
                        public void videoPlaybackBegan(AppLovinAd ad) {
                            Log.d("Applovin", "Applovin Reward Ad : videoPlaybackBegan");
                        }

                        @Override
                        public void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean fullyWatched) {
                            Log.d("Applovin", "Applovin Reward Ad : videoPlaybackEnded");
                            // The reward is granted only for a fully watched video. Closing early
                            // sends rewardAdClose instead.
                            if (fullyWatched) {
                                rewardAdSuccessCallback();
                            } else {
                                rewardAdClose();
                            }
                        }
                    }, new AppLovinAdDisplayListener() {
                        @Override
                        public void adDisplayed(AppLovinAd ad) {
                            // Marks a full-screen ad as showing and mutes the game until adHidden.
                            _appActiviy.isOneAdShow.set(true);
                            volumeOff();
                            Log.d("Applovin", "Applovin Reward Ad : adHidden");
                        }

                        @Override
                        public void adHidden(AppLovinAd ad) {
                            // After closing, it preloads the next reward ad so isAdReadyToDisplay
                            // can become true again; the load result is only logged.
                            _appActiviy.isOneAdShow.set(false);
                            volumeOn();
                            Log.d("Applovin", "Applovin Reward Ad : adHidden");
                            _applovinRewardAd.preload(new AppLovinAdLoadListener() {
                                @Override
                                public void adReceived(AppLovinAd ad) {
                                    Log.d("Applovin", "Applovin Reward Ad : adReceived");
                                }

                                @Override
                                public void failedToReceiveAd(int errorCode) {
                                    Log.d("Applovin", "Applovin Reward Ad : failedToReceiveAd : " + errorCode);
                                }
                            });
                        }
                    }, null);
                }
            });
            return true;
        }
        return false;
    }

    /**
     * Reports false without any callback when no interstitial has loaded.
     */
    public static boolean showApplovinFullAd() {
        if (!_apploinFullAD.isAdReadyToDisplay()) {
            return false;
        }
        _appActiviy.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Volume, reload and the close callback come from the display listener set in
                // LoadApplovinAds.
                _apploinFullAD.show();
            }
        });
        return true;
    }

    /**
     * Returns true once showing is queued. adNotDisplayed also calls whenCloseFullAd, so the game
     * continues the same way as after a normal close.
     */
    public static boolean showStartAppFullAd() {
        if (startAppAd.isReady()) {
            _appActiviy.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    startAppAd.showAd(new AdDisplayListener() {
                        @Override
                        public void adHidden(Ad ad) {
                            _appActiviy.isOneAdShow.set(false);
                            PDBoxActivity.volumeOn();
                            whenCloseFullAd();
                        }

                        @Override
                        public void adDisplayed(Ad ad) {
                            _appActiviy.isOneAdShow.set(true);
                            PDBoxActivity.volumeOff();
                            Log.d("StartApp Full", "showStartAppFullAd Display");
                        }

                        @Override
                        public void adClicked(Ad ad) {

                        }

                        @Override
                        public void adNotDisplayed(Ad ad) {
                            // A failed display does not change isOneAdShow or volume, since
                            // adDisplayed never ran.
                            whenCloseFullAd();
                        }
                    });
                }
            });
            Log.d("StartApp Full", "showStartAppFullAd Load");
            return true;
        }
        Log.d("StartApp Full", "showStartAppFullAd Load Failed");
        return false;
    }

    /**
     * Returns true once showing is queued. adHidden reports success and adNotDisplayed reports
     * failure; no other path reports an outcome.
     */
    public static boolean showStartAppRewardAd() {
        if (startAppRewardAd.isReady()) {
            _appActiviy.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    startAppRewardAd.showAd(new AdDisplayListener() {
                        @Override
                        public void adHidden(Ad ad) {
                            _appActiviy.isOneAdShow.set(false);
                            PDBoxActivity.volumeOn();
                            rewardAdSuccessCallback();
                            Log.d("startAppRewardAd", "StartApp Reward Ad : adHidden");
                        }

                        @Override
                        public void adDisplayed(Ad ad) {
                            _appActiviy.isOneAdShow.set(true);
                            PDBoxActivity.volumeOff();
                            Log.d("startAppRewardAd", "StartApp Reward Ad : adDisplayed");
                        }

                        @Override
                        public void adClicked(Ad ad) {
                            Log.d("startAppRewardAd", "StartApp Reward Ad : adClicked");
                        }

                        @Override
                        public void adNotDisplayed(Ad ad) {
                            rewardAdFailedCallback();
                            Log.d("startAppRewardAd", "StartApp Reward Ad : adNotDisplayed");
                        }
                    });
                }
            });
            Log.d("startAppRewardAd", "startAppRewardAd Load");
            return true;
        }
        Log.d("startAppRewardAd", "startAppRewardAd Load Failed");
        return false;
    }

    public static void startAppBannerLoad() {
        // Only the first call creates and attaches the banner. Later calls show the banner that
        // startAppBannerUnLoad hid, with the last banner height.
        if (startAppBanner == null) {
            _appActiviy.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DisplayMetrics metrics = new DisplayMetrics();
                    _appActiviy.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    int ScreenWidth = metrics.widthPixels;
                    ScreenHeight = metrics.heightPixels;
                    // Banner height comes from the screen height: landscape uses
                    // ScreenHeight*90/720, portrait uses ScreenHeight*100/950. For example, a
                    // portrait height of 1920 gives 192000/950 = 202 px, and a landscape height of
                    // 1080 gives 135 px.
                    FrameLayout.LayoutParams BannerParams = new FrameLayout.LayoutParams(ScreenWidth,
                            _appActiviy.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? (ScreenHeight * 90) / 720 : (ScreenHeight * 100) / 950);
                    BannerParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                    startAppBanner = new Banner(_appActiviy);
                    // Added over the content and anchored at the bottom center, so the banner
                    // overlays the game view.
                    _appActiviy.addContentView(startAppBanner, BannerParams);
                    startAppBanner.setBannerListener(new BannerListener() {
                        @Override
                        public void onReceiveAd(View banner) {
                            _appActiviy.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (_appActiviy.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                        // The height sent to native code uses other divisors than
                                        // the layout height. Integer division happens before the
                                        // float cast, so a landscape height of 1080 gives
                                        // 108000/730 = 147, not 147.9; a portrait height of 1920
                                        // gives 192000/1280 = 150.
                                        hight_ad = (float) ((ScreenHeight * 100) / 730);
                                    } else {
                                        hight_ad = (float) ((ScreenHeight * 100) / 1280);
                                    }
                                    Log.d("startAppBanner", "=" + hight_ad);
                                    resetviewscale(hight_ad);
                                    Log.d("StartApp BANNER", "StartApp adReceived");
                                }
                            });
                        }

                        @Override
                        public void onFailedToReceiveAd(View arg0) {
                            _appActiviy.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Native code is told of the failure and the view scale is
                                    // reset, matching the hidden-banner state.
                                    failedToLoadBanner();
                                    resetviewscale1();
                                    Log.d("StartApp BANNER", "StartApp failedToReceiveAd");
                                }
                            });

                        }

                        @Override
                        public void onImpression(View arg0) {
                        }

                        @Override
                        public void onClick(View arg0) {
                        }
                    });
                }
            });
        } else {
            _appActiviy.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    startAppBanner.showBanner();
                    // hight_ad is a Float and stays null until some banner has been received.
                    // Passing null to resetviewscale, which takes a float, would throw on
                    // unboxing, so this check is needed.
                    if (hight_ad != null) {
                        resetviewscale(hight_ad);
                    }
                }
            });
        }
    }

    /**
     * Hides the banner without detaching it, so a later startAppBannerLoad can show it again.
     */
    public static void startAppBannerUnLoad() {
        _appActiviy.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (startAppBanner != null) {
                    Log.d("startAppBanner_Tag", "startAppBanner_Main");
                    startAppBanner.hideBanner();
                    resetviewscale1();
                }
            }
        });
    }

    /**
     * Returns true once showing is queued. With consent but no loaded ad, it reports failure at
     * once, starts a load and returns false. Without consent, it returns false with no callback.
     */
    public static boolean showAdmobRewardAd() {
        if (_appActiviy.googleMobileAdsConsentManager.canRequestAds()) {
            if (mRewardedAd != null) {
                _appActiviy.runOnUiThread(new Runnable() {
                    public void run() {
                        // The callback is attached before show so the dismiss and failure events
                        // for this ad are caught.
                        mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // The field is cleared before reloading, because
                                // loadAdmobRewardAds loads only while mRewardedAd is null.
                                mRewardedAd = null;
                                if (_appActiviy.googleMobileAdsConsentManager.canRequestAds()) {
                                    _appActiviy.loadAdmobRewardAds();
                                }
                                _appActiviy.isOneAdShow.set(false);
                                Log.d(TAG, "Ad was dismissed.");
                                // The flag tells a close after an earned reward apart from an
                                // early close. It is reset only when the next rewarded ad loads.
                                if (!Is_Rewards_Complated) {
                                    rewardAdClose();
                                }
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                Log.d(TAG, "Ad failed to show.");
                                mRewardedAd = null;
                                _appActiviy.isOneAdShow.set(false);
                                rewardAdFailedCallback();
                                if (_appActiviy.googleMobileAdsConsentManager.canRequestAds()) {
                                    _appActiviy.loadAdmobRewardAds();
                                }
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.d(TAG, "Ad was shown.");
                                _appActiviy.isOneAdShow.set(true);
                            }
                        });
                        mRewardedAd.show(_appActiviy, new OnUserEarnedRewardListener() {
                            @Override
                            public void onUserEarnedReward(RewardItem rewardItem) {
                                Log.d("TAG", "Reward ads Close Early 2");
                                // The flag is set before the success callback so a later dismissal
                                // does not also report rewardAdClose.
                                Is_Rewards_Complated = true;
                                rewardAdSuccessCallback();
                            }
                        });
                    }
                });
                return true;
            } else {
                rewardAdFailedCallback();
                mRewardedAd = null;
                // A load is started so a later call can find an ad; rwdAdIsLoading prevents a
                // duplicate load.
                _appActiviy.loadAdmobRewardAds();
            }
        }
        return false;
    }

    /**
     * Answers whether a rewarded ad is ready. As a side effect, it starts a load when none is
     * loaded and consent allows it.
     */
    public static boolean isShowAdmobRewardAds() {
        if (_appActiviy.googleMobileAdsConsentManager.canRequestAds()) {
            if (mRewardedAd != null) {
                return true;
            } else {
                _appActiviy.loadAdmobRewardAds();
            }
        }
        return false;
    }

    /**
     * Does nothing until loadAdmobBannerAds, run from initAdmob, has created adView.
     */
    public static void ShowAdmobBannerAdShow() {
        _appActiviy.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adView != null && _appActiviy.googleMobileAdsConsentManager.canRequestAds()) {
                    // In the idle state the first real banner request is made here. While loading,
                    // nothing happens. Once loaded, the view is shown again and its height is
                    // re-sent.
                    if (!Is_AdmobBanner_Loading_Start && !Is_AdmobBanner_Loaded) {
                        _appActiviy.loadAdmobBannerAd1();
                    } else if (Is_AdmobBanner_Loaded) {
                        adView.setVisibility(View.VISIBLE);
                        // adScaleHight is set in the same runnable that creates adView, so it is
                        // non-null whenever this branch runs.
                        resetviewscale(adScaleHight);
                    }
                }
            }
        });
    }

    public static void HideAdmobBannerAdShow() {
        _appActiviy.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adView != null && _appActiviy.googleMobileAdsConsentManager.canRequestAds()) {
                    // Only hides the view; the loaded ad and the loaded flag are kept, so the next
                    // show just makes it visible again.
                    adView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Same pattern as isShowAdmobRewardAds: true only when an interstitial is loaded, otherwise it
     * starts a load when consent allows.
     */
    public static boolean isShowAdmobFullAds() {
        if (_appActiviy.googleMobileAdsConsentManager.canRequestAds()) {
            if (mInterstitialAd != null) {
                return true;
            } else {
                _appActiviy.loadAdmobInterstitialAds();
            }
        }
        return false;
    }

    /**
     * Returns true once showing is queued. Dismiss and failure handling comes from the callback
     * attached when the ad loaded, which clears the field and reloads.
     */
    public static boolean showAdmobInterstitial() {
        if (_appActiviy.googleMobileAdsConsentManager.canRequestAds()) {
            if (mInterstitialAd != null) {
                _appActiviy.runOnUiThread(new Runnable() {
                    public void run() {
                        mInterstitialAd.show(_appActiviy);
                    }
                });
                return true;
            } else {
                _appActiviy.loadAdmobInterstitialAds();
            }
        }
        return false;
    }

    /**
     * Native entry for an app-open ad. It applies the same full-screen and consent checks as
     * onStart, but not the isRemoveAdDone check.
     */
    public static void showAppOpenAd() {
        _appActiviy.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d("AppOpenAdManager", "showAppOpenAd Call : ");
                if(!_appActiviy.isOneAdShow.get() && _appActiviy.googleMobileAdsConsentManager.canRequestAds()) {
                    _appActiviy.appOpenAdManager.showAdIfAvailable(Cocos2dxHelper.getActivity());
                }
            }
        });
    }

    /**
     * All AppLovin setup runs in one UI-thread runnable because it creates and attaches a view.
     * The banner is attached here but loads only when appLovinBannerLoad is called.
     */
    public void LoadApplovinAds() {
        _appActiviy.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                _applovinSDK = AppLovinSdk.getInstance(_appActiviy);
                Log.d("Applovin", "Applovin SDK Key loaded");
                initscale1(_applovinSDK.getSdkKey());
                _apploinFullAD = AppLovinInterstitialAd.create(_applovinSDK, _appActiviy);
                // Requests an interstitial through the SDK ad service; the display listener below
                // calls it again after every hide.
                _appActiviy.LoadFulAd();
                _apploinFullAD.setAdDisplayListener(new AppLovinAdDisplayListener() {
                    @Override
                    public void adDisplayed(AppLovinAd ad) {
                        Log.d("Applovin", "Applovin Interstitial Displayed : adReceived");
                        _appActiviy.isOneAdShow.set(true);
                        volumeOff();
                    }

                    @Override
                    public void adHidden(AppLovinAd ad) {
                        _appActiviy.LoadFulAd();
                        _appActiviy.isOneAdShow.set(false);
                        Log.d("Applovin", "Applovin Interstitial Hidden : adReceived");
                        volumeOn();
                        whenCloseFullAd();
                    }
                });
                _applovinRewardAd = AppLovinIncentivizedInterstitial.create(_appActiviy);
                _applovinRewardAd.preload(new AppLovinAdLoadListener() {
                    @Override
                    public void adReceived(AppLovinAd ad) {
                        Log.d("Applovin", "Applovin Reward Ad : adReceived");
                    }

                    @Override
                    public void failedToReceiveAd(int errorCode) {
                        Log.d("Applovin", "Applovin Reward Ad : failedToReceiveAd : " + errorCode);
                    }
                });
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                int ScreenWidth = metrics.widthPixels;
                ScreenHeight = metrics.heightPixels;
                // Same layout formula as the StartApp banner except that the portrait divisor is
                // 1280: a portrait height of 1920 gives 192000/1280 = 150 px.
                FrameLayout.LayoutParams BannerParams = new FrameLayout.LayoutParams(ScreenWidth,
                        _appActiviy.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? (ScreenHeight * 90) / 720 : (ScreenHeight * 100) / 1280);
                BannerParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                _applovinBannerAd = new AppLovinAdView(_applovinSDK, AppLovinAdSize.BANNER, _appActiviy);
                _appActiviy.addContentView(_applovinBannerAd, BannerParams);
                _applovinBannerAd.setAdLoadListener(new AppLovinAdLoadListener() {
                    @Override
                    public void adReceived(AppLovinAd ad) {
                        _appActiviy.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Here the height sent to native code is the view's measured
                                // height in pixels, not a formula.
                                hight_ad = (float) _applovinBannerAd.getMeasuredHeight();
                                Log.d("ApplovinAdHeight", "=" + hight_ad);
                                resetviewscale(hight_ad);
                            }
                        });
                    }

                    @Override
                    public void failedToReceiveAd(int errorCode) {
                        _appActiviy.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                failedToLoadBanner();
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Requests the next AppLovin interstitial; the outcome is only logged and nothing is stored
     * here.
     */
    public void LoadFulAd() {
        AppLovinSdk.getInstance(getApplicationContext()).getAdService()
                .loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                Log.d("Applovin", "Applovin Full Ad : adReceived");
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                Log.d("Applovin", "Applovin Full Ad : failedToReceiveAd : " + errorCode);
            }
        });
    }

    /**
     * Initializes StartApp with the id from native code, then starts loading an automatic-mode
     * interstitial and a rewarded video. Automatic interstitials are disabled, so ads appear only
     * through the show methods.
     */
    public void LoadStartAppAds() {
        StartAppAd.disableSplash();
        StartAppSDK.init(this, initStartApp(), false);
        StartAppAd.disableSplash();
        startAppAd = new StartAppAd(/*context=*/Cocos2dxActivity.getContext());
        startAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC);
        StartAppAd.disableSplash();
        StartAppAd.disableAutoInterstitial();
        startAppRewardAd = new StartAppAd(Cocos2dxActivity.getContext());
        startAppRewardAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO);
        StartAppAd.disableSplash();
        StartAppAd.disableAutoInterstitial();
    }

    /**
     * Converts the screen width to dp for the adaptive banner: for example, 1080 px at density
     * 2.625 gives 411 dp. The result is an anchored adaptive size for the current orientation.
     */
    private AdSize getBannerAdSize() {

        // Determine the screen width in dp to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;

        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(Cocos2dxHelper.getActivity(), adWidth);
    }

    /**
     * Prepares the banner but does not request an ad. It sets the size, records the height in
     * pixels for resetviewscale and keeps the view hidden until ShowAdmobBannerAdShow loads it.
     */
    private void loadAdmobBannerAd() {
        // Get the adaptive ad size.
        AdSize adSize = getBannerAdSize();
        adView.setAdSize(adSize);
        adScaleHight = (float) adSize.getHeightInPixels(_appActiviy);
        adView.setBackgroundColor(Color.BLACK);
        adView.setVisibility(View.GONE);
        Log.d("Admob_Height", "=" + adScaleHight);
    }

    private void loadAdmobBannerAd1() {
        // The listener moves the banner flags to loaded, or back to idle on failure, so a later
        // show can retry after a failure.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Is_AdmobBanner_Loaded = true;
                Is_AdmobBanner_Loading_Start = false;
                adView.setVisibility(View.VISIBLE);
                resetviewscale(adScaleHight);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Is_AdmobBanner_Loaded = false;
                Is_AdmobBanner_Loading_Start = false;
                failedToLoadBanner();
                Log.d("TAG", "onAdFailedToLoad");
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdClicked() {
                Log.d("TAG", "onAdClicked");
            }

            @Override
            public void onAdImpression() {
            }

            @Override
            public void onAdOpened() {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        // Marked as loading before the request, so show calls made during the load do not start a
        // second one.
        Is_AdmobBanner_Loading_Start = true;
        adView.loadAd(adRequest);
    }

    public void initializeMobileAdsSdk() {
        // getAndSet makes only the first caller continue, even if onCreate and the consent
        // callback both reach here.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Ad loading starts only after the SDK reports that initialization is complete.
                _appActiviy.initAdmob();
            }
        });
    }

    /**
     * Each loader posts its own work to the UI thread, so the three loads are queued rather than
     * run here.
     */
    public void initAdmob() {
        _appActiviy.loadAdmobBannerAds();
        _appActiviy.loadAdmobInterstitialAds();
        _appActiviy.loadAdmobRewardAds();
    }

    /**
     * Creates a new AdView and attaches it at the bottom center over the content; it is reached
     * through the once-guarded initialization.
     */
    public void loadAdmobBannerAds() {
        _appActiviy.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                DeviceScreenHeight = metrics.heightPixels;
                final FrameLayout.LayoutParams adViewParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                adViewParam.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                adView = new AdView(Cocos2dxHelper.getActivity());
                adView.setAdUnitId(getString(R.string.admob_unit_id_bannerAd));
                _appActiviy.addContentView(adView, adViewParam);
                loadAdmobBannerAd();
            }
        });
    }

    public void loadAdmobInterstitialAds() {
        _appActiviy.runOnUiThread(new Runnable() {
            public void run() {
                // Skips the request when a load is already pending or an interstitial is already
                // waiting to be shown.
                if (!_appActiviy.adIsLoading && mInterstitialAd == null) {
                    _appActiviy.adIsLoading = true;
                    AdRequest adRequest = new AdRequest.Builder().build();
                    InterstitialAd.load(_appActiviy.mContext, _appActiviy.getResources().getString(R.string.admob_unit_id_interstitialAd), adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            mInterstitialAd = interstitialAd;
                            _appActiviy.adIsLoading = false;
                            Log.i(TAG, "onAdLoaded");
                            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    _appActiviy.isOneAdShow.set(false);
                                    // The field is cleared before reloading so the guard in this
                                    // method lets the new load through.
                                    mInterstitialAd = null;
                                    if (_appActiviy.googleMobileAdsConsentManager.canRequestAds()) {
                                        _appActiviy.loadAdmobInterstitialAds();
                                    }
                                    whenCloseFullAd();
                                    Log.d(TAG, "The ad was dismissed.");
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    _appActiviy.isOneAdShow.set(false);
                                    mInterstitialAd = null;
                                    if (_appActiviy.googleMobileAdsConsentManager.canRequestAds()) {
                                        _appActiviy.loadAdmobInterstitialAds();
                                    }
                                    whenCloseFullAd();
                                    Log.d(TAG, "The ad failed to show.");
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    Log.d(TAG, "The ad was shown.");
                                    _appActiviy.isOneAdShow.set(true);
                                }
                            });
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.i(TAG, loadAdError.getMessage());
                            // After a failed load it retries at once while consent allows;
                            // adIsLoading is cleared first so the retry passes the guard.
                            mInterstitialAd = null;
                            _appActiviy.adIsLoading = false;
                            _appActiviy.isOneAdShow.set(false);
                            if (_appActiviy.googleMobileAdsConsentManager.canRequestAds()) {
                                _appActiviy.loadAdmobInterstitialAds();
                            }
                        }
                    });
                }
            }
        });
    }

    public void loadAdmobRewardAds() {
        _appActiviy.runOnUiThread(new Runnable() {
            public void run() {
                // Same guard as the interstitial loader, using rwdAdIsLoading and mRewardedAd.
                if (!_appActiviy.rwdAdIsLoading && mRewardedAd == null) {
                    _appActiviy.rwdAdIsLoading = true;
                    AdRequest adRequest = new AdRequest.Builder().build();
                    RewardedAd.load(_appActiviy.mContext, _appActiviy.getResources().getString(R.string.admob_unit_id_rewarded),
                            adRequest, new RewardedAdLoadCallback() {
                                @Override
                                public void onAdLoaded(RewardedAd rewardedAd) {
                                    mRewardedAd = rewardedAd;
                                    // A freshly loaded ad starts with no reward earned, so the
                                    // dismissal logic in showAdmobRewardAd tests only this ad's
                                    // reward.
                                    Is_Rewards_Complated = false;
                                    _appActiviy.rwdAdIsLoading = false;
                                    Log.d(TAG, "onAdLoaded");
                                }

                                @Override
                                public void onAdFailedToLoad(LoadAdError adError) {
                                    Log.d(TAG, adError.getMessage());
                                    // A failed load is not retried here; the next
                                    // isShowAdmobRewardAds or showAdmobRewardAd call starts
                                    // another.
                                    mRewardedAd = null;
                                    _appActiviy.rwdAdIsLoading = false;
                                }
                            });
                }
            }
        });
    }
}
