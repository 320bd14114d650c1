/*
 * Drives the profile page: user details plus a paged list of the user's notes, with like and
 * unlike actions on those notes. A login-status bus event triggers a full reload, which refreshes
 * user info and restarts paging. Requests are bound to the fragment DESTROY event, while the bus
 * subscription uses bindToLifeCycle. Page state lives in BasePaginationPresenter: getPageNo and
 * getPageSize feed the note request and setPageCount records the page count from each answer.
 */
package com.bm.ttv.presenter;

import android.widget.TextView;

import com.bm.ttv.helper.UserHelper;
import com.bm.ttv.model.api.ServiceApi;
import com.bm.ttv.model.api.UserApi;
import com.bm.ttv.model.bean.BaseData;
import com.bm.ttv.model.bean.User;
import com.bm.ttv.rxbus.RxBusClass;
import com.bm.ttv.subscriber.ResponseSubscriber;
import com.bm.ttv.subscriber.RxBusSubscriber;
import com.bm.ttv.view.interfaces.MineView;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePaginationPresenter;
import com.corelibs.utils.rxbus.RxBus;
import com.trello.rxlifecycle.FragmentEvent;

public class MinePresenter extends BasePaginationPresenter<MineView> {
    private UserApi api;
    private ServiceApi serviceApi;

    @Override
    public void onStart() {

    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        api = getApi(UserApi.class);
        serviceApi = getApi(ServiceApi.class);
        // Registered on every attach; only a true event reloads data, so a change to logged out
        // leaves the page as it is.
        registerLoginEvent();
    }

    private void registerLoginEvent() {
        RxBus.getDefault().toObservable(Boolean.class, RxBusClass.LOGIN_STATUS_CHANGE_EVENT)
                .compose(bindToLifeCycle())
                .subscribe(new RxBusSubscriber<Boolean>() {
                    @Override
                    public void receive(Boolean loggedIn) {
                        if (loggedIn) {
                            getData(true, UserHelper.getUserId());
                        }
                    }
                });
    }

    /**
     * When doPagination returns false nothing is requested. A reload shows loading and refetches
     * user info as well as notes, while a next-page call fetches only notes.
     */
    public void getData(boolean roload, long userId) {
        if (doPagination(roload)) {
            if (roload) {
                view.showLoading();
            }
        } else {
            return;
        }
        if (roload) {
            getUserInfo();
        }
        getPlayNote(roload, userId);
    }

    public void getUserInfo() {
        // The signed-in user's id fills both parameters. A null member in the answer leaves both
        // the view and the saved user unchanged.
        api.getUserInfo(UserHelper.getUserId(), UserHelper.getUserId())
                .compose(new ResponseTransformer<BaseData>(bindUntilEvent(FragmentEvent.DESTROY)))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData entity) {
                        User user = entity.data.memberById;
                        if (user != null) {
                            view.renderUserInfo(user);
                            UserHelper.saveUser(user);
                        }
                    }

                });
    }

    private void getPlayNote(boolean refresh, long userId) {
        // userId fills both id positions. The refresh flag is passed through to renderPlayNote
        // with the list and total count, and each answer's page count bounds the following
        // doPagination calls.
        serviceApi.getUserNote(userId, userId, getPageNo(), getPageSize())
                .compose(new ResponseTransformer<BaseData>(bindUntilEvent(FragmentEvent.DESTROY)))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData entity) {
                        view.renderPlayNote(refresh, entity.data.msgInfoList, entity.page.totalCount);
                        setPageCount(entity.page.pageCount);
                    }
                });
    }

    /**
     * The tapped TextView is handed back unchanged on success so the view can update exactly that
     * widget; onClickLike does the same.
     */
    public void cancelLike(final TextView textView, long memberId, long receiveId, long msgId) {
        view.showLoading();
        serviceApi.deleteMsgRelationForCancelLiked(memberId, receiveId, msgId)
                .compose(new ResponseTransformer<BaseData>(bindUntilEvent(FragmentEvent.DESTROY)))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData entity) {
                        view.cancleLikeSuccess(textView);
                    }

                });
    }

    public void onClickLike(final TextView textView, long memberId, long receiveId, long msgId, String nicName, String title) {
        view.showLoading();
        serviceApi.addLiked(memberId, receiveId, msgId, nicName, title)
                .compose(new ResponseTransformer<BaseData>(bindUntilEvent(FragmentEvent.DESTROY)))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData entity) {
                        view.onClickLikeSuccess(textView);
                    }

                });
    }
}
