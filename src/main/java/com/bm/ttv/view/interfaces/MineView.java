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
     * totalCount, the number of notes, arrives with each page of notes, alongside reload.
     */
    void renderPlayNote(boolean reload, List<PlayNoteBean> playNotes, int totalCount);

    void onClickLikeSuccess(TextView favorTv);

    void cancleLikeSuccess(TextView favorTv);
}
