/*
 * Routes string events from the game script into ad actions and sends ad outcomes back into the
 * JavaScript runtime. OnReceiveUnity caches the incoming param in paramCache and switches on
 * eventKey to banner, reward and interstitial helpers that drive SDKManager. callUnity wraps an
 * event key and either paramCache or an empty string into JSON, and callCocos evaluates it as a
 * call to window.__onNative_ on the GL thread.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class AndroidBridge {
    private static AndroidBridge instance;
    /**
     * Null until init runs, so the InitSdk case needs init called first with an AppActivity, or
     * the cast fails.
     */
    private Activity context;
    public static final int PICK_IMAGE_REQUEST_CODE = 9999;
    public String link;
    public String checkUrl;
    /**
     * Holds the last incoming param, or the eCPM text the ad classes put here before a gold event;
     * callUnity with state true sends whatever it holds at that moment.
     */
    public static String paramCache;

    public static AndroidBridge getInstance() {
        if (instance == null) {
            instance = new AndroidBridge();
        }
        return instance;
    }

    public void init(Activity activity) {
        this.context = activity;
    }

    //unity回调安卓
    public static void OnReceiveUnity(String eventKey, final String param) {
        // Cached before the switch so a later callUnity with state true echoes this param back,
        // such as the placement of a reward request.
        paramCache = param;
        Log.i("TAG", "onReceiveUnity: 收到unity : key:" + eventKey + " param: " + param);
        // The splash cases and unknown keys do nothing; a null eventKey makes the String switch
        // throw NullPointerException.
        switch (eventKey) {
            case "ShowRewardAd":  //激励视频广告
                ShowRewardAd(param);
                break;
            case "ShowInstertialAd": //插屏广告
                showIntertialAd(param);
                break;

            case "ShowSplashAd": //开屏广告
                break;

            case "HideSplash": //关闭开屏
                break;

            case "ShowBannerAd": //banner广告
                ShowBannerAd(param);
                break;

            case "HideBanner": //隐藏banner广告
                HideBanner(param);
                break;
            case "RefreshBanner": //刷新banner广告
                RefreshBanner(param);
                break;
            case "InitSdk": //初始化SDK
                ((AppActivity) AndroidBridge.getInstance().context).initSDK();
                break;
        }
    }

    // 发送给unity
    public static void callUnity(String eventKey, boolean state) {
        Log.i("TAG", "callUnity: 发送给unity : key:" + eventKey + " param: " + state);
        try {
            JSONObject js = new JSONObject();
            js.put("eventKey", eventKey);
            // True sends paramCache and false sends an empty string, e.g.
            // callUnity("ShowRewardAd", false) yields {"eventKey":"ShowRewardAd","param":""}.
            if (state) {
                js.put("param", paramCache);
            } else {
                js.put("param", "");
            }
            callCocos(js.toString());
        } catch (JSONException ignored) {
        }
    }

    // 调用 Cocos 的方法
    public static void callCocos(String resultData) {
        // 转义反斜杠和单引号, 使数据在 JS 单引号字符串中原样传递
        String escaped = resultData.replace("\\", "\\\\").replace("'", "\\'");
        // Backslashes are doubled before quotes are escaped, because the other order would double
        // the backslash just added before each quote; e.g. {"k":"it's"} becomes
        // window.__onNative_('{"k":"it\'s"}').
        final String cocosMethod = "window.__onNative_('" + escaped + "')";
        Log.i("TAG", "onScript:****************method: " + cocosMethod);
        // evalString is queued to run on the GL thread instead of running on the caller's thread.
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Log.i("Tag", "run:*************************** 回调 cocos ");
                Cocos2dxJavascriptJavaBridge.evalString(cocosMethod);
            }
        });
    }


  //显示banner广告
    public static void ShowBannerAd(String placement) {
        SDKManager.getInstance().showBanner();
        // Builds a code "0" result right after the SDKManager call, without waiting for any
        // outcome.
        getAdResult("0", "ShowBanner is success");
    }

    //隐藏banner广告
    public static void HideBanner(String placement) {
        SDKManager.getInstance().hideBanner();
        getAdResult("0", "HideBanner is success");
    }

    //刷新banner广告
    public static void RefreshBanner(String placement) {
        SDKManager.getInstance().loadBanner();
        getAdResult("0", "RefreshBanner is success");
    }

    //播放激励视频广告
    public static void ShowRewardAd(String placement) {
        // When nothing is ready, the script gets a false event with an empty param and a load
        // starts for the next request.
        if (SDKManager.getInstance().rewardIsReady()) {
            SDKManager.getInstance().showReward(placement);
        } else {
            getAdResult("200", "Rewarded ads are not ready");
            callUnity("ShowRewardAd", false);
            SDKManager.getInstance().loadReward();
        }
    }

    //播放插屏广告
    public static void showIntertialAd(String placement) {
        // Same flow as ShowRewardAd, with the interstitial readiness check and load.
        if (SDKManager.getInstance().interstitalIsReady()) {
            SDKManager.getInstance().showInterstital(placement);
        } else {
            getAdResult("200", "Interstitial ads are not ready");
            callUnity("ShowInstertialAd", false);
            SDKManager.getInstance().loadInterstital();
        }
    }

    //回调广告结果
    public static String getAdResult(String code, String msg) {
        // Returns text such as {"code":"200","msg":"Rewarded ads are not ready"}, or an empty
        // string if a put fails.
        JSONObject data = null;
        try {
            data = new JSONObject();
            data.put("code", code);
            data.put("msg", msg);
        } catch (JSONException ex) {
            Debug.logi("getAdResult " + ex.getMessage());
            return "";
        }
        return data.toString();
    }

}
