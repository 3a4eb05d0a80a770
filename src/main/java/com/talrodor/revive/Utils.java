/*
 * Static helpers built on the mainActivity field, which must be assigned before they are used.
 * They open a URL with an ACTION_VIEW intent, end the process, report network state to script and
 * start both SDK wrappers. Isnetwork and InitSdk log and return when mainActivity is null. Network
 * state goes to script as an "onNetwork" event with "1" when there is no active network and "2"
 * otherwise.
 */
package com.talrodor.revive;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;

import com.cocos.lib.JsbBridgeWrapper;

public class Utils
{
    public static Activity mainActivity;
    private static String TAG = "Utils";

    public static void OpenURL(String url){

        Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        mainActivity.startActivity(it);
    }

    public static void Exit(){
        try
        {
            // System.exit is reached only if killProcess returns.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
        catch(Exception e)
        {
            Log.e("Utils","err="+e.getMessage());
        }
    }

    public static void Isnetwork() {
        if(mainActivity == null){
            Log.e(TAG,"mainActivity=null");
            return;
        }
        ConnectivityManager mConnectivityManager =
                (ConnectivityManager) mainActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
        Log.e(TAG,"成功还是失败" +mNetworkInfo);
        JsbBridgeWrapper bridge = JsbBridgeWrapper.getInstance();
        // Only null versus non-null is tested, so any returned NetworkInfo reports "2".
        if (mNetworkInfo == null){
            Log.e(TAG,"成功还是失败1");
            bridge.dispatchEventToScript("onNetwork","1");
        }
        else{
            Log.e(TAG,"成功还是失败2");
            bridge.dispatchEventToScript("onNetwork","2");
        }

    }

    /**
     * TapTap initialises first. Repeat calls are ignored by TapTap and re-run for TopOn, which adds
     * its script listener only once.
     */
    public static void InitSdk() {
        if(mainActivity == null){
            Log.e(TAG,"主界面=null");
            return;
        }
        // TapTap is started before the ad wrapper, and both use the same activity.
        TapTapSdk.GetInstance().init(mainActivity);
        TopOnSdkWrapper.GetInstance().init(mainActivity);
    }



}
