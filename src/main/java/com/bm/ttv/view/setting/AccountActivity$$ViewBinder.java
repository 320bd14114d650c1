/*
 * Connects the account settings layout to AccountActivity. bind looks up each required view in the
 * source and stores the six text rows in the activity's fields. It routes clicks on the five bind
 * rows and on the back and change-password controls to the one target.onClick, which switches on
 * the view id. Each listener is a DebouncingOnClickListener, so rapid repeat taps are dropped
 * before they reach onClick.
 */
package com.bm.ttv.view.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ttv.R;

public class AccountActivity$$ViewBinder<T extends com.bm.ttv.view.setting.AccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // a removed or renamed id breaks the screen at bind time rather than as a later null.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The view variable is reused for every id, so each listener has to be attached before the
    // next lookup overwrites it.
    view = finder.findRequiredView(source, R.id.tv_bind_phone, "field 'tvBindPhone' and method 'onClick'");
    target.tvBindPhone = finder.castView(view, R.id.tv_bind_phone, "field 'tvBindPhone'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_bind_weixin, "field 'tvBindWeixin' and method 'onClick'");
    target.tvBindWeixin = finder.castView(view, R.id.tv_bind_weixin, "field 'tvBindWeixin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_bind_email, "field 'tvBindEmail' and method 'onClick'");
    target.tvBindEmail = finder.castView(view, R.id.tv_bind_email, "field 'tvBindEmail'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_bind_qq, "field 'tvBindqq' and method 'onClick'");
    target.tvBindqq = finder.castView(view, R.id.tv_bind_qq, "field 'tvBindqq'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_bind_sina, "field 'tvBindSina' and method 'onClick'");
    target.tvBindSina = finder.castView(view, R.id.tv_bind_sina, "field 'tvBindSina'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // Back and change-password are click-only: no field is assigned, only a listener whose view id
    // onClick turns into finish or the password screen.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_change_psw, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears just the six stored fields; the back and change-password views were never stored, and
   * the listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvBindPhone = null;
    target.tvBindWeixin = null;
    target.tvBindEmail = null;
    target.tvBindqq = null;
    target.tvBindSina = null;
  }
}
