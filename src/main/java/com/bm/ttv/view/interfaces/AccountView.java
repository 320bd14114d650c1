/*
 * Callbacks for account bind and unbind results, each handed a TextView to update.
 */
package com.bm.ttv.view.interfaces;

import android.widget.TextView;

import com.corelibs.base.BaseView;

/**
 * 功能：绑定账号页面视图接口
 */

public interface AccountView extends BaseView {
    void bindSuccess(TextView view);

    void unbindSuccess(TextView view);
}
