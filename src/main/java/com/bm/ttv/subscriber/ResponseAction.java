package com.bm.ttv.subscriber;

import com.bm.ttv.model.bean.BaseData;
import com.corelibs.base.BaseView;

import rx.Observable;
import rx.functions.Func1;

/**
 * One step of a chain of requests (used in flatMap): onCall gets the answer and returns the next
 * request. An answer whose status is not 1 stops the chain; the ResponseSubscriber at its end then
 * reports it through operationError. A null from onCall ends the chain without a further answer.
 */
public abstract class ResponseAction<T, R> implements Func1<T, R> {

    public ResponseAction() {
    }

    /**
     * The view is not used here: the ResponseSubscriber at the end of the chain reports to it.
     */
    public ResponseAction(BaseView view) {
    }

    public abstract R onCall(T t);

    @Override
    @SuppressWarnings("unchecked")
    public R call(T t) {
        if (t instanceof BaseData && ((BaseData) t).status != 1) {
            throw new StatusException((BaseData) t);
        }
        R next = onCall(t);
        // R is always an Observable here, as the step is passed to flatMap.
        return next != null ? next : (R) Observable.empty();
    }

    /** Carries an answer whose status was not 1 to the subscriber's onError. */
    static class StatusException extends RuntimeException {
        final BaseData data;

        StatusException(BaseData data) {
            super("status " + data.status + ": " + data.msg);
            this.data = data;
        }
    }
}
