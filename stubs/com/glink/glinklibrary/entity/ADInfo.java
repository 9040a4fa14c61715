/* Stand-in for the GLink ad SDK's ad description (not the real SDK). */
package com.glink.glinklibrary.entity;

import android.view.ViewGroup;

public class ADInfo {

    public ADType adType;
    /** Height in px of the ad put into the view. */
    public int adHeigth;
    private ViewGroup adView;

    public void setAdView(ViewGroup adView) {
        this.adView = adView;
    }

    public ViewGroup getAdView() {
        return adView;
    }
}
