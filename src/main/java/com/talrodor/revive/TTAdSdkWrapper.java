/*
 * A lazily created singleton that starts the TTAd SDK and serves rewarded videos to the script
 * side through JsbBridgeWrapper. init stores the activity, starts the SDK, builds the TTAdNative
 * loader and registers a "showRewardVideo" script listener. That listener passes its argument to
 * showRewardVideo as the ad code id. Once an ad is cached, the wrapper tells script
 * "rewardVideoLoad", attaches interaction callbacks, clears videoRewardEarned and shows the ad.
 * onRewardArrived sets the flag, and onAdClose reads it to report success or failure to script and
 * to ScriptNet. init must run before showRewardVideo, since mTTAdNative and mainActivity come from
 * it.
 */
package com.talrodor.revive;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.cocos.game.ScriptNet;
import com.cocos.lib.JsbBridgeWrapper;

public class TTAdSdkWrapper {
    public static TTAdSdkWrapper instance;
    public Activity mainActivity = null;
    static String TAG = "TTAd";
    public TTAdNative mTTAdNative;
    public boolean videoRewardEarned = false; //视频激励是否达成

    /**
     * The first call creates the instance and later calls return it, so the ad callbacks that read
     * videoRewardEarned through it see the flag that showRewardVideo clears.
     */
    public static TTAdSdkWrapper GetInstance(){
        if(instance == null){
            instance = new TTAdSdkWrapper();
        }
        return instance;
    }

    public void init(Activity activity){
        this.mainActivity = activity;
        // The SDK's success and failure are only logged; the loader is created on the next
        // statement without waiting for either.
        TTAdSdk.init(activity.getApplicationContext(),
                new TTAdConfig.Builder()
                        .appId("YOUR_PANGLE_APP_ID")
                        .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                        .allowShowNotify(true) //是否允许sdk展示通知栏提示
                        .directDownloadNetworkType(4, 1) //允许直接下载的网络状态集合
                        .supportMultiProcess(false) //是否支持多进程，true支持
                        .needClearTaskReset()
                        .build(),
                new TTAdSdk.InitCallback() {
                    @Override
                    public void success() {
                        Log.i(TAG, "success: " + TTAdSdk.isInitSuccess());
                    }
                    @Override
                    public void fail(int code, String msg) {
                        Log.i(TAG, "fail:  code = " + code + " msg = " + msg);
                    }
                });
        // Built from the application context; every showRewardVideo load goes through this object.
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity.getApplicationContext());

        JsbBridgeWrapper  bridge = JsbBridgeWrapper.getInstance();
        // The script argument becomes the ad code id, and each event starts a fresh load.
        bridge.addScriptEventListener("showRewardVideo", args -> {
            this.showRewardVideo(args);
            Log.d(TAG, "Start showRewardVideo");
        });
    }

    public void showRewardVideo(String adId){
        // Only the code id changes between calls; size, user id, media extra, orientation and load
        // type are fixed.
        AdSlot adslot = new AdSlot.Builder()
                .setCodeId(adId)
                .setExpressViewAcceptedSize(500, 500)
                .setUserID("tag123")
                .setMediaExtra("media_extra")
                .setOrientation(1)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();
        // A load error sends "rewardVideoFail" to script but does not call ScriptNet.videoFinish,
        // unlike the failure paths after an ad is shown.
        mTTAdNative.loadRewardVideoAd(adslot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                JsbBridgeWrapper  bridge = JsbBridgeWrapper.getInstance();
                bridge.dispatchEventToScript("rewardVideoFail");
                Log.e(TAG, "Callback --> "+"onError: " + code + ", " + message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.e(TAG, "Callback --> "+"onRewardVideoAdLoad");
            }

            @Override
            public void onRewardVideoCached() {
                Log.e(TAG, "Callback --> "+"onRewardVideoCached1");
            }

            // This overload does the work; the no-argument onRewardVideoCached and
            // onRewardVideoAdLoad only log.
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                JsbBridgeWrapper  bridge = JsbBridgeWrapper.getInstance();
                Log.e(TAG, "Callback --> "+"onRewardVideoCached2");
                bridge.dispatchEventToScript("rewardVideoLoad");
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener(){
                    boolean videoErrorReported = false; // set by onVideoError, so the close after it reports nothing more

                    @Override
                    public void onAdShow() {
                        Log.e(TAG, "Callback --> "+"onAdShow");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.e(TAG, "Callback --> "+"onAdVideoBarClick");
                    }

                    @Override
                    public void onAdClose() {
                        Log.e(TAG, "Callback --> "+"onAdClose");
                        if(videoErrorReported)return;
                        JsbBridgeWrapper  bridge = JsbBridgeWrapper.getInstance();
                        // For example, if onRewardArrived came only with isRewardValid false, the
                        // flag is still false from the reset before showing, so the close reports
                        // "rewardVideoFail" and videoFinish("0").
                        if(TTAdSdkWrapper.GetInstance().videoRewardEarned)
                        {
                            bridge.dispatchEventToScript("rewardVideoSuccess");
                            ScriptNet.videoFinish("1");
                        }
                        else{
                            bridge.dispatchEventToScript("rewardVideoFail");
                            ScriptNet.videoFinish("0");
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.e(TAG, "Callback --> "+"onVideoComplete");

                    }

                    @Override
                    public void onVideoError() {
                        Log.e(TAG, "Callback --> "+"onVideoError");
                        JsbBridgeWrapper  bridge = JsbBridgeWrapper.getInstance();
                        videoErrorReported = true;
                        bridge.dispatchEventToScript("rewardVideoFail");
                        ScriptNet.videoFinish("0");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        Log.e(TAG, "Callback --> "+"onRewardVerify");

                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                        // An invalid reward leaves the flag as it is and never turns an earned
                        // reward back into a failure.
                        if(isRewardValid)
                        {
                            TTAdSdkWrapper.GetInstance().videoRewardEarned = true;
                        }
                        Log.e(TAG, "Callback --> "+"onRewardArrived");
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.e(TAG, "Callback --> "+"onSkippedVideo");

                    }
                });

                // Cleared just before showing so that a reward from an earlier video cannot count
                // for this one; the listener is already attached at this point.
                videoRewardEarned = false;
                // Uses the activity stored by init as the host for the video.
                ad.showRewardVideoAd(mainActivity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
            }
        });

    }
}
