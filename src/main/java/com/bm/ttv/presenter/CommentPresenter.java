/*
 * Submits user text in two ways: a comment on a referenced item through ServiceApi, and a message
 * on a trip through TripApi. Both paths share one empty-text check and report success through the
 * same view callback, so the view is not told which kind of submission finished.
 */
package com.bm.ttv.presenter;

import android.text.TextUtils;

import com.bm.ttv.R;
import com.bm.ttv.model.api.ServiceApi;
import com.bm.ttv.model.api.TripApi;
import com.bm.ttv.model.bean.BaseData;
import com.bm.ttv.subscriber.ResponseSubscriber;
import com.bm.ttv.view.interfaces.CommentView;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;

public class CommentPresenter extends BasePresenter<CommentView> {
    private ServiceApi api;
    private TripApi tripApi;

    @Override
    public void onStart() {
    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        api = getApi(ServiceApi.class);
        tripApi = getApi(TripApi.class);
    }

    /**
     * Only null or empty text is rejected. Whitespace-only text such as " " passes, because
     * TextUtils.isEmpty does not trim.
     */
    private boolean checkInput(String text) {
        boolean flag = true;
        if (TextUtils.isEmpty(text)) {
            view.checkInputErr(getString(R.string.please_input_content));
            flag = false;
        }
        return flag;
    }

    /**
     * The loading indicator appears only after the check passes, so rejected input shows just the
     * error message. All six arguments are forwarded to addComment unchanged.
     */
    public void addComment(long referenceId, long referencedId, long referencedMsgId, String content, String nicName, String title) {
        if (checkInput(content)) {
            view.showLoading();
            api.addComment(referenceId, referencedId, referencedMsgId, content, nicName, title)
                    .compose(new ResponseTransformer<>(bindToLifeCycle()))
                    .subscribe(new ResponseSubscriber<BaseData>(view) {
                        @Override
                        public void success(BaseData baseData) {
                            view.submitSuccess();
                        }
                    });
        }
    }

    /**
     * Gated and reported the same way as addComment, but sent through tripApi with the trip and
     * trip member ids.
     */
    public void leaveMessage(long userId, String content, long tripId, long tripMemberId){
        if (checkInput(content)) {
            view.showLoading();
            tripApi.leaveMessage(userId, content, tripId, tripMemberId)
                    .compose(new ResponseTransformer<>(bindToLifeCycle()))
                    .subscribe(new ResponseSubscriber<BaseData>(view) {
                        @Override
                        public void success(BaseData baseData) {
                            view.submitSuccess();
                        }
                    });
        }
    }
}
