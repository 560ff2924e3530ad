// Stand-in for the AnyThink SDK's banner view: a load logs itself and fills the view with one solid
// colour.
package com.anythink.banner.api;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class ATBannerView extends FrameLayout {
    private String placementId;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    /**
     * Loads synchronously with no callback; the real view loads asynchronously.
     */
    public void loadAd() {
        Log.i("ATBannerView", "loadAd " + placementId);
        setBackgroundColor(0xFF2E7D32);
        setMinimumHeight((int) (50 * getResources().getDisplayMetrics().density));
    }
}
