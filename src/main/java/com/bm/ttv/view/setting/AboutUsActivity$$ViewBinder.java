/*
 * Wires an AboutUsActivity's navigation bar and web view to its layout: bind looks each one up by
 * id and stores it in the activity's field, and unbind sets both fields back to null.
 */
package com.bm.ttv.view.setting;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.bm.ttv.R;
import com.bm.ttv.widget.NavigationBar;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws with this description if the id is absent, so a layout missing the
    // view fails at bind time.
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.wb, "field 'webView'");
    target.webView = finder.castView(view, R.id.wb, "field 'webView'");
  }

  @Override
  public void unbind(T target) {
    target.nav = null;
    target.webView = null;
  }
}
