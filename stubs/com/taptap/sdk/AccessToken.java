// Stand-in for a TapTap login session's token.
package com.taptap.sdk;

public class AccessToken {
    public final String access_token;
    public final String mac_key;

    AccessToken(String accessToken, String macKey) {
        this.access_token = accessToken;
        this.mac_key = macKey;
    }
}
