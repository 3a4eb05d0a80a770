// Stand-in for Pangle's load types.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType { PRELOAD }
