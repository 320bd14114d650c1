package com.bm.ttv.utils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * Counts down once a second.
 */
public class RxCountDownTimer {

    /**
     * Emits the seconds left, seconds, seconds - 1, ..., 0, one a second on the main thread, then
     * completes.
     */
    public static Observable<Integer> countdown(final int seconds) {
        return Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .take(seconds + 1)
                .map(new Func1<Long, Integer>() {
                    @Override
                    public Integer call(Long passed) {
                        return seconds - passed.intValue();
                    }
                });
    }
}
