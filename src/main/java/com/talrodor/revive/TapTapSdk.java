/*
 * A lazily created singleton that connects TapTap login and the anti-addiction kit to the script
 * side. The first init registers the "antiAddiction" and "taptapLogin" script listeners, starts
 * the login helper, registers a login result callback and starts the anti-addiction kit. Both
 * login paths store the profile openid on the singleton and pass the access token and mac key to
 * ScriptNet.onLogin. antiAddiction uses whatever openid a login has stored, which is empty before
 * any login.
 */
package com.talrodor.revive;

import android.app.Activity;
import android.util.Log;

import com.cocos.game.ScriptNet;
import com.cocos.lib.JsbBridgeWrapper;
import com.tapsdk.antiaddiction.Config;
import com.tapsdk.antiaddictionui.AntiAddictionUICallback;
import com.tapsdk.antiaddictionui.AntiAddictionUIKit;
import com.taptap.sdk.AccessToken;
import com.taptap.sdk.AccountGlobalError;
import com.taptap.sdk.LoginSdkConfig;
import com.taptap.sdk.Profile;
import com.taptap.sdk.RegionType;
import com.taptap.sdk.TapLoginHelper;
import com.taptap.sdk.net.Api;

import java.util.Map;

public class TapTapSdk {
    public static TapTapSdk instance;
    public Activity mainActivity = null;
    public String openid = "";
    public   boolean isLogin = false;
    public boolean isYong = false;

    public void init(Activity activity){
        // Once the first call has set mainActivity, later calls return here, so the listeners and
        // SDK callbacks are registered only once.
        if(mainActivity != null)return;
        this.mainActivity = activity;
        JsbBridgeWrapper  bridge = JsbBridgeWrapper.getInstance();


        bridge.addScriptEventListener("antiAddiction", args -> {
            this.antiAddiction();
            Log.d("TapTap", "Start antiAddiction");
        });

        bridge.addScriptEventListener("taptapLogin", args -> {
            this.login();
            Log.d("TapTap", "Start Login");
        });


        LoginSdkConfig loginConfig = new LoginSdkConfig(true, true, RegionType.CN);
        TapLoginHelper.init(this.mainActivity.getApplicationContext(), "YOUR_TAPTAP_CLIENT_ID", loginConfig); // your client id
        TapLoginHelper.registerLoginCallback(new TapLoginHelper.TapLoginResultCallback() {
            @Override
            public void onLoginSuccess(AccessToken accessToken) {
                Log.d("TapTap", "TapTap authorization succeed");
                Profile profile = TapLoginHelper.getCurrentProfile();

                // Stored on the singleton so that antiAddiction can pass it to startup.
                TapTapSdk.GetInstance().openid = profile.getOpenid();


                // The script receives a string such as "token=abc&mac_key=xyz".
                ScriptNet.onLogin("token="+accessToken.access_token+"&mac_key="+accessToken.mac_key);
            }
            @Override
            public void onLoginCancel() {
                Log.d("TapTap", "TapTap authorization cancelled");
            }
            @Override
            public void onLoginError(AccountGlobalError accountGlobalError) {
                Log.e("TapTap", "TapTap authorization failed. cause: " + accountGlobalError.getMessage());
            }
        });


        Config config = new Config.Builder()
                .withClientId("YOUR_TAPTAP_CLIENT_ID")
                .enableTapLogin(true)
                .showSwitchAccount(false)
                .build();
        AntiAddictionUIKit.init(this.mainActivity, config, new AntiAddictionUICallback(){
            @Override
            public void onCallback(int code, Map<String, Object> extra) {
                // Only code 500 is treated as allowed to play; any other code is logged as a
                // failure, and neither branch reports anything to script.
                if (code == 500) {
                    Log.d("TapTap-AntiAddiction", "玩家登录后判断当前玩家可以进行游戏");
                    //玩家登录后判断当前玩家可以进行游戏
                } else {
                    //认证失败
                    Log.e("TapTap-AntiAddiction", "认证失败:code="+code);
                }
            }});

    }

    public void antiAddiction() {
        AntiAddictionUIKit.startup(this.mainActivity, openid);
    }

    /**
     * Tries the saved token first. If fetching its profile succeeds, that token is reported with
     * no new login. If it fails, the interactive login starts, and its result arrives in the
     * callback registered by init.
     */
    public void login() {
        AccessToken token = TapLoginHelper.getCurrentAccessToken();
            TapLoginHelper.fetchProfileForCurrentAccessToken(new Api.ApiCallback<Profile>() {
                @Override
                public void onSuccess(Profile p) {
                    TapTapSdk.GetInstance().openid = p.getOpenid();
                    ScriptNet.onLogin("token="+token.access_token+"&mac_key="+token.mac_key);
                }


                @Override
                public void onError(Throwable e) {
                    Log.d("TapTap-AntiAddiction", "onError: "+e);
                    TapLoginHelper.startTapLogin(mainActivity, "public_profile");
                }
            });
    }

    /**
     * The first call creates the instance that both login paths write openid into.
     */
    static public TapTapSdk GetInstance(){
        if(instance == null){
            instance = new TapTapSdk();
        }
        return instance;
    }
}
