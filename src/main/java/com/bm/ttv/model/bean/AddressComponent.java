/*
 * Holds one address component with its long and short names and its list of type tags.
 */
package com.bm.ttv.model.bean;

import java.util.List;

public class AddressComponent {
    public String long_name;
    public String short_name;
    public List<String> types;

    /**
     * Returns true at the first tag equal to type, and false for a null type or no match.
     */
    public boolean isTypesContain(String type){
        boolean result = false;
        if(type != null){
            for(String v : types){
                if(v.equals(type)){
                    result = true;
                    break;
                }
            }
        }
        return result;
    }
}
