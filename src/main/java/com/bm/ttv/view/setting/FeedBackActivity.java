/*
 * Collects feedback text and hands it to the presenter, which either reports an input problem
 * through checkInputErr or, after sending, calls sibmitSuccess.
 */
package com.bm.ttv.view.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bm.ttv.R;
import com.bm.ttv.presenter.FeedBackPresenter;
import com.bm.ttv.view.interfaces.FeedBackView;
import com.corelibs.base.BaseActivity;
import com.corelibs.utils.ToastMgr;

/**
 * 意见反馈. The presenter checks the text and sends it; the screen closes once the server has it.
 */
public class FeedBackActivity extends BaseActivity<FeedBackView, FeedBackPresenter> implements FeedBackView, View.OnClickListener {
    private EditText etContent;

    @Override
    protected int getLayoutId() {
        return R.layout.act_feedback;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.feedback);
        etContent = findViewById(R.id.et_content);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.bt_submit).setOnClickListener(this);
    }

    @Override
    protected FeedBackPresenter createPresenter() {
        return new FeedBackPresenter();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_submit:
                // The text is passed unchecked; the presenter decides whether it is acceptable and
                // answers through checkInputErr.
                presenter.submit(getText(etContent));
                break;
        }
    }

    @Override
    public void checkInputErr(String msg) {
        // msg is the presenter's own message and is shown as given.
        ToastMgr.show(msg);
    }

    @Override
    public void sibmitSuccess() {
        // The screen stays open until this call, so a send that does not succeed leaves the text
        // in place to try again.
        showToastMessage(R.string.feedback_success);
        finish();
    }
}
