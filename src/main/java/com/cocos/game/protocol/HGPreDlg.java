/*
 * Shows the agreement dialog. The terms link opens TermsActivity while the dialog stays up.
 * Agreeing stores the choice through SharedInfoService and then calls the callback's onOk.
 * Declining calls onBtnExit and stores nothing, and what follows either choice is left to the
 * callback.
 */
package com.cocos.game.protocol;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalvaza.dianzimuyu.heytap.R;

/**
 * The agreement dialog. Not cancelable: agree and decline are the only ways on.
 */
public class HGPreDlg extends Dialog {
    private final HGXieyiCallback callback;

    public HGPreDlg(Context context, HGXieyiCallback callback) {
        super(context);
        this.callback = callback;
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_protocol);
        findViewById(R.id.tv_terms).setOnClickListener(v ->
                getContext().startActivity(new Intent(getContext(), TermsActivity.class)));
        findViewById(R.id.btn_agree).setOnClickListener(v -> {
            // Stored before onOk, so whatever the callback starts already finds the agreement
            // recorded.
            SharedInfoService.getInstance(getContext()).setIsAgreeProtocol(true);
            callback.onOk();
        });
        findViewById(R.id.btn_decline).setOnClickListener(v -> callback.onBtnExit());
    }
}
