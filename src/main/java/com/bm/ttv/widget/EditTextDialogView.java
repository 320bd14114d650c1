/*
 * Single-field input dialog whose confirm action a subclass supplies through setEnsureClick. Each
 * constructor calls setDialog, which inflates the layout and may prefill the text or limit input
 * to decimal numbers. It then shows the dialog at once and wires the two buttons. Cancel closes
 * the dialog, and confirm passes the current text to setEnsureClick and closes only when that text
 * is non-empty.
 */
package com.bm.ttv.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bm.ttv.R;
import com.corelibs.utils.MoneyOperation;

public abstract class EditTextDialogView {
    private Dialog dialog;
    private EditText et_dialog;

    public EditTextDialogView(Context context, int itemId) {//不输入数字
        setDialog(context, itemId, false,null);
    }

    public EditTextDialogView(Context context, int itemId, boolean isNum) {//仅限数字
        setDialog(context, itemId, isNum,null);
    }

    public EditTextDialogView(Context context, int itemId,String content) {//编辑时自带的文字
        setDialog(context,itemId,false,content);
    }

    public void setDialog(Context context, int itemId, boolean isNum,String content) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dialog, null);
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        TextView tv_title_dialog = (TextView) view.findViewById(R.id.tv_title_dialog);
        et_dialog = (EditText) view.findViewById(R.id.et_dialog);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_ensure = (TextView) view.findViewById(R.id.tv_ensure);
        if (!TextUtils.isEmpty(content)){
            et_dialog.setText(content);
            et_dialog.setSelection(content.length());
        }
        if (isNum) {
            et_dialog.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            MoneyOperation.formartEdittext(et_dialog);
        }
        dialog.show();
        // Cancelable is turned off right after showing, so the back key does not close the dialog
        // and only the two buttons do.
        dialog.setCancelable(false);
        // itemId is used as a string resource id for the title.
        tv_title_dialog.setText(itemId);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancleDialog();
            }
        });
        tv_ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is passed untrimmed, even when empty. With empty input the subclass is
                // told but the dialog stays open, while input of only spaces counts as non-empty
                // and closes it.
                String str = et_dialog.getText().toString();
                setEnsureClick(str);
                if (!TextUtils.isEmpty(str))
                    cancleDialog();
            }
        });
    }

    protected abstract void setEnsureClick(String s);

    public void cancleDialog() {
        dialog.dismiss();
        dialog.cancel();
    }
}
