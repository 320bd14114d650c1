package com.bm.ttv.subscriber;

import android.text.TextUtils;

import com.bm.ttv.model.bean.BaseData;
import com.corelibs.base.BaseView;
import com.corelibs.utils.ToastMgr;

import rx.Subscriber;

/**
 * Receives a server answer. A BaseData with status 1 goes to success; any other status goes to
 * operationError, and a failed request (network or parsing) to error. Either of these toasts the
 * message unless the override returns true. Answers that are not BaseData (the Baidu geocoder's)
 * always go to success. With a view, its loading state is ended when the answer arrives.
 */
public abstract class ResponseSubscriber<T> extends Subscriber<T> {

    // Not named "view": subclasses written inside presenters must see the presenter's view field.
    private BaseView baseView;
    private boolean answered;

    public ResponseSubscriber() {
    }

    public ResponseSubscriber(BaseView view) {
        this.baseView = view;
    }

    public abstract void success(T t);

    /**
     * @return true when handled; false shows msg.
     */
    public boolean operationError(T t, int status, String msg) {
        return false;
    }

    /**
     * @return true when handled; false shows a network error message.
     */
    public boolean error(Throwable e) {
        return false;
    }

    public boolean checkDataNotNull(BaseData r) {
        return r != null && r.data != null;
    }

    @Override
    public void onNext(T t) {
        answered = true;
        endLoading();
        if (t instanceof BaseData) {
            BaseData data = (BaseData) t;
            if (data.status == 1) {
                success(t);
            } else if (!operationError(t, data.status, data.msg)) {
                showMessage(data.msg);
            }
        } else {
            success(t);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onError(Throwable e) {
        endLoading();
        if (e instanceof ResponseAction.StatusException) {
            // A chained request stopped at an answer whose status was not 1.
            BaseData data = ((ResponseAction.StatusException) e).data;
            if (!operationError((T) data, data.status, data.msg)) {
                showMessage(data.msg);
            }
            return;
        }
        e.printStackTrace();
        if (!error(e)) {
            showMessage("网络连接失败，请稍后重试");
        }
    }

    @Override
    public void onCompleted() {
        // After an answer, success may already have started the next request and its loading.
        if (!answered) endLoading();
    }

    private void endLoading() {
        if (baseView != null) baseView.hideLoading();
    }

    private void showMessage(String msg) {
        if (TextUtils.isEmpty(msg)) return;
        if (baseView != null) {
            baseView.showToastMessage(msg);
        } else {
            ToastMgr.show(msg);
        }
    }
}
