/*
 * Holds the ad placement IDs and SDK keys that OMAdManager and MainApplication read. It also holds
 * static flags that OMAdManager updates as OpenMediation init and preload succeed. afSwitch
 * controls whether MainApplication starts AppsFlyer.
 */
package zalvaza.ad;

public class OMProxy {
    //om广告
    public static final String appKey = "YOUR_OM_APP_KEY";
    public static final String bannerId = "11343";
    public static final String interstitialId = "11342";
    public static final String rewardedId = "11341";
    public static final String splashId = "11344";
    /**
     * Set to true by InitSDK's success callback and never cleared.
     */
    public static boolean isSDKInited = false; //SDK是否初始化完成
    public static boolean isAdPreload = false; //广告是否预加载完成
    public static int omSdkState = 0;//0-未初始化 1-成功 -1-失败

    //GameAnalytics
    public static final String gaGameKey = "YOUR_GA_GAME_KEY";
    public static final String gaGameSecret = "YOUR_GA_GAME_SECRET";

    //tenjin
    public static final String tenjinApiKey = "YOUR_TENJIN_API_KEY";
    public static boolean tenjinSwitch = true;

    //af
    public static final String afDevKey = "YOUR_AF_DEV_KEY";
    public static boolean afSwitch = false;//AF安投是否上报
}
