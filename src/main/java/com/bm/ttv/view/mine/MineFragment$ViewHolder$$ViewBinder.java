/*
 * Connects the profile header layout to MineFragment.ViewHolder. bind finds each required view
 * under source, stores nine of them in the holder's fields, and attaches debounced listeners that
 * route taps to seven holder methods, such as onClickIcon, addFriend and onClickIvSetting. unbind
 * clears only the nine fields. Each id must exist in the inflated header, or findRequiredView
 * fails during binding.
 */
package com.bm.ttv.view.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ttv.R;

public class MineFragment$ViewHolder$$ViewBinder<T extends MineFragment.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_header, "field 'll_header'");
    target.ll_header = finder.castView(view, R.id.ll_header, "field 'll_header'");
    // The avatar, task management and add-friend views are both fields and click targets, so each
    // is looked up once for both uses.
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon' and method 'onClickIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    // Debounced listeners drop rapid repeat taps, so one tap starts only one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickIcon();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_task_manage, "field 'tv_task_manage' and method 'taskManage'");
    target.tv_task_manage = finder.castView(view, R.id.tv_task_manage, "field 'tv_task_manage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.taskManage();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_note_num, "field 'tvNoteNum'");
    target.tvNoteNum = finder.castView(view, R.id.tv_note_num, "field 'tvNoteNum'");
    view = finder.findRequiredView(source, R.id.tv_loction, "field 'tvLoction'");
    target.tvLoction = finder.castView(view, R.id.tv_loction, "field 'tvLoction'");
    view = finder.findRequiredView(source, R.id.iv_add_friend, "field 'ivAddFriend' and method 'addFriend'");
    target.ivAddFriend = finder.castView(view, R.id.iv_add_friend, "field 'ivAddFriend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.addFriend();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fanse, "field 'tvFanse'");
    target.tvFanse = finder.castView(view, R.id.tv_fanse, "field 'tvFanse'");
    view = finder.findRequiredView(source, R.id.tv_follow, "field 'tvFollow'");
    target.tvFollow = finder.castView(view, R.id.tv_follow, "field 'tvFollow'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_username, "field 'tvUserName'");
    // The follow, publish, fans and setting views serve only as click targets; no field keeps
    // them.
    view = finder.findRequiredView(source, R.id.ll_follow, "method 'onClickFollow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickFollow();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_publish_photo, "method 'onClickPublishNote'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickPublishNote();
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
    view = finder.findRequiredView(source, R.id.iv_setting, "method 'onClickIvSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickIvSetting();
      }
    });
  }

  /**
   * Listeners stay attached to the views; only field references are released.
   */
  @Override public void unbind(T target) {
    target.ll_header = null;
    target.ivIcon = null;
    target.tv_task_manage = null;
    target.tvNoteNum = null;
    target.tvLoction = null;
    target.ivAddFriend = null;
    target.tvFanse = null;
    target.tvFollow = null;
    target.tvUserName = null;
  }
}
