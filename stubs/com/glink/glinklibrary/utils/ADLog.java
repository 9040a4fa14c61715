/*
 * Stand-in for the GLink ad SDK's log (not the real SDK): it writes only while debug is on.
 */
package com.glink.glinklibrary.utils;

import android.util.Log;

public class ADLog {

    public static boolean debug;

    public static void log_E(String msg) {
        if (debug)
            Log.e("GLinkAD", msg);
    }
}
