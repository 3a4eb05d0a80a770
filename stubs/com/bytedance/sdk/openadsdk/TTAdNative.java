// Stand-in for Pangle's ad loader: a rewarded video loads when the slot has a code id and a network
// is active.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.net.ConnectivityManager;

public class TTAdNative {
    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    /**
     * Calls back at once on the calling thread, whereas Pangle's loader answers asynchronously
     * after a network request.
     */
    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (slot.codeId == null || slot.codeId.isEmpty()) {
            listener.onError(40006, "code id is empty");
        } else if (manager.getActiveNetworkInfo() == null) {
            listener.onError(-2, "no network");
        } else {
            TTRewardVideoAd ad = new TTRewardVideoAd();
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached(ad);
        }
    }
}
