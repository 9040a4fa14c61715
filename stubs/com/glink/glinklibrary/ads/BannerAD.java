/*
 * Stand-in for the GLink ad SDK's banner (not the real SDK): a plain placeholder adHeigth px high;
 * a tap on it closes it, as the real banner's close button would.
 */
package com.glink.glinklibrary.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;

import com.glink.glinklibrary.base.listener.BannerListener;
import com.glink.glinklibrary.entity.ADInfo;
import com.glink.glinklibrary.manager.GLinkADManager;

public class BannerAD {

    private final Activity activity;
    private final ADInfo info;
    private BannerListener listener;

    public BannerAD(Activity activity, ADInfo info, String placement) {
        this.activity = activity;
        this.info = info;
    }

    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }

    public void load() {
        ViewGroup container = info.getAdView();
        GLinkADManager.post(activity, () -> {
            if (container == null || !GLinkADManager.isOnline(activity)) {
                listener.onFail("1", container == null ? "no view for the ad" : "no network");
                return;
            }
            container.removeAllViews();
            container.addView(SplashAD.placeholder(activity, Color.rgb(0, 110, 60), v -> {
                container.removeAllViews();
                listener.onClose();
            }), ViewGroup.LayoutParams.MATCH_PARENT, info.adHeigth);
            listener.onReady();
            listener.onShow();
        }, 0);
    }
}
