/*
 * Stand-in for the GLink ad SDK (not the real SDK): what its interstitial and rewarded video share.
 * A shown ad plays to its end at once.
 */
package com.glink.glinklibrary.ads;

import android.app.Activity;

import com.glink.glinklibrary.base.listener.FullScreenListener;
import com.glink.glinklibrary.manager.GLinkADManager;

abstract class FullScreenAD<L extends FullScreenListener> {

    private final Activity activity;
    L listener;
    boolean initialized;
    boolean ready;

    FullScreenAD(Activity activity) {
        this.activity = activity;
    }

    /** Called between onShow and onClose when a ready ad is shown. */
    void played() {
    }

    public void init() {
        initialized = true;
    }

    public void load() {
        GLinkADManager.post(activity, () -> {
            if (!initialized || !GLinkADManager.isOnline(activity)) {
                listener.onFail("1", initialized ? "no network" : "not initialized or destroyed");
                return;
            }
            ready = true;
            listener.onReady();
        }, 0);
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        GLinkADManager.post(activity, () -> {
            if (!ready) {
                listener.onFail("2", "no ad ready");
                return;
            }
            ready = false;
            listener.onShow();
            played();
            listener.onClose();
        }, 0);
    }
}
