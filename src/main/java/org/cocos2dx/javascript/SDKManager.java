/*
 * Keeps one lazily created manager that the bridge calls to build, load, show and query the
 * reward, interstitial and banner ads. init must run first: it stores the activity and creates the
 * reward and interstitial wrappers, and every other method dereferences those fields, so an
 * earlier call throws NullPointerException. Every banner operation is posted to the UI thread, so
 * these operations run in the order they were called, after init's task has built the view.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerView;

/**
 * Singleton that owns the reward ad, the interstitial and the banner, and logs analytics events.
 */
public class SDKManager {
    private static SDKManager instance;
    /**
     * Set by init and used only to post banner work to the UI thread.
     */
    private Activity context;
    private RewardAd rewardAd;
    private InterstitialAd interstitialAd;
    /**
     * Stays null until init's UI-thread task has run.
     */
    private ATBannerView bannerView;

    public static SDKManager getInstance() {
        // Created on the first call and returned on every later one, so the fields set by init
        // persist between bridge calls.
        if (instance == null) {
            instance = new SDKManager();
        }
        return instance;
    }

    // Each ad starts loading as it is built.
    public void init(final Activity activity) {
        context = activity;
        rewardAd = new RewardAd(activity);
        interstitialAd = new InterstitialAd(activity);

        // Calls from the scripts come on the GL thread; views are touched on the UI thread only.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bannerView = new ATBannerView(activity);
                // The placement is fixed here. Flipping Config.isTest after init does not change
                // it.
                bannerView.setPlacementId(Config.isTest ? Config.bannerad_test : Config.bannerad_reslese);
                // Hidden until the script asks for it, at the bottom over the game view.
                bannerView.setVisibility(View.GONE);
                // GONE takes up no layout space, so the hidden banner leaves the game view
                // uncovered. Gravity BOTTOM with MATCH_PARENT width spans the bottom edge.
                activity.addContentView(bannerView, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
                // The first load runs while the banner is hidden, so it can be filled before
                // showBanner. AppActivityTest expects exactly one banner load after InitSdk.
                bannerView.loadAd();
            }
        });
    }

    public boolean rewardIsReady() {
        return rewardAd.isReady();
    }

    public void showReward(String placement) {
        rewardAd.showAd(placement);
    }

    public void loadReward() {
        rewardAd.loadAd();
    }

    public boolean interstitalIsReady() {
        return interstitialAd.isReady();
    }

    public void showInterstital(String placement) {
        interstitialAd.showAd(placement);
    }

    public void loadInterstital() {
        interstitialAd.loadAd();
    }

    /**
     * This changes visibility only. Showing again after hideBanner triggers no new load, because
     * the banner is reloaded only through loadBanner.
     */
    public void showBanner() {
        setBannerVisibility(View.VISIBLE);
    }

    public void hideBanner() {
        setBannerVisibility(View.GONE);
    }

    public void loadBanner() {
        // Reloads the same view in place. It is posted like the other banner calls, so it keeps
        // their order.
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bannerView.loadAd();
            }
        });
    }

    private void setBannerVisibility(final int visibility) {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bannerView.setVisibility(visibility);
            }
        });
    }

    // No analytics SDK is part of the game, so events go to the log.
    public void logEventBundle(String eventName, Bundle bundle) {
        // This goes through Debug.logi, so Config.isLog set to false drops these events too.
        // AppActivityTest counts two "logEvent ad_request" lines after InitSdk.
        Debug.logi("logEvent " + eventName + " " + bundle);
    }
}
