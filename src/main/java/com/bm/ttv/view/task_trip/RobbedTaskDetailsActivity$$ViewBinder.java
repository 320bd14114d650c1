/*
 * Binds RobbedTaskDetailsActivity's fifteen view fields to their layout ids, wires click handlers
 * for price change, share, send message and back, and clears the fields in unbind. Each field is
 * found with findRequiredView, which throws with the given description when the id is missing, and
 * is then cast to the field's declared type with castView. Click handlers are
 * DebouncingOnClickListeners that call straight into the activity's public methods, so those names
 * and the field names must stay in step with the activity.
 */
package com.bm.ttv.view.task_trip;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ttv.R;
import com.corelibs.views.NoScrollingGridView;

/**
 * Typed on T so subclasses can reuse it; the activity's fields are package-visible so they can be
 * assigned directly here.
 */
public class RobbedTaskDetailsActivity$$ViewBinder<T extends RobbedTaskDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds the view just found so a click listener can be attached to it right after the cast.
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.ll_task_num, "field 'llTaskNum'");
    target.llTaskNum = finder.castView(view, R.id.ll_task_num, "field 'llTaskNum'");
    // tv_change_price is both a field and a click target; the activity only makes it visible for
    // status 0.
    view = finder.findRequiredView(source, R.id.tv_change_price, "field 'tvChangePrice' and method 'changePrice'");
    target.tvChangePrice = finder.castView(view, R.id.tv_change_price, "field 'tvChangePrice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePrice();
      }
    });
    // castView casts to the field's declared type, an ImageView here, and throws if the layout's
    // view has another type.
    view = finder.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'share'");
    target.tvShare = finder.castView(view, R.id.tv_share, "field 'tvShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    // From here to btSendMessage the lookups are plain field bindings with no listener.
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.gv_image, "field 'gvImage'");
    target.gvImage = finder.castView(view, R.id.gv_image, "field 'gvImage'");
    view = finder.findRequiredView(source, R.id.tv_task_num, "field 'tvTaskNum'");
    target.tvTaskNum = finder.castView(view, R.id.tv_task_num, "field 'tvTaskNum'");
    view = finder.findRequiredView(source, R.id.tv_task_title, "field 'tvTaskTitle'");
    target.tvTaskTitle = finder.castView(view, R.id.tv_task_title, "field 'tvTaskTitle'");
    view = finder.findRequiredView(source, R.id.tv_get_task_time, "field 'tvGetTaskTime'");
    target.tvGetTaskTime = finder.castView(view, R.id.tv_get_task_time, "field 'tvGetTaskTime'");
    view = finder.findRequiredView(source, R.id.tv_complete_task_time, "field 'tvCompleteTaskTime'");
    target.tvCompleteTaskTime = finder.castView(view, R.id.tv_complete_task_time, "field 'tvCompleteTaskTime'");
    view = finder.findRequiredView(source, R.id.tv_task_address, "field 'tvTaskAddress'");
    target.tvTaskAddress = finder.castView(view, R.id.tv_task_address, "field 'tvTaskAddress'");
    view = finder.findRequiredView(source, R.id.tv_task_way, "field 'tvTaskWay'");
    target.tvTaskWay = finder.castView(view, R.id.tv_task_way, "field 'tvTaskWay'");
    view = finder.findRequiredView(source, R.id.tv_instruction, "field 'tvInstruction'");
    target.tvInstruction = finder.castView(view, R.id.tv_instruction, "field 'tvInstruction'");
    // The send-message button is bound as both a field and a click target; the activity makes it
    // visible only when the loaded task's member is not the current user.
    view = finder.findRequiredView(source, R.id.bt_send_message, "field 'btSendMessage' and method 'onClickSendMessage'");
    target.btSendMessage = finder.castView(view, R.id.bt_send_message, "field 'btSendMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSendMessage();
      }
    });
    // Back has a click handler but no field, so unbind skips it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  /**
   * Clears all fifteen fields so the activity no longer references its views; listeners stay
   * attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvStatus = null;
    target.llTaskNum = null;
    target.tvChangePrice = null;
    target.tvShare = null;
    target.tvPrice = null;
    target.gvImage = null;
    target.tvTaskNum = null;
    target.tvTaskTitle = null;
    target.tvGetTaskTime = null;
    target.tvCompleteTaskTime = null;
    target.tvTaskAddress = null;
    target.tvTaskWay = null;
    target.tvInstruction = null;
    target.btSendMessage = null;
  }
}
