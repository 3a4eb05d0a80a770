// Stand-in for the Cocos engine's game activity: a plain Activity, with no rendering.
package com.cocos.lib;

import android.app.Activity;

public class CocosActivity extends Activity {
}
