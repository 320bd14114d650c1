/*
 * Connects the note-publishing screen's views to the activity's fields and three of its click
 * handlers, and clears those fields again on unbind. For each id, bind looks the view up in the
 * source with findRequiredView, casts it to the field's type with castView, and stores it on the
 * target. The quoted description names the field or method the view serves, so an error about a
 * missing view says what needed it. unbind nulls only the six stored fields.
 */
package com.bm.ttv.view.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ttv.R;
import com.corelibs.views.NoScrollingGridView;

public class PublishNoteActivity$$ViewBinder<T extends PublishNoteActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_title, "field 'etTitle'");
    target.etTitle = finder.castView(view, R.id.et_title, "field 'etTitle'");
    view = finder.findRequiredView(source, R.id.tv_text_num, "field 'tvTextNum'");
    target.tvTextNum = finder.castView(view, R.id.tv_text_num, "field 'tvTextNum'");
    view = finder.findRequiredView(source, R.id.et_perception, "field 'etPerception'");
    target.etPerception = finder.castView(view, R.id.et_perception, "field 'etPerception'");
    view = finder.findRequiredView(source, R.id.gv_image, "field 'gvImage'");
    target.gvImage = finder.castView(view, R.id.gv_image, "field 'gvImage'");
    // The address view is both stored and clickable, so its lookup description names the field and
    // the method.
    view = finder.findRequiredView(source, R.id.tv_add_address, "field 'tvAddAddress' and method 'addAddress'");
    target.tvAddAddress = finder.castView(view, R.id.tv_add_address, "field 'tvAddAddress'");
    // A DebouncingOnClickListener passes a click to doClick and ignores further clicks that arrive
    // before it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addAddress();
      }
    });
    // The back button and the submit button are only click targets, with no field, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.bt_submit, "method 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submit();
      }
    });
  }

  /**
   * The click listeners set in bind stay on their views; only the field references are dropped.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.etTitle = null;
    target.tvTextNum = null;
    target.etPerception = null;
    target.gvImage = null;
    target.tvAddAddress = null;
  }
}
