// Stand-in for TapTap's login settings; nothing reads them.
package com.taptap.sdk;

public class LoginSdkConfig {
    public LoginSdkConfig(boolean roundCorner, boolean switchAccount, RegionType regionType) {
    }
}
