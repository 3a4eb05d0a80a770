package com.cocos.game;

import android.os.Bundle;

import com.cocos.lib.CocosActivity;
import com.talrodor.revive.Utils;

/**
 * The game screen. It hands itself to Utils so that the script's native calls reach it.
 */
public class AppActivity extends CocosActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate; each newly created game screen replaces the reference Utils
        // holds.
        Utils.mainActivity = this;
    }
}
