/*
 * Paginated home screen callbacks. They render ads, attractions, hot information and play notes,
 * show an empty state, and show the current location. Like and cancel-like results each hand back
 * the TextView showing the like, so the view can update that control directly.
 */
package com.bm.ttv.view.interfaces;

import android.widget.TextView;

import com.bm.ttv.helper.LocationHelper;
import com.bm.ttv.model.bean.AdBean;
import com.bm.ttv.model.bean.Attraction;
import com.bm.ttv.model.bean.HotInformationBean;
import com.bm.ttv.model.bean.PlayNoteBean;
import com.corelibs.base.BasePaginationView;

import java.util.List;

/**
 * 功能：首页视图接口
 */

public interface HomeView extends BasePaginationView {

    void renderAds(List<AdBean> adBeanList);

    /**
     * All three paged sections take reload. Ads and the current location render without
     * it.
     */
    void renderAttentions(boolean reload, List<Attraction> attractions);

    void renderHotInfomation(boolean reload, List<HotInformationBean> hotBeanList);

    void renderPlayNote(boolean reload, List<PlayNoteBean> playBeanList);

    void showEmpty();

    void renderCurrentLocation(LocationHelper.Location location);

    void onClickLikeSuccess(TextView favorTv);

    void cancleLikeSuccess(TextView favorTv);
}
