/*
 * Checks that the package's launcher entry resolves to AppActivity and that, after a launch,
 * InitSdk leaves both full-screen ads ready, logs two ad_request events and loads the banner
 * exactly once.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void launcherStartsAppActivityAndInitSdkLoadsTheAds() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("org.cocos2dx.javascript");
        // getLaunchIntentForPackage returns null when no launcher activity is declared, so a wrong
        // manifest fails here.
        assertEquals(AppActivity.class.getName(), launch.getComponent().getClassName());
        Robolectric.buildActivity(AppActivity.class, launch).setup();

        AndroidBridge.OnReceiveUnity("InitSdk", "");

        assertTrue(SDKManager.getInstance().rewardIsReady());
        assertTrue(SDKManager.getInstance().interstitalIsReady());
        // TAG is the tag Debug's one-argument logi writes under, as DebugTest shows.
        assertEquals(2, ShadowLog.getLogsForTag("TAG").stream()
                .filter(log -> log.msg.contains("logEvent ad_request")).count());
        assertEquals(1, ShadowLog.getLogsForTag("ATBannerView").size());
    }
}
