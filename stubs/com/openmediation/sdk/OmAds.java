// Stand-in for the OpenMediation ad SDK (not served here): no ad network is reached.
// init needs a connected network; the ad types it preloads are ready at once, and each ad shows as a
// placeholder: a solid colour with one word on it.
package com.openmediation.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

import com.openmediation.sdk.utils.error.Error;

import java.util.EnumSet;
import java.util.Set;

public class OmAds {
    public enum AD_TYPE { REWARDED_VIDEO, INTERSTITIAL }

    private static Activity initedActivity;
    private static final Set<AD_TYPE> ready = EnumSet.noneOf(AD_TYPE.class);

    public static void init(Activity activity, InitConfiguration configuration, InitCallback callback) {
        if (configuration.logEnable) {
            Log.d("OmAds", "init appKey=" + configuration.appKey + " preload=" + configuration.preloadAdTypes);
        }
        initedActivity = null;
        ready.clear();
        NetworkInfo network = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            callback.onError(new Error(1, "no network connection"));
            return;
        }
        initedActivity = activity;
        ready.addAll(configuration.preloadAdTypes);
        callback.onSuccess();
    }

    // Stand-in helpers for the ad classes below.
    public static Activity initedActivity() {
        return initedActivity;
    }

    public static boolean isReady(AD_TYPE type) {
        return ready.contains(type);
    }

    public static TextView placeholder(Context context, String word, int color) {
        TextView view = new TextView(context);
        view.setText(word);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    // A full-screen placeholder; a tap closes it, and onClose runs then.
    public static void showFullScreen(String word, int color, Runnable onClose) {
        Dialog dialog = new Dialog(initedActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView view = placeholder(initedActivity, word, color);
        view.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> onClose.run());
        dialog.show();
    }
}
