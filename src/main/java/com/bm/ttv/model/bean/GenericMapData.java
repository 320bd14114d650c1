/*
 * Empty serializable generic holder, used as the payload type in GenericBaseData.
 */
package com.bm.ttv.model.bean;

import java.io.Serializable;

public class GenericMapData<T> implements Serializable {

	private static final long serialVersionUID = -3405164957794340956L;

}
