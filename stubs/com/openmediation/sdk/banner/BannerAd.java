// Stand-in for the OpenMediation ad SDK (not served here): no ad network is reached.
package com.openmediation.sdk.banner;

import android.app.Activity;
import android.widget.TextView;

import com.openmediation.sdk.OmAds;
import com.openmediation.sdk.utils.error.Error;

public class BannerAd {
    private final String placementId;
    private final BannerAdListener listener;
    private AdSize adSize = AdSize.BANNER;
    private boolean destroyed = false;

    public BannerAd(String placementId, BannerAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd() {
        if (destroyed) {
            return;
        }
        Activity activity = OmAds.initedActivity();
        if (activity == null) {
            listener.onBannerAdLoadFailed(placementId, new Error(2, "SDK not initialized"));
            return;
        }
        float density = activity.getResources().getDisplayMetrics().density;
        TextView view = OmAds.placeholder(activity, "Banner", 0xFF1565C0);
        view.setMinimumWidth(Math.round(adSize.width * density));
        view.setMinimumHeight(Math.round(adSize.height * density));
        // This calls back synchronously inside loadAd, whereas the real SDK fetches the ad over
        // the network and calls back later.
        listener.onBannerAdLoaded(placementId, view);
    }

    public void destroy() {
        destroyed = true;
    }
}
