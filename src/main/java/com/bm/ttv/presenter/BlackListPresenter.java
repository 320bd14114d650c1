/*
 * Loads a user's blacklist page by page and removes single entries from it, reporting each result
 * to the attached view. The UserApi client is only created when the view attaches, so both request
 * methods must be called after attachment.
 */
package com.bm.ttv.presenter;

import com.bm.ttv.model.api.UserApi;
import com.bm.ttv.model.bean.BaseData;
import com.bm.ttv.subscriber.ResponseSubscriber;
import com.bm.ttv.view.interfaces.BlackListView;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePaginationPresenter;

/**
 * 黑名单
 */
public class BlackListPresenter extends BasePaginationPresenter<BlackListView> {
    private UserApi userApi;

    @Override
    public void onStart() {
    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        userApi = getApi(UserApi.class);
    }

    /**
     * A page is requested only when doPagination(reload) returns true, and the loading indicator
     * appears only for a reload, not when the next page is appended. The reply's pageCount is
     * passed to setPageCount after rendering, for the pagination base to use on later calls.
     */
    public void getBlackList(final boolean reload, long userId) {
        if (doPagination(reload)) {
            if (reload) view.showLoading();
            userApi.getBlackList(userId, getPageNo(), getPageSize())
                    .compose(new ResponseTransformer<>(bindToLifeCycle()))
                    .subscribe(new ResponseSubscriber<BaseData>(view) {
                        @Override
                        public void success(BaseData baseData) {
                            view.renderBlackList(reload, baseData.data.blackList);
                            setPageCount(baseData.page.pageCount);
                        }
                    });
        }
    }

    /**
     * index is the list position the view should drop once the server confirms the removal. It is
     * declared final so the callback can hand it back unchanged.
     */
    public void removeBlack(long loginId, long receiveId, final int index) {
        userApi.removeBlack(loginId, receiveId)
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.removeBlackSuccess(index);
                    }
                });
    }
}
