/*
 * Paginated spot search callbacks: attractions arrive with a refresh flag, and an empty view can
 * be shown.
 */
package com.bm.ttv.view.interfaces;

import com.bm.ttv.model.bean.Attraction;
import com.corelibs.base.BasePaginationView;

import java.util.List;

public interface SpotSearchView  extends BasePaginationView{

    void showEmptyView();

    void renderAttentions(boolean isRefresh, List<Attraction> attractionList);
}
