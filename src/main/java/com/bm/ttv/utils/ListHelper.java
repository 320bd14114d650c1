/*
 * Copies list elements into a caller-supplied list, capped at a count.
 */
package com.bm.ttv.utils;

import java.util.List;

public class ListHelper {
    /** List 数据类型转换 */
    public static <T> List<T> convert(List<? extends T> fromList, List<T> toList, int size) {
        int requestSize = fromList.size();
        // Copies min(size, fromList.size()): 5 elements with size 3 copy 3; a negative size copies
        // none.
        int resultSize = requestSize > size ? size : requestSize;
        for (int i = 0; i < resultSize; i++) {
            toList.add(fromList.get(i));
        }
        return toList;
    }
    public static <T> List<T> convert(List<? extends T> fromList, List<T> toList) {
        return convert(fromList, toList, fromList.size());
    }
}
