package com.ps.godana;

import android.app.Application;
import android.content.Context;

import cn.zenbedex.android.shell.FMAgent;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * The application: keeps its context for the classes that have none, and starts the SDKs the app
 * needs at launch.
 */
public class App extends Application {

    private static App instance;

    public static Context getAppContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the SDKs start so getAppContext already works during their init.
        instance = this;
        // The id is set before sdkInitialize, which reads it.
        FacebookSdk.setApplicationId(getString(com.survive.rupiahkilat.R.string.facebook_app_id));
        FacebookSdk.sdkInitialize(this);
        AppEventsLogger.activateApp(this);
        Map<String, String> options = new HashMap<>();
        // The build flavour is the partner code; there is no URL option, so nothing is posted.
        options.put(FMAgent.OPTION_PARTNER, BuildConfig.FLAVOR);
        FMAgent.initWithOptions(this, FMAgent.ENV_PRODUCTION, options);
    }
}
