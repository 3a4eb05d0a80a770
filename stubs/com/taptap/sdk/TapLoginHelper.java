// Stand-in for TapTap's login SDK. No server: startTapLogin plays the user's authorisation and makes
// a new session with a random token, mac_key and openid, which stays current until logout.
package com.taptap.sdk;

import android.app.Activity;
import android.content.Context;

import com.taptap.sdk.net.Api;

import java.util.UUID;

public class TapLoginHelper {
    public interface TapLoginResultCallback {
        void onLoginSuccess(AccessToken accessToken);

        void onLoginCancel();

        void onLoginError(AccountGlobalError error);
    }

    private static String clientId;
    private static TapLoginResultCallback callback;
    private static AccessToken token;
    private static Profile profile;

    public static void init(Context context, String id, LoginSdkConfig config) {
        clientId = id;
    }

    public static void registerLoginCallback(TapLoginResultCallback loginCallback) {
        callback = loginCallback;
    }

    public static AccessToken getCurrentAccessToken() {
        return token;
    }

    public static Profile getCurrentProfile() {
        return profile;
    }

    public static void fetchProfileForCurrentAccessToken(Api.ApiCallback<Profile> apiCallback) {
        if (token == null) {
            apiCallback.onError(new IllegalStateException("no current session"));
        } else {
            apiCallback.onSuccess(profile);
        }
    }

    public static void startTapLogin(Activity activity, String... permissions) {
        if (clientId == null) {
            callback.onLoginError(new AccountGlobalError("TapLoginHelper.init was not called"));
            return;
        }
        // Succeeds at once without showing an authorisation screen, unlike the SDK, which reports
        // back only after the user answers.
        token = new AccessToken(UUID.randomUUID().toString(), UUID.randomUUID().toString());
        profile = new Profile(UUID.randomUUID().toString());
        callback.onLoginSuccess(token);
    }

    /** Ends the current session and forgets init, as a new install would. */
    public static void logout() {
        clientId = null;
        token = null;
        profile = null;
    }
}
