/*
 * Binds and unbinds a member's accounts through EntryApi, then refreshes the cached user through
 * UserApi. Both APIs are set in onViewAttach, so the calls below expect an attached view. After a
 * bind or unbind succeeds, the view is told first and gets back the TextView it passed in.
 * getUserInfo then reloads the member and stores it with UserHelper, so the cached profile matches
 * the new binding.
 */
package com.bm.ttv.presenter;

import android.widget.TextView;

import com.bm.ttv.helper.UserHelper;
import com.bm.ttv.model.api.EntryApi;
import com.bm.ttv.model.api.UserApi;
import com.bm.ttv.model.bean.BaseData;
import com.bm.ttv.model.bean.User;
import com.bm.ttv.subscriber.ResponseSubscriber;
import com.bm.ttv.view.interfaces.AccountView;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.trello.rxlifecycle.FragmentEvent;

public class AccountPresenter extends BasePresenter<AccountView> {
    private UserApi userApi;
    private EntryApi entryApi;

    @Override
    public void onStart() {

    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        entryApi = getApi(EntryApi.class);
        userApi = getApi(UserApi.class);
    }

    /**
     * Passes null as the final argument, where the email and phone presenters pass the entered
     * code. The TextView is handed back unchanged through bindSuccess.
     */
    public void bindAcoount(final TextView textView, long memberId, int type, String phone, String email, String wechat, String qq, String weibo, String password, String headImgUrl, String nickname) {
        view.showLoading();
        entryApi.bindAccount(memberId, type, phone, email, wechat, qq, weibo, password, headImgUrl, nickname, null)
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData data) {
                        view.bindSuccess(textView);
                        getUserInfo();
                    }
                });
    }

    public void unbindAccount(int type, final TextView textView) {
        view.showLoading();
        entryApi.unbindAccount(UserHelper.getUserId(), type)
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData data) {
                        view.unbindSuccess(textView);
                        getUserInfo();
                    }
                });
    }

    public void getUserInfo() {
        // Sends the current user id for both arguments. No loading indicator is shown, and the
        // request is bound until the fragment's DESTROY event instead of through bindToLifeCycle.
        userApi.getUserInfo(UserHelper.getUserId(), UserHelper.getUserId())
                .compose(new ResponseTransformer<>(bindUntilEvent(FragmentEvent.DESTROY)))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData data) {
                        User user = data.data.memberById;
                        // A response without memberById leaves the cached user unchanged.
                        if (user != null) {
                            UserHelper.saveUser(user);
                        }
                    }
                });
    }
}
