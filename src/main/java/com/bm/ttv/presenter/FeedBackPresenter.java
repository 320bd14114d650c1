/*
 * Checks feedback text and sends it with the current user's id through SettingApi, telling the
 * view when the request succeeds. api is set in onViewAttach, so submit needs the view attached
 * first.
 */
package com.bm.ttv.presenter;

import android.text.TextUtils;

import com.bm.ttv.R;
import com.bm.ttv.helper.UserHelper;
import com.bm.ttv.model.api.SettingApi;
import com.bm.ttv.model.bean.BaseData;
import com.bm.ttv.subscriber.ResponseSubscriber;
import com.bm.ttv.view.interfaces.FeedBackView;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;

public class FeedBackPresenter extends BasePresenter<FeedBackView>
{
    private SettingApi api;

    @Override
    public void onStart()
    {

    }

    @Override
    protected void onViewAttach()
    {
        super.onViewAttach();
        api = getApi(SettingApi.class);
    }

    public void submit(String text)
    {
        // Null or zero-length text reports an input error and sends nothing; text made only of
        // spaces is not empty and is sent.
        if(TextUtils.isEmpty(text))
        {
            view.checkInputErr(getString(R.string.please_input_your_idea));
        }else
        {
            view.showLoading();
            api.feedback(UserHelper.getUserId(),text).compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                    .subscribe(new ResponseSubscriber<BaseData>(view)
                    {
                        @Override
                        public void success(BaseData baseData)
                        {
                            view.sibmitSuccess();
                        }
                    }
                    );
        }
    }
}
