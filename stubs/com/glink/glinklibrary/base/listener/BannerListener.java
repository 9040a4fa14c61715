/* Stand-in for the GLink ad SDK's BannerListener (not the real SDK). */
package com.glink.glinklibrary.base.listener;

public interface BannerListener {
    void onReady();
    void onFail(String errorCode, String msg);
    void onClicked();
    void onShow();
    void onClose();
}
