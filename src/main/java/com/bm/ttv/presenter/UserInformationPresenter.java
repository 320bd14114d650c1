/*
 * Edits the current user's own profile: it loads it, saves the text fields and replaces the avatar
 * in two steps. updateIcon builds a compressed multipart request inside an Observable and posts it
 * with ImageUploadHelper. It then takes the stored image path from that response, sends it to
 * UserApi.updateIcon, and finally reports the same path to the view. The path is kept in headIcon
 * between those steps. UserApi and the upload helper are created on view attach.
 */
package com.bm.ttv.presenter;

import com.bm.ttv.App;
import android.text.TextUtils;

import com.bm.ttv.helper.UserHelper;
import com.bm.ttv.model.api.UserApi;
import com.bm.ttv.model.bean.BaseData;
import com.bm.ttv.subscriber.ResponseAction;
import com.bm.ttv.subscriber.ResponseSubscriber;
import com.bm.ttv.view.interfaces.UserInformationView;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.utils.ToastMgr;
import com.corelibs.utils.uploader.ImageUploadHelper;
import com.corelibs.utils.uploader.ImageUploadRequest;
import com.trello.rxlifecycle.FragmentEvent;

import java.io.File;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class UserInformationPresenter extends BasePresenter<UserInformationView> {
    private UserApi api;
    private ImageUploadHelper<BaseData> helper;
    /**
     * Holds the uploaded image path from the first step of updateIcon so that the final success
     * callback can hand it to the view; each upload overwrites it.
     */
    private String headIcon;

    @Override
    public void onStart() {

    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        api = getApi(UserApi.class);
        helper = new ImageUploadHelper<>();
    }

    public void getUserInfo() {
        view.showLoading();
        // UserHelper's current id is passed as both the login and the member argument, so this
        // always loads the user's own profile.
        api.getUserInfo(UserHelper.getUserId(), UserHelper.getUserId())
                .compose(new ResponseTransformer<>(this.<BaseData>bindUntilEvent(FragmentEvent.DESTROY)))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.renderUserInfo(baseData.data.memberById);
                    }
                });
    }

    public void changeInfo(long userId, String nikeName, String sex, String birthday, long cityId, String job) {
        // Birthday is the only field checked. When it is empty, a toast asks the user to pick one
        // and no request is sent.
        if (TextUtils.isEmpty(birthday)) {
            ToastMgr.show("请选择生日");
            return;
        }
        view.showLoading();
        api.updateUser(userId, nikeName, sex, birthday, cityId, job)
                .compose(new ResponseTransformer<>(this.<BaseData>bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.updateInfoSuccess();
                    }
                });
    }


    public void updateIcon(final File file) {
        view.showLoading();
        // The upload request is built only when the chain is subscribed, then posted; the image
        // path from that response feeds the second request.
        createUploadRequestAsync(file).flatMap(new Func1<ImageUploadRequest<BaseData>, Observable<BaseData>>() {
            @Override
            public Observable<BaseData> call(ImageUploadRequest<BaseData> dataImageUploadRequest) {
                return helper.doPostWithObservable(dataImageUploadRequest);
            }
        }).flatMap(new ResponseAction<BaseData, Observable<BaseData>>() {
            @Override
            public Observable<BaseData> onCall(BaseData baseData) {
                // Set before updateIcon is called, so the success callback below reads this
                // upload's path.
                headIcon = baseData.data.image0;
                return api.updateIcon(baseData.data.image0, UserHelper.getUserId());
            }
        }).compose(new ResponseTransformer<>(this.<BaseData>bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.updateIconSuccess(headIcon);
                    }
                });
    }

    /**
     * Builds a multipart request to App.SERVER plus the uploadImg path, with the compressed image
     * under form field image0 and the response parsed into BaseData.
     */
    public ImageUploadRequest<BaseData> createUploadRequest(File image) {
        ImageUploadRequest.Builder<BaseData> builder = new ImageUploadRequest.Builder<>();
        builder.setUrl(App.SERVER + "/scenicspotVoice/app/third/uploadImg.htm").setOutputClass(BaseData.class);
        // Compression needs the presenter's context and the source path; the compressed file is
        // what gets uploaded, not the original.
        final File file = ImageUploadHelper.compressFile(getContext(), image.getPath());
        builder.addFile("image0", file);
        return builder.build();
    }

    /**
     * Wraps createUploadRequest so the compression runs when the chain subscribes, emitting a
     * single request.
     */
    public Observable<ImageUploadRequest<BaseData>> createUploadRequestAsync(final File image) {
        return Observable.create(new Observable.OnSubscribe<ImageUploadRequest<BaseData>>() {
            @Override
            public void call(Subscriber<? super ImageUploadRequest<BaseData>> subscriber) {
                subscriber.onNext(createUploadRequest(image));
            }
        });
    }
}
