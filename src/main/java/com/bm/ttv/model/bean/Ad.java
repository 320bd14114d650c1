package com.bm.ttv.model.bean;

/**
 * Advertisement of the older ad list: an id and its image URL.
 */
public class Ad {
    public long id;
    public String image;
}
