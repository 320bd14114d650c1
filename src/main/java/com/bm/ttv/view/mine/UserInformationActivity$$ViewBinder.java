/*
 * Connects the profile screen's layout views to UserInformationActivity and routes their clicks to
 * its methods. bind runs once per layout: it looks up each view by id, stores the ones that back a
 * field into the activity's package-private fields, and attaches a debouncing listener to each
 * clickable view that calls the matching activity method. unbind clears only those fields, so the
 * listeners stay on the views.
 */
package com.bm.ttv.view.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ttv.R;
import com.corelibs.views.roundedimageview.RoundedImageView;

/**
 * ButterKnife locates this class by the "$$ViewBinder" suffix on the activity's name, so the class
 * name and the activity's field names must stay in step with each other.
 */
public class UserInformationActivity$$ViewBinder<T extends com.bm.ttv.view.mine.UserInformationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for every lookup; each listener captures target, not view, so
    // the reuse is harmless.
    View view;
    // findRequiredView fails with an error that includes this description string if the layout
    // lacks the id, so a missing view is reported at bind time rather than as a later null
    // dereference.
    view = finder.findRequiredView(source, R.id.ll_nike, "field 'llNike' and method 'setNick'");
    target.llNike = finder.castView(view, R.id.ll_nike, "field 'llNike'");
    // DebouncingOnClickListener ignores further clicks until the main thread has run the click
    // that got through, so a double tap opens the dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setNick();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'setAddress'");
    target.llAddress = finder.castView(view, R.id.ll_address, "field 'llAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setAddress();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_nick, "field 'tvNick'");
    target.tvNick = finder.castView(view, R.id.tv_nick, "field 'tvNick'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.tv_job, "field 'tvJob'");
    target.tvJob = finder.castView(view, R.id.tv_job, "field 'tvJob'");
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday'");
    target.tvBirthday = finder.castView(view, R.id.tv_birthday, "field 'tvBirthday'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The verification label is both a displayed field and a button that opens the verification
    // screen.
    view = finder.findRequiredView(source, R.id.tv_name_authentication, "field 'tvNameAuthentication' and method 'onClickAuthenticationName'");
    target.tvNameAuthentication = finder.castView(view, R.id.tv_name_authentication, "field 'tvNameAuthentication'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAuthenticationName();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_change_icon, "field 'tvChangeIcon'");
    target.tvChangeIcon = finder.castView(view, R.id.tv_change_icon, "field 'tvChangeIcon'");
    view = finder.findRequiredView(source, R.id.tv_real_name, "field 'tvRealName'");
    target.tvRealName = finder.castView(view, R.id.tv_real_name, "field 'tvRealName'");
    // The id tv_right is bound to the field tvSave; the activity relabels this view as its Save
    // button.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvSave' and method 'changeInfo'");
    target.tvSave = finder.castView(view, R.id.tv_right, "field 'tvSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_age, "field 'tvAge'");
    target.tvAge = finder.castView(view, R.id.tv_age, "field 'tvAge'");
    // The row views from here on back no field, so only a listener is attached and unbind has
    // nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.ll_birtday, "method 'setBirtday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBirtday();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_sex, "method 'setSex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSex();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_job, "method 'setJob'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setJob();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_change_icon, "method 'changeIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeIcon();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are nulled here; views that have only a click handler have no field, so they are
    // not listed.
    target.llNike = null;
    target.llAddress = null;
    target.tvAddress = null;
    target.tvNick = null;
    target.tvSex = null;
    target.tvJob = null;
    target.tvBirthday = null;
    target.tvTitle = null;
    target.tvNameAuthentication = null;
    target.ivIcon = null;
    target.tvChangeIcon = null;
    target.tvRealName = null;
    target.tvSave = null;
    target.tvAge = null;
  }
}
