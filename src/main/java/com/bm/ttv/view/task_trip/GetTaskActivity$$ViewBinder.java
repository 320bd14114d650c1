/*
 * Binds GetTaskActivity's view fields to layout views by id, attaches click handlers for the time,
 * country, back and confirm views, and clears the fields again on unbind. bind looks up each id
 * with findRequiredView, casts the result to the field's declared type with castView, and for
 * clickable ids wraps the activity method in a DebouncingOnClickListener. The field names and
 * method names used here must match the activity's members exactly.
 */
package com.bm.ttv.view.task_trip;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ttv.R;
import com.corelibs.views.NoScrollingGridView;

/**
 * Implements ButterKnife's ViewBinder contract, typed on T so subclasses of GetTaskActivity can be
 * bound by the same class.
 */
public class GetTaskActivity$$ViewBinder<T extends GetTaskActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds the most recently found view, so a listener can be attached right after its cast.
    View view;
    // findRequiredView throws with the given description if the id is absent, so every id listed
    // here must exist in the searched layout.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_task_title, "field 'tvTaskTitle'");
    target.tvTaskTitle = finder.castView(view, R.id.tv_task_title, "field 'tvTaskTitle'");
    view = finder.findRequiredView(source, R.id.gv_image, "field 'gvImage'");
    target.gvImage = finder.castView(view, R.id.gv_image, "field 'gvImage'");
    // tv_time is both a field and a click target, so the same found view is cast into tvTime and
    // then given the listener.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'chooseTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    // DebouncingOnClickListener ignores clicks that arrive before its previous click has been
    // posted back, which keeps a double tap from calling chooseTime twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseTime();
      }
    });
    view = finder.findRequiredView(source, R.id.et_price, "field 'etPrice'");
    target.etPrice = finder.castView(view, R.id.et_price, "field 'etPrice'");
    view = finder.findRequiredView(source, R.id.et_city, "field 'etCity'");
    target.etCity = finder.castView(view, R.id.et_city, "field 'etCity'");
    view = finder.findRequiredView(source, R.id.et_trip_detail, "field 'etTripDetail'");
    target.etTripDetail = finder.castView(view, R.id.et_trip_detail, "field 'etTripDetail'");
    view = finder.findRequiredView(source, R.id.bg, "field 'bg'");
    target.bg = finder.castView(view, R.id.bg, "field 'bg'");
    view = finder.findRequiredView(source, R.id.tv_contry, "field 'tvContry' and method 'chooseContry'");
    target.tvContry = finder.castView(view, R.id.tv_contry, "field 'tvContry'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseContry();
      }
    });
    view = finder.findRequiredView(source, R.id.rb_face_to_face, "field 'rbFaceToFace'");
    target.rbFaceToFace = finder.castView(view, R.id.rb_face_to_face, "field 'rbFaceToFace'");
    view = finder.findRequiredView(source, R.id.rb_door_self, "field 'rbDoorSelf'");
    target.rbDoorSelf = finder.castView(view, R.id.rb_door_self, "field 'rbDoorSelf'");
    view = finder.findRequiredView(source, R.id.rb_mail, "field 'rbMail'");
    target.rbMail = finder.castView(view, R.id.rb_mail, "field 'rbMail'");
    view = finder.findRequiredView(source, R.id.rb_any, "field 'rbAny'");
    target.rbAny = finder.castView(view, R.id.rb_any, "field 'rbAny'");
    // iv_back and bt_ensure only carry click handlers and assign no field, so unbind has nothing
    // to clear for them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.bt_ensure, "method 'ensure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ensure();
      }
    });
  }

  /**
   * Nulls every bound field so the activity stops referencing its views; the listeners set in bind
   * are left on the views.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvTaskTitle = null;
    target.gvImage = null;
    target.tvTime = null;
    target.etPrice = null;
    target.etCity = null;
    target.etTripDetail = null;
    target.bg = null;
    target.tvContry = null;
    target.rbFaceToFace = null;
    target.rbDoorSelf = null;
    target.rbMail = null;
    target.rbAny = null;
  }
}
