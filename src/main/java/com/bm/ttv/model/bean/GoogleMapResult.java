/*
 * Top level of a Google geocoding reply, holding its list of address results.
 */
package com.bm.ttv.model.bean;

import java.util.List;

/**
 * google 获取地址详情
 */
public class GoogleMapResult {
    public List<AddressResult> results;
}
