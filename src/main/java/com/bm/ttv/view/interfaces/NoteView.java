package com.bm.ttv.view.interfaces;

import com.corelibs.base.BaseView;

/**
 * 功能：写游记页面视图接口
 */

public interface NoteView extends BaseView {
}
