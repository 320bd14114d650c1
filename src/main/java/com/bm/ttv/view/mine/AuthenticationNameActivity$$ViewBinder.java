/*
 * Connects AuthenticationNameActivity to its layout. bind looks up each required view by id under
 * source, casts it into the matching field of the target, and attaches debounced click listeners
 * that call chooseIdCardImage, onClickBack and submit on the activity. unbind clears the view
 * fields. findRequiredView fails when an id is missing from the layout, so the layout, these ids
 * and the activity's fields must change together. The description strings name the field or
 * method, so that a failed lookup points to the right binding.
 */
package com.bm.ttv.view.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ttv.R;

public class AuthenticationNameActivity$$ViewBinder<T extends AuthenticationNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_real_name, "field 'etRealName'");
    target.etRealName = finder.castView(view, R.id.et_real_name, "field 'etRealName'");
    view = finder.findRequiredView(source, R.id.et_idcard, "field 'etIdcard'");
    target.etIdcard = finder.castView(view, R.id.et_idcard, "field 'etIdcard'");
    view = finder.findRequiredView(source, R.id.et_phone_num, "field 'etPhoneNum'");
    target.etPhoneNum = finder.castView(view, R.id.et_phone_num, "field 'etPhoneNum'");
    // The ID card image is both stored in a field and made a click target, so the single lookup
    // serves both uses.
    view = finder.findRequiredView(source, R.id.iv_id_card, "field 'ivIdCard' and method 'chooseIdCardImage'");
    target.ivIdCard = finder.castView(view, R.id.iv_id_card, "field 'ivIdCard'");
    // The debouncing listener drops rapid repeated taps, so a double tap does not open the picker
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.chooseIdCardImage();
      }
    });
    // The back and submit views are looked up only to attach listeners; no field keeps them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickBack();
      }
    });
    view = finder.findRequiredView(source, R.id.bt_submit_verification, "method 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.submit();
      }
    });
  }

  /**
   * Only the five view fields are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.etRealName = null;
    target.etIdcard = null;
    target.etPhoneNum = null;
    target.ivIdCard = null;
  }
}
