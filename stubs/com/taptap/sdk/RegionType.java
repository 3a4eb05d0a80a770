// Stand-in for TapTap's regions.
package com.taptap.sdk;

public enum RegionType { CN }
