/*
 * Top level of a Baidu map reply: a numeric status plus the result.
 */
package com.bm.ttv.model.bean;

public class BaiduMapResult {
    public int status;
    public BaiduAddressResult result;
}
