/*
 * Wraps one ATInterstitial ad unit, picked by Config.isTest, and reports its outcomes through
 * AndroidBridge. The constructor sets the listener and starts the first load. isReady reports the
 * SDK's readiness, and showAd shows the ad only when it is ready, otherwise it starts a load.
 * After a video error or a close the listener reloads; a close sends a true ShowInstertialAd event
 * and then a gold event carrying the eCPM through paramCache.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;

import java.util.Locale;

public class InterstitialAd {
    private ATInterstitial mInterstitialAd;
    private String adUnit_Id = "";
    private int retryAttempt;
    private Activity context;


    public InterstitialAd(Activity activity) {
        if (Config.isTest) {
            adUnit_Id = Config.interad_test;
        } else {
            adUnit_Id = Config.interad_reslese;
        }

        // The listener is set before loadAd runs in the constructor, so callbacks from the first
        // load are caught.
        mInterstitialAd = new ATInterstitial(activity, adUnit_Id);
        mInterstitialAd.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                Debug.logi("************ Top On  onAdLoaded ");
                retryAttempt = 0;
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                Debug.logi("************ Top On  onAdLoadFailed " + adError.getFullErrorInfo());
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo adInfo) {

            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo adInfo) {

            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {

            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                Debug.logi("************ MaxInterstitialAd  onAdDisplayFailed " + adError.getFullErrorInfo());
                // Builds a code "201" result; the script itself only receives the false event with
                // an empty param.
                AndroidBridge.getAdResult("201", "Interstitial ad failed to display");
                AndroidBridge.callUnity("ShowInstertialAd", false);
                // Reloads right away so a later show request can find a ready ad.
                mInterstitialAd.load();
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo adInfo) {
                AndroidBridge.getAdResult("0", "Interstitial ad is hidden");
                // Sent before paramCache changes, so its param is whatever was cached before,
                // usually the param of the last incoming event.
                AndroidBridge.callUnity("ShowInstertialAd", true);
                mInterstitialAd.load();


                // One decimal with a point whatever the locale, e.g. 12.345 becomes "12.3".
                AndroidBridge.paramCache = String.format(Locale.US, "%.1f", adInfo.getEcpm());
                AndroidBridge.callUnity("gold", true);
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo atAdInfo) {

            }
        });

        // Used by showAd as the activity the ad is shown in.
        context = activity;

        loadAd();
    }

    /**
     * Each load that starts also logs an ad_request event with type interstitial; with no ad
     * object, nothing happens.
     */
    public void loadAd() {
        if (mInterstitialAd != null){
            mInterstitialAd.load();

            Bundle bundle = new Bundle();
            bundle.putString("type", "interstitial");
            SDKManager.getInstance().logEventBundle("ad_request", bundle);
        }
    }

    public boolean isReady() {
        if (mInterstitialAd == null)
            return false;
        return mInterstitialAd.isAdReady();
    }

    /**
     * When the ad isn't ready, a load starts and no event goes back to the script.
     */
    public void showAd(String placementId){
        if (mInterstitialAd != null) {
            if (mInterstitialAd.isAdReady()) {
                ATShowConfig showConfig = new ATShowConfig.Builder().scenarioId("your scenario id").build();
                mInterstitialAd.show(context, showConfig);
            } else {
                mInterstitialAd.load();
            }
        }
    }
}
