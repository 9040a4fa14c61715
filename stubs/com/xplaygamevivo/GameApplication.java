/* Stand-in for the channel's base application, which no package registry serves. */
package com.xplaygamevivo;

import android.app.Application;

public class GameApplication extends Application {
}
