/*
 * Builds the BaseData shell that emulated managers start from: status 1 with a new, otherwise
 * unfilled MapData payload.
 */
package com.bm.ttv.model;

import com.bm.ttv.model.bean.BaseData;
import com.bm.ttv.model.bean.MapData;

/**
 * 制造模拟数据
 */
public class DataEmulator {

    public static BaseData createEmptyBaseData() {
        BaseData baseData = new BaseData();
        baseData.status = 1;
        baseData.data = new MapData();
        return baseData;
    }
}
