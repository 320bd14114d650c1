/*
 * Paginated user page callbacks: profile, play notes with a total count, follow and unfollow, like
 * and unlike tied to the flower TextView passed in, and blacklisting.
 */
package com.bm.ttv.view.interfaces;

import android.widget.TextView;

import com.bm.ttv.model.bean.PlayNoteBean;
import com.bm.ttv.model.bean.User;
import com.corelibs.base.BasePaginationView;

import java.util.List;

public interface UserView extends BasePaginationView {
    void renderUserInfo(User user);

    void renderPlayNote(boolean isRefresh, List<PlayNoteBean> data,int totalCount);

    void onFollowSuccess();

    void onCancleFollowSuccess();

    void onClickLikeSuccess(TextView tvFlower);

    void cancleLikeSuccess(TextView tvFlower);

    void makeBlackSuccess();
}
