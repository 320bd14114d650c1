package com.bm.ttv.view.interfaces;

import com.corelibs.base.BaseView;

/**
 * 功能：帮助界面视图接口
 */

public interface HelpView extends BaseView {
}
