/*
 * Fills a ShareActivity's navigation bar, share container and web view from its layout by id, and
 * unbind sets all three fields back to null so the activity no longer holds the views.
 */
package com.bm.ttv.view.setting;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.bm.ttv.R;
import com.bm.ttv.widget.NavigationBar;

public class ShareActivity$$ViewBinder<T extends ShareActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    // Each lookup throws with its quoted description if the id is missing, and castView does the
    // same if the view has another type than the field.
    view = finder.findRequiredView(source, R.id.ll_share_parent, "field 'llShareParent'");
    target.llShareParent = finder.castView(view, R.id.ll_share_parent, "field 'llShareParent'");
    view = finder.findRequiredView(source, R.id.wb, "field 'webView'");
    target.webView = finder.castView(view, R.id.wb, "field 'webView'");
  }

  @Override
  public void unbind(T target) {
    target.nav = null;
    target.llShareParent = null;
    target.webView = null;
  }
}
