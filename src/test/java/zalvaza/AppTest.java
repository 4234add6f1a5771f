/*
 * Robolectric tests of the app's start-up and ad flow, run against stub SDKs that only log or show
 * placeholder views. Each test builds a new AppActivity, then checks the OMProxy statics, the
 * views added under the content root, the dialogs shown and the log lines for a tag. Statics that
 * outlive an activity are reset after every test, so one test's flags do not carry into the next.
 */
package zalvaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import zalvaza.ad.OMAdManager;
import zalvaza.ad.OMProxy;

/** Each job from the app's start: Robolectric creates MainApplication from the manifest, then AppActivity. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Robolectric creates this application from the manifest before each test, so
     * MainApplication.onCreate has already run once when a test body starts.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void resetStatics() {
        // OMProxy and MainApplication hold these as statics beyond the activity's life; without
        // this reset, a flag set in one test would still hold in the next.
        OMProxy.isSDKInited = false;
        OMProxy.isAdPreload = false;
        OMProxy.omSdkState = 0;
        OMProxy.afSwitch = false;
        MainApplication.noNetworkShowed = false;
    }

    private AppActivity start() {
        // setup() drives the activity through create, start and resume, so both SDKs have been
        // started by the time the activity is returned.
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    // The game view's content, over which InitAdManager adds its containers: banner, native, splash.
    private ViewGroup content(AppActivity activity) {
        return activity.findViewById(android.R.id.content);
    }

    private ViewGroup container(AppActivity activity, int index) {
        // The index follows the order in which the containers were added under the content root: 0
        // is the banner and 2 is the splash, as the tests below expect.
        return (ViewGroup) content(activity).getChildAt(index);
    }

    private String log(String tag) {
        StringBuilder text = new StringBuilder();
        // ShadowLog keeps every message logged during this test, so the result holds all lines for
        // the tag in order, each one ending in a newline.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            text.append(item.msg).append('\n');
        }
        return text.toString();
    }

    @Test
    public void countsLaunchesPerDay() {
        // The preference file name carries today's date, so the count starts over each calendar
        // day; this name must match the one MainApplication writes, or the read gives 0.
        String day = "GoogleApp_" + new SimpleDateFormat("yyyy年MM月dd日").format(new Date());
        assertEquals(1, app.getSharedPreferences(day, Context.MODE_PRIVATE).getInt("openAppTimes", 0));
        // A second onCreate stands for a second launch on the same day: the stored count goes from
        // 1 to 2, and the static openAppTimes follows it.
        app.onCreate();
        assertEquals(2, app.getSharedPreferences(day, Context.MODE_PRIVATE).getInt("openAppTimes", 0));
        assertEquals(2, MainApplication.openAppTimes);
    }

    @Test
    public void startInitialisesAdSdkAndGameAnalytics() {
        AppActivity activity = start();
        assertEquals(1, OMProxy.omSdkState);
        assertTrue(OMProxy.isSDKInited);
        assertTrue(OMProxy.isAdPreload);
        assertEquals(3, content(activity).getChildCount());
        assertTrue(log("GameAnalytics").contains("gameKey=" + OMProxy.gaGameKey));
        assertEquals("no splash on the day's first launch", 0, container(activity, 2).getChildCount());
    }

    @Test
    public void secondLaunchOfDayShowsSplashUntilTapped() {
        // Raising the day's count to 2 before the activity starts is what makes the splash load
        // and show during start-up.
        app.onCreate();
        AppActivity activity = start();
        ViewGroup splash = container(activity, 2);
        assertEquals(1, splash.getChildCount());
        assertTrue(log("zalvaza_app_print").contains("广告已经预加载了"));
        assertEquals(3, content(activity).getChildCount());
        // A tap on the splash placeholder removes it, which stands for the user dismissing the
        // splash.
        splash.getChildAt(0).performClick();
        assertEquals(0, splash.getChildCount());
    }

    @Test
    public void noNetworkPromptsOnceAndLeavesAdsUnavailable() throws Exception {
        // With no active network, OmAds.init calls onError, so omSdkState ends at -1 and the SDK
        // is not marked as inited.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        AppActivity activity = start();
        assertEquals(-1, OMProxy.omSdkState);
        assertFalse(OMProxy.isSDKInited);
        OMAdManager.getInstance().InitSDK();
        // There is still one dialog after two init attempts, because settingNetwork stops a repeat
        // prompt once its flag is set.
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        OMAdManager.getInstance().ShowBanner();
        OMAdManager.getInstance().ShowInterstitialAd();
        List<String> results = new ArrayList<>();
        OMAdManager.getInstance().ShowRewardedAd(null, results::add);
        assertEquals(List.of("false"), results);
        // The rewarded callback answered "false" at once, and the empty bridge log shows that
        // nothing reached the game script.
        assertEquals("", log("Cocos2dxJavascriptJavaBridge"));
        assertTrue(log("zalvaza_app_print").contains("banner加载失败"));

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The click's startActivity is checked only after the main looper runs its queued work.
        ShadowLooper.idleMainLooper();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    @Config(qualifiers = "w400dp-h800dp")
    public void bannerSitsAtBottomCentre() {
        AppActivity activity = start();
        FrameLayout banner = (FrameLayout) container(activity, 0);
        OMAdManager.getInstance().ShowBanner();
        // A second ShowBanner must still leave exactly one banner view in the container.
        OMAdManager.getInstance().ShowBanner();
        assertEquals(1, banner.getChildCount());
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) banner.getLayoutParams();
        // Worked example: w400dp-h800dp at density 1 gives a 400x800 px screen, so the 320x50
        // banner gets a top margin of 750 and a left margin of (400-320)/2 = 40.
        assertEquals(AppActivity.ScreenHeight - 50, lp.topMargin);
        assertEquals((AppActivity.ScreenWidth - 320) / 2, lp.leftMargin);
        assertEquals(40, lp.leftMargin);
        OMAdManager.getInstance().CloseBanner();
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void interstitialShowAndCloseReachGameScript() {
        start();
        OMAdManager.getInstance().ShowInterstitialAd();
        // The show event reaches the game as exactly one script line, passed through JSBridge and
        // logged by the bridge stub.
        assertEquals("evalString: zs.Native.onInterstitialShow();\n", log("Cocos2dxJavascriptJavaBridge"));
        ShadowDialog.getLatestDialog().dismiss();
        // Dismissing the dialog queues its listener on the main looper; idling the looper runs it,
        // so the close line gets logged.
        ShadowLooper.idleMainLooper();
        assertTrue(log("Cocos2dxJavascriptJavaBridge").endsWith("evalString: zs.Native.onInterstitialClose();\n"));
    }

    @Test
    public void watchedRewardedVideoAnswersTrueOnce() throws Exception {
        start();
        List<String> results = new ArrayList<>();
        OMAdManager.getInstance().ShowRewardedAd(null, results::add);
        // No answer comes while the video is open; the result arrives only when it closes.
        assertTrue(results.isEmpty());
        ShadowDialog.getLatestDialog().dismiss();
        ShadowLooper.idleMainLooper();
        // Closing fires the ended, rewarded and closed events, yet the callback receives exactly
        // one "true".
        assertEquals(List.of("true"), results);
    }

    @Test
    public void fireBaseEventIsSentUnderItsName() {
        MainApplication.FireBaseTrackEvent("level_start", "{}");
        // The stub logs the event name followed by the Bundle, so only the prefix is fixed.
        assertTrue(log("FirebaseAnalytics").startsWith("logEvent level_start "));
    }

    @Test
    public void appsFlyerStartsOnlyWithSwitchOn() {
        // afSwitch is false by default, so the launch at start-up logged nothing under AppsFlyer.
        assertEquals("", log("AppsFlyer"));
        OMProxy.afSwitch = true;
        // Running onCreate again with the switch on starts AppsFlyer; the stub at once reports an
        // organic conversion, which the app logs.
        app.onCreate();
        assertTrue(log("AppsFlyer").contains("devKey=" + OMProxy.afDevKey));
        assertTrue(log("zalvaza_app_print").contains("AppsFlyer onConversionDataSuccess"));
    }
}
