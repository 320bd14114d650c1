/*
 * Plain holder of three paging numbers; the no-argument constructor leaves all of them at 0.
 */
package com.bm.ttv.model.bean;

/**
 * Paging figures of a list answer.
 */
public class Page {
    public int pageNo;
    public int totalCount;
    public int pageCount;

    public Page() {
    }

    public Page(int pageNo, int totalCount, int pageCount) {
        this.pageNo = pageNo;
        this.totalCount = totalCount;
        this.pageCount = pageCount;
    }
}
