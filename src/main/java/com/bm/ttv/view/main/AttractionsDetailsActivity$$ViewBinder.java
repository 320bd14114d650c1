/*
 * Wires AttractionsDetailsActivity to its layout. bind finds each required view by id, stores nine
 * of them in the activity's fields, and attaches click listeners that filter rapid repeat taps and
 * call the activity's handlers. unbind nulls the same nine fields. A view missing from the layout
 * makes bind fail, with the quoted text naming the field or method in the message.
 */
package com.bm.ttv.view.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ttv.R;
import com.bm.ttv.widget.MusicProgressView;
import com.bm.ttv.widget.PresentationRatingBar;

public class AttractionsDetailsActivity$$ViewBinder<T extends AttractionsDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.miv_music_info, "field 'musicProgress'");
    target.musicProgress = finder.castView(view, R.id.miv_music_info, "field 'musicProgress'");
    view = finder.findRequiredView(source, R.id.iv_attraction_icon, "field 'ivAttractionIcon'");
    target.ivAttractionIcon = finder.castView(view, R.id.iv_attraction_icon, "field 'ivAttractionIcon'");
    // iv_menu is both stored and clickable, so one lookup serves the ivMenu field and the
    // onClickMenu listener.
    view = finder.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onClickMenu'");
    target.ivMenu = finder.castView(view, R.id.iv_menu, "field 'ivMenu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMenu();
      }
    });
    view = finder.findRequiredView(source, R.id.linearlayout, "field 'linearlayout'");
    target.linearlayout = finder.castView(view, R.id.linearlayout, "field 'linearlayout'");
    view = finder.findRequiredView(source, R.id.prb_rating, "field 'prbRating'");
    target.prbRating = finder.castView(view, R.id.prb_rating, "field 'prbRating'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'");
    target.tvDistance = finder.castView(view, R.id.tv_distance, "field 'tvDistance'");
    view = finder.findRequiredView(source, R.id.tv_profile, "field 'tvProfile'");
    target.tvProfile = finder.castView(view, R.id.tv_profile, "field 'tvProfile'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    // Like iv_menu, ivPlay is kept as a field and also calls play on tap.
    view = finder.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'play'");
    target.ivPlay = finder.castView(view, R.id.iv_play, "field 'ivPlay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.play();
      }
    });
    // The back, map and download views get only a listener and no field, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.bt_map, "method 'onClickMap'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMap();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_down_load, "method 'downLoad'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.downLoad();
      }
    });
    // iv_play_bg calls play too, so two views start or pause the same audio.
    view = finder.findRequiredView(source, R.id.iv_play_bg, "method 'play'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.play();
      }
    });
  }

  /**
   * Listeners set in bind stay attached to their views; only the field references are dropped.
   */
  @Override
  public void unbind(T target) {
    target.musicProgress = null;
    target.ivAttractionIcon = null;
    target.ivMenu = null;
    target.linearlayout = null;
    target.prbRating = null;
    target.tvDistance = null;
    target.tvProfile = null;
    target.tvName = null;
    target.ivPlay = null;
  }
}
