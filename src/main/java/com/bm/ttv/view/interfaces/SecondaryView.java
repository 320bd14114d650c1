/*
 * A single callback that hands over a list of attractions to render.
 */
package com.bm.ttv.view.interfaces;

import com.bm.ttv.model.bean.Attraction;
import com.corelibs.base.BaseView;

import java.util.List;

public interface SecondaryView extends BaseView {
    void renderTwoAttractions(List<Attraction> attractions);
}
