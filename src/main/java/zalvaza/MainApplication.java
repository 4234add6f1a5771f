/*
 * Runs once at process start: it starts AppsFlyer attribution when OMProxy.afSwitch is on, and
 * counts how often the app has been opened today in SharedPreferences. The count goes into the
 * static openAppTimes, which the ad manager reads to decide whether to show a splash ad. The
 * instance is kept in a static field so the static FireBaseTrackEvent can reach a Context.
 * initGameAnalytics reads AppActivity.appActivity, so that activity has to exist before it runs.
 */
package zalvaza;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.gameanalytics.sdk.GameAnalytics;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.cocos2dx.javascript.AppActivity;

import zalvaza.ad.OMProxy;

public class MainApplication extends Application {
    /**
     * Assigned in onCreate and null before it; FireBaseTrackEvent passes it to Firebase as the
     * Context.
     */
    private static MainApplication applicationInstance;
    /**
     * Launches so far today, including this one; for example, it is 2 on the second launch of a
     * day.
     */
    public static int openAppTimes = 0;

    //是否弹出过无网络弹窗
    public static boolean noNetworkShowed = false;

    @Override
    public void onCreate() {
        super.onCreate();
        applicationInstance = this;
        // AppsFlyer is set up only while this flag is true, and OMProxy declares it false.
        if (OMProxy.afSwitch) {
            initAF();
        }
        // The preferences file name contains today's date, so each day starts from an empty file.
        // The first launch of a day reads 0 and stores 1, and the second reads 1 and stores 2.
        SharedPreferences sharedPreferences = getSharedPreferences("GoogleApp_" + new SimpleDateFormat("yyyy年MM月dd日").format(new Date(System.currentTimeMillis())), Context.MODE_PRIVATE);
        openAppTimes = sharedPreferences.getInt("openAppTimes", 0);
        openAppTimes++;
        Log.d("zalvaza_app", "openAppTimes:" + openAppTimes);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("openAppTimes", openAppTimes);
        // commit writes synchronously, so the new count is on disk before onCreate returns.
        editor.commit();
    }

    /**
     * Logs eventName to Firebase Analytics with no parameter bundle, using the stored Application
     * as the Context.
     */
    public static void FireBaseTrackEvent(String eventName, String params) {
        Log.d("zalvaza_app_print", "FireBase统计 " + eventName);
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(applicationInstance);
        firebaseAnalytics.logEvent(eventName, null);
    }

    public static void initGameAnalytics() {
        Log.d("zalvaza_app", "GameAnalytics初始化");
        GameAnalytics.configureAutoDetectAppVersion(true);
        // The game key and secret come from OMProxy, and the SDK is initialized against the
        // running activity rather than this Application.
        GameAnalytics.initialize(AppActivity.appActivity, OMProxy.gaGameKey, OMProxy.gaGameSecret);
    }

    //初始化AppsFlyer
    public void initAF() {
        Log.d("zalvaza_app", "initAF");
        AppsFlyerConversionListener conversionDataListener = new AppsFlyerConversionListener() {
            @Override
            public void onConversionDataSuccess(Map<String, Object> map) {
                Log.d("zalvaza_app_print", "AppsFlyer onConversionDataSuccess");
            }

            @Override
            public void onConversionDataFail(String s) {
                Log.d("zalvaza_app_print", "AppsFlyer onConversionDataFail！！错误信息：" + s);
            }

            @Override
            public void onAppOpenAttribution(Map<String, String> map) {
                Log.d("zalvaza_app_print", "AppsFlyer onAppOpenAttribution");
            }


            @Override
            public void onAttributionFailure(String s) {
                Log.d("zalvaza_app_print", "AppsFlyer onAttributionFailure！！错误信息：" + s);
            }
        };
        // The listener's callbacks only log. init registers the dev key and the listener, and
        // start then begins tracking for this Application.
        AppsFlyerLib.getInstance().init(OMProxy.afDevKey, conversionDataListener, this);
        AppsFlyerLib.getInstance().start(this);
    }
}
