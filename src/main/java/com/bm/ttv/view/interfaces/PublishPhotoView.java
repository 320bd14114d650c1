/*
 * Photo publishing callbacks: submission success, or an error message from the info check.
 */
package com.bm.ttv.view.interfaces;

import com.corelibs.base.BaseView;

/**
 * 功能：游记写图页面视图接口
 */

public interface PublishPhotoView extends BaseView {

    void submitSuccess();

    void checkInfoErr(String msg);
}
