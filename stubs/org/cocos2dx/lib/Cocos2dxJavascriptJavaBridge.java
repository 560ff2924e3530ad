// Stand-in for the Cocos2d-x JavaScript engine: it logs the script it is handed, so a run or a test
// sees what the game's scripts receive.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String script) {
        Log.i("Cocos2dxJavascriptJavaBridge", script);
    }
}
