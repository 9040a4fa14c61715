/* Stand-in for the GLink ad SDK's InterstitialListener (not the real SDK). */
package com.glink.glinklibrary.base.listener;

public interface InterstitialListener {
    void onReady();
    void onFail(String errorCode, String msg);
    void onClicked();
    void onShow();
    void onClose();
}
