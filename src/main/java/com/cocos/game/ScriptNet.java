package com.cocos.game;

import com.cocos.lib.JsbBridgeWrapper;

/**
 * The events that the native side sends to the game script.
 */
public class ScriptNet {
    /**
     * Each event name must match one the script listens for, or the script never hears it.
     */
    public static void videoFinish(String code) {
        JsbBridgeWrapper.getInstance().dispatchEventToScript("videoFinish", code);
    }

    public static void onLogin(String session) {
        JsbBridgeWrapper.getInstance().dispatchEventToScript("onLogin", session);
    }

    public static void onInit() {
        JsbBridgeWrapper.getInstance().dispatchEventToScript("onInit");
    }
}
