/*
 * Fetches two pieces of content for a settings screen, the about-app URL and the help URL, from a
 * MainApi built through ApiFactory.create2 when the view attaches. setUp sends both requests at
 * once. Each result is routed by the helpId its own callback captured, so the order of the replies
 * does not matter.
 */
package com.bm.ttv.presenter;

import com.bm.ttv.model.api.MainApi;
import com.bm.ttv.model.bean.BaseData;
import com.bm.ttv.subscriber.ResponseSubscriber;
import com.bm.ttv.view.interfaces.SettingView;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;

public class SettingPresenter extends BasePresenter<SettingView> {
    private MainApi mainApi;

    @Override
    public void onStart() {

    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        mainApi = ApiFactory.getFactory().create2(MainApi.class);
    }

    /**
     * helpId selects the content: 1 renders the about-app URL and 3 the help URL. Any other value
     * is still requested, but its result is dropped.
     */
    public void getData(final int helpId){
        mainApi.getHelp(helpId)
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>() {
                    @Override
                    public void success(BaseData baseData) {
                        if(helpId==3){
                            view.renderHelpUrl(baseData.data.url);
                        }else if(helpId==1){
                            view.renderAboutApp(baseData.data.url);
                        }
                    }
                });
    }

    public void setUp(){
        getData(1);
        getData(3);

    }

}
