/*
 * Immutable menu entry: id, name and icon resource are fixed by the constructor and only read back
 * through HorizontalMenu.Menu.
 */
package com.bm.ttv.model.bean;

import com.bm.ttv.widget.HorizontalMenu;

/**
 * One entry of the home screen's horizontal menu.
 */
public class Menu implements HorizontalMenu.Menu {
    private long id;
    private String name;
    private int iconRes;

    public Menu(long id, String name, int iconRes) {
        this.id = id;
        this.name = name;
        this.iconRes = iconRes;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getIconRes() {
        return iconRes;
    }
}
