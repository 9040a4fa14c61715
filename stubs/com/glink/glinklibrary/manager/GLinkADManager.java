/*
 * Stand-in for the GLink ad SDK, which no package registry serves: not the real SDK. Like a
 * network SDK it answers on the main looper, never inside the call itself.
 */
package com.glink.glinklibrary.manager;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.glink.glinklibrary.base.listener.ADListener;
import com.glink.glinklibrary.utils.ADLog;

public class GLinkADManager {

    private static String appId;
    private static Handler handler;

    public static void setDebug(boolean debug) {
        ADLog.debug = debug;
    }

    public static void initApplication(Context context, String id) {
        appId = id;
    }

    public static void init(Activity activity, ADListener listener) {
        final String id = appId;
        post(activity, () -> {
            if (id != null && !id.isEmpty())
                listener.Success();
            else
                listener.Failed("no app id given to initApplication");
        }, 0);
    }

    /** Drops every answer still pending for the activity, such as a splash countdown. */
    public static void onDestory(Activity activity) {
        if (handler != null)
            handler.removeCallbacksAndMessages(activity);
    }

    /** Posts an answer on the main looper, kept under the activity it is for. */
    public static void post(Activity activity, Runnable answer, long delayMillis) {
        if (handler == null)
            handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(answer, activity, delayMillis);
    }

    /** Ads are fetched over the network: without one, every load fails. */
    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
