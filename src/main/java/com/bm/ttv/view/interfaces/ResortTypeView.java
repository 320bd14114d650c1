/*
 * Callbacks that render attraction categories and a list of sub-attractions, with a separate
 * callback for showing no sub-attractions.
 */
package com.bm.ttv.view.interfaces;

import com.bm.ttv.model.bean.Attraction;
import com.bm.ttv.model.bean.Category;
import com.corelibs.base.BaseView;

import java.util.List;

public interface ResortTypeView extends BaseView {
    void renderCategories(List<Category> categories);
    void renderSubAttractions(List<Attraction> subAttractions);
    void renderEmptySubAttractions();
}
