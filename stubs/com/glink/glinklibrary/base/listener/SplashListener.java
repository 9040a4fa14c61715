/* Stand-in for the GLink ad SDK's SplashListener (not the real SDK). */
package com.glink.glinklibrary.base.listener;

public interface SplashListener {
    void onTimeOut();
    void onFail(String errorCode, String msg);
    void onClicked();
    void onShow();
    void onClose();
    void onReady();
}
