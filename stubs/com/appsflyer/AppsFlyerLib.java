// Stand-in for the AppsFlyer attribution SDK (the client of an attribution service, not reached here).
// Nothing here records an ad click, so every install is organic.
package com.appsflyer;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class AppsFlyerLib {
    private static final AppsFlyerLib instance = new AppsFlyerLib();
    private String devKey;
    private AppsFlyerConversionListener listener;

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public void init(String devKey, AppsFlyerConversionListener listener, Context context) {
        this.devKey = devKey;
        this.listener = listener;
    }

    public void start(Context context) {
        Log.d("AppsFlyer", "tracking started, devKey=" + devKey);
        Map<String, Object> conversionData = new HashMap<>();
        conversionData.put("af_status", "Organic");
        listener.onConversionDataSuccess(conversionData);
    }
}
