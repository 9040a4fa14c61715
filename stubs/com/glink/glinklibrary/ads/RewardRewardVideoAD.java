/*
 * Stand-in for the GLink ad SDK's rewarded video (not the real SDK): a shown video is watched to
 * its end at once, so it rewards, then closes.
 */
package com.glink.glinklibrary.ads;

import android.app.Activity;

import com.glink.glinklibrary.base.listener.RewardVideoListener;

public class RewardRewardVideoAD extends FullScreenAD<RewardVideoListener> {

    public RewardRewardVideoAD(Activity activity, String placement) {
        super(activity);
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    @Override
    void played() {
        listener.onReward();
    }

    /** A destroyed video is released: it can't load again. */
    public void destroy() {
        ready = false;
        initialized = false;
    }
}
