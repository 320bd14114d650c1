/*
 * Wires the trip list header's views into a HeaderHolder. bind looks up each required view by id,
 * casts it into the matching holder field, and attaches click handlers. The four picker labels and
 * the sort label all send clicks to the same target.onClick(View), which tells them apart by view
 * id. The search entry is not stored in a field; it only gets a click handler that calls
 * target.search(). unbind nulls every stored field so the holder no longer keeps the header views.
 */
package com.bm.ttv.view.task_trip;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ttv.R;
import com.bm.ttv.widget.BannerView;

public class TripCentreFragment$HeaderHolder$$ViewBinder<T extends com.bm.ttv.view.task_trip.TripCentreFragment.HeaderHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and the quoted text names the
    // field in that failure message.
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = finder.castView(view, R.id.ll, "field 'll'");
    // DebouncingOnClickListener drops clicks that arrive again before the current one has
    // finished, so a double tap does not open two pickers.
    view = finder.findRequiredView(source, R.id.tv_sort, "field 'tvSort' and method 'onClick'");
    target.tvSort = finder.castView(view, R.id.tv_sort, "field 'tvSort'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_startAddress, "field 'tvStartAddress' and method 'onClick'");
    target.tvStartAddress = finder.castView(view, R.id.tv_startAddress, "field 'tvStartAddress'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_endAddress, "field 'tvEndAddress' and method 'onClick'");
    target.tvEndAddress = finder.castView(view, R.id.tv_endAddress, "field 'tvEndAddress'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onClick'");
    target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onClick'");
    target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    // Only a listener is attached here; no field keeps this view, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.tv_search, "method 'search'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.search();
        }
      });
  }

  /**
   * Clears exactly the fields that bind assigned; the click listeners stay on the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
    target.ll = null;
    target.tvSort = null;
    target.tvStartAddress = null;
    target.tvEndAddress = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.ivBack = null;
    target.banner = null;
  }
}
