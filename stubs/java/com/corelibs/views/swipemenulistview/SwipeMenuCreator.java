package com.corelibs.views.swipemenulistview;

/**
 * Stand-in for the com.corelibs base library (its copy of SwipeMenuListView): fills the menu of
 * each row.
 */
public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
