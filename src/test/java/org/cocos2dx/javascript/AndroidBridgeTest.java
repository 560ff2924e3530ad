/*
 * Drives AndroidBridge the way the game's scripts would and checks the exact script strings handed
 * to the engine. Those strings are read back from the log under the Cocos2dxJavascriptJavaBridge
 * tag. Each test resets StandInNetwork, builds a fresh activity and sends InitSdk before any ad
 * command. Loads are counted by the log lines the ad classes write on each load, so a count of 2
 * means the initial load plus one more.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.StandInNetwork;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AndroidBridgeTest {
    private AppActivity activity;

    @Before
    public void setUp() {
        // These are static fields and outlive a single test, so they are put back before each test
        // changes them.
        StandInNetwork.ecpm = 12.345;
        StandInNetwork.fill = true;
        StandInNetwork.showFails = false;
    }

    private void initSdk() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Sent after setup(), because the bridge receives the activity in onCreate and init needs
        // that activity to build the ads and attach the banner.
        AndroidBridge.OnReceiveUnity("InitSdk", "");
    }

    // What the game's scripts were handed.
    private static List<String> scripts() {
        return ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").stream()
                .map(log -> log.msg).collect(Collectors.toList());
    }

    private static String message(String eventKey, String param) {
        // Builds the expected text: a JSON object with eventKey and param, passed as a
        // single-quoted argument to window.__onNative_.
        return "window.__onNative_('{\"eventKey\":\"" + eventKey + "\",\"param\":\"" + param + "\"}')";
    }

    private static int loads(String tag) {
        return ShadowLog.getLogsForTag(tag).size();
    }

    @Test
    public void rewardShownSendsItsParamThenGold() {
        initSdk();
        AndroidBridge.OnReceiveUnity("ShowRewardAd", "level1");
        // A shown reward echoes its param, then sends gold from the eCPM. With ecpm 12.345, the
        // expected param is "12.3", one decimal place.
        assertEquals(Arrays.asList(message("ShowRewardAd", "level1"), message("gold", "12.3")), scripts());
    }

    @Test
    public void rewardNotReadyFailsAtOnceAndLoadsAgain() {
        StandInNetwork.fill = false;
        initSdk();
        AndroidBridge.OnReceiveUnity("ShowRewardAd", "level1");
        // With no fill the reply comes at once, with an empty param and no gold. The two loads are
        // the one from init plus a retry.
        assertEquals(Arrays.asList(message("ShowRewardAd", "")), scripts());
        assertEquals(2, loads("ATRewardVideoAd"));
    }

    @Test
    public void rewardDisplayFailureSendsEmptyParamAndReloads() {
        StandInNetwork.showFails = true;
        initSdk();
        AndroidBridge.OnReceiveUnity("ShowRewardAd", "level1");
        // A failed display also empties the param. rewardIsReady being true proves a reload ran,
        // because show clears the ready flag before it fails.
        assertEquals(Arrays.asList(message("ShowRewardAd", "")), scripts());
        assertEquals(true, SDKManager.getInstance().rewardIsReady());
    }

    @Test
    public void interstitialShownSendsItsParamOnCloseThenGold() {
        initSdk();
        AndroidBridge.OnReceiveUnity("ShowInstertialAd", "level2");
        // The name says the param is sent on close. The close callback fires last here, so the
        // param still comes before gold.
        assertEquals(Arrays.asList(message("ShowInstertialAd", "level2"), message("gold", "12.3")), scripts());
    }

    @Test
    public void goldKeepsAPointInACommaLocale() {
        initSdk();
        // Under this locale "%.1f"-style formatting would give "12,3", so the expected "12.3"
        // requires the gold text to be formatted independently of the default locale.
        Locale.setDefault(Locale.GERMANY);
        AndroidBridge.OnReceiveUnity("ShowRewardAd", "level1");
        AndroidBridge.OnReceiveUnity("ShowInstertialAd", "level2");
        assertEquals(Arrays.asList(message("ShowRewardAd", "level1"), message("gold", "12.3"),
                message("ShowInstertialAd", "level2"), message("gold", "12.3")), scripts());
    }

    @Test
    public void interstitialNotReadyFailsAtOnceAndLoadsAgain() {
        StandInNetwork.fill = false;
        initSdk();
        AndroidBridge.OnReceiveUnity("ShowInstertialAd", "level2");
        assertEquals(Arrays.asList(message("ShowInstertialAd", "")), scripts());
        // Counted under ATInterstitial: one load from init and one retry after the show failed.
        assertEquals(2, loads("ATInterstitial"));
    }

    @Test
    public void interstitialDisplayFailureSendsEmptyParamAndReloads() {
        StandInNetwork.showFails = true;
        initSdk();
        AndroidBridge.OnReceiveUnity("ShowInstertialAd", "level2");
        assertEquals(Arrays.asList(message("ShowInstertialAd", "")), scripts());
        // True only if a reload followed the failed display, since show clears ready first.
        assertEquals(true, SDKManager.getInstance().interstitalIsReady());
    }

    @Test
    public void paramIsEscapedForASingleQuotedScriptString() {
        initSdk();
        AndroidBridge.OnReceiveUnity("ShowRewardAd", "it's a \\ path");
        // The literal holds it's a \ path. The expected text has \' for the apostrophe and four
        // backslashes for the single one. So the backslash is escaped once for JSON and again for
        // the single-quoted script, and the apostrophe only for the script.
        assertEquals(message("ShowRewardAd", "it\\'s a \\\\\\\\ path"), scripts().get(0));
    }

    @Test
    public void bannerShowsHidesAndReloads() {
        initSdk();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // addContentView appends after the game's view, so the banner is the content frame's last
        // child.
        View banner = content.getChildAt(content.getChildCount() - 1);
        AndroidBridge.OnReceiveUnity("ShowBannerAd", "");
        assertEquals(View.VISIBLE, banner.getVisibility());
        AndroidBridge.OnReceiveUnity("HideBanner", "");
        assertEquals(View.GONE, banner.getVisibility());
        AndroidBridge.OnReceiveUnity("RefreshBanner", "");
        // One load from init plus one from RefreshBanner.
        assertEquals(2, loads("ATBannerView"));
    }

    @Test
    public void adResultIsJson() {
        // A static call that needs no activity or init. Double quotes in msg are escaped as JSON;
        // the apostrophe is left alone, as JSON allows.
        assertEquals("{\"code\":\"200\",\"msg\":\"it's \\\"x\\\"\"}", AndroidBridge.getAdResult("200", "it's \"x\""));
    }
}
