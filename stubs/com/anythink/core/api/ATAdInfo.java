// Stand-in for TopOn's description of an ad shown.
package com.anythink.core.api;

public class ATAdInfo {
}
