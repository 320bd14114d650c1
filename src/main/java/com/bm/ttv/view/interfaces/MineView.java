package com.bm.ttv.view.interfaces;

import android.widget.TextView;

import com.bm.ttv.model.bean.PlayNoteBean;
import com.bm.ttv.model.bean.User;
import com.corelibs.base.BasePaginationView;

import java.util.List;

/**
 * 功能：个人中心页面视图接口
 */

public interface MineView extends BasePaginationView {
    void renderUserInfo(User user);

    /**
     * commentCnt arrives with each page of notes, alongside keepCurrentData.
     */
    void renderPlayNote(boolean keepCurrentData, List<PlayNoteBean> playNotes, int commentCnt);

    void onClickLikeSuccess(TextView favorTv);

    void cancleLikeSuccess(TextView favorTv);
}
