/*
 * Trip detail callbacks: render the trip and its comment list, update the collected state, and
 * report that the trip was closed.
 */
package com.bm.ttv.view.interfaces;

import com.bm.ttv.model.bean.CommentBean;
import com.bm.ttv.model.bean.TripBean;
import com.corelibs.base.BaseView;

import java.util.List;

public interface TripDetailsView extends BaseView {

    void renderDetail(TripBean resultBean);

    void renderCommentList(List<CommentBean> tripByShareList);

    void changeCollectStatus(boolean isCollected);

    void closeTripSuccess();


}
