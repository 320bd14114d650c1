/*
 * Fills the eight header fields of TripDetailsActivity.ViewHolder from the inflated trip header
 * passed as source. Each id is looked up as a required view, cast to the field's widget type and
 * assigned, in the order the fields are declared. No click listeners are attached. The ViewHolder
 * constructor calls gvImage.setAdapter right after super(view), so these fields must already be
 * bound by that point. unbind nulls all eight fields so the holder stops referencing the header's
 * views.
 */
package com.bm.ttv.view.task_trip;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.ttv.R;
import com.corelibs.views.NoScrollingGridView;

public class TripDetailsActivity$ViewHolder$$ViewBinder<T extends TripDetailsActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field description is only passed to the Finder to name the field in its error
    // message if the lookup or cast fails.
    view = finder.findRequiredView(source, R.id.tv_trip_title, "field 'tvTripTitle'");
    target.tvTripTitle = (TextView) finder.castView(view, R.id.tv_trip_title, "field 'tvTripTitle'");
    view = finder.findRequiredView(source, R.id.tv_leave_message, "field 'tvLeaveMessage'");
    target.tvLeaveMessage = (TextView) finder.castView(view, R.id.tv_leave_message, "field 'tvLeaveMessage'");
    view = finder.findRequiredView(source, R.id.tv_start_address, "field 'tvStartAddress'");
    target.tvStartAddress = (TextView) finder.castView(view, R.id.tv_start_address, "field 'tvStartAddress'");
    view = finder.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate'");
    target.tvStartDate = (TextView) finder.castView(view, R.id.tv_start_date, "field 'tvStartDate'");
    view = finder.findRequiredView(source, R.id.tv_end_address, "field 'tvEndAddress'");
    target.tvEndAddress = (TextView) finder.castView(view, R.id.tv_end_address, "field 'tvEndAddress'");
    view = finder.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate'");
    target.tvEndDate = (TextView) finder.castView(view, R.id.tv_end_date, "field 'tvEndDate'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = (TextView) finder.castView(view, R.id.tv_content, "field 'tvContent'");
    // gv_image must be a NoScrollingGridView in the layout, or castView rejects it.
    view = finder.findRequiredView(source, R.id.gv_image, "field 'gvImage'");
    target.gvImage = (NoScrollingGridView) finder.castView(view, R.id.gv_image, "field 'gvImage'");
  }

  @Override
  public void unbind(T target) {
    target.tvTripTitle = null;
    target.tvLeaveMessage = null;
    target.tvStartAddress = null;
    target.tvStartDate = null;
    target.tvEndAddress = null;
    target.tvEndDate = null;
    target.tvContent = null;
    target.gvImage = null;
  }
}
