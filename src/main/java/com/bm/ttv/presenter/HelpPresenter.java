/*
 * Presenter for the help screen with no behaviour of its own; onStart is empty.
 */
package com.bm.ttv.presenter;

import com.bm.ttv.view.interfaces.HelpView;
import com.corelibs.base.BasePresenter;

public class HelpPresenter extends BasePresenter<HelpView>
{
    @Override
    public void onStart()
    {

    }
}
