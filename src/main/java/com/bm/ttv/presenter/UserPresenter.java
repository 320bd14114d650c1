/*
 * Drives a member profile page with a paged list of that member's notes, plus follow, unfollow,
 * block and like actions. getData is the entry point. doPagination from BasePaginationPresenter
 * decides whether to proceed, a reload also fetches the profile header, and each call requests the
 * current note page and then stores the server's page count. Every action method shows loading,
 * calls one endpoint and reports success to the view. Like and unlike are bound until the
 * fragment's DESTROY event and the rest to the presenter lifecycle. API handles exist only after
 * the view attaches.
 */
package com.bm.ttv.presenter;

import android.widget.TextView;

import com.bm.ttv.model.api.ServiceApi;
import com.bm.ttv.model.api.UserApi;
import com.bm.ttv.model.bean.BaseData;
import com.bm.ttv.subscriber.ResponseSubscriber;
import com.bm.ttv.view.interfaces.UserView;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePaginationPresenter;
import com.trello.rxlifecycle.FragmentEvent;

public class UserPresenter extends BasePaginationPresenter<UserView> {
    private UserApi userApi;
    private ServiceApi serviceApi;

    @Override
    public void onStart() {

    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        userApi = getApi(UserApi.class);
        serviceApi = getApi(ServiceApi.class);
    }

    /**
     * 获取所有数据
     */
    public void getData(boolean reload, long loginId, long memberId) {
        // Returning early here means neither the profile nor a note page is requested.
        if (!doPagination(reload)) return;
        if (reload) view.showLoading();
        // The profile header is fetched only on reload; moving to a further page only adds notes.
        if (reload) getUserInfo(loginId, memberId);
        // getPlayNote reads the page number that doPagination has just prepared, so it must come
        // after that call.
        getPlayNote(reload, loginId, memberId);
    }

    private void getUserInfo(long loginId, long memberId) {
        userApi.getUserInfo(loginId, memberId)
                .compose(new ResponseTransformer<>(this.<BaseData>bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.renderUserInfo(baseData.data.memberById);
                    }
                });
    }

    /**
     * reload is passed through to renderPlayNote together with the note list and the server's
     * totalCount.
     */
    private void getPlayNote(final boolean reload, long loginId, long memberId) {
        serviceApi.getUserNote(loginId, memberId, getPageNo(), getPageSize())
                .compose(new ResponseTransformer<>(this.<BaseData>bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.renderPlayNote(reload, baseData.data.msgInfoList, baseData.page.totalCount);
                        // Stored after rendering so that later doPagination calls see the server's
                        // latest page count.
                        setPageCount(baseData.page.pageCount);
                    }
                });

    }

    /**
     * userNicName is sent alongside the two ids, and success only triggers onFollowSuccess.
     */
    public void onClickFollow(long loginId, long receiveId, String userNicName) {
        view.showLoading();
        userApi.addMemberRelation(loginId, receiveId, userNicName)
                .compose(new ResponseTransformer<>(this.<BaseData>bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.onFollowSuccess();
                    }

                });
    }

    public void cancleFollow(long loginId, long receiveId) {
        view.showLoading();
        userApi.cancleFollow(loginId, receiveId)
                .compose(new ResponseTransformer<>(this.<BaseData>bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.onCancleFollowSuccess();
                    }

                });
    }

    /**
     * Sends loginId and receiveId to makeBlack; the view hears back only on success.
     */
    public void addBlack(long loginId, long receiveId) {
        view.showLoading();
        userApi.makeBlack(loginId, receiveId)
                .compose(new ResponseTransformer<>(this.<BaseData>bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.makeBlackSuccess();
                    }

                });
    }

    /**
     * The TextView is not sent to the server; it is handed back to cancleLikeSuccess so the view
     * updates exactly the widget the caller passed.
     */
    public void cancelLike(final TextView textView, long referenceId, long referencedId, long referencedMsgId) {
        view.showLoading();
        serviceApi.deleteMsgRelationForCancelLiked(referenceId, referencedId, referencedMsgId)
                .compose(new ResponseTransformer<>(this.<BaseData>bindUntilEvent(FragmentEvent.DESTROY)))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.cancleLikeSuccess(textView);
                    }
                });
    }

    /**
     * nicName and title go to the server with the three ids, and textView is only returned to
     * onClickLikeSuccess.
     */
    public void onClickLike(final TextView textView, long referenceId, long referencedId,
                            long referencedMsgId, String nicName, String title) {
        view.showLoading();
        serviceApi.addLiked(referenceId, referencedId, referencedMsgId, nicName, title)
                .compose(new ResponseTransformer<>(this.<BaseData>bindUntilEvent(FragmentEvent.DESTROY)))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.onClickLikeSuccess(textView);
                    }
                });
    }
}
