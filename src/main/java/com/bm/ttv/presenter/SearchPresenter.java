/*
 * Backs a search screen with three kinds of search: members by nickname, task orders by keyword
 * and trips by keyword, plus following a member that was found. The task and trip searches page
 * their results through the pagination base and store the keyword in one shared field. Because of
 * that, the overloads without a keyword repeat the last keyword used by either search. Each
 * request shows loading, is bound to the presenter lifecycle and shows the empty view when the
 * expected list fails checkListNotNull.
 */
package com.bm.ttv.presenter;

import android.text.TextUtils;

import com.bm.ttv.helper.UserHelper;
import com.bm.ttv.model.api.TaskApi;
import com.bm.ttv.model.api.TripApi;
import com.bm.ttv.model.api.UserApi;
import com.bm.ttv.model.bean.BaseData;
import com.bm.ttv.subscriber.ResponseSubscriber;
import com.bm.ttv.view.interfaces.SearchView;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePaginationPresenter;

public class SearchPresenter extends BasePaginationPresenter<SearchView> {

    private UserApi userApi;
    private TaskApi taskApi;
    private TripApi tripApi;

    /**
     * Last keyword given to searchTask or searchTrip; it is set even when doPagination declines
     * the request.
     */
    private String searchKeyWord;

    @Override
    public void onStart() {

    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        userApi = getApi(UserApi.class);
        taskApi = getApi(TaskApi.class);
        tripApi = getApi(TripApi.class);
    }

    /**
     * Searches members by nickname on behalf of memberId and renders the list. When the list does
     * not pass checkListNotNull, the empty view is shown instead.
     */
    public void searchFriend(String nickName,long memberId){
        view.showLoading();
        userApi.searchNickName(nickName, memberId)
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        if (checkListNotNull(baseData.data.searchMemberList))
                            view.renderFirendsList(baseData.data.searchMemberList);
                        else
                            view.showEmpty();
                    }
                });
    }

    /**
     * Follows a member as the logged-in user, sending that user's id and nickname from UserHelper.
     * The position is only handed back to onFollowSuccess.
     */
    public void addFollow(long followMemberId,final int position){
        view.showLoading();
        userApi.addMemberRelation(UserHelper.getUserId(), followMemberId, UserHelper.getUserNicName())
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.onFollowSuccess(position);
                    }
                });
    }

    /**
     * Repeats the task search with the stored keyword. Nothing happens while no keyword is stored,
     * since TextUtils.isEmpty covers both null and empty text.
     */
    public void searchTask(final boolean reload){
        if (!TextUtils.isEmpty(searchKeyWord)){
            searchTask(reload,searchKeyWord);
        }
    }

    public void searchTask(final boolean reload, String searchKeyWord){
        this.searchKeyWord = searchKeyWord;
        if(doPagination(reload)) {
            if (reload) {
                view.showLoading();
            }
            // Only the keyword and the paging vary here; the other filter arguments are fixed at
            // zero or empty values.
            taskApi.getAllTaskList(UserHelper.getUserId(), searchKeyWord, 0, 0, "", 0, 0, 0, getPageNo(), getPageSize())
                    .compose(new ResponseTransformer<>(bindToLifeCycle()))
                    .subscribe(new ResponseSubscriber<BaseData>(view) {
                        @Override
                        public void success(BaseData baseData) {
                            if(checkListNotNull(baseData.data.sendTaskOrderList)) {
                                view.rendTaskList(reload, baseData.data.sendTaskOrderList);
                                setPageCount(baseData.page.pageCount);
                            }else {
                                view.showEmpty();
                            }
                        }
                    });
        }
    }

    /**
     * Same as the task overload: it reuses the stored keyword and does nothing while it is null or
     * empty.
     */
    public void searchTrip(final boolean reload){
        if (!TextUtils.isEmpty(searchKeyWord)){
            searchTrip(reload,searchKeyWord);
        }
    }

    public void searchTrip(final boolean reload ,String searchKeyWord){
        this.searchKeyWord = searchKeyWord;
        if(doPagination(reload)) {
            if (reload) {
                view.showLoading();
            }
            // As with tasks, only the keyword and the paging vary; the other trip filters are
            // fixed values.
            tripApi.getAllTripList(UserHelper.getUserId(), searchKeyWord, "", "", 0, "", 0, "", 4, 0, getPageNo(), getPageSize())
                    .compose(new ResponseTransformer<>(bindToLifeCycle()))
                    .subscribe(new ResponseSubscriber<BaseData>(view) {
                        @Override
                        public void success(BaseData baseData) {
                            if(checkListNotNull(baseData.data.tripList)) {
                                view.rendTripList(reload, baseData.data.tripList);
                                setPageCount(baseData.page.pageCount);
                            }else
                                view.showEmpty();
                        }
                    });
        }

    }

}
