// Stand-in for the OpenMediation ad SDK (not served here): no ad network is reached.
package com.openmediation.sdk.video;

import com.openmediation.sdk.OmAds;
import com.openmediation.sdk.utils.error.Error;
import com.openmediation.sdk.utils.model.Scene;

public class RewardedVideoAd {
    private static RewardedVideoListener listener;

    public static void setAdListener(RewardedVideoListener adListener) {
        listener = adListener;
    }

    public static boolean isReady() {
        return OmAds.isReady(OmAds.AD_TYPE.REWARDED_VIDEO);
    }

    // Closing the placeholder counts as watching the video to its end.
    public static void showAd() {
        Scene scene = new Scene();
        if (!isReady()) {
            listener.onRewardedVideoAdShowFailed(scene, new Error(3, "ad not ready"));
            return;
        }
        OmAds.showFullScreen("Video", 0xFF6A1B9A, () -> {
            listener.onRewardedVideoAdEnded(scene);
            listener.onRewardedVideoAdRewarded(scene);
            listener.onRewardedVideoAdClosed(scene);
        });
        listener.onRewardedVideoAdShowed(scene);
        listener.onRewardedVideoAdStarted(scene);
    }
}
