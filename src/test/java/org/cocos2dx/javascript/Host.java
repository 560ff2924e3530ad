/*
 * Runs as an ordinary program. main passes the single test to JUnit because Robolectric sets up
 * its Android environment only inside its runner, prints each failure's trace, and exits 0 on
 * success or 1 otherwise.
 */
package org.cocos2dx.javascript;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * The start: Robolectric stands for the Android host. It launches AppActivity, then plays the
 * game's scripts from standard input, a line "EventKey param" each, and prints the log.
 */
@RunWith(RobolectricTestRunner.class)
public class Host {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Host.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void play() throws Exception {
        // InitSdk is not sent automatically. The input must send it before any ad command, because
        // SDKManager's ad fields stay null until then.
        Robolectric.buildActivity(AppActivity.class).setup();
        // Set before the first command so that every log line, including the scripts handed to the
        // engine, reaches standard output.
        ShadowLog.stream = System.out;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            // A limit of 2 splits at the first space only, so the param may contain spaces. A line
            // with no space sends an empty param, and an empty line sends an empty key.
            String[] parts = line.split(" ", 2);
            AndroidBridge.OnReceiveUnity(parts[0], parts.length > 1 ? parts[1] : "");
        }
    }
}
