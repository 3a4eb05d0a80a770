/*
 * A lazily created singleton that serves rewarded videos through ATSDK. init starts the SDK, calls
 * ScriptNet.onInit, links the "showRewardVideo" script event to showAd and preloads an ad. showAd
 * plays a ready ad after clearing videoRewardEarned, or reports videoFinish("3") when none is
 * ready. The listener attached in loadAd starts the next load as soon as a video begins playing
 * and sets the flag in onReward. On close it reports success or failure to script and to
 * ScriptNet, depending on that flag.
 */
package com.talrodor.revive;

import android.app.Activity;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.core.api.DeviceInfoCallback;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.cocos.game.ScriptNet;
import com.cocos.lib.JsbBridgeWrapper;

import java.util.HashMap;
import java.util.Map;

public class TopOnSdkWrapper {
    public static TopOnSdkWrapper instance;
    public Activity mainActivity = null;
    static String TAG = "TopOnAd";
    public boolean videoRewardEarned = false; //视频激励是否达成

    ATRewardVideoAd mRewardVideoAd;

    public static TopOnSdkWrapper GetInstance(){
        if(instance == null){
            instance = new TopOnSdkWrapper();
        }
        return instance;
    }

    /**
     * The show listener and loadAd must run after ATSDK.init, since both rely on the SDK. Calling
     * this again re-inits the SDK and reloads; the listener is added only on the first call.
     */
    public void init(Activity activity){
        this.mainActivity = activity;

        ATSDK.init(mainActivity, "YOUR_TOPON_APP_ID", "YOUR_TOPON_APP_KEY");
        ATSDK.setNetworkLogDebug(false);
        Log.i(TAG, "TopOn SDK version: " + ATSDK.getSDKVersionName());
        ATSDK.testModeDeviceInfo(activity.getApplicationContext(),new DeviceInfoCallback() {
            @Override
            public void deviceInfo(String deviceInfo) {
                Log.i(TAG, "deviceInfo: "+ deviceInfo);
            }
        });

        JsbBridgeWrapper  bridge = JsbBridgeWrapper.getInstance();
        ScriptNet.onInit();
        Log.i(TAG, "success: " + TTAdSdk.isInitSuccess());

        // mRewardVideoAd is created by the first loadAd below, so only the first call adds the listener.
        if (mRewardVideoAd == null) {
            bridge.addScriptEventListener("showRewardVideo", args -> {
                this.showAd();
                Log.d(TAG, "Start showRewardVideo");
            });
        }

        this.loadAd();
    }

    public void showAd(){
        ATRewardVideoAd.entryAdScenario("YOUR_TOPON_PLACEMENT_ID", "YOUR_TOPON_SCENARIO_ID");
        // Requires init to have run, because the loadAd call there creates mRewardVideoAd.
        if (mRewardVideoAd.isAdReady()) {
            // Cleared only when an ad will really be shown, so a reward from an earlier video
            // cannot count for this one.
            videoRewardEarned = false;
            // 展示广告
            mRewardVideoAd.show(mainActivity);
        } else {
            // 表示当前还没有合适的广告需要展示
            ScriptNet.videoFinish("3");
        }
    }

    private void loadAd(){
        // The ad object and its listener are created once; later loads, from a repeated init or a
        // play start, reuse them.
        if (mRewardVideoAd == null) {
            mRewardVideoAd = new ATRewardVideoAd(mainActivity, "YOUR_TOPON_PLACEMENT_ID");
            mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
                public void onRewardedVideoAdLoaded() {
                    Log.e(TAG, "onRewardedVideoAdLoaded");
                }

                public void onRewardedVideoAdFailed(AdError errorCode) {
                    Log.e(TAG, "onRewardedVideoAdFailed:" + errorCode.getFullErrorInfo());
                    // A failed load reports nothing: no show waits on it, and showAd reports "3"
                    // when no ad is ready.
                }

                public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
                    Log.e(TAG, "onRewardedVideoAdPlayStart:");
                    // Loading the next ad as soon as this one starts gives a later showAd the
                    // chance to find an ad ready.
                    mRewardVideoAd.load();
                }

                public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
                    Log.e(TAG, "onRewardedVideoAdPlayEnd:");
                }

                public void onRewardedVideoAdPlayFailed(AdError errorCode, ATAdInfo entity) {
                    Log.e(TAG, "onRewardedVideoAdPlayFailed:" + errorCode.getFullErrorInfo());

                    // A play failure reports "0" to ScriptNet but sends no script event, unlike
                    // the close.
                    ScriptNet.videoFinish("0");
                }

                public void onRewardedVideoAdClosed(ATAdInfo entity) {
                    JsbBridgeWrapper  bridge = JsbBridgeWrapper.getInstance();
                    // For example, if onReward fired before the close, this reports
                    // "rewardVideoSuccess" and "1"; if it did not, "rewardVideoFail" and "0".
                    if(TopOnSdkWrapper.this.videoRewardEarned)
                    {
                        bridge.dispatchEventToScript("rewardVideoSuccess");

                        ScriptNet.videoFinish("1");
                    }
                    else{
                        bridge.dispatchEventToScript("rewardVideoFail");

                        ScriptNet.videoFinish("0");
                    }

                    Log.e(TAG, "onRewardedVideoAdClosed:");
                }

                public void onReward(ATAdInfo entity) {
                    Log.e(TAG, "onReward:");

                    TopOnSdkWrapper.this.videoRewardEarned = true;
                }

                public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
                    Log.e(TAG, "onRewardedVideoAdPlayClicked:");
                }
            });
        }

        // Set before every load so that each request carries the same fixed user id and empty
        // custom data.
        Map<String, Object> extra = new HashMap<>();
        extra.put("user_id", "test_userid_001");
        extra.put("user_custom_data", "{}");
        mRewardVideoAd.setLocalExtra(extra);

        mRewardVideoAd.load();
    }
}
