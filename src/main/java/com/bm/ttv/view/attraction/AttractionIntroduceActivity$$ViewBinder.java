/*
 * Connects an AttractionIntroduceActivity's layout to its eight view fields and its play handler.
 * bind finds the navigation bar, icon, play button, name, rating, profile text, progress view and
 * loading bar by id, and stores each one on the target. Taps on the play button and on its
 * background both call target.play(). unbind clears the same eight fields.
 */
package com.bm.ttv.view.attraction;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ttv.R;
import com.bm.ttv.widget.MusicProgressView;
import com.bm.ttv.widget.NavigationBar;
import com.bm.ttv.widget.PresentationRatingBar;
import com.corelibs.views.CircularBar;

public class AttractionIntroduceActivity$$ViewBinder<T extends AttractionIntroduceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.iv_attraction_icon, "field 'ivAttractionIcon'");
    target.ivAttractionIcon = finder.castView(view, R.id.iv_attraction_icon, "field 'ivAttractionIcon'");
    // One lookup serves both the field and the click handler, so the description names both, and
    // the same view receives the listener.
    view = finder.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'play'");
    target.ivPlay = finder.castView(view, R.id.iv_play, "field 'ivPlay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // play takes no argument, so the clicked view is not passed on.
        target.play();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.prb_rating, "field 'prbRating'");
    target.prbRating = finder.castView(view, R.id.prb_rating, "field 'prbRating'");
    view = finder.findRequiredView(source, R.id.tv_profile, "field 'tvProfile'");
    target.tvProfile = finder.castView(view, R.id.tv_profile, "field 'tvProfile'");
    view = finder.findRequiredView(source, R.id.miv_music_info, "field 'musicProgress'");
    target.musicProgress = finder.castView(view, R.id.miv_music_info, "field 'musicProgress'");
    view = finder.findRequiredView(source, R.id.loading_bar, "field 'loadingBar'");
    target.loadingBar = finder.castView(view, R.id.loading_bar, "field 'loadingBar'");
    // The play background is used only as a tap target and is never stored on the target, so
    // unbind leaves it untouched.
    view = finder.findRequiredView(source, R.id.iv_play_bg, "method 'play'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.play();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The listeners stay attached to the play button and its background; only the field references
    // are dropped.
    target.nav = null;
    target.ivAttractionIcon = null;
    target.ivPlay = null;
    target.tvName = null;
    target.prbRating = null;
    target.tvProfile = null;
    target.musicProgress = null;
    target.loadingBar = null;
  }
}
