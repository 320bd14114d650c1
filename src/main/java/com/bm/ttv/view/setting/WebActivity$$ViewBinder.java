/*
 * Connects a WebActivity's layout to its fields: the navigation bar, progress bar and WebView are
 * found by id and cast to their field types. bind throws if any of them is missing, and unbind
 * clears all three.
 */
package com.bm.ttv.view.setting;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.bm.ttv.R;
import com.bm.ttv.widget.NavigationBar;

public class WebActivity$$ViewBinder<T extends WebActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.navi, "field 'navi'");
    target.navi = finder.castView(view, R.id.navi, "field 'navi'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress, "field 'progress'");
    view = finder.findRequiredView(source, R.id.web, "field 'web'");
    target.web = finder.castView(view, R.id.web, "field 'web'");
  }

  @Override
  public void unbind(T target) {
    // These views have no listeners, so clearing the fields releases everything the binder set.
    target.navi = null;
    target.progress = null;
    target.web = null;
  }
}
