package com.bm.ttv.view.interfaces;

import com.bm.ttv.model.bean.CommentBean;
import com.bm.ttv.model.bean.PlayNoteBean;
import com.corelibs.base.BasePaginationView;

import java.util.List;

/**
 * 功能：游记详情页面视图接口
 */

public interface NoteDetailsView extends BasePaginationView {
    void renderViewData(PlayNoteBean playNoteBean);

    /**
     * Only the comment list takes reload. The note itself renders in one call.
     */
    void renderCommentList(boolean reload, List<CommentBean> comments);

    void onClickLikeSuccess();

    void cancleCollectSuccess();

    void collectSuccess();

    void cancleLikeSuccess();

    void deleteNoteSuccess();

    void onFollowSuccess();

    void onCancleFollowSuccess();

}
