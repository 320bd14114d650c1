/*
 * Wraps the address component block of a Baidu map reply.
 */
package com.bm.ttv.model.bean;

public class BaiduAddressResult {
    public BaiduAddressComponent addressComponent;
}
