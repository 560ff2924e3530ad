/*
 * Writes info logs with the message wrapped in asterisks, and only when Config.isLog is true; the
 * one-argument form uses the tag "TAG".
 */
package org.cocos2dx.javascript;

import android.util.Log;

public class Debug {
    public static void logi(String tag, String log){
        if (!Config.isLog)
            return;
        Log.i(tag, "****** " + log + "*****");
    }

    public static void logi( String log){
        if (!Config.isLog)
            return;
        Log.i("TAG", "****** " + log + "*****");
    }
}
