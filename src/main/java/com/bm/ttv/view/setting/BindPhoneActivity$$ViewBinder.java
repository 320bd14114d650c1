/*
 * Connects the phone-binding layout to BindPhoneActivity. bind stores the title, the account, code
 * and password inputs and the get-code button, and wires get-code, back and complete to the
 * activity's single onClick. Each listener is a DebouncingOnClickListener that ignores rapid
 * repeat taps. A required id missing from the layout makes bind fail with its quoted description.
 * unbind nulls the five fields but leaves the listeners attached.
 */
package com.bm.ttv.view.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ttv.R;

public class BindPhoneActivity$$ViewBinder<T extends com.bm.ttv.view.setting.BindPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_account, "field 'etAccount'");
    target.etAccount = finder.castView(view, R.id.et_account, "field 'etAccount'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    // The same view is stored as btGetcode and given a listener; while the activity keeps it
    // disabled, its clicks never reach onClick.
    view = finder.findRequiredView(source, R.id.bt_getcode, "field 'btGetcode' and method 'onClick'");
    target.btGetcode = finder.castView(view, R.id.bt_getcode, "field 'btGetcode'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_complete, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.etAccount = null;
    target.etCode = null;
    target.btGetcode = null;
    target.etPassword = null;
  }
}
