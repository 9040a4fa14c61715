package com.sollaza.sdk;

import android.app.Activity;
import android.os.Bundle;

/**
 * Game screen that every path out of ChannelSplashActivity opens. The game itself runs in the
 * LayaAir engine; this activity is the main activity that MAdsManager serves its ads on.
 */
public class SecActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MAdsManager.getInstance().initMadsSdk(this);
    }
}
