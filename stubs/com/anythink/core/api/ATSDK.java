// Stand-in for TopOn's SDK entry: no server; it reports this device and its own version.
package com.anythink.core.api;

import android.content.Context;
import android.os.Build;

public class ATSDK {
    public static void init(Context context, String appId, String appKey) {
    }

    public static void setNetworkLogDebug(boolean debug) {
    }

    public static String getSDKVersionName() {
        return "stand-in 1.0";
    }

    public static void testModeDeviceInfo(Context context, DeviceInfoCallback callback) {
        callback.deviceInfo("model=" + Build.MODEL + ", package=" + context.getPackageName());
    }
}
