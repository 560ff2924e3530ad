// Stand-in for the AnyThink SDK's interstitial ad: a load fills it at once, a show plays it through
// its callbacks, as StandInNetwork says.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.core.api.StandInNetwork;

public class ATInterstitial {
    private final String placementId;
    private ATInterstitialListener listener;
    private boolean ready;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    /**
     * Decides fill synchronously and calls back before returning, while the real SDK loads over
     * the network and calls back later.
     */
    public void load() {
        Log.i("ATInterstitial", "load " + placementId);
        ready = StandInNetwork.fill;
        if (ready) {
            listener.onInterstitialAdLoaded();
        } else {
            listener.onInterstitialAdLoadFail(new AdError("no fill for " + placementId));
        }
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity, ATShowConfig showConfig) {
        if (!ready) {
            return;
        }
        ready = false;
        if (StandInNetwork.showFails) {
            listener.onInterstitialAdVideoError(new AdError("display failed for " + placementId));
            return;
        }
        ATAdInfo adInfo = new ATAdInfo(StandInNetwork.ecpm);
        listener.onInterstitialAdShow(adInfo);
        listener.onInterstitialAdVideoStart(adInfo);
        listener.onInterstitialAdVideoEnd(adInfo);
        listener.onInterstitialAdClose(adInfo);
    }
}
