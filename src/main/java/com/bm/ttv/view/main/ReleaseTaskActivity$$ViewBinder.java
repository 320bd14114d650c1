/*
 * Binds the release-task screen's views to fields of ReleaseTaskActivity and routes their clicks
 * to its handler methods. bind looks up each view by resource id in the given source, casts it and
 * stores it. For clickable ids it also attaches a listener that calls the matching method on the
 * target. unbind later nulls those same fields; it must run after bind, and the click listeners it
 * leaves on the views still hold the target.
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
 * The type bound T lets this binder fill fields on ReleaseTaskActivity or any subclass of it,
 * since every assignment goes through target.
 */
public class ReleaseTaskActivity$$ViewBinder<T extends ReleaseTaskActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local view reference is reused for every lookup, so each click listener is attached
    // right after its view is found and before the variable is overwritten.
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so every id listed
    // here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_year, "field 'tvYear' and method 'onClickDate'");
    target.tvYear = finder.castView(view, R.id.tv_year, "field 'tvYear'");
    // Clicks go through DebouncingOnClickListener, which drops further clicks that arrive before
    // the current one has settled, so a quick double tap opens the date picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDate();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mouth, "field 'tvMouth'");
    target.tvMouth = finder.castView(view, R.id.tv_mouth, "field 'tvMouth'");
    view = finder.findRequiredView(source, R.id.tv_day, "field 'tvDay'");
    target.tvDay = finder.castView(view, R.id.tv_day, "field 'tvDay'");
    view = finder.findRequiredView(source, R.id.et_start_price, "field 'etStartPrice'");
    target.etStartPrice = finder.castView(view, R.id.et_start_price, "field 'etStartPrice'");
    view = finder.findRequiredView(source, R.id.et_end_price, "field 'etEndPrice'");
    target.etEndPrice = finder.castView(view, R.id.et_end_price, "field 'etEndPrice'");
    view = finder.findRequiredView(source, R.id.gv_image, "field 'gvImage'");
    target.gvImage = finder.castView(view, R.id.gv_image, "field 'gvImage'");
    view = finder.findRequiredView(source, R.id.tv_goods_accept_address, "field 'tvGoodsAcceptAddress' and method 'onClickGoodAcceptAddress'");
    target.tvGoodsAcceptAddress = finder.castView(view, R.id.tv_goods_accept_address, "field 'tvGoodsAcceptAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGoodAcceptAddress();
      }
    });
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.tv_taks_type, "field 'tvTaksType' and method 'onClickTaskType'");
    target.tvTaksType = finder.castView(view, R.id.tv_taks_type, "field 'tvTaksType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTaskType();
      }
    });
    view = finder.findRequiredView(source, R.id.et_task_title, "field 'etTaskTitle'");
    target.etTaskTitle = finder.castView(view, R.id.et_task_title, "field 'etTaskTitle'");
    // The three country views each call their own handler, so the activity knows which field is
    // being filled.
    view = finder.findRequiredView(source, R.id.tv_contry1, "field 'tvContry1' and method 'onClickGoodAddress'");
    target.tvContry1 = finder.castView(view, R.id.tv_contry1, "field 'tvContry1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGoodAddress();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_contry2, "field 'tvContry2' and method 'onClickGoodAddress2'");
    target.tvContry2 = finder.castView(view, R.id.tv_contry2, "field 'tvContry2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGoodAddress2();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_contry3, "field 'tvContry3' and method 'onClickGoodAddress3'");
    target.tvContry3 = finder.castView(view, R.id.tv_contry3, "field 'tvContry3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGoodAddress3();
      }
    });
    view = finder.findRequiredView(source, R.id.et_goods_addrss, "field 'etGoodsAddrss'");
    target.etGoodsAddrss = finder.castView(view, R.id.et_goods_addrss, "field 'etGoodsAddrss'");
    view = finder.findRequiredView(source, R.id.tv_rmb_1, "field 'tvRmb1'");
    target.tvRmb1 = finder.castView(view, R.id.tv_rmb_1, "field 'tvRmb1'");
    view = finder.findRequiredView(source, R.id.tv_rmb_2, "field 'tvRmb2'");
    target.tvRmb2 = finder.castView(view, R.id.tv_rmb_2, "field 'tvRmb2'");
    // The back icon and the confirm button are only click sources; no field is stored for them, so
    // unbind has nothing to clear for these two.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.bt_ensure, "method 'onClickEnsure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEnsure();
      }
    });
  }

  /**
   * Clears the seventeen view fields set in bind so the activity no longer references its views;
   * the listeners set in bind are not removed.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvYear = null;
    target.tvMouth = null;
    target.tvDay = null;
    target.etStartPrice = null;
    target.etEndPrice = null;
    target.gvImage = null;
    target.tvGoodsAcceptAddress = null;
    target.etContent = null;
    target.tvTaksType = null;
    target.etTaskTitle = null;
    target.tvContry1 = null;
    target.tvContry2 = null;
    target.tvContry3 = null;
    target.etGoodsAddrss = null;
    target.tvRmb1 = null;
    target.tvRmb2 = null;
  }
}
