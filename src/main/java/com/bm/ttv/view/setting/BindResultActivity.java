/*
 * Shows whether binding an account succeeded and, only on success, broadcasts the bound type so
 * another screen can update; the confirm button just closes.
 */
package com.bm.ttv.view.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bm.ttv.R;
import com.bm.ttv.rxbus.RxBusClass;
import com.corelibs.base.BaseActivity;
import com.corelibs.base.BasePresenter;
import com.corelibs.utils.rxbus.RxBus;

/**
 * 绑定结果: tells how binding a phone (type 0) or e-mail went, and lets the account screen mark the row.
 */
public class BindResultActivity extends BaseActivity {

    public static Intent getLaunchIntent(Context context, boolean success, int type) {
        // The extras use the literal keys "success" and "type", which init reads back under the
        // same names.
        return new Intent(context, BindResultActivity.class).putExtra("success", success).putExtra("type", type);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_bind_result;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        boolean success = getIntent().getBooleanExtra("success", false);
        ((TextView) findViewById(R.id.tv_result)).setText(success ? R.string.bind_success : R.string.bind_fail);
        // A missing type reads as 0; a failure sends nothing.
        if (success) RxBus.getDefault().send(getIntent().getIntExtra("type", 0), RxBusClass.BIND_ACCOUNT_EVENT);
        findViewById(R.id.bt_ensure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The screen sends no requests, so it creates no presenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
