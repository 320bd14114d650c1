/*
 * Publishes a task with a title, price range, deadline, countries, remarks and images. It also
 * loads the task types and the country list the form needs. sendInputInfo validates the fields and
 * then chains three steps: build a compressed multipart request, post it to the upload endpoint,
 * and pass the returned img0 to img8 fields to taskApi.addTask. onViewAttach must run first,
 * because it creates taskApi, mainApi and the upload helper.
 */
package com.bm.ttv.presenter;

import com.bm.ttv.App;
import android.text.TextUtils;

import com.bm.ttv.R;
import com.bm.ttv.model.api.MainApi;
import com.bm.ttv.model.api.TaskApi;
import com.bm.ttv.model.bean.BaseData;
import com.bm.ttv.model.bean.MapData;
import com.bm.ttv.subscriber.ResponseAction;
import com.bm.ttv.subscriber.ResponseSubscriber;
import com.bm.ttv.view.interfaces.ReleaseTaskView;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.utils.uploader.ImageUploadHelper;
import com.corelibs.utils.uploader.ImageUploadRequest;

import java.io.File;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class ReleaseTaskPresenter extends BasePresenter<ReleaseTaskView> {
    private ImageUploadHelper<BaseData> helper;
    private TaskApi taskApi;
    private MainApi mainApi;

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        taskApi = getApi(TaskApi.class);
        mainApi = ApiFactory.getFactory().create2(MainApi.class);
        helper = new ImageUploadHelper<BaseData>();
    }

    @Override
    public void onStart() {

    }

    /**
     * checkInfo receives the arguments in its own order: remark goes in as startCity, finishDate
     * as finishTime and expandRemark as content. The view hears releaseComplete only after addTask
     * succeeds.
     */
    public void sendInputInfo(final long memberId, final String title,
                              final int taskType, final String startPrice, final String endPrice,
                              final String finishDate, final long country1, final long country2, final long country3,
                              final long receiveCountry, final String remark, final String expandRemark, List<File> images) {
        if (!checkInfo(title, startPrice, endPrice, remark, finishDate, expandRemark))
            return;

        view.showLoading();

        createUploadRequestAsync(images)
                .flatMap(new Func1<ImageUploadRequest<BaseData>, Observable<BaseData>>() {
                    @Override
                    public Observable<BaseData> call(ImageUploadRequest<BaseData> request) {
                        return helper.doPostWithObservable(request);
                    }
                })
                .flatMap(new ResponseAction<BaseData, Observable<BaseData>>() {
                    @Override
                    public Observable<BaseData> onCall(BaseData response) {
                        MapData mapData = response.data;
                        // checkInfo only checks that the prices are non-empty. They are converted
                        // to numbers here, after the images have been uploaded.
                        return taskApi.addTask(memberId, title, taskType, Double.parseDouble(startPrice),
                                Double.parseDouble(endPrice), finishDate, country1,
                                country2, country3, receiveCountry, remark, expandRemark,
                                mapData.img0, mapData.img1, mapData.img2, mapData.img3,
                                mapData.img4, mapData.img5, mapData.img6, mapData.img7, mapData.img8);
                    }
                })
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData response) {
                        view.releaseComplete();
                    }
                });
    }

    public ImageUploadRequest<BaseData> createUploadRequest(List<File> images) {
        ImageUploadRequest.Builder<BaseData> builder = new ImageUploadRequest.Builder<BaseData>();
        builder.setUrl(App.SERVER + "/scenicspotVoice/app/third/uploadImg.htm")
                .setOutputClass(BaseData.class);
        // Part names use the zero-based index. For example, three files become img0, img1 and
        // img2. Each file is compressed by its path before it is added.
        for (int i = 0; i < images.size(); i++) {
            File file = ImageUploadHelper.compressFile(getContext(), images.get(i).getPath());
            builder.addFile("img" + i, file);
        }
        return builder.build();
    }

    public Observable<ImageUploadRequest<BaseData>> createUploadRequestAsync(final List<File> images) {
        return Observable.create(new Observable.OnSubscribe<ImageUploadRequest<BaseData>>() {
            @Override
            public void call(Subscriber<? super ImageUploadRequest<BaseData>> subscriber) {
                // The request is built when the chain subscribes, so compression and part naming
                // wait until sendInputInfo subscribes.
                subscriber.onNext(createUploadRequest(images));
            }
        });
    }

    /**
     * 判断输入内容
     */
    private boolean checkInfo(String title, String price1, String price2, String startCity,
                              String finishTime, String content) {
        // The checks run in a fixed order: title, both prices, deadline, then the value passed as
        // startCity. Only the first failure reaches view.inputErr. The content parameter is never
        // checked.
        boolean isTrue = true;
        if (TextUtils.isEmpty(title)) {
            view.inputErr(getString(R.string.please_input_task_title));
            isTrue = false;
        } else if (TextUtils.isEmpty(price1) || TextUtils.isEmpty(price2)) {
            view.inputErr("请输入心仪的价格");
            isTrue = false;
        } else if (finishTime == null || finishTime.length() == 1) {
            view.inputErr(getString(R.string.please_choose_deadline_time));
            isTrue = false;
        } else if (TextUtils.isEmpty(startCity)) {
            view.inputErr(getString(R.string.please_input_your_accept_city));
            isTrue = false;
        }
        return isTrue;
    }

    /**
     * Sends two independent requests after a single showLoading: the task types and the country
     * list. Each renders its own list when it succeeds, in whatever order the replies arrive.
     */
    public void getDate() {
        view.showLoading();

        taskApi.getTaskType()
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData response) {
                        view.rendTaskType(response.data.taskTypeList);
                    }
                });

        mainApi.getCountryList()
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData response) {
                        view.rendCountryList(response.data.countryInfoList);
                    }
                });
    }
}
