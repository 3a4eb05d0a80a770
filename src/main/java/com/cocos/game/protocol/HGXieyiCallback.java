/*
 * Two callbacks HGPreActivity gives HGPreDlg: onOk continues to the game and onBtnExit exits.
 */
package com.cocos.game.protocol;

public interface HGXieyiCallback {
    void onBtnExit();

    void onOk();
}
