/*
 * Fills the views of a NavigationBar from its inflated layout and attaches the back-button
 * handler. ButterKnife.bind and ButterKnife.unbind in NavigationBar reach these methods. bind
 * looks up each of the ten views by id, casts it to the field's type and stores it, and unbind
 * nulls the same ten fields.
 */
package com.bm.ttv.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ttv.R;

public class NavigationBar$$ViewBinder<T extends NavigationBar> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_app_title, "field 'tvAppTitle'");
    target.tvAppTitle = finder.castView(view, R.id.tv_app_title, "field 'tvAppTitle'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'");
    // The back button is both a field and a click target, so its description also names
    // defaultBackClick; that text appears in the error if the id is missing.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'defaultBackClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so a fast double tap calls defaultBackClick once.
    // NavigationBar.setBackClickListener replaces this listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.defaultBackClick();
      }
    });
    // The search box and its container are only bound here; NavigationBar attaches the search
    // handler later, in setupSearchEditText.
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'");
    target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
    view = finder.findRequiredView(source, R.id.iv_type, "field 'ivType'");
    target.ivType = finder.castView(view, R.id.iv_type, "field 'ivType'");
    view = finder.findRequiredView(source, R.id.iv_setting, "field 'ivSetting'");
    target.ivSetting = finder.castView(view, R.id.iv_setting, "field 'ivSetting'");
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
    view = finder.findRequiredView(source, R.id.rl_navi_parent, "field 'rlNaviParent'");
    target.rlNaviParent = finder.castView(view, R.id.rl_navi_parent, "field 'rlNaviParent'");
    view = finder.findRequiredView(source, R.id.ll_navi_rightll, "field 'llNaviRightll'");
    target.llNaviRightll = finder.castView(view, R.id.ll_navi_rightll, "field 'llNaviRightll'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listener set in bind stays on the back view.
    target.tvAppTitle = null;
    target.tvLocation = null;
    target.ivBack = null;
    target.etSearch = null;
    target.llSearch = null;
    target.ivType = null;
    target.ivSetting = null;
    target.ivShare = null;
    target.rlNaviParent = null;
    target.llNaviRightll = null;
  }
}
