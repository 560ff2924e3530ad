/*
 * Holds static switches that are read at call time rather than copied. SDKManager reads isTest
 * only once, when it builds the banner, so changing it afterwards leaves that banner's placement
 * as it was.
 */
package org.cocos2dx.javascript;

/**
 * Switches and ad unit ids. The ids are placeholders: put the game's own placement ids here.
 */
public class Config {
    /**
     * Debug checks this on every log call, so setting it false silences all of Debug's output from
     * then on, as DebugTest shows.
     */
    public static boolean isLog = true;
    // True selects the test ad unit ids instead of the release ones.
    public static boolean isTest = true;

    public static String interad_test = "your interstitial test id";
    public static String interad_reslese = "your interstitial id";
    public static String rewardedad_test = "your rewarded test id";
    public static String rewardedad_reslese = "your rewarded id";
    public static String bannerad_test = "your banner test id";
    public static String bannerad_reslese = "your banner id";
}
