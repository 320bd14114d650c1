package com.bm.ttv.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bm.ttv.R;

/**
 * A prompt with a title, a message and one or two buttons (ensure, plus cancel when buttonCount
 * is 2). Each button closes the dialog until setPositiveListener gives ensure its own action.
 */
public class CommonDialog extends Dialog {
    private TextView tvEnsure;

    public CommonDialog(Context context, String title, String message, int buttonCount) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_common);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_content)).setText(message);
        View.OnClickListener dismiss = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        TextView tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(dismiss);
        tvCancel.setVisibility(buttonCount > 1 ? View.VISIBLE : View.GONE);
        tvEnsure = (TextView) findViewById(R.id.tv_ensure);
        tvEnsure.setOnClickListener(dismiss);
    }

    public void setPositiveListener(View.OnClickListener listener) {
        tvEnsure.setOnClickListener(listener);
    }
}
