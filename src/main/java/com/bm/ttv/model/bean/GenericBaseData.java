/*
 * Generic reply envelope that holds a status code, a message and a typed map payload.
 */
package com.bm.ttv.model.bean;

import java.io.Serializable;

public class GenericBaseData<T> implements Serializable {
    private static final long serialVersionUID = 1L;
    public int status;
    public String msg;
    public GenericMapData<T> data;
}
