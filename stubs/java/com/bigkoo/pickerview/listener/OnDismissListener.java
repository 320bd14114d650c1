package com.bigkoo.pickerview.listener;

/** Stand-in for Android-PickerView's OnDismissListener: the picker was closed. */
public interface OnDismissListener {
    void onDismiss();
}
