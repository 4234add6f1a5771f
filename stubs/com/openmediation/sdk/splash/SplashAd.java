// Stand-in for the OpenMediation ad SDK (not served here): no ad network is reached.
package com.openmediation.sdk.splash;

import android.view.ViewGroup;
import android.widget.TextView;

import com.openmediation.sdk.OmAds;
import com.openmediation.sdk.utils.error.Error;

import java.util.HashMap;
import java.util.Map;

public class SplashAd {
    private static final Map<String, SplashAdListener> listeners = new HashMap<>();

    public static void setSplashAdListener(String placementId, SplashAdListener listener) {
        listeners.put(placementId, listener);
    }

    public static void loadAd(String placementId) {
        if (OmAds.initedActivity() == null) {
            listeners.get(placementId).onSplashAdFailed(placementId, new Error(2, "SDK not initialized"));
        } else {
            listeners.get(placementId).onSplashAdLoaded(placementId);
        }
    }

    // The placeholder fills the container; a tap removes it.
    public static void showAd(String placementId, ViewGroup container) {
        // showAd skips any check that the ad was loaded and never ticks or times out, whereas the
        // real splash counts down and dismisses itself.
        SplashAdListener listener = listeners.get(placementId);
        TextView view = OmAds.placeholder(container.getContext(), "Splash", 0xFFBF360C);
        view.setOnClickListener(v -> {
            container.removeView(view);
            listener.onSplashAdDismissed(placementId);
        });
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onSplashAdShowed(placementId);
    }
}
