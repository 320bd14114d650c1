/*
 * Publishes a photo note with a title, perception text, address and up to nine images. submitInfo
 * validates the text, merges the two image lists, and shows loading. It then runs one Rx chain: it
 * builds a compressed multipart request, posts it to the upload endpoint, and passes the returned
 * image fields to api.addNote. onViewAttach must run before submitInfo, because it creates the
 * upload helper and the ServiceApi that the chain uses.
 */
package com.bm.ttv.presenter;

import com.bm.ttv.App;
import android.text.TextUtils;

import com.bm.ttv.R;
import com.bm.ttv.helper.UserHelper;
import com.bm.ttv.model.api.ServiceApi;
import com.bm.ttv.model.bean.BaseData;
import com.bm.ttv.model.bean.MapData;
import com.bm.ttv.subscriber.ResponseAction;
import com.bm.ttv.subscriber.ResponseSubscriber;
import com.bm.ttv.view.interfaces.PublishPhotoView;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.utils.ToastMgr;
import com.corelibs.utils.uploader.ImageUploadHelper;
import com.corelibs.utils.uploader.ImageUploadRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class PublishPhotoPresenter extends BasePresenter<PublishPhotoView> {
    private ImageUploadHelper<BaseData> helper;
    private ServiceApi api;

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        helper = new ImageUploadHelper<BaseData>();
        api = getApi(ServiceApi.class);
    }

    @Override
    public void onStart() {

    }

    /**
     * Once heckInfo passes, the chain runs in three steps: upload every image once, read the
     * stored names from the upload reply, then send the note with them. The view is told only
     * after the note request succeeds.
     */
    public void submitInfo(final String title, final String perception, ArrayList<String> imgList ,ArrayList<String> imagePaths, final String address){
        if(!heckInfo(title,perception))
            return;

        // imgList is the base list and imagePaths supplies the extra items. For example, with
        // imgList of 2 and imagePaths of 4, the entries at index 2 and 3 are appended to imgList.
        // If imagePaths is shorter than imgList, no branch matches and resultList stays null.
        ArrayList<String> resultList = null;
        if(imgList == null){
            resultList = imagePaths;
        }else if(imagePaths.size() > imgList.size()){
            // The loop appends to the caller's imgList in place, so the caller sees the longer
            // list after this call.
            for(int i = imgList.size() ; i <imagePaths.size() ;i++){
                imgList.add(imagePaths.get(i));
            }
            resultList = imgList;
        }else if(imagePaths.size() == imgList.size()){
            resultList = imgList;
        }
        // A null result covers both the unmatched size case and a null imagePaths, so both end
        // with the toast and no request.
        if(resultList == null || resultList.size() == 0){
            ToastMgr.show("最少上传一张图片");
            return;
        }


        view.showLoading();

        createUploadRequestAsync(resultList)
                .flatMap(new Func1<ImageUploadRequest<BaseData>, Observable<BaseData>>() {
                    @Override
                    public Observable<BaseData> call(ImageUploadRequest<BaseData> request) {
                        return helper.doPostWithObservable(request);
                    }
                })
                .flatMap(new ResponseAction<BaseData, Observable<BaseData>>() {
                    @Override
                    public Observable<BaseData> onCall(BaseData response) {
                        // The reply fields img1 to img9 match the part names that
                        // createUploadRequest builds from a one-based index.
                        MapData mapData = response.data;
                        return api.addNote(UserHelper.getUserId(),title,perception,
                                mapData.img1,mapData.img2,mapData.img3,mapData.img4,mapData.img5,mapData.img6,
                                mapData.img7,mapData.img8,mapData.img9,"",address);
                    }
                })
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData response) {
                        view.submitSuccess();
                    }
                });

    }

    /**
     * Only the first failing field is reported to the view: the title is checked before the
     * perception.
     */
    private boolean heckInfo(String title,String perception) {
        boolean isTrue = true;
        if (TextUtils.isEmpty(title)) {
            view.checkInfoErr(getString(R.string.please_input_title));
            isTrue = false;
        } else if (TextUtils.isEmpty(perception)) {
            view.checkInfoErr(getString(R.string.please_input_perception));
            isTrue = false;
        }
        return isTrue;
    }

    public ImageUploadRequest<BaseData> createUploadRequest(List<String> images) {
        ImageUploadRequest.Builder<BaseData> builder = new ImageUploadRequest.Builder<BaseData>();
        builder.setUrl(App.SERVER + "/scenicspotVoice/app/third/uploadImg.htm")
                .setOutputClass(BaseData.class);
        for (int i = 0; i < images.size(); i++) {
            // Each path is compressed before it is added. The compression runs when the Observable
            // from createUploadRequestAsync is subscribed, not when that method is called.
            File file = ImageUploadHelper.compressFile(getContext(), images.get(i));
            // Part names start at img1 for the first image. For example, three images become img1,
            // img2 and img3.
            builder.addFile("img" + (i+1), file);
        }
        return builder.build();
    }

    public Observable<ImageUploadRequest<BaseData>> createUploadRequestAsync(final List<String> images) {
        return Observable.create(new Observable.OnSubscribe<ImageUploadRequest<BaseData>>() {
            @Override
            public void call(Subscriber<? super ImageUploadRequest<BaseData>> subscriber) {
                // The request is built inside the subscribe callback, so compression waits until
                // the chain is subscribed.
                subscriber.onNext(createUploadRequest(images));
            }
        });
    }

}
