package com.bm.ttv.subscriber;

import rx.Subscriber;

/**
 * Receives RxBus events through receive. Errors are only logged and completion is ignored.
 */
public abstract class RxBusSubscriber<T> extends Subscriber<T> {

    public abstract void receive(T data);

    @Override
    public void onNext(T t) {
        receive(t);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onCompleted() {
    }
}
