/*
 * Loads paged follow and fan lists for a user and passes each page to the view. Both loaders take
 * the same path: they go on only if doPagination(reload) returns true, and they show loading only
 * on a reload. They then request the current page number and size from UserApi. On success they
 * either render the list and record the page count, or call cleanDate for an empty list without
 * changing the page count. onViewAttach must run before either loader because it sets userApi.
 */
package com.bm.ttv.presenter;

import com.bm.ttv.model.api.UserApi;
import com.bm.ttv.model.bean.BaseData;
import com.bm.ttv.subscriber.ResponseSubscriber;
import com.bm.ttv.view.interfaces.FanceAndFollowView;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePaginationPresenter;

public class FanceAndFollowPresenter extends BasePaginationPresenter<FanceAndFollowView>
{
    /**
     * Set in onViewAttach and null until then.
     */
    private UserApi userApi;

    @Override
    public void onStart()
    {

    }

    @Override
    protected void onViewAttach()
    {
        super.onViewAttach();
        userApi = getApi(UserApi.class);
    }

    /**
     * myId and userMemberId go to the request unchanged; reload is final so the success callback
     * can pass it on to renderFollowList.
     */
    public void getFollowList(final boolean reload, long myId, long userMemberId)
    {
        if (doPagination(reload))
        {
            if (reload) view.showLoading();

            userApi
                    .getFollowList(myId, userMemberId, getPageNo(), getPageSize())
                    .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                    .subscribe(new ResponseSubscriber<BaseData>(view)
                    {
                        @Override
                        public void success(BaseData baseData)
                        {
                            // An empty page leaves the stored page count at its previous value,
                            // since setPageCount is only reached in the other branch.
                            if(baseData.data.followList.size()==0)
                            {
                                view.cleanDate();
                            }else
                            {
                                view.renderFollowList(reload, baseData.data.followList);
                                setPageCount(baseData.page.pageCount);
                            }
                        }
                    });
        }
    }

    public void getFanseList(final boolean reload, long myId, long userMemberId)
    {
        if (doPagination(reload))
        {
            if (reload) view.showLoading();

            userApi
                    .getFanseList(myId, userMemberId, getPageNo(), getPageSize())
                    .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                    .subscribe(new ResponseSubscriber<BaseData>(view)
                    {
                        @Override
                        public void success(BaseData baseData)
                        {
                            // Same two outcomes as the follow list with the test inverted: a
                            // non-empty funsList is rendered and sets the page count, an empty one
                            // calls cleanDate.
                            if(baseData.data.funsList.size()!=0)
                            {
                                view.renderFanseList(reload, baseData.data.funsList);
                                setPageCount(baseData.page.pageCount);
                            }else
                            {
                                view.cleanDate();
                            }
                        }
                    });
        }
    }
}
