/*
 * Extends the game's base Application to turn on the ad SDK's debug mode and register the app ID
 * at process start, and installs MultiDex when the base context is attached.
 */
package com.sollaza.sdk;

import android.content.Context;
import android.support.multidex.MultiDex;

import com.glink.glinklibrary.manager.GLinkADManager;

public class GameApplication extends com.xplaygamevivo.GameApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        GLinkADManager.setDebug(true);
        GLinkADManager.initApplication(this, "YOUR_GLINK_APP_ID");
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}
