/*
 * Connects the Cocos2d-x activity to AndroidBridge after the base onCreate has built the game
 * view, and leaves ad setup to SDKManager until the scripts send InitSdk.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity. The scripts reach it through AndroidBridge; "InitSdk" calls initSDK.
 */
public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidBridge.getInstance().init(this);
    }

    public void initSDK() {
        SDKManager.getInstance().init(this);
    }
}
