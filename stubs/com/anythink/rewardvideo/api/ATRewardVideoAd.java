// Stand-in for the AnyThink SDK's rewarded video ad: a load fills it at once, a show plays it
// through its callbacks, as StandInNetwork says.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.core.api.StandInNetwork;

public class ATRewardVideoAd {
    private final String placementId;
    private ATRewardVideoListener listener;
    private boolean ready;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    /**
     * Decides fill synchronously and calls back before returning, while the real SDK loads over
     * the network and calls back later.
     */
    public void load() {
        Log.i("ATRewardVideoAd", "load " + placementId);
        ready = StandInNetwork.fill;
        if (ready) {
            listener.onRewardedVideoAdLoaded();
        } else {
            listener.onRewardedVideoAdFailed(new AdError("no fill for " + placementId));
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
        ATAdInfo adInfo = new ATAdInfo(StandInNetwork.ecpm);
        if (StandInNetwork.showFails) {
            listener.onRewardedVideoAdPlayFailed(new AdError("display failed for " + placementId), adInfo);
            return;
        }
        listener.onRewardedVideoAdPlayStart(adInfo);
        listener.onRewardedVideoAdPlayEnd(adInfo);
        listener.onReward(adInfo);
        listener.onRewardedVideoAdClosed(adInfo);
    }
}
