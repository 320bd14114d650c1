package com.bm.ttv.utils;

import android.content.Context;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Asks the user to confirm: constructing it shows a material dialog at once, and the positive
 * button runs the listener. The negative button only closes it.
 */
public class MateriaDialogUtils {

    public MateriaDialogUtils(Context context, String title, String content, DialogClickListener listener) {
        this(context, title, content, "确定", "取消", listener);
    }

    public MateriaDialogUtils(Context context, String title, String content, String positiveText,
                              String negativeText, final DialogClickListener listener) {
        new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .positiveText(positiveText)
                .negativeText(negativeText)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        if (listener != null) listener.onClick();
                    }
                })
                .show();
    }

    public interface DialogClickListener {
        void onClick();
    }
}
