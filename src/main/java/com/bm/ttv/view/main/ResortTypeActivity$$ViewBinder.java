/*
 * Connects ResortTypeActivity's back button, search text, category list and attraction grid to its
 * fields. A tap on back calls onClick; a tap on search calls search and then onClick. unbind
 * clears the four fields.
 */
package com.bm.ttv.view.main;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ttv.R;

public class ResortTypeActivity$$ViewBinder<T extends ResortTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch', method 'search', and method 'onClick'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both handlers run for one tap, search first; onClick has no case for this id, so only
        // search has an effect.
        target.search();
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_category, "field 'lvCategory'");
    target.lvCategory = finder.castView(view, R.id.lv_category, "field 'lvCategory'");
    view = finder.findRequiredView(source, R.id.gv_attraction, "field 'gvAttraction'");
    target.gvAttraction = finder.castView(view, R.id.gv_attraction, "field 'gvAttraction'");
  }

  @Override
  public void unbind(T target) {
    // Listeners stay attached; only the fields are cleared.
    target.ivBack = null;
    target.tvSearch = null;
    target.lvCategory = null;
    target.gvAttraction = null;
  }
}
