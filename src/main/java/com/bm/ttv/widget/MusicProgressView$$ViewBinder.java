/*
 * Fills the three widget fields of a MusicProgressView from the views with the matching ids found
 * in source, and fails through the finder if any of them is absent. unbind clears the same three
 * fields.
 */
package com.bm.ttv.widget;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.ttv.R;

public class MusicProgressView$$ViewBinder<T extends MusicProgressView> implements ButterKnife.ViewBinder<T> {

  
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    target.tvStart = finder.castView((View) finder.findRequiredView(source, R.id.tv_start, "field 'tvStart'"), R.id.tv_start, "field 'tvStart'");
    target.tvEnd = finder.castView((View) finder.findRequiredView(source, R.id.tv_end, "field 'tvEnd'"), R.id.tv_end, "field 'tvEnd'");
    target.seekBar = finder.castView((View) finder.findRequiredView(source, R.id.seek_bar, "field 'seekBar'"), R.id.seek_bar, "field 'seekBar'");
  }

  @Override
  public void unbind(T target) {

    // Nulling the fields drops the references to the views, so the target must not touch them
    // until it is bound again.
    target.tvStart = null;
    target.tvEnd = null;
    target.seekBar = null;
  }
}
