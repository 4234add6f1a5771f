// Stand-in for the GameAnalytics SDK (not served here): initialize goes to the log.
package com.gameanalytics.sdk;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.Log;

public class GameAnalytics {
    private static boolean autoDetectAppVersion = false;

    public static void configureAutoDetectAppVersion(boolean flag) {
        autoDetectAppVersion = flag;
    }

    /**
     * secretKey is ignored here, whereas the real SDK uses it to sign the events it sends.
     */
    public static void initialize(Activity activity, String gameKey, String secretKey) {
        String build = "";
        if (autoDetectAppVersion) {
            try {
                build = " build=" + activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                build = " build unknown";
            }
        }
        Log.d("GameAnalytics", "initialize gameKey=" + gameKey + build);
    }
}
