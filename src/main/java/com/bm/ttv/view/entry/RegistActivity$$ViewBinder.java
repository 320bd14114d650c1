/*
 * Connects the registration screen's layout to RegistActivity. bind finds each required view by id
 * in source and casts it into the matching activity field. It also hangs a debouncing click
 * listener on four views, and all four forward to the activity's single onClick. unbind clears the
 * seven field references so the activity no longer holds those views.
 */
package com.bm.ttv.view.entry;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ttv.R;

public class RegistActivity$$ViewBinder<T extends RegistActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // a renamed or removed id shows up at bind time rather than later.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.bt_getcode, "field 'btGetcode' and method 'onClick'");
    target.btGetcode = finder.castView(view, R.id.bt_getcode, "field 'btGetcode'");
    // Every listener forwards to the same target.onClick, which tells the views apart by their id;
    // the debouncing base class swallows rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.cb_agreen, "field 'cbAgreen'");
    target.cbAgreen = finder.castView(view, R.id.cb_agreen, "field 'cbAgreen'");
    view = finder.findRequiredView(source, R.id.tv_agreenment, "field 'tvAgreenment' and method 'onClick'");
    target.tvAgreenment = finder.castView(view, R.id.tv_agreenment, "field 'tvAgreenment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back and register views are only clicked, never stored in a field, so unbind has nothing
    // to clear for them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_regist, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.etPhone = null;
    target.etCode = null;
    target.btGetcode = null;
    target.etPassword = null;
    target.cbAgreen = null;
    target.tvAgreenment = null;
  }
}
