package com.corelibs.utils.adapter;

/**
 * Stand-in for the com.corelibs base library: a list item with an id, which the adapters return
 * from getItemId.
 */
public interface IdObject {
    long getId();
}
