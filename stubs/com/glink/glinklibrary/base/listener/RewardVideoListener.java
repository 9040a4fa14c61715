/* Stand-in for the GLink ad SDK's RewardVideoListener (not the real SDK). */
package com.glink.glinklibrary.base.listener;

public interface RewardVideoListener {
    void onReward();
    void onReady();
    void onFail(String errorInfo, String msg);
    void onClicked();
    void onShow();
    void onClose();
}
