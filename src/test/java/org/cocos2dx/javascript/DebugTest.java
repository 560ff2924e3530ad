/*
 * Checks that Debug logs nothing while Config.isLog is false. It also checks that the one-argument
 * form logs under tag TAG, with the message wrapped in asterisks, while the two-argument form uses
 * the tag it is given.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DebugTest {

    @After
    public void tearDown() {
        // Config.isLog is static, so it is restored for tests that run later in the same JVM.
        Config.isLog = true;
    }

    @Test
    public void logsOnlyWhileIsLogIsSet() {
        Config.isLog = false;
        Debug.logi("hidden");
        Debug.logi("Game", "hidden");
        Config.isLog = true;
        Debug.logi("shown");
        Debug.logi("Game", "shown");

        assertEquals("****** shown*****", ShadowLog.getLogsForTag("TAG").get(0).msg);
        assertEquals(1, ShadowLog.getLogsForTag("TAG").size());
        assertEquals(1, ShadowLog.getLogsForTag("Game").size());
    }
}
