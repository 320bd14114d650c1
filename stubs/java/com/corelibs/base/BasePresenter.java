package com.corelibs.base;

import android.content.Context;

import com.bm.ttv.model.bean.BaseData;
import com.corelibs.api.ApiFactory;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.ActivityLifecycleProvider;
import com.trello.rxlifecycle.FragmentEvent;
import com.trello.rxlifecycle.FragmentLifecycleProvider;

import java.util.List;

import rx.Observable;

/**
 * Stand-in for the com.corelibs base library: the presenter base. BaseActivity and BaseFragment
 * attach their view to it after the layout is bound and detach it when they are destroyed.
 * Lifecycle bindings are delegated to the view, which is an rxlifecycle provider.
 */
public abstract class BasePresenter<V extends BaseView> {

    protected V view;

    /** Sets the view, then runs onViewAttach() and onStart(). */
    public void attachView(V view) {
        this.view = view;
        onViewAttach();
        onStart();
    }

    protected void onViewAttach() {
    }

    public void onStart() {
    }

    public void detachView() {
        view = null;
    }

    protected <T> T getApi(Class<T> cls) {
        return ApiFactory.getFactory().create(cls);
    }

    /** Binds a stream to the view's lifecycle (unsubscribed at the matching end event). */
    protected <T> Observable.Transformer<T, T> bindToLifeCycle() {
        if (view instanceof ActivityLifecycleProvider)
            return ((ActivityLifecycleProvider) view).bindToLifecycle();
        if (view instanceof FragmentLifecycleProvider)
            return ((FragmentLifecycleProvider) view).bindToLifecycle();
        return noBinding();
    }

    /** Unsubscribes at the given activity event; a fragment view is bound until its DESTROY. */
    protected <T> Observable.Transformer<T, T> bindUntilEvent(ActivityEvent event) {
        if (view instanceof ActivityLifecycleProvider)
            return ((ActivityLifecycleProvider) view).bindUntilEvent(event);
        if (view instanceof FragmentLifecycleProvider)
            return ((FragmentLifecycleProvider) view).bindUntilEvent(FragmentEvent.DESTROY);
        return noBinding();
    }

    /** Unsubscribes at the given fragment event; an activity view is bound until its DESTROY. */
    protected <T> Observable.Transformer<T, T> bindUntilEvent(FragmentEvent event) {
        if (view instanceof FragmentLifecycleProvider)
            return ((FragmentLifecycleProvider) view).bindUntilEvent(event);
        if (view instanceof ActivityLifecycleProvider)
            return ((ActivityLifecycleProvider) view).bindUntilEvent(ActivityEvent.DESTROY);
        return noBinding();
    }

    private static <T> Observable.Transformer<T, T> noBinding() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable;
            }
        };
    }

    protected Context getContext() {
        return view.getViewContext();
    }

    protected String getString(int resId) {
        return getContext().getString(resId);
    }

    protected boolean stringIsNull(String s) {
        return s == null || s.length() == 0;
    }

    protected boolean checkListNotNull(List<?> list) {
        return list != null && !list.isEmpty();
    }

    /** True when data is not null and, for a BaseData, its data part is not null either. */
    protected boolean checkDataNotNull(Object data) {
        if (data == null) return false;
        if (data instanceof BaseData) return ((BaseData) data).data != null;
        return true;
    }
}
