/*
 * Drives the OpenMediation ad SDK for the game's activity through one shared instance. InitSDK
 * initializes the SDK; on success it calls PreloadAd, which adds the banner, native and splash
 * containers to the activity and registers the rewarded-video and interstitial listeners. On the
 * second or later launch of a day it also loads and shows a splash ad. After that, callers use
 * ShowBanner/CloseBanner, ShowInterstitialAd and ShowRewardedAd. Interstitial show and close
 * events go to the game's script layer through JSBridge. Rewarded results go back as the string
 * "true" or "false" to the ValueCallback passed to ShowRewardedAd. Progress is tracked in
 * OMProxy's static flags.
 */
package zalvaza.ad;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;

import com.openmediation.sdk.InitCallback;
import com.openmediation.sdk.InitConfiguration;
import com.openmediation.sdk.OmAds;
import com.openmediation.sdk.banner.AdSize;
import com.openmediation.sdk.banner.BannerAd;
import com.openmediation.sdk.banner.BannerAdListener;
import com.openmediation.sdk.interstitial.InterstitialAd;
import com.openmediation.sdk.interstitial.InterstitialAdListener;
import com.openmediation.sdk.nativead.AdInfo;
import com.openmediation.sdk.nativead.NativeAd;
import com.openmediation.sdk.nativead.NativeAdView;
import com.openmediation.sdk.splash.SplashAd;
import com.openmediation.sdk.splash.SplashAdListener;
import com.openmediation.sdk.utils.model.Scene;
import com.openmediation.sdk.video.RewardedVideoAd;
import com.openmediation.sdk.video.RewardedVideoListener;
import com.zs.wncs.R;

import java.util.Locale;

import org.cocos2dx.javascript.AppActivity;
import org.json.JSONException;
import org.json.JSONObject;

import zalvaza.JSBridge;
import zalvaza.MainApplication;
import zalvaza.utils.ScreenUtil;

public class OMAdManager {

    /**
     * Created lazily by getInstance on first use, without locking.
     */
    private static OMAdManager instance;

    public AppActivity mActivity = null; // 当前活动的activity

    /**
     * Reset by each ShowRewardedAd and set on reward, so the close handler can tell a paid-out ad
     * from one closed early.
     */
    private boolean isRewarded = false; // 激励视频是否已经观看完成

    private FrameLayout bannerParent = null; //banner最外层的容器
    /**
     * This same object is set on bannerParent, and the banner load callback later edits its
     * margins to place the banner.
     */
    private FrameLayout.LayoutParams bannerLp; //banner的布局参数
    private BannerAd bannerAd = null; //Banner

    private ViewGroup nativeParent = null; //原生最外层的容器
    private NativeAd nativeAd = null; //原生广告

    private FrameLayout splashViewGroup = null; //开屏最外层的容器

    /**
     * Replaced by each ShowRewardedAd call; every rewarded listener event reports to the most
     * recently passed callback.
     */
    ValueCallback<String> callback; //广告播放回调

    private AdInfo mAdInfo;
    private NativeAdView nativeAdView;
    private View adView;

    public static OMAdManager getInstance() {
        if (instance == null) {
            instance = new OMAdManager();
        }
        return instance;
    }

    /**
     * 初始化Openmediation sdk
     */
    public void InitSDK() {
        Log.d("zalvaza_app_print", "初始化OMSDK");
        // Every container and SDK call here uses this activity, so AppActivity.appActivity must
        // already be set when InitSDK runs.
        this.mActivity = AppActivity.appActivity;

        InitConfiguration configuration = new InitConfiguration.Builder()
                .appKey(OMProxy.appKey)
                .logEnable(true)
                .preloadAdTypes(OmAds.AD_TYPE.REWARDED_VIDEO, OmAds.AD_TYPE.INTERSTITIAL)//预加载视屏、插屏两种
                .build();
        OmAds.init(this.mActivity, configuration, new InitCallback() {
            @Override
            public void onSuccess() {
                Log.d("zalvaza_app_print", "初始化OMSDK成功！！");
                OMProxy.omSdkState = 1;
                OMProxy.isSDKInited = true;
                // PreloadAd has to run before the splash steps because it creates splashViewGroup
                // through InitAdManager, and onSplashAdLoaded shows the ad into that view.
                PreloadAd();
                Log.d("zalvaza_app_print", "打开App的次数：" + MainApplication.openAppTimes);
                // openAppTimes counts today's launches, so the first launch of a day gets no
                // splash: a count of 1 skips it and 2 shows it.
                if (MainApplication.openAppTimes > 1) {
                    // The listener is registered before loadAd so that onSplashAdLoaded is in
                    // place to display the ad once it arrives.
                    SetSplashAdListener();
                    ShowSplashAd();
                }
            }

            @Override
            public void onError(com.openmediation.sdk.utils.error.Error mError) {
                // State -1 marks failure in OMProxy; isSDKInited stays false and PreloadAd is not
                // reached from here.
                OMProxy.omSdkState = -1;
                mActivity.settingNetwork(0);
                Log.d("zalvaza_app_print", "初始化OMSDK失败！！错误信息：" + mError.getErrorCode() + " " + mError.getErrorMessage());
            }
        });
    }

    //预加载广告
    public void PreloadAd() {
        // isAdPreload is set only when the init below succeeds. Until then, every call runs init
        // again; the containers are made once for each activity.
        if (OMProxy.isAdPreload) {
            Log.d("zalvaza_app_print", "广告已经预加载了");
            return;
        }

        // The containers are built when none exist yet, or when the existing ones belong to a
        // Context other than the current mActivity.
        if (bannerParent == null || bannerParent.getContext() != mActivity) {
            InitAdManager();
        }
        Log.d("zalvaza_app_print", "预加载广告");

        InitConfiguration configuration = new InitConfiguration.Builder()
                .appKey(OMProxy.appKey)
                .preloadAdTypes(OmAds.AD_TYPE.REWARDED_VIDEO, OmAds.AD_TYPE.INTERSTITIAL)//预加载视屏、插屏两种
                .build();
        // This repeats OmAds.init with the same app key and preload types as InitSDK, but without
        // logging enabled.
        OmAds.init(this.mActivity, configuration, new InitCallback() {
            @Override
            public void onSuccess() {
                Log.d("zalvaza_app_print", "预加载广告成功！！");
                OMProxy.isAdPreload = true;
            }

            @Override
            public void onError(com.openmediation.sdk.utils.error.Error mError) {
                Log.d("zalvaza_app_print", "预加载广告失败！！错误信息：" + mError.getErrorCode() + " " + mError.getErrorMessage());
            }
        });
    }

    //初始化Native，banner,interstitial,rewarded
    public void InitAdManager() {
        // Each call adds three new containers to the activity's content and does not remove ones
        // added earlier.
        Log.d("zalvaza_app_print", "InitAdManager");
        // 初始化banner
        bannerParent = new FrameLayout(mActivity);
        bannerLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mActivity.addContentView(bannerParent, bannerLp);
        bannerParent.setLayoutParams(bannerLp);
        // 初始化原生
        nativeParent = (ViewGroup) mActivity.getLayoutInflater().inflate(R.layout.native_ad_container2, null);
        FrameLayout.LayoutParams nativeLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mActivity.addContentView(nativeParent, nativeLp);
        //初始化开屏
        splashViewGroup = new FrameLayout(mActivity);
        FrameLayout.LayoutParams splashLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mActivity.addContentView(splashViewGroup, splashLp);

        // The rewarded and interstitial listeners are registered here because ShowRewardedAd and
        // ShowInterstitialAd do not register them themselves.
        SetRewardedAdListener();
        SetInterstitialAdListener();
    }

    //展示banner广告
    public void ShowBanner() {
        Log.d("zalvaza_app_print", "加载banner中------");
        // The previous banner is destroyed first, so the manager holds at most one BannerAd at a
        // time.
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
        bannerAd = new BannerAd(OMProxy.bannerId, new BannerAdListener() {
            @Override
            public void onBannerAdLoaded(String placementId, View animatedBannerView) {
                Log.d("zalvaza_app_print", "banner加载成功");
                // An Android View can have only one parent, and addView throws
                // IllegalStateException otherwise, so the view is detached before it is added
                // here.
                if (animatedBannerView.getParent() != null) {
                    ((ViewGroup) animatedBannerView.getParent()).removeView(animatedBannerView);
                }
                if (bannerParent != null) {
                    bannerParent.removeAllViews();
                    bannerParent.addView(animatedBannerView);
                    animatedBannerView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    int bannerHeight = animatedBannerView.getMeasuredHeight();
                    int bannerWidth = animatedBannerView.getMeasuredWidth();
                    Log.d("zalvaza_app_print", "banner宽=" + bannerWidth + " 高=" + bannerHeight);
                    Log.d("zalvaza_app_print", "软键盘高度" + ScreenUtil.getNavigationBarHeight(mActivity));
                    // 对布局参数进行修改，当显示banner广告时，手动控制其位置，bannerTop
                    bannerLp.topMargin = AppActivity.ScreenHeight - bannerHeight;
                    bannerLp.leftMargin = (AppActivity.ScreenWidth - bannerWidth) / 2;
                    Log.d("zalvaza_app_print", "bannerTop=" + bannerLp.topMargin + ",bannerLeft=" + bannerLp.leftMargin);

                } else {
                    Log.d("zalvaza_app_print", "bannerParent为空");
                }
            }

            @Override
            public void onBannerAdLoadFailed(String placementId, com.openmediation.sdk.utils.error.Error error) {
                Log.d("zalvaza_app_print", "banner加载失败：id=" + OMProxy.bannerId + " errMsg:" + error);
            }

            @Override
            public void onBannerAdClicked(String placementId) {
            }
        });
        // The size is set before loadAd, so the request asks for the standard banner size.
        bannerAd.setAdSize(AdSize.BANNER);
        bannerAd.loadAd();
    }

    //关闭banner广告
    public void CloseBanner() {
        // With no live banner this does nothing, and the container's views are cleared only
        // together with destroying the ad.
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
            if (bannerParent != null) {
                bannerParent.removeAllViews();
            }
        }
    }


    public void SetInterstitialAdListener() {
        Log.d("zalvaza_app_print", "SetInterstitialAdListener");
        InterstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialAdAvailabilityChanged(boolean canShow) {
                if (canShow) {
                    Log.d("zalvaza_app", "om插屏可用");

                }
            }

            @Override
            public void onInterstitialAdShowed(Scene scene) {
                Log.d("zalvaza_app", "om插屏展示成功");
                // The format string has no arguments, so the script call is sent exactly as
                // written; close is reported the same way below.
                JSBridge.SendMessageToPlatform(String.format(Locale.getDefault(), "zs.Native.onInterstitialShow();"));
            }

            @Override
            public void onInterstitialAdShowFailed(Scene scene, com.openmediation.sdk.utils.error.Error error) {
                Log.d("zalvaza_app_print", "插屏展示失败:" + "id=" + OMProxy.interstitialId + " error:" + error.getErrorCode() + error.getErrorMessage());
            }

            @Override
            public void onInterstitialAdClicked(Scene scene) {

            }

            @Override
            public void onInterstitialAdClosed(Scene scene) {
                JSBridge.SendMessageToPlatform(String.format(Locale.getDefault(), "zs.Native.onInterstitialClose();"));
            }
        });
    }

    //展示插屏广告
    public void ShowInterstitialAd() {
        Log.d("zalvaza_app_print", "OM ShowInterstitialAd isReady:" + InterstitialAd.isReady());
        // When no interstitial is ready nothing is shown, and the script layer receives neither a
        // show nor a close message.
        if (InterstitialAd.isReady()) {
            InterstitialAd.showAd();
        } else {
            //插屏广告没有准备好
            Log.d("zalvaza_app", "om插屏未准备好");
        }
    }

    public void SetRewardedAdListener() {
        Log.d("zalvaza_app_print", "SetRewardedAdListener");
        RewardedVideoAd.setAdListener(new RewardedVideoListener() {
            @Override
            public void onRewardedVideoAvailabilityChanged(boolean canShow) {
                Log.d("zalvaza_app_print", "激励视频available:" + canShow);
            }

            @Override
            public void onRewardedVideoAdShowed(Scene scene) {
                Log.d("zalvaza_app_print", "激励视频show");
            }

            @Override
            public void onRewardedVideoAdShowFailed(Scene scene, com.openmediation.sdk.utils.error.Error error) {
                Log.d("zalvaza_app_print", "激励视频播放失败：id=" + OMProxy.rewardedId + " errCode:" + error.getErrorCode() + " msg:" + error.getErrorMessage());
                // A failed show reports "false" to the callback from the latest ShowRewardedAd.
                callback.onReceiveValue("false");
            }

            @Override
            public void onRewardedVideoAdClicked(Scene scene) {
                Log.d("zalvaza_app_print", "RewardAd clicked:" + scene);
            }

            @Override
            public void onRewardedVideoAdClosed(Scene scene) {
                Log.d("zalvaza_app_print", "RewardAd closed:" + scene);
                // If onRewardedVideoAdRewarded has already sent "true", closing sends nothing
                // more, so a watched ad is not followed by a "false".
                if (!isRewarded) {
                    //奖励回调
                    callback.onReceiveValue("false");
                }
            }

            @Override
            public void onRewardedVideoAdStarted(Scene scene) {
                Log.d("zalvaza_app_print", "RewardAd started:" + scene);
            }

            @Override
            public void onRewardedVideoAdEnded(Scene scene) {
                Log.d("zalvaza_app_print", "RewardAd ended:" + scene);
            }

            @Override
            public void onRewardedVideoAdRewarded(Scene scene) {
                Log.d("zalvaza_app_print", "RewardAd rewarded:" + scene);
                // The flag is set before the callback fires so that the later close event sees the
                // ad as rewarded.
                isRewarded = true;
                //奖励回调
                callback.onReceiveValue("true");
            }
        });
    }

    //展示激励视频广告
    public void ShowRewardedAd(JSONObject para, ValueCallback<String> back) throws JSONException {
        Log.d("zalvaza_app_print", "OM ShowRewardedAd isReady:" + RewardedVideoAd.isReady());
        // The callback and the reward flag are reset before the readiness check, so results from
        // an earlier request cannot leak into this one.
        callback = back;
        isRewarded = false;
        if (RewardedVideoAd.isReady()) {
            // When an ad is available, the outcome arrives later through the rewarded listener
            // registered in InitAdManager.
            RewardedVideoAd.showAd();
        } else {
            //奖励回调
            callback.onReceiveValue("false");
        }
    }

    public void SetSplashAdListener() {
        SplashAd.setSplashAdListener(OMProxy.splashId, new SplashAdListener() {
            @Override
            public void onSplashAdLoaded(String s) {
                Log.d("zalvaza_app_print", "开屏广告加载成功");
                // The ad is shown into splashViewGroup, which InitAdManager created; the load that
                // triggers this callback is started by ShowSplashAd.
                SplashAd.showAd(OMProxy.splashId, splashViewGroup);

            }

            @Override
            public void onSplashAdFailed(String s, com.openmediation.sdk.utils.error.Error error) {
                Log.d("zalvaza_app_print", "开屏广告加载失败：id=" + OMProxy.splashId + " errMsg:" + error);
            }

            @Override
            public void onSplashAdShowed(String s) {
                Log.d("zalvaza_app_print", "开屏广告show");
                // PreloadAd returns at once if OMProxy.isAdPreload is already set; otherwise it
                // tries the preload init again.
                PreloadAd();
            }

            @Override
            public void onSplashAdShowFailed(String s, com.openmediation.sdk.utils.error.Error error) {
                Log.d("zalvaza_app_print", "开屏广告show失败:" + error);
            }

            @Override
            public void onSplashAdClicked(String s) {
                Log.d("zalvaza_app_print", "开屏广告被点击");
            }

            @Override
            public void onSplashAdTick(String s, long l) {
                Log.d("zalvaza_app_print", "开屏广告tick");
            }

            @Override
            public void onSplashAdDismissed(String s) {
                Log.d("zalvaza_app_print", "开屏广告消失");
            }
        });
    }

    public void ShowSplashAd() {
        Log.d("zalvaza_app_print", "展示开屏广告");
        // This only starts loading; display happens in onSplashAdLoaded, so SetSplashAdListener
        // must be called first, as InitSDK does.
        SplashAd.loadAd(OMProxy.splashId);
    }
}
