/*
 * Connects ReleaseTripActivity's layout views to its fields and click handlers. bind looks up each
 * view by id in source, casts it into the matching field of target, and for some views attaches a
 * DebouncingOnClickListener that calls an activity method. Tapping the departure-year,
 * start-country, end-country, reach-year, back or confirm view opens a picker, a country list,
 * goes back or submits. unbind only clears the fields that bind set, so bind must run before the
 * activity reads them and unbind after it stops using them.
 */
package com.bm.ttv.view.main;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ttv.R;
import com.corelibs.views.NoScrollingGridView;

/**
 * Binds any ReleaseTripActivity subtype T: fields are written directly on target, so they must
 * stay non-private in the activity.
 */
public class ReleaseTripActivity$$ViewBinder<T extends ReleaseTripActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; each step is a required lookup followed by a cast into the
    // same-named field, and the description string identifies the field or method in the error
    // raised when the id is absent from the layout.
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_trip_title, "field 'etTripTitle'");
    target.etTripTitle = finder.castView(view, R.id.et_trip_title, "field 'etTripTitle'");
    // The description names both a field and a method because this one view is stored and also
    // gets a click listener.
    view = finder.findRequiredView(source, R.id.tv_departure_year, "field 'tvDepartureYear' and method 'chooesDepartureDate'");
    target.tvDepartureYear = finder.castView(view, R.id.tv_departure_year, "field 'tvDepartureYear'");
    // The debouncing listener swallows repeat clicks that arrive before the first one has been
    // dispatched, so a fast double tap opens one date picker, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooesDepartureDate();
      }
    });
    // Month and day views are bound only as fields with no listener; only the year view opens the
    // departure picker, which then fills all three.
    view = finder.findRequiredView(source, R.id.tv_departure_mouth, "field 'tvDepartureMouth'");
    target.tvDepartureMouth = finder.castView(view, R.id.tv_departure_mouth, "field 'tvDepartureMouth'");
    view = finder.findRequiredView(source, R.id.tv_departure_day, "field 'tvDepartureDay'");
    target.tvDepartureDay = finder.castView(view, R.id.tv_departure_day, "field 'tvDepartureDay'");
    view = finder.findRequiredView(source, R.id.tv_start_contry, "field 'tvStartContry' and method 'chooseDestination'");
    target.tvStartContry = finder.castView(view, R.id.tv_start_contry, "field 'tvStartContry'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseDestination();
      }
    });
    view = finder.findRequiredView(source, R.id.et_start_address, "field 'etStartAddress'");
    target.etStartAddress = finder.castView(view, R.id.et_start_address, "field 'etStartAddress'");
    // The end-country view goes to chooseTermini, which shares the country popup with
    // chooseDestination.
    view = finder.findRequiredView(source, R.id.tv_end_contry, "field 'tvEndContry' and method 'chooseTermini'");
    target.tvEndContry = finder.castView(view, R.id.tv_end_contry, "field 'tvEndContry'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseTermini();
      }
    });
    view = finder.findRequiredView(source, R.id.et_end_address, "field 'etEndAddress'");
    target.etEndAddress = finder.castView(view, R.id.et_end_address, "field 'etEndAddress'");
    view = finder.findRequiredView(source, R.id.tv_reach_year, "field 'tvReachYear' and method 'chooesReachDate'");
    target.tvReachYear = finder.castView(view, R.id.tv_reach_year, "field 'tvReachYear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooesReachDate();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_reach_mouth, "field 'tvReachMouth'");
    target.tvReachMouth = finder.castView(view, R.id.tv_reach_mouth, "field 'tvReachMouth'");
    view = finder.findRequiredView(source, R.id.tv_reach_day, "field 'tvReachDay'");
    target.tvReachDay = finder.castView(view, R.id.tv_reach_day, "field 'tvReachDay'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.gv_image, "field 'gvImage'");
    target.gvImage = finder.castView(view, R.id.gv_image, "field 'gvImage'");
    // The back and confirm views are looked up only to attach listeners and are never stored in
    // fields, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // The confirm view submits the whole form through onClickEnsure.
    view = finder.findRequiredView(source, R.id.bt_ensure, "method 'onClickEnsure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEnsure();
      }
    });
  }

  /**
   * Nulls the fourteen fields set in bind; the click listeners stay on the views, which still
   * reference target through their closures.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.etTripTitle = null;
    target.tvDepartureYear = null;
    target.tvDepartureMouth = null;
    target.tvDepartureDay = null;
    target.tvStartContry = null;
    target.etStartAddress = null;
    target.tvEndContry = null;
    target.etEndAddress = null;
    target.tvReachYear = null;
    target.tvReachMouth = null;
    target.tvReachDay = null;
    target.etContent = null;
    target.gvImage = null;
  }
}
