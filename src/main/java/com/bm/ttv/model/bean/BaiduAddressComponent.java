/*
 * Holds the city, country and province names of one address lookup.
 */
package com.bm.ttv.model.bean;

public class BaiduAddressComponent {
    public String city;
    public String country;
    public String province;
}
