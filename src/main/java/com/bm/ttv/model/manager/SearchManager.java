/*
 * Declares a paged keyword search with no Retrofit annotations attached.
 */
package com.bm.ttv.model.manager;

import com.bm.ttv.model.bean.BaseData;

import rx.Observable;

public interface SearchManager {
    Observable<BaseData> search(String keywords, int currentPage, int pageSize);
}
