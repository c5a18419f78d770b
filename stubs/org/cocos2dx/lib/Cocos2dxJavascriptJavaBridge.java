// Stand-in for the Cocos2d-x engine's JavaScript bridge, which is not rebuilt here. There is no
// script engine: the script that the game's script would receive is written to the Android log.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String value) {
        Log.i("Cocos2dxJavascriptJavaBridge", value);
    }
}
