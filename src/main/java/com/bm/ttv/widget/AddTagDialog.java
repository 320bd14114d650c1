/*
 * Dialog that collects six text inputs for a tag placed at a point and hands the non-blank results
 * back through a listener. The caller passes the listener and the point's x and y to the
 * constructor, and onCreate inflates the layout and binds the inputs through ButterKnife. Pressing
 * OK joins the inputs in pairs into up to three lines, passes the non-blank ones with the stored
 * coordinates to the listener and dismisses. Cancel only dismisses.
 */
package com.bm.ttv.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bm.ttv.R;

import java.util.ArrayList;

/**
 * 添加标签对话框
 */

public class AddTagDialog extends Dialog {

    /**
     * Called unconditionally on OK, so it must not be null.
     */
    private onTagerChooseListener listender;
    @Bind(R.id.et_brand)
    EditText etBrand;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_currency)
    EditText etCurrency;
    @Bind(R.id.et_price)
    EditText etPrice;
    @Bind(R.id.et_country)
    EditText etCountry;
    @Bind(R.id.et_address)
    EditText etAddress;
    private ArrayList<String> list;
    /**
     * 点的坐标
     */
    private int x;
    private int y;

    public AddTagDialog(Context context, onTagerChooseListener listener,int x,int y) {
        super(context, R.style.dialog);
        listender = listener;
        this.x=x;
        this.y=y;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_targe);
        // Binding has to follow setContentView, since the views are looked up in the content just
        // set.
        ButterKnife.bind(this);
        this.setCanceledOnTouchOutside(false);
        list = new ArrayList<>();
    }

    @OnClick({R.id.bt_ok, R.id.bt_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_ok:
                //确定
                String brand = getText(etBrand);
                String name = getText(etName);
                String currency = getText(etCurrency);
                String price = getText(etPrice);
                String country = getText(etCountry);
                String address = getText(etAddress);
                /**
                 * 空格添加
                 */
                String line1 = brand + " " + name;
                String line2 = currency + " " + price;
                String line3 = country + " " + address;
                if (checkEmpty(line1)) {
                    list.add(line1);
                }
                if (checkEmpty(line2)) {
                    list.add(line2);
                }
                if (checkEmpty(line3)) {
                    list.add(line3);
                }
                // The lines keep a fixed order (brand and name, currency and price, country and
                // address) with blank ones left out.
                listender.onChooseTager(list,x,y);
                this.dismiss();
                break;
            case R.id.bt_cancel:
                //取消
                this.dismiss();
                break;
        }
    }

    public interface onTagerChooseListener {
        /**
         * 选择物品
         */
        void onChooseTager(ArrayList<String> tager, int x, int y);
    }

    /**
     * 检查是否为空
     */
    private boolean checkEmpty(String text) {
        if (!TextUtils.isEmpty(text.trim())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取EditText的文字
     */
    private String getText(EditText editText) {
        return editText.getText().toString().trim();
    }

}
