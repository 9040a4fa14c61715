/* Stand-in for the GLink ad SDK's InterstitialListener (not the real SDK). */
package com.glink.glinklibrary.base.listener;

public interface InterstitialListener extends FullScreenListener {
}
