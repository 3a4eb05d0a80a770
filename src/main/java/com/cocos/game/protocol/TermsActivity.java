/*
 * Shows the activity_terms layout and finishes itself when btn_close is clicked; it holds no state
 * and starts nothing else.
 */
package com.cocos.game.protocol;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.zalvaza.dianzimuyu.heytap.R;

public class TermsActivity extends Activity {
    private static final String TAG = "TermsActivity";
    private final String LANGUAGE_CN = "zh-CN";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);
        initView();
    }

    private void initView() {
        // The layout must contain btn_close, or findViewById returns null and this call throws.
        findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                TermsActivity.this.finish();
            }
        });
    }

    protected void onDestroy() {
        super.onDestroy();
    }
}
