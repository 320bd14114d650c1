/*
 * Holds an order number and a price as strings, set by the constructor, and is serializable.
 */
package com.bm.ttv.model.bean;

import java.io.Serializable;

public class WeChatResultBean implements Serializable {
    public String orderNum;
    public String price;

    public WeChatResultBean(String orderNum, String price) {
        this.orderNum = orderNum;
        this.price = price;
    }
}
