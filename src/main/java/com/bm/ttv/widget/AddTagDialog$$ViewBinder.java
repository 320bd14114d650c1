/*
 * Connects AddTagDialog to its layout for ButterKnife. bind looks up the six text inputs by id and
 * stores them in the dialog's fields. It also routes clicks on the OK and cancel buttons to the
 * dialog's one onClick handler, which tells them apart by view id. unbind clears only the input
 * fields, and the button listeners stay attached.
 */
package com.bm.ttv.widget;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ttv.R;

public class AddTagDialog$$ViewBinder<T extends AddTagDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the source view tree, and the quoted text
    // names the member in that failure message.
    view = finder.findRequiredView(source, R.id.et_brand, "field 'etBrand'");
    target.etBrand = finder.castView(view, R.id.et_brand, "field 'etBrand'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_currency, "field 'etCurrency'");
    target.etCurrency = finder.castView(view, R.id.et_currency, "field 'etCurrency'");
    view = finder.findRequiredView(source, R.id.et_price, "field 'etPrice'");
    target.etPrice = finder.castView(view, R.id.et_price, "field 'etPrice'");
    view = finder.findRequiredView(source, R.id.et_country, "field 'etCountry'");
    target.etCountry = finder.castView(view, R.id.et_country, "field 'etCountry'");
    view = finder.findRequiredView(source, R.id.et_address, "field 'etAddress'");
    target.etAddress = finder.castView(view, R.id.et_address, "field 'etAddress'");
    view = finder.findRequiredView(source, R.id.bt_ok, "method 'onClick'");
    // The debouncing listener drops clicks that follow too soon after an accepted one, so a quick
    // double tap produces a single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_cancel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.etBrand = null;
    target.etName = null;
    target.etCurrency = null;
    target.etPrice = null;
    target.etCountry = null;
    target.etAddress = null;
  }
}
