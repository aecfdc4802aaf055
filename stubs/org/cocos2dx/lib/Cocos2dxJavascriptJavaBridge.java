// Stand-in for the Cocos2d-x engine's script bridge, which is not in this repository: with no
// game to run the script, it writes the script to the Android log under this class's name.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static void evalString(String value) {
        Log.i("Cocos2dxJavascriptJavaBridge", value);
    }
}
