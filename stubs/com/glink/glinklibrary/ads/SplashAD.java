/*
 * Stand-in for the GLink ad SDK's splash ad (not the real SDK): a plain placeholder that counts
 * down on the main looper; a tap on it skips it, as the real ad's skip button would.
 */
package com.glink.glinklibrary.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.glink.glinklibrary.base.listener.SplashListener;
import com.glink.glinklibrary.entity.ADInfo;
import com.glink.glinklibrary.manager.GLinkADManager;

public class SplashAD {

    private static final long COUNTDOWN_MILLIS = 5000;
    private boolean ended;

    public SplashAD(Activity activity, String placement) {
    }

    public void getSplashAD(Activity activity, ADInfo info, SplashListener listener) {
        ViewGroup container = info.getAdView();
        GLinkADManager.post(activity, () -> {
            if (container == null || !GLinkADManager.isOnline(activity)) {
                listener.onFail("1", container == null ? "no view for the ad" : "no network");
                return;
            }
            container.addView(placeholder(activity, Color.rgb(25, 60, 140), v -> end(listener::onClose)),
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            listener.onReady();
            listener.onShow();
            GLinkADManager.post(activity, () -> end(listener::onTimeOut), COUNTDOWN_MILLIS);
        }, 0);
    }

    private void end(Runnable callback) {
        if (!ended) {
            ended = true;
            callback.run();
        }
    }

    /** A plain placeholder for an ad: a solid colour with the word "AD". */
    static TextView placeholder(Activity activity, int color, View.OnClickListener onTap) {
        TextView view = new TextView(activity);
        view.setText("AD");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setOnClickListener(onTap);
        return view;
    }
}
