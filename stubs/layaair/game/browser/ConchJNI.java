/*
 * Stand-in for the LayaAir engine's script bridge (not the engine): it logs the script that the
 * engine would run.
 */
package layaair.game.browser;

import android.util.Log;

public class ConchJNI {

    public static void RunJS(String script) {
        Log.i("ConchJNI", "RunJS: " + script);
    }
}
