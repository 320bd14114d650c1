/*
 * Callbacks that fill the category list and the attraction grid, or clear the grid.
 */
package com.bm.ttv.view.interfaces;

import com.bm.ttv.model.bean.Attraction;
import com.bm.ttv.model.bean.Category;
import com.corelibs.base.BaseView;

import java.util.List;

public interface CategoryView extends BaseView {
    void renderCategories(List<Category> categories);
    void renderSubAttractions(List<Attraction> attractions);
    void renderEmptySubAttractions();
}
