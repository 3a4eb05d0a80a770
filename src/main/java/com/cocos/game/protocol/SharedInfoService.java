package com.cocos.game.protocol;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps whether the user agreed to the protocol, in SharedPreferences so it outlives the process.
 */
public class SharedInfoService {
    private static final String PREFS = "shared_info";
    private static final String KEY_AGREE = "is_agree_protocol";
    private final SharedPreferences prefs;

    private SharedInfoService(Context context) {
        // The application context keeps the held preferences from tying an activity alive.
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Android already caches the preferences, so each call just wraps them for the given context. */
    public static SharedInfoService getInstance(Context context) {
        return new SharedInfoService(context);
    }

    public boolean getIsAgreeProtocol() {
        // False by default, so a fresh install or cleared data shows the agreement dialog again.
        return prefs.getBoolean(KEY_AGREE, false);
    }

    public void setIsAgreeProtocol(boolean agree) {
        // apply writes to disk later, but the new value is readable at once, which the relaunch
        // test relies on.
        prefs.edit().putBoolean(KEY_AGREE, agree).apply();
    }
}
