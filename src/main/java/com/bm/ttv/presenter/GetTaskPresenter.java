/*
 * Accepts a task order. After checking price, address and finish date, it compresses the chosen
 * images and uploads them in one multipart request. It then submits the task with the image fields
 * the upload returns. The steps run createUploadRequestAsync, the upload through
 * ImageUploadHelper, then TaskApi.getTask, each feeding the next by flatMap, and the view sees
 * only the final result. It also loads the country list from MainApi, and onViewAttach creates
 * both APIs and the helper, so it must run before ensure or getCountryList.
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
import com.bm.ttv.view.interfaces.GetTaskView;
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

public class GetTaskPresenter extends BasePresenter<GetTaskView>
{
    private TaskApi taskApi;
    private ImageUploadHelper<BaseData> helper;
    private MainApi mainApi;

    @Override
    public void onStart()
    {

    }

    @Override
    protected void onViewAttach()
    {
        super.onViewAttach();
        taskApi = getApi(TaskApi.class);
        mainApi =ApiFactory.getFactory().create2(MainApi.class);
        helper = new ImageUploadHelper<>();
    }

    /**
     * All parameters are final so the inner callbacks can read them; sumPrice is parsed to a
     * double only when the task request is built, after the upload has returned.
     */
    public void ensure(final long thirdMemberId, final long memberId, final long sendTaskOrderId, final String title, final String sumPrice, final String finishDate, final long countryId, final String address, final String way, final String instruction, final List<File> files)
    {
        if(checkInput(sumPrice,address,finishDate))
        {
            view.showLoading();
            createUploadRequestAsync(files)
                    .flatMap(new Func1<ImageUploadRequest<BaseData>, Observable<BaseData>>()
                    {
                        @Override
                        public Observable<BaseData> call(ImageUploadRequest<BaseData> request)
                        {
                            return
                                    helper.doPostWithObservable(request);

                        }
                    })
                    .flatMap(new ResponseAction<BaseData, Observable<BaseData>>()
                    {
                        // The upload's MapData carries nine image fields, img0 to img8, and all
                        // nine go to getTask whatever number of files was sent.
                        @Override
                        public Observable<BaseData> onCall(BaseData data)
                        {
                            MapData mapData = data.data;
                            return taskApi.getTask(thirdMemberId,memberId,sendTaskOrderId,title, Double.parseDouble(sumPrice),finishDate,countryId,address,way,instruction,mapData.img0, mapData.img1, mapData.img2, mapData.img3, mapData.img4, mapData.img5, mapData.img6, mapData.img7, mapData.img8);
                        }
                    })
                    .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                    .subscribe(new ResponseSubscriber<BaseData>(view)
                    {
                        @Override
                        public void success(BaseData baseData)
                        {
                            view.submitComplete();
                        }
                    });
        }
    }

    /**
     * Reports only the first empty field, in the order price, address, finish date, and returns
     * false for it.
     */
    private boolean checkInput(String price, String address, String finishDate)
    {
        boolean success = true;
        if(TextUtils.isEmpty(price))
        {
            view.inputErr(getString(R.string.please_input_price));
            success = false;
        }else if(TextUtils.isEmpty(address))
        {
            view.inputErr(getString(R.string.please_input_your_accept_city));
            success = false;
        }else if(TextUtils.isEmpty(finishDate))
        {
            view.inputErr(getString(R.string.please_choose_finish_time));
            success = false;
        }
        return success;
    }


    /**
     * Each file is compressed and added under the form name img plus its index, so three files
     * become img0, img1 and img2, the same names as the MapData fields read after the upload.
     */
    public ImageUploadRequest<BaseData> createUploadRequest(List<File> images)
    {
        ImageUploadRequest.Builder<BaseData> builder = new ImageUploadRequest.Builder<>();

        builder
                .setUrl(App.SERVER + "/scenicspotVoice/app/third/uploadImg.htm")
                .setOutputClass(BaseData.class);

        for (int i = 0; i < images.size(); i++)
        {
            builder.addFile("img" + i, ImageUploadHelper.compressFile(getContext(), images.get(i).getPath()));
        }
        return builder.build();
    }

    public Observable<ImageUploadRequest<BaseData>> createUploadRequestAsync(final List<File> images)
    {
        // Wraps createUploadRequest so compression runs when the chain is subscribed rather than
        // when the method is called; it emits one request.
        return Observable.create(new Observable.OnSubscribe<ImageUploadRequest<BaseData>>()
        {
            @Override
            public void call(Subscriber<? super ImageUploadRequest<BaseData>> subscriber)
            {
                subscriber.onNext(createUploadRequest(images));
            }
        });
    }

    public void getCountryList()
    {
        view.showLoading();
        // This request goes through mainApi, built with create2 in onViewAttach rather than
        // through getApi.
        mainApi.getCountryList()
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view)
                {
                    @Override
                    public void success(BaseData baseData)
                    {
                        view.rendCountryList(baseData.data.countryInfoList);
                    }
                });
    }
}
