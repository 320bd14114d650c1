/*
 * Connects the profile screen's ten views to the activity's fields and its back button to back(),
 * then clears those fields on unbind. bind uses findRequiredView to find each id in the source and
 * castView to cast it to the field's type. If a view is absent, the quoted description says which
 * field or method needed it. The back button has no field, so unbind clears only the ten stored
 * views.
 */
package com.bm.ttv.view.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ttv.R;
import com.corelibs.views.roundedimageview.RoundedImageView;

public class ThriedInformationActivity$$ViewBinder<T extends ThriedInformationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_age, "field 'tvAge'");
    target.tvAge = finder.castView(view, R.id.tv_age, "field 'tvAge'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_nick, "field 'tvNick'");
    target.tvNick = finder.castView(view, R.id.tv_nick, "field 'tvNick'");
    view = finder.findRequiredView(source, R.id.tv_real_name, "field 'tvRealName'");
    target.tvRealName = finder.castView(view, R.id.tv_real_name, "field 'tvRealName'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday'");
    target.tvBirthday = finder.castView(view, R.id.tv_birthday, "field 'tvBirthday'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_job, "field 'tvJob'");
    target.tvJob = finder.castView(view, R.id.tv_job, "field 'tvJob'");
    // This entry is a layout rather than text, so the view at ll_real_name must match the
    // LinearLayout field for the cast to succeed.
    view = finder.findRequiredView(source, R.id.ll_real_name, "field 'llRealName'");
    target.llRealName = finder.castView(view, R.id.ll_real_name, "field 'llRealName'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    // The debouncing listener forwards one click to back() and drops further clicks that come
    // before it re-enables.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
  }

  /**
   * Only field references are dropped; the back button keeps its click listener.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvAge = null;
    target.ivIcon = null;
    target.tvNick = null;
    target.tvRealName = null;
    target.tvSex = null;
    target.tvBirthday = null;
    target.tvAddress = null;
    target.tvJob = null;
    target.llRealName = null;
  }
}
