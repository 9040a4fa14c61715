/* Stand-in for the GLink ad SDK's interstitial (not the real SDK): a shown ad closes at once. */
package com.glink.glinklibrary.ads;

import android.app.Activity;

import com.glink.glinklibrary.base.listener.InterstitialListener;

public class InterstitialAD extends FullScreenAD<InterstitialListener> {

    public InterstitialAD(Activity activity, String placement) {
        super(activity);
    }

    public void setInterstitialListener(InterstitialListener listener) {
        this.listener = listener;
    }
}
