// Stand-in for the Cocos engine's script bridge. The script side is played by whoever drives a run:
// it registers its listeners with addNativeEventListener and sends events with dispatchEventToNative.
package com.cocos.lib;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JsbBridgeWrapper {
    public interface OnScriptEventListener {
        void onScriptEvent(String arg);
    }

    private static JsbBridgeWrapper instance;
    private final Map<String, List<OnScriptEventListener>> nativeSide = new HashMap<>();
    private final Map<String, List<OnScriptEventListener>> scriptSide = new HashMap<>();

    public static JsbBridgeWrapper getInstance() {
        if (instance == null) {
            instance = new JsbBridgeWrapper();
        }
        return instance;
    }

    /** Native code listens for an event that the script sends. */
    public void addScriptEventListener(String event, OnScriptEventListener listener) {
        nativeSide.computeIfAbsent(event, e -> new ArrayList<>()).add(listener);
    }

    /** The script listens for an event that native code sends. */
    public void addNativeEventListener(String event, OnScriptEventListener listener) {
        scriptSide.computeIfAbsent(event, e -> new ArrayList<>()).add(listener);
    }

    public void dispatchEventToScript(String event) {
        dispatchEventToScript(event, null);
    }

    public void dispatchEventToScript(String event, String arg) {
        deliver(scriptSide, event, arg);
    }

    public void dispatchEventToNative(String event, String arg) {
        deliver(nativeSide, event, arg);
    }

    public void removeAllListeners() {
        nativeSide.clear();
        scriptSide.clear();
    }

    private static void deliver(Map<String, List<OnScriptEventListener>> side, String event, String arg) {
        List<OnScriptEventListener> listeners = side.get(event);
        if (listeners == null) {
            Log.w("JsbBridgeWrapper", "no listener for " + event + " " + arg);
            return;
        }
        for (OnScriptEventListener listener : new ArrayList<>(listeners)) {
            listener.onScriptEvent(arg);
        }
    }
}
