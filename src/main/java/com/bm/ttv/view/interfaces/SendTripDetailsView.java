/*
 * Marker view for a posted trip's detail screen; it adds no callbacks to BaseView.
 */
package com.bm.ttv.view.interfaces;

import com.corelibs.base.BaseView;

public interface SendTripDetailsView extends BaseView {
}
