/*
 * Decides whether the game may start. On create it reads the stored agreement flag from
 * SharedInfoService. If the flag is not set, it shows an HGPreDlg whose callback either dismisses
 * the dialog and continues, or finishes and exits the process; if it is set, it continues at once.
 * Continuing starts AppActivity and finishes this activity, so it does not stay on the back stack.
 * The permission-result handler also goes to AppActivity on either branch when the request code is
 * 100.
 */
package com.cocos.game.protocol;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.cocos.game.AppActivity;

import java.util.ArrayList;
import java.util.List;

public class HGPreActivity extends Activity {
    private static final String TAG = "HGPreActivity";
    HGPreDlg hgPreDlg;
    private static final int REQUEST_PERMISSIONS_CODE = 100;
    private List<String> mNeedRequestPMSList = new ArrayList<>();

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initDlg();
    }

    private void initDlg() {
        if (!SharedInfoService.getInstance(this).getIsAgreeProtocol()) {
            this.hgPreDlg = new HGPreDlg(this, new HGXieyiCallback() {
                public void onOk() {
                    HGPreActivity.this.hgPreDlg.dismiss();
                    HGPreActivity.this.initQX();
                }

                public void onBtnExit() {
                    HGPreActivity.this.finish();
                    System.exit(0);
                }
            });
            this.hgPreDlg.show();
            // Returning here keeps the game from starting under the dialog, so only onOk
            // continues.
            return;
        }
        initQX();
    }

    private void initQX() {
        tiaozhuan();
    }

    private void tiaozhuan() {
        startActivity(new Intent(this, AppActivity.class));
        finish();
    }

    public void checkAndRequestPermissions() {
    }

    private boolean hasNecessaryPMSGranted() {
        return false;
    }

    private void quanxian() {
        tiaozhuan();
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.d("", "权限处理结果: " + requestCode);
        if (requestCode == REQUEST_PERMISSIONS_CODE) {
            if (hasNecessaryPMSGranted()) {
                tiaozhuan();
            } else {
                tiaozhuan();
            }
        }
    }
}
