// Stand-in for the OpenMediation ad SDK (not served here): no ad network is reached.
package com.openmediation.sdk.interstitial;

import com.openmediation.sdk.OmAds;
import com.openmediation.sdk.utils.error.Error;
import com.openmediation.sdk.utils.model.Scene;

public class InterstitialAd {
    private static InterstitialAdListener listener;

    public static void setAdListener(InterstitialAdListener adListener) {
        listener = adListener;
    }

    public static boolean isReady() {
        return OmAds.isReady(OmAds.AD_TYPE.INTERSTITIAL);
    }

    public static void showAd() {
        Scene scene = new Scene();
        // Readiness stays true after a show here, whereas a real interstitial is used up by
        // showing.
        if (!isReady()) {
            listener.onInterstitialAdShowFailed(scene, new Error(3, "ad not ready"));
            return;
        }
        OmAds.showFullScreen("Interstitial", 0xFF2E7D32, () -> listener.onInterstitialAdClosed(scene));
        listener.onInterstitialAdShowed(scene);
    }
}
