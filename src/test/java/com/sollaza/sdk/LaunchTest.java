/*
 * Checks the path from the manifest's application and launcher through the splash screen to the
 * game screen: multidex, the permission request, ad SDK start, the splash ad and each way out that
 * opens SecActivity. Tests advance the main looper's clock and read the splash's next started
 * activity, its finishing state, its view and the ad SDK's log.
 */
package com.sollaza.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.SolbeMex.game.R;
import com.glink.glinklibrary.manager.GLinkADManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

/** App start, launch, ad SDK start and the splash ad. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * Finding this in the ad SDK's log is how the tests tell that the ads were started.
     */
    private static final String INIT_ADS = "initAds ===================== initAds";
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * The game counts as opened when the splash started SecActivity and finished itself.
     */
    private static void assertGameOpened(Activity splash) {
        assertEquals(SecActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /**
     * After one second of looper time the splash ad is up and its 5000 ms countdown has begun.
     */
    private static Activity showSplashAd() throws ClassNotFoundException {
        Host.grantPermissions();
        Activity splash = Host.launch().get();
        Host.idle(1000);
        return splash;
    }

    @Test
    public void appStartsFromTheManifestWithMultiDexAndTheAdSdkInDebugWithAnAppId() throws Exception {
        assertTrue(Host.app() instanceof GameApplication);
        assertTrue(Host.logs("MultiDex").contains("install done"));
        Host.grantPermissions();
        Host.launch();
        // ADLog writes only in debug, and init succeeds only with an app id.
        assertTrue(Host.logs("GLinkAD").contains("SplashAD ===================== suc"));
    }

    @Test
    public void grantedPermissionsStartTheAdsWithoutAsking() throws Exception {
        Host.grantPermissions();
        Activity splash = Host.launch().get();
        assertNull(shadowOf(splash).getLastRequestedPermission());
        assertTrue(Host.logs("GLinkAD").contains(INIT_ADS));
    }

    @Test
    public void missingPermissionsAreAskedForWithCode1AndGrantingStartsTheAds() throws Exception {
        Activity splash = Host.launch().get();
        PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // Both permissions are asked for together, in this order, under request code 1.
        assertEquals(1, request.requestCode);
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);
        assertFalse(Host.logs("GLinkAD").contains(INIT_ADS));
        splash.onRequestPermissionsResult(1, PERMISSIONS, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertTrue(Host.logs("GLinkAD").contains(INIT_ADS));
    }

    @Test
    public void deniedOrCancelledPermissionsOpenTheGame() throws Exception {
        // An empty result array is what a cancelled request delivers; both it and a denial open
        // the game.
        for (int[] result : new int[][] {{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED}, {}}) {
            Activity splash = Host.launch().get();
            splash.onRequestPermissionsResult(1, PERMISSIONS, result);
            assertGameOpened(splash);
        }
    }

    @Test
    public void adSdkFailureOpensTheGameAtOnce() throws Exception {
        // A null app id makes init answer Failed on the looper, so idle(0) is enough to open the
        // game.
        GLinkADManager.initApplication(Host.app(), null);
        Host.grantPermissions();
        Activity splash = Host.launch().get();
        Host.idle(0);
        assertGameOpened(splash);
    }

    @Test
    public void adSdkSuccessShowsTheSplashAdOneSecondLaterInTheSplashView() throws Exception {
        Host.grantPermissions();
        Activity splash = Host.launch().get();
        ViewGroup splashView = splash.findViewById(R.id.splash_view);
        // Empty at 900 ms and holding the ad at 1000 ms, so the ad shows one second after launch.
        Host.idle(900);
        assertEquals(0, splashView.getChildCount());
        Host.idle(100);
        assertEquals(1, splashView.getChildCount());
    }

    @Test
    public void splashAdTimeOutOpensTheGame() throws Exception {
        Activity splash = showSplashAd();
        assertNull(shadowOf(splash).getNextStartedActivity());
        // The ad appears at 1000 ms and counts down 5000 ms, so 5000 ms more reaches exactly its
        // timeout.
        Host.idle(5000);
        assertGameOpened(splash);
    }

    @Test
    public void splashAdCloseAndFailureOpenTheGame() throws Exception {
        Activity splash = showSplashAd();
        ((ViewGroup) splash.findViewById(R.id.splash_view)).getChildAt(0).performClick();
        // A tap on the ad closes it, and the close opens the game without idling.
        assertGameOpened(splash);
        // Offline, the splash ad's fetch fails within showSplashAd's second of idling, and that
        // failure opens the game too.
        Host.setOnline(false);
        splash = showSplashAd();
        assertGameOpened(splash);
    }

    @Test
    public void backKeyIsSwallowedOnlyWhileTheSplashViewShows() throws Exception {
        Activity splash = showSplashAd();
        pressBack(splash);
        assertFalse(splash.isFinishing());
        splash = Host.launch().get();
        pressBack(splash);
        assertTrue(splash.isFinishing());
    }

    private static void pressBack(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void destroyingTheSplashTellsTheAdSdkToDropItsCountdown() throws Exception {
        Host.grantPermissions();
        ActivityController<? extends Activity> splash = Host.launch();
        Host.idle(1000);
        // Destroying the splash with the ad up must cancel its pending countdown, so 5000 ms later
        // nothing has been started.
        splash.pause().stop().destroy();
        Host.idle(5000);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}
