// Stand-in for TapTap's anti-addiction service: a user with an id may play (code 500); an empty id
// is refused with another code.
package com.tapsdk.antiaddictionui;

import android.app.Activity;

import com.tapsdk.antiaddiction.Config;

import java.util.HashMap;
import java.util.Map;

public class AntiAddictionUIKit {
    private static AntiAddictionUICallback callback;

    public static void init(Activity activity, Config config, AntiAddictionUICallback uiCallback) {
        callback = uiCallback;
    }

    public static void startup(Activity activity, String userId) {
        Map<String, Object> extra = new HashMap<>();
        if (userId == null || userId.isEmpty()) {
            extra.put("msg", "no user id");
            callback.onCallback(1001, extra);
        } else {
            callback.onCallback(500, extra);
        }
    }
}
