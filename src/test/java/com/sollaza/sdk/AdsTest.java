/*
 * Checks the game screen's ad manager: when the banner, interstitial and video units appear and
 * how they answer the script's calls. Each test starts from a fresh manager and opens the game
 * past the splash ad, then reads results from views, ready flags and log lines.
 */
package com.sollaza.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import com.SolbeMex.game.R;
import com.sollaza.sdk.platform.StoreUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** The game screen and the banner, interstitial and video ads that the script calls. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private static final String INTERS_SHOWN = "Inters ===================== onShow";
    private SecActivity game;
    private MAdsManager ads;

    @Before
    public void openGame() throws Exception {
        // Must come before openGame, so the manager is built anew for this test's activity instead
        // of keeping an earlier test's state.
        Host.newProcess();
        game = Host.openGame();
        ads = MAdsManager.getInstance();
    }

    @Test
    public void adUnitsExistTwoSecondsAfterTheSdkStarts() {
        // 1900 ms is just before the two-second mark and 1900 plus 200 just after it, which pins
        // the units' creation between the two.
        Host.idle(1900);
        assertNull(game.findViewById(R.id.app_layout_banner));
        assertFalse(ads.getIntersFlag());
        assertFalse(ads.getVideoFlag());
        Host.idle(200);
        assertNotNull(game.findViewById(R.id.app_layout_banner));
        assertTrue(ads.getIntersFlag());
        assertTrue(ads.getVideoFlag());
    }

    @Test
    public void bannerIsLoadedOverTheGameAndShownOrHidden() {
        Host.idle(2100);
        ViewGroup banner = game.findViewById(R.id.app_layout_banner);
        assertEquals(100, banner.getChildAt(0).getLayoutParams().height);
        ads.hideBanner();
        assertEquals(View.GONE, banner.getVisibility());
        ads.showBanner();
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void bannerTimerReloadsItFirstTwentySecondsAfterTheUnitsAreMade() throws InterruptedException {
        Host.idle(2100);
        long start = System.currentTimeMillis();
        ViewGroup banner = game.findViewById(R.id.app_layout_banner);
        View loaded = banner.getChildAt(0);
        // idle(0) advances no looper time and only runs what is already due, so the reload is
        // awaited in real time for up to 25 s.
        while (banner.getChildAt(0) == loaded && System.currentTimeMillis() - start < 25_000) {
            Thread.sleep(100);
            Host.idle(0);
        }
        long waited = System.currentTimeMillis() - start;
        assertTrue("reloaded after " + waited + " ms", waited >= 19_500 && waited < 25_000);
    }

    @Test
    public void flagsStartALoadWhenNoAdIsReady() {
        // Offline, the first loads fail, so neither flag is set; back online, each flag query
        // reports false but starts a load that lands on the next idle(0).
        Host.setOnline(false);
        Host.idle(2100);
        Host.setOnline(true);
        assertFalse(ads.getIntersFlag());
        assertFalse(ads.getVideoFlag());
        Host.idle(0);
        assertTrue(ads.getIntersFlag());
        assertTrue(ads.getVideoFlag());
    }

    @Test
    public void intersShowsOnlyOutsideTheIntervalAndLoadsAgainAfterClose() {
        Host.idle(2100);
        // A close time of now falls inside the interval, so nothing shows; 30 s back is outside
        // it.
        StoreUtils.putLong(game, "interstitialCloseTime", System.currentTimeMillis());
        ads.showInters();
        Host.idle(0);
        assertFalse(Host.logs("GLinkAD").contains(INTERS_SHOWN));
        StoreUtils.putLong(game, "interstitialCloseTime", System.currentTimeMillis() - 30_000);
        ads.showInters();
        Host.idle(0);
        assertTrue(Host.logs("GLinkAD").contains(INTERS_SHOWN));
        assertTrue(ads.getIntersFlag());
    }

    @Test
    public void videoRewardIsSentToTheScriptAndItsShowHoldsBackTheInterstitial() {
        Host.idle(2100);
        ads.showVideo();
        Host.idle(0);
        assertEquals(Collections.singletonList("RunJS: AdPlugin.getVideoFlagBack(1)"), Host.logs("ConchJNI"));
        assertTrue(ads.getVideoFlag());
        // Right after a video the interstitial is held back, though no close time was stored.
        ads.showInters();
        Host.idle(0);
        assertFalse(Host.logs("GLinkAD").contains(INTERS_SHOWN));
        ads.showVideo();
        Host.idle(0);
        assertEquals(2, Host.logs("ConchJNI").size());
    }

    @Test
    public void videoFailureShowsAToastAndShowingNoneReadyOnlyLoads() {
        Host.setOnline(false);
        Host.idle(2100);
        // The video's load failure is shown to the player as a toast that ends with the SDK's
        // message.
        assertEquals("视频播放失败no network", ShadowToast.getTextOfLatestToast());
        Host.setOnline(true);
        // With no video ready, showVideo sends no reward and only starts a load, which then sets
        // the flag.
        ads.showVideo();
        Host.idle(0);
        assertEquals(Collections.emptyList(), Host.logs("ConchJNI"));
        assertTrue(ads.getVideoFlag());
    }

    @Test
    public void intervalKeptInTheSettingsIsRead() {
        // The interval is kept as a string; 0 lets the interstitial show even right after a video.
        PreferenceManager.getDefaultSharedPreferences(game).edit().putString("interstitialInterval", "0").commit();
        Host.idle(2100);
        ads.showVideo();
        Host.idle(0);
        ads.showInters();
        Host.idle(0);
        assertTrue(Host.logs("GLinkAD").contains(INTERS_SHOWN));
    }
}
