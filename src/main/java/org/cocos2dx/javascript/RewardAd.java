/*
 * Wraps one ATRewardVideoAd unit, picked by Config.isTest, and reports its outcomes through
 * AndroidBridge. The constructor sets the listener and starts the first load. showAd plays only a
 * ready ad and otherwise starts a load. A new load starts when playback starts, and loadAd runs
 * again on a close or a play failure; onReward sends a true ShowRewardAd event, and a close sends
 * a gold event carrying the eCPM through paramCache.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;

import java.util.Locale;

public class RewardAd  {
    private ATRewardVideoAd mRewardVideoAd;
    private String adUnit_Id = "";
    private Activity context;
    private int retryAttempt;


    public RewardAd(Activity activity){
        if (Config.isTest) {
            adUnit_Id = Config.rewardedad_test;
        } else {
            adUnit_Id = Config.rewardedad_reslese;
        }
        // The listener is set before the constructor's loadAd, so the first load's callbacks are
        // caught.
        mRewardVideoAd = new ATRewardVideoAd(activity, adUnit_Id);
        mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                Debug.logi("************ Top On load success ");
                retryAttempt = 0;
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                Debug.logi("************ Top On load fail " + adError.getFullErrorInfo());
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo adInfo) {
                // Loading the next ad as this one starts gives it time to be ready by the time
                // this one closes.
                mRewardVideoAd.load();
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
                AndroidBridge.getAdResult("201", "Rewarded ad failed to display");
                // A play failure sends a false event with an empty param, then reloads.
                AndroidBridge.callUnity("ShowRewardAd", false);
                loadAd();

                Debug.logi("************ MaxRewardAd onAdDisplayFailed " + adError.getFullErrorInfo());
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo adInfo) {
                loadAd();

                // One decimal with a dot whatever the locale, e.g. an eCPM of 3.456 becomes "3.5";
                // it is set before the gold event because callUnity reads paramCache at call time.
                AndroidBridge.paramCache = String.format(Locale.US, "%.1f", adInfo.getEcpm());
                AndroidBridge.callUnity("gold", true);
            }

            @Override
            public void onReward(ATAdInfo atAdInfo) {
                AndroidBridge.getAdResult("0", "Rewarded ad is success");
                // Sends paramCache as it stands, usually the param of the last incoming event
                // unless a gold event has replaced it.
                AndroidBridge.callUnity("ShowRewardAd", true);
                Debug.logi("************ MaxRewardAd onUserRewarded ");
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {

            }
        });

        context = activity;

        loadAd();
    }

    public boolean isReady(){
        if (mRewardVideoAd == null)
            return false;
        return mRewardVideoAd.isAdReady();
    }

    /**
     * Each load that starts also logs an ad_request event with type reward; with no ad object,
     * nothing happens.
     */
    public void loadAd(){
        if (mRewardVideoAd != null){
            mRewardVideoAd.load();

            Bundle bundle = new Bundle();
            bundle.putString("type", "reward");
            SDKManager.getInstance().logEventBundle("ad_request", bundle);
        }
    }

    /**
     * When the ad isn't ready, a load starts and no event goes back to the script.
     */
    public void showAd(String placementId){
        if (mRewardVideoAd != null) {
            if (mRewardVideoAd.isAdReady()) {
                ATShowConfig showConfig = new ATShowConfig.Builder().scenarioId("Game").build();
                mRewardVideoAd.show(context, showConfig);
            } else {
                mRewardVideoAd.load();
            }
        }
    }
}
