/*
 * Holds one geocoding result and extracts the city name from its components.
 */
package com.bm.ttv.model.bean;

import java.util.List;

public class AddressResult {
    public String formatted_address;
    public String place_id;
    public List<AddressComponent> address_components;

    /**
     * Scans every component and keeps the last locality long_name; returns an empty string when
     * none matches.
     */
    public String getCityName(){
        String cityName = "";
        for(AddressComponent item : address_components){
            if(item.isTypesContain("locality")){
                cityName = item.long_name;
            }
        }
        return cityName;
    }
}
