/* Stand-in for the GLink ad SDK (not the real SDK): the callbacks its interstitial and rewarded video share. */
package com.glink.glinklibrary.base.listener;

public interface FullScreenListener {
    void onReady();
    void onFail(String errorCode, String msg);
    void onClicked();
    void onShow();
    void onClose();
}
