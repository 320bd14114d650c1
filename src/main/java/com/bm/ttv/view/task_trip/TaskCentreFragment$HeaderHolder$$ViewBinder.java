/*
 * Wires the task header's views and clicks into a HeaderHolder. bind looks up each required view
 * in the source by id and stores it in the matching field. tv_sort, the two address labels,
 * tv_task_type and tv_search get click listeners that call the holder's sort, chooseGoodAddress,
 * chooseAcceptGoodsAddress, ChooseTaskType and onClickSearch. The description string passed with
 * each lookup names the field or method, so a missing view is reported by that name. unbind clears
 * the six fields but leaves the listeners on the views.
 */
package com.bm.ttv.view.task_trip;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ttv.R;
import com.bm.ttv.widget.BannerView;

public class TaskCentreFragment$HeaderHolder$$ViewBinder<T extends TaskCentreFragment.HeaderHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = finder.castView(view, R.id.ll, "field 'll'");
    view = finder.findRequiredView(source, R.id.tv_sort, "field 'tvSort' and method 'sort'");
    target.tvSort = finder.castView(view, R.id.tv_sort, "field 'tvSort'");
    // The debouncing listener drops a tap that follows another too quickly, so one tap opens one
    // popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sort();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_goods_address, "field 'tvGoodsAddress' and method 'chooseGoodAddress'");
    target.tvGoodsAddress = finder.castView(view, R.id.tv_goods_address, "field 'tvGoodsAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseGoodAddress();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_accept_address, "field 'tvAcceptAddress' and method 'chooseAcceptGoodsAddress'");
    target.tvAcceptAddress = finder.castView(view, R.id.tv_accept_address, "field 'tvAcceptAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseAcceptGoodsAddress();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_task_type, "field 'tvTaskType' and method 'ChooseTaskType'");
    target.tvTaskType = finder.castView(view, R.id.tv_task_type, "field 'tvTaskType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ChooseTaskType();
      }
    });
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    // tv_search is bound for its click only; the holder keeps no field for it.
    view = finder.findRequiredView(source, R.id.tv_search, "method 'onClickSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearch();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are nulled here; the click listeners still hold the target until the views go
    // away.
    target.ll = null;
    target.tvSort = null;
    target.tvGoodsAddress = null;
    target.tvAcceptAddress = null;
    target.tvTaskType = null;
    target.banner = null;
  }
}
