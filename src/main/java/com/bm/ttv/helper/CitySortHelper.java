/*
 * Sorts a list of cities in place by English name, using String.compareTo order, which is
 * case-sensitive, so uppercase letters sort before lowercase.
 */
package com.bm.ttv.helper;

import com.corelibs.views.cityselect.City;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CitySortHelper<T extends City> {

    private Comparator<T> comparator = new Comparator<T>() {
        @Override
        public int compare(T lhs, T rhs) {
            return lhs.getEnName().compareTo(rhs.getEnName());
        }
    };

    public void sort(List<T> cities) {
        Collections.sort(cities, comparator);
    }
}
