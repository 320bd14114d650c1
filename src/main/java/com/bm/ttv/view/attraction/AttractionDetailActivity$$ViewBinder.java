/*
 * Connects an AttractionDetailActivity's layout to its fields and its click handler. bind finds
 * the navigation bar, content text and introduce image by id and stores them on the target. It
 * then sends taps on the map and voice rows to the target's onClick. unbind clears the three
 * stored fields.
 */
package com.bm.ttv.view.attraction;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ttv.R;
import com.bm.ttv.widget.NavigationBar;

public class AttractionDetailActivity$$ViewBinder<T extends AttractionDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the source view tree, and the quoted text
    // names the member that lacked its view. castView then converts the view to the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.tv_attraction_content, "field 'tvAttractionContent'");
    target.tvAttractionContent = finder.castView(view, R.id.tv_attraction_content, "field 'tvAttractionContent'");
    view = finder.findRequiredView(source, R.id.iv_attraction_introduce, "field 'ivAttractionIntroduce'");
    target.ivAttractionIntroduce = finder.castView(view, R.id.iv_attraction_introduce, "field 'ivAttractionIntroduce'");
    view = finder.findRequiredView(source, R.id.ll_attraction_map, "method 'onClick'");
    // DebouncingOnClickListener filters rapid repeated taps before it calls doClick, so a quick
    // double tap on a row opens the next screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_attraction_voice, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are released here; the click listeners stay attached to the map and
    // voice rows.
    target.nav = null;
    target.tvAttractionContent = null;
    target.ivAttractionIntroduce = null;
  }
}
