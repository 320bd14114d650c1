/*
 * Binds the profile header's views into the ViewHolder and routes taps on the avatar, back arrow,
 * follow button and the follow and fan rows to the holder's methods. A view that is both stored
 * and clickable is looked up once, cast into its field, then given its listener. unbind nulls each
 * stored field but leaves listeners in place.
 */
package com.bm.ttv.view.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ttv.R;

public class UserActivity$ViewHolder$$ViewBinder<T extends UserActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_header, "field 'll_header'");
    target.ll_header = finder.castView(view, R.id.ll_header, "field 'll_header'");
    view = finder.findRequiredView(source, R.id.tv_loction, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tv_loction, "field 'tvLocation'");
    // The avatar is both a field and a click target, so one required lookup serves the cast and
    // the listener.
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon' and method 'onClickIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    // Debounced listener: rapid repeat taps on the avatar are ignored instead of each calling
    // onClickIcon.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickIcon();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'back'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_setting, "field 'ivSetting'");
    target.ivSetting = finder.castView(view, R.id.iv_setting, "field 'ivSetting'");
    view = finder.findRequiredView(source, R.id.iv_publish_photo, "field 'ivPhoto'");
    target.ivPhoto = finder.castView(view, R.id.iv_publish_photo, "field 'ivPhoto'");
    // Field names differ from ids here: the view with id tv_task_manage goes into tv_follow, the
    // follow/unfollow button, while id tv_follow below fills tvFollowNum, the follow count.
    view = finder.findRequiredView(source, R.id.tv_task_manage, "field 'tv_follow' and method 'taskManage'");
    target.tv_follow = finder.castView(view, R.id.tv_task_manage, "field 'tv_follow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.taskManage();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_note_num, "field 'tv_note_num'");
    target.tv_note_num = finder.castView(view, R.id.tv_note_num, "field 'tv_note_num'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_username, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_fanse, "field 'tvFanseNum'");
    target.tvFanseNum = finder.castView(view, R.id.tv_fanse, "field 'tvFanseNum'");
    view = finder.findRequiredView(source, R.id.tv_follow, "field 'tvFollowNum'");
    target.tvFollowNum = finder.castView(view, R.id.tv_follow, "field 'tvFollowNum'");
    // The follow and fan rows have no field; they are looked up only to attach listeners.
    view = finder.findRequiredView(source, R.id.ll_follow, "method 'onClickFollow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickFollow();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_fanse, "method 'onClickFance'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickFance();
      }
    });
  }

  /**
   * Clears all eleven bound fields; the ll_follow and ll_fanse rows never had fields to clear.
   */
  @Override public void unbind(T target) {
    target.ll_header = null;
    target.tvLocation = null;
    target.ivIcon = null;
    target.ivBack = null;
    target.ivSetting = null;
    target.ivPhoto = null;
    target.tv_follow = null;
    target.tv_note_num = null;
    target.tvUserName = null;
    target.tvFanseNum = null;
    target.tvFollowNum = null;
  }
}
