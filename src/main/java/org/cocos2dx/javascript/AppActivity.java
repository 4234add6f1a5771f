/*
 * Hosts the game as the engine's activity. onCreate stores itself in a static field and the screen
 * size in pixels, then starts GameAnalytics and the ad SDK. settingNetwork shows a prompt that
 * links to the network settings, guarded by MainApplication.noNetworkShowed.
 */
package org.cocos2dx.javascript;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxActivity;

import zalvaza.MainApplication;
import zalvaza.ad.OMAdManager;

public class AppActivity extends Cocos2dxActivity {
    /**
     * Set in onCreate and read by static callers such as JSBridge, so it is null until the first
     * onCreate runs.
     */
    public static AppActivity appActivity;
    //屏幕宽高，单位像素
    public static int ScreenWidth;
    public static int ScreenHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appActivity = this;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Pixels, not dp: under w400dp-h800dp at density 1, ScreenWidth is 400 and ScreenHeight is
        // 800.
        ScreenWidth = dm.widthPixels;
        ScreenHeight = dm.heightPixels;
        Log.d("zalvaza_app", "AppActivity onCreate 屏幕宽=" + ScreenWidth + " 高=" + ScreenHeight);
        // GameAnalytics and the ad SDK both need appActivity, so they start after it is set.
        MainApplication.initGameAnalytics();
        OMAdManager.getInstance().InitSDK();
    }

    //无网络弹窗，每次启动只弹一次
    public void settingNetwork(int type) {
        // The flag is set before the dialog is built, so a later call returns even if the first
        // dialog was never answered.
        if (MainApplication.noNetworkShowed) {
            return;
        }
        MainApplication.noNetworkShowed = true;
        Log.d("zalvaza_app", "弹出无网络弹窗");
        new AlertDialog.Builder(this)
                .setMessage("No network connection. Please check your network settings.")
                .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the system wireless settings screen; the dialog has no other
                        // button, so back is the only other way to close it.
                        startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                    }
                })
                .show();
    }
}
