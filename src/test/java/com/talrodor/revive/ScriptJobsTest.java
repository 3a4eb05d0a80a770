/*
 * Acts as the game script against the native layer. setUp resets the static singletons and the
 * TapTap session, clears both sides of the bridge and records every script event as text. It then
 * builds an AppActivity, which sets Utils.mainActivity. Tests send calls with
 * dispatchEventToNative, drive the shown ad's listener as the viewer, and read the events with
 * take, which also empties the record.
 */
package com.talrodor.revive;

import static com.cocos.game.protocol.HGPreActivityTest.exits;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Process;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.cocos.game.AppActivity;
import com.cocos.lib.JsbBridgeWrapper;
import com.taptap.sdk.AccessToken;
import com.taptap.sdk.TapLoginHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.util.ArrayList;
import java.util.List;

/** The script's native calls and events, as the script makes them. */
@RunWith(RobolectricTestRunner.class)
public class ScriptJobsTest {
    private final JsbBridgeWrapper bridge = JsbBridgeWrapper.getInstance();
    private final List<String> script = new ArrayList<>();
    private AppActivity activity;

    @Before
    public void setUp() {
        // Statics keep their values from the previous test in the same JVM, so they are reset
        // before anything reads them.
        TapTapSdk.instance = null;
        TopOnSdkWrapper.instance = null;
        TTAdSdkWrapper.instance = null;
        TTRewardVideoAd.onScreen = null;
        TapLoginHelper.logout();
        // Clearing both sides drops native listeners that an earlier InitSdk registered, so no
        // handler fires twice.
        bridge.removeAllListeners();
        for (String event : new String[] {"onInit", "onLogin", "videoFinish", "onNetwork",
                "rewardVideoSuccess", "rewardVideoFail", "rewardVideoLoad"}) {
            // An event without an argument is recorded by name alone, e.g. onInit; videoFinish
            // with argument 1 becomes "videoFinish 1".
            bridge.addNativeEventListener(event, arg -> script.add(arg == null ? event : event + " " + arg));
        }
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    private void dropNetwork() {
        // With no active network, both ATRewardVideoAd.load and TTAdNative report a failed load.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
    }

    private List<String> take() {
        List<String> taken = new ArrayList<>(script);
        script.clear();
        return taken;
    }

    private String loginEvent() {
        AccessToken token = TapLoginHelper.getCurrentAccessToken();
        // Built from the current session's token, so it throws if no one is logged in.
        return "onLogin token=" + token.access_token + "&mac_key=" + token.mac_key;
    }

    @Test
    public void initSdkSetsUpBothSdksOnceAndNeedsTheGameScreen() {
        // With no game screen, InitSdk sets nothing up: taptapLogin then has no listener, and no
        // event is recorded.
        Utils.mainActivity = null;
        Utils.InitSdk();
        bridge.dispatchEventToNative("taptapLogin", null);
        assertEquals(List.of(), take());

        Utils.mainActivity = activity;
        Utils.InitSdk();
        assertEquals(List.of("onInit"), take());
        // InitSdk's first load ran with a network, so an ad is already waiting.
        assertTrue(TopOnSdkWrapper.GetInstance().mRewardVideoAd.isAdReady());
        assertTrue(ShadowLog.getLogsForTag("TopOnAd").stream()
                .anyMatch(log -> log.msg.startsWith("deviceInfo: model=")));

        // A further InitSdk still leaves exactly one onLogin and one play start below, so
        // listeners are not added twice; take discards what this call sent.
        Utils.InitSdk();
        take();
        bridge.dispatchEventToNative("taptapLogin", null);
        assertEquals(List.of(loginEvent()), take());
        bridge.dispatchEventToNative("showRewardVideo", null);
        assertEquals(1, ShadowLog.getLogsForTag("TopOnAd").stream()
                .filter(log -> log.msg.equals("onRewardedVideoAdPlayStart:")).count());
    }

    @Test
    public void taptapLoginUsesTheStoredSessionElseLogsIn() {
        Utils.InitSdk();
        take();
        bridge.dispatchEventToNative("taptapLogin", null);
        String first = loginEvent();
        assertEquals(List.of(first), take());
        String openid = TapLoginHelper.getCurrentProfile().getOpenid();
        assertEquals(openid, TapTapSdk.GetInstance().openid);

        bridge.dispatchEventToNative("taptapLogin", null);
        assertEquals(List.of(first), take());

        // After logout, taptapLogin records nothing within this run, and the stored openid is
        // kept.
        TapLoginHelper.logout();
        bridge.dispatchEventToNative("taptapLogin", null);
        assertEquals(List.of(), take());
        assertEquals(openid, TapTapSdk.GetInstance().openid);
    }

    @Test
    public void antiAddictionLetsALoggedInPlayerPlay() {
        Utils.InitSdk();
        // Before login there is no user id, so the first log is the refusal with code 1001; after
        // login, the last log is the go-ahead.
        bridge.dispatchEventToNative("antiAddiction", null);
        bridge.dispatchEventToNative("taptapLogin", null);
        bridge.dispatchEventToNative("antiAddiction", null);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("TapTap-AntiAddiction");
        assertEquals("认证失败:code=1001", logs.get(0).msg);
        assertEquals("玩家登录后判断当前玩家可以进行游戏", logs.get(logs.size() - 1).msg);
    }

    @Test
    public void topOnRewardVideoReportsRewardNoRewardAndFailure() {
        Utils.InitSdk();
        take();
        // The listener held by the TopOn ad, driven by hand as the viewer.
        ATRewardVideoListener viewer = TopOnSdkWrapper.GetInstance().mRewardVideoAd.listener;
        bridge.dispatchEventToNative("showRewardVideo", null);
        // ATRewardVideoAd.show clears ready, so true here means a new load followed the show.
        assertTrue(TopOnSdkWrapper.GetInstance().mRewardVideoAd.isAdReady());
        // A reward and then a close give success and 1; a close without a reward gives fail and 0;
        // a play failure gives only 0.
        viewer.onReward(new ATAdInfo());
        viewer.onRewardedVideoAdClosed(new ATAdInfo());
        assertEquals(List.of("rewardVideoSuccess", "videoFinish 1"), take());

        bridge.dispatchEventToNative("showRewardVideo", null);
        viewer.onRewardedVideoAdClosed(new ATAdInfo());
        assertEquals(List.of("rewardVideoFail", "videoFinish 0"), take());

        bridge.dispatchEventToNative("showRewardVideo", null);
        viewer.onRewardedVideoAdPlayFailed(new AdError("-2", "decode"), new ATAdInfo());
        assertEquals(List.of("videoFinish 0"), take());
    }

    @Test
    public void topOnFailedLoadsReportNothingAndAShowWithoutAnAdReportsNoAd() {
        Utils.InitSdk();
        dropNetwork();
        bridge.dispatchEventToNative("showRewardVideo", null);
        // The ad loaded at init still shows; the reload after it fails without any event, so only
        // init's onInit is recorded.
        assertEquals(List.of("onInit"), take());
        TopOnSdkWrapper.GetInstance().mRewardVideoAd.listener.onRewardedVideoAdClosed(new ATAdInfo());
        assertEquals(List.of("rewardVideoFail", "videoFinish 0"), take());
        bridge.dispatchEventToNative("showRewardVideo", null);
        // With no ad ready, a show reports code 3 alone.
        assertEquals(List.of("videoFinish 3"), take());
    }

    @Test
    public void pangleRewardVideoReportsLoadRewardNoRewardAndErrors() {
        // Pangle is set up directly, without InitSdk. showRewardVideo's argument is the code id,
        // and an empty one fails the load.
        TTAdSdkWrapper.GetInstance().init(activity);
        bridge.dispatchEventToNative("showRewardVideo", "");
        assertEquals(List.of("rewardVideoFail"), take());

        bridge.dispatchEventToNative("showRewardVideo", "945");
        assertEquals(List.of("rewardVideoLoad"), take());
        assertTrue(ShadowLog.getLogsForTag("TTAd").stream()
                .anyMatch(log -> log.msg.equals("Callback --> onAdShow")));
        TTRewardVideoAd.RewardAdInteractionListener viewer = TTRewardVideoAd.onScreen.listener;
        viewer.onRewardArrived(true, 0, null);
        viewer.onAdClose();
        assertEquals(List.of("rewardVideoSuccess", "videoFinish 1"), take());

        // Each show loads a fresh ad, so rewardVideoLoad comes first again; both a close without a
        // reward and a video error end with fail and 0.
        bridge.dispatchEventToNative("showRewardVideo", "945");
        TTRewardVideoAd.onScreen.listener.onAdClose();
        assertEquals(List.of("rewardVideoLoad", "rewardVideoFail", "videoFinish 0"), take());

        bridge.dispatchEventToNative("showRewardVideo", "945");
        TTRewardVideoAd.onScreen.listener.onVideoError();
        assertEquals(List.of("rewardVideoLoad", "rewardVideoFail", "videoFinish 0"), take());
    }

    @Test
    public void isnetworkReportsTheActiveNetwork() {
        Utils.Isnetwork();
        dropNetwork();
        Utils.Isnetwork();
        Utils.mainActivity = null;
        Utils.Isnetwork();
        // Three calls give two events: 2 with a network, 1 without, and none once there is no game
        // screen.
        assertEquals(List.of("onNetwork 2", "onNetwork 1"), take());
    }

    @Test
    public void openUrlStartsAViewIntent() {
        // The string is parsed as a Uri and sent as the data of an ACTION_VIEW intent from the
        // game screen.
        Utils.OpenURL("https://example.com/terms");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("https://example.com/terms"), started.getData());
    }

    @Test
    public void exitKillsTheProcess() {
        // exits only keeps a System.exit from ending the run; what is checked is that Exit killed
        // this very process.
        exits(Utils::Exit);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
