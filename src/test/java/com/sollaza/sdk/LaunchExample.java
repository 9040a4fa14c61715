package com.sollaza.sdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's start, as the README runs it: the Android host's part played under Robolectric, then
 * the calls that the game's script makes through the engine. The app's log goes to standard output.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchExample {

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        SecActivity game = Host.openGame();
        System.out.println("== game screen open: " + game.getClass().getName());
        Host.idle(2100);
        MAdsManager ads = MAdsManager.getInstance();
        script("showBanner()");
        ads.showBanner();
        script("hideBanner()");
        ads.hideBanner();
        script("getIntersFlag() = " + ads.getIntersFlag());
        script("showInters()");
        ads.showInters();
        Host.idle(0);
        script("getVideoFlag() = " + ads.getVideoFlag());
        script("showVideo()");
        ads.showVideo();
        Host.idle(0);
    }

    private static void script(String call) {
        System.out.println("== script calls MAdsManager." + call);
    }
}
