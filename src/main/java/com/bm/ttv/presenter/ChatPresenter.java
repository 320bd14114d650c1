/*
 * Fetches a chat partner's profile and stores its id, nickname and avatar in RongIM's user info
 * cache. Nothing is sent to the view on success.
 */
package com.bm.ttv.presenter;

import android.net.Uri;

import com.bm.ttv.helper.UserHelper;
import com.bm.ttv.model.api.UserApi;
import com.bm.ttv.model.bean.BaseData;
import com.bm.ttv.model.bean.User;
import com.bm.ttv.subscriber.ResponseSubscriber;
import com.bm.ttv.view.interfaces.ChatView;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

public class ChatPresenter extends BasePresenter<ChatView> {
    private UserApi api;

    @Override
    public void onStart() {
    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        api = getApi(UserApi.class);
    }

    /**
     * mTargetId must be a decimal long string, otherwise Long.parseLong throws
     * NumberFormatException before any request is made. In the callback the numeric id is turned
     * back into a string with id+"" for the cache entry.
     */
    public void getUserInfo(String mTargetId) {
        api.getUserInfo(UserHelper.getUserId(),Long.parseLong(mTargetId))
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        User memberById = baseData.data.memberById;
                        RongIM.getInstance().refreshUserInfoCache(
                                new UserInfo(memberById.id+"", memberById.nicName,
                                        Uri.parse(memberById.icon)));
                    }
                });
    }
}
