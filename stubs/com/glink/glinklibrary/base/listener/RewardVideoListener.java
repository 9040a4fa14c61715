/* Stand-in for the GLink ad SDK's RewardVideoListener (not the real SDK). */
package com.glink.glinklibrary.base.listener;

public interface RewardVideoListener extends FullScreenListener {
    void onReward();
}
