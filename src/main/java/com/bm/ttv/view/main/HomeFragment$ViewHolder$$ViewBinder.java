/*
 * Wires the list header into HomeFragment.ViewHolder by filling five view fields and routing
 * clicks on the location text, message area and search text to loction, message and search. Each
 * click goes through a DebouncingOnClickListener, so a burst of taps does not run the handler
 * again and again. unbind resets the five fields and nothing else.
 */
package com.bm.ttv.view.main;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ttv.R;

public class HomeFragment$ViewHolder$$ViewBinder<T extends HomeFragment.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.o_menu, "field 'oMenu'");
    target.oMenu = finder.castView(view, R.id.o_menu, "field 'oMenu'");
    view = finder.findRequiredView(source, R.id.rl_ad, "field 'rl_ad'");
    target.rl_ad = finder.castView(view, R.id.rl_ad, "field 'rl_ad'");
    // tv_loction is both a field and a click target, so one lookup serves the cast and the
    // listener.
    view = finder.findRequiredView(source, R.id.tv_loction, "field 'tvLoction' and method 'loction'");
    target.tvLoction = finder.castView(view, R.id.tv_loction, "field 'tvLoction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.loction();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_msg, "field 'rlMsg' and method 'message'");
    target.rlMsg = finder.castView(view, R.id.rl_msg, "field 'rlMsg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.message();
      }
    });
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    // tv_search has a click handler but no field, which is why unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_search, "method 'search'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override public void unbind(T target) {
    target.oMenu = null;
    target.rl_ad = null;
    target.tvLoction = null;
    target.rlMsg = null;
    target.banner = null;
  }
}
