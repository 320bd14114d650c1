/*
 * Paginated search view: renderResult receives a refresh flag with each batch of attractions, and
 * showEmpty signals no results.
 */
package com.bm.ttv.view.interfaces;

import com.bm.ttv.model.bean.Attraction;
import com.corelibs.base.BasePaginationView;

import java.util.List;

public interface SearchResultView extends BasePaginationView {
    void renderResult(boolean refresh, List<Attraction> attractions);
    void showEmpty();
}
