/*
 * Submits, edits and loads a member's real-name verification through UserApi: name, ID card
 * number, phone and an ID photo. Photo uploads share one chain. createUploadRequestAsync builds a
 * compressed multipart request when subscribed, ImageUploadHelper posts it, and flatMap passes the
 * returned data.image0 into the add or update call. The API and helper are created in
 * onViewAttach, so each request method expects an attached view. Only addAuthenticationInfo
 * validates input first; the update methods send their arguments as given.
 */
package com.bm.ttv.presenter;

import com.bm.ttv.App;
import android.text.TextUtils;

import com.bm.ttv.R;
import com.bm.ttv.model.api.UserApi;
import com.bm.ttv.model.bean.BaseData;
import com.bm.ttv.subscriber.ResponseAction;
import com.bm.ttv.subscriber.ResponseSubscriber;
import com.bm.ttv.utils.ValidationUtil;
import com.bm.ttv.view.interfaces.AuthenticationNameView;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.utils.uploader.ImageUploadHelper;
import com.corelibs.utils.uploader.ImageUploadRequest;

import java.io.File;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class AuthenticationNamePresenter extends BasePresenter<AuthenticationNameView> {

    private UserApi userApi;
    private ImageUploadHelper<BaseData> helper;

    @Override
    public void onStart() {

    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        userApi = getApi(UserApi.class);
        helper = new ImageUploadHelper<>();
    }

    /** Uploads the photo only when it was chosen on the screen; a kept photo is already the server's address. */
    public void addAuthenticationInfo(final long memberId, final String name, final String idcard, final String phoneNum, String fileUrl, boolean isUpImg) {
        // When checkInput fails, nothing is sent and no loading is shown, because it has already
        // reported the first failing field to the view.
        if (checkInput(name, idcard, phoneNum, fileUrl)) {
            view.showLoading();
            Observable<BaseData> request = !isUpImg ? userApi.addMemberAuthentiction(memberId, phoneNum, name, idcard, "", fileUrl, "")
                    : upload(fileUrl).flatMap(new ResponseAction<BaseData, Observable<BaseData>>() {
                        @Override
                        public Observable<BaseData> onCall(BaseData baseData) {
                            return userApi.addMemberAuthentiction(memberId, phoneNum, name, idcard, "", baseData.data.image0, "");
                        }
                    });
            request.compose(new ResponseTransformer<>(bindToLifeCycle()))
                    .subscribe(new ResponseSubscriber<BaseData>(view) {
                        @Override
                        public void success(BaseData data) {
                            view.sumbitSuccess();
                        }
                    });
        }
    }

    /**
     * Always uploads fileUrl, so it has to be a local file path.
     * updataAuthenticationWihtNotChangeImg covers an unchanged photo.
     */
    public void updateAuthenticationInfo(final long memberId, final String name, final String idcard, final String phoneNum, String fileUrl) {
        view.showLoading();
        upload(fileUrl)
                .flatMap(new ResponseAction<BaseData, Observable<BaseData>>() {
                    @Override
                    public Observable<BaseData> onCall(BaseData baseData) {
                        return userApi.updateAuthenticationInfo(memberId, phoneNum, name, idcard, "", baseData.data.image0, "");
                    }
                })
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData data) {
                        view.sumbitSuccess();
                    }
                });
    }

    /** Uploads the photo at that path: the answer's data.image0 is its address. */
    private Observable<BaseData> upload(String fileUrl) {
        return createUploadRequestAsync(new File(fileUrl))
                .flatMap(new Func1<ImageUploadRequest<BaseData>, Observable<BaseData>>() {
                    @Override
                    public Observable<BaseData> call(ImageUploadRequest<BaseData> request) {
                        // Each emitted request is posted by the shared helper, and its parsed
                        // BaseData continues down the chain.
                        return helper.doPostWithObservable(request);
                    }
                });
    }

    public void updataAuthenticationWihtNotChangeImg(long memberId, final String name, final String idcard, final String phoneNum, String fileUrl) {
        view.showLoading();
        // fileUrl goes out unchanged as the photo field, with no upload and no input check.
        userApi.updateAuthenticationInfo(memberId, phoneNum, name, idcard, "", fileUrl, "")
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData data) {
                        view.sumbitSuccess();
                    }
                });
    }

    public void getAuthenticationInfo(long memberId) {
        view.showLoading();
        userApi.getAuthenticationInfo(memberId)
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData data) {
                        // When the member has no verification record, the view is left as it is.
                        if (data.data.memberAuthenticRelation != null) {
                            view.renduthenticationInfo(data.data.memberAuthenticRelation);
                        }
                    }
                });
    }

    /**
     * Checks run in the order name, ID card, phone format, photo, and only the first failure is
     * shown. For example, an empty name together with a bad phone shows only the real-name prompt.
     */
    private boolean checkInput(String name, String cardId, String phoneNum, String idcardUrl) {
        if (TextUtils.isEmpty(name)) {
            view.checkInputInfo(getString(R.string.please_input_real_name));
            return false;
        }
        if (TextUtils.isEmpty(cardId)) {
            view.checkInputInfo(getString(R.string.please_input_idcard));
            return false;
        }
        if (!ValidationUtil.validatePhone(phoneNum)) {
            view.checkInputInfo(getString(R.string.phone_err));
            return false;
        }
        if (TextUtils.isEmpty(idcardUrl)) {
            view.checkInputInfo(getString(R.string.please_up_your_idcard));
            return false;
        }
        return true;
    }

    public ImageUploadRequest<BaseData> createUploadRequest(File image) {
        ImageUploadRequest.Builder<BaseData> creator = new ImageUploadRequest.Builder<>();
        creator.setUrl(App.SERVER + "/scenicspotVoice/app/third/uploadImg.htm")
                .setOutputClass(BaseData.class);
        // The image is compressed before it is attached. The part is named image0, the key the
        // callers read back from the response.
        File image0 = ImageUploadHelper.compressFile(getContext(), image.getPath());
        creator.addFile("image0", image0);
        return creator.build();
    }

    public Observable<ImageUploadRequest<BaseData>> createUploadRequestAsync(final File image) {
        // Defers building and compressing the request until subscription, so that work runs as
        // part of the subscribed chain and not when this method is called.
        return Observable.create(new Observable.OnSubscribe<ImageUploadRequest<BaseData>>() {
            @Override
            public void call(Subscriber<? super ImageUploadRequest<BaseData>> subscriber) {
                subscriber.onNext(createUploadRequest(image));
            }
        });
    }
}
