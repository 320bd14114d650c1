package com.corelibs.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.corelibs.utils.ToastMgr;
import com.trello.rxlifecycle.components.support.RxFragmentActivity;

import butterknife.ButterKnife;

/**
 * Stand-in for the com.corelibs base library: the activity base. onCreate sets the layout, binds
 * the views, creates the presenter and attaches this view to it, then calls init. The default
 * loading indicator is a modal ProgressDialog.
 */
public abstract class BaseActivity<V extends BaseView, P extends BasePresenter<V>> extends RxFragmentActivity
        implements BaseView {

    public P presenter;

    private ProgressDialog loadingDialog;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        presenter = createPresenter();
        if (presenter != null) presenter.attachView((V) this);
        init(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) loadingDialog.dismiss();
        if (presenter != null) presenter.detachView();
    }

    protected abstract int getLayoutId();

    protected abstract void init(Bundle savedInstanceState);

    protected abstract P createPresenter();

    public P getPresenter() {
        return presenter;
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        if (!loadingDialog.isShowing()) loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    @Override
    public void showToastMessage(String message) {
        ToastMgr.show(message);
    }

    public void showToastMessage(int resId) {
        ToastMgr.show(resId);
    }

    public void showToast(String message) {
        ToastMgr.show(message);
    }

    public void showToast(int resId) {
        ToastMgr.show(resId);
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    /** The view's text, trimmed. */
    protected String getText(TextView textView) {
        return textView.getText().toString().trim();
    }
}
