/*
 * Stand-in for the GLink ad SDK (not the real SDK): what its interstitial and rewarded video share.
 * A shown ad plays to its end at once.
 */
package com.glink.glinklibrary.ads;

import android.app.Activity;

import com.glink.glinklibrary.manager.GLinkADManager;

abstract class FullScreenAD {

    private final Activity activity;
    boolean initialized;
    boolean ready;

    FullScreenAD(Activity activity) {
        this.activity = activity;
    }

    abstract void onReady();

    abstract void onFail(String errorCode, String msg);

    /** Called when a ready ad is shown. */
    abstract void played();

    public void init() {
        initialized = true;
    }

    public void load() {
        GLinkADManager.post(activity, () -> {
            if (!initialized || !GLinkADManager.isOnline(activity)) {
                onFail("1", initialized ? "no network" : "not initialized or destroyed");
                return;
            }
            ready = true;
            onReady();
        }, 0);
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        GLinkADManager.post(activity, () -> {
            if (!ready) {
                onFail("2", "no ad ready");
                return;
            }
            ready = false;
            played();
        }, 0);
    }
}
