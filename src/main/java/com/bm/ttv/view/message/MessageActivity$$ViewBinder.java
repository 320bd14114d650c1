/*
 * Connects the views of MessageActivity's layout to its fields and click handlers. bind runs
 * through the layout ids in order, looks each one up in source through the finder, casts it to the
 * field's declared type and stores it on the target. Five clickable views also get listeners that
 * call the target's handler methods. unbind clears the same fields again, so bind must run before
 * any field is read and unbind only once the views are no longer used.
 */
package com.bm.ttv.view.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ttv.R;
import com.corelibs.views.roundedimageview.RoundedImageView;

public class MessageActivity$$ViewBinder<T extends MessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field in that failure. A layout that drops or renames any id here therefore stops binding at
    // that view, instead of leaving a null field to fail later.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_task_icon, "field 'ivTaskIcon'");
    target.ivTaskIcon = finder.castView(view, R.id.iv_task_icon, "field 'ivTaskIcon'");
    view = finder.findRequiredView(source, R.id.iv_noty_icon, "field 'ivNotyIcon'");
    target.ivNotyIcon = finder.castView(view, R.id.iv_noty_icon, "field 'ivNotyIcon'");
    view = finder.findRequiredView(source, R.id.tv_noty, "field 'tvNoty'");
    target.tvNoty = finder.castView(view, R.id.tv_noty, "field 'tvNoty'");
    view = finder.findRequiredView(source, R.id.iv_ad_icon, "field 'ivAdIcon'");
    target.ivAdIcon = finder.castView(view, R.id.iv_ad_icon, "field 'ivAdIcon'");
    view = finder.findRequiredView(source, R.id.tv_ad_title, "field 'tvAdTitle'");
    target.tvAdTitle = finder.castView(view, R.id.tv_ad_title, "field 'tvAdTitle'");
    view = finder.findRequiredView(source, R.id.tv_ad_content, "field 'tvAdContent'");
    target.tvAdContent = finder.castView(view, R.id.tv_ad_content, "field 'tvAdContent'");
    view = finder.findRequiredView(source, R.id.iv_chat_icon, "field 'ivChatIcon'");
    target.ivChatIcon = finder.castView(view, R.id.iv_chat_icon, "field 'ivChatIcon'");
    view = finder.findRequiredView(source, R.id.tv_chat_name, "field 'tvChatName'");
    target.tvChatName = finder.castView(view, R.id.tv_chat_name, "field 'tvChatName'");
    view = finder.findRequiredView(source, R.id.tv_chat_content, "field 'tvChatContent'");
    target.tvChatContent = finder.castView(view, R.id.tv_chat_content, "field 'tvChatContent'");
    // One lookup serves both the field and the click handler, which is why the description names
    // both. A missing view reports the field and method together.
    view = finder.findRequiredView(source, R.id.ll_chat, "field 'llChat' and method 'onClickChat'");
    target.llChat = finder.castView(view, R.id.ll_chat, "field 'llChat'");
    // The debouncing listener drops clicks that come in quick succession, so a double tap does not
    // call onClickChat twice and open the conversation list twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickChat();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_unred_bg, "field 'ivUnredBg'");
    target.ivUnredBg = finder.castView(view, R.id.iv_unred_bg, "field 'ivUnredBg'");
    view = finder.findRequiredView(source, R.id.tv_unread_message, "field 'tvUnreadMessage'");
    target.tvUnreadMessage = finder.castView(view, R.id.tv_unread_message, "field 'tvUnreadMessage'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.ll_task_msg, "field 'llTaskMsg' and method 'taskMsg'");
    target.llTaskMsg = finder.castView(view, R.id.ll_task_msg, "field 'llTaskMsg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.taskMsg();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_noty_msg, "field 'llNotyMsg' and method 'notyMsg'");
    target.llNotyMsg = finder.castView(view, R.id.ll_noty_msg, "field 'llNotyMsg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.notyMsg();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_ad, "field 'rlAd' and method 'ad'");
    target.rlAd = finder.castView(view, R.id.rl_ad, "field 'rlAd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.ad();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    // The back button is bound only for its click handler. No field holds it, so unbind below has
    // nothing of it to clear.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
  }

  /**
   * Only the eighteen fields are set to null here. The click listeners stay attached to their
   * views, and the target must not read these fields after this call.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.ivTaskIcon = null;
    target.ivNotyIcon = null;
    target.tvNoty = null;
    target.ivAdIcon = null;
    target.tvAdTitle = null;
    target.tvAdContent = null;
    target.ivChatIcon = null;
    target.tvChatName = null;
    target.tvChatContent = null;
    target.llChat = null;
    target.ivUnredBg = null;
    target.tvUnreadMessage = null;
    target.tvTime = null;
    target.llTaskMsg = null;
    target.llNotyMsg = null;
    target.rlAd = null;
    target.tvContent = null;
  }
}
