package com.prisavan.module_interaction.ui.page.customize;

import android.graphics.Point;

/**
 * A part placed on the HR04 decal view: which item, its colour (-9 keeps the default colour), the
 * slot (x = slot, y = page) and whether it is the page's initial layout rather than a user choice.
 */
public class HR04DecalItem {
    public HR04WatchfaceItem watchfaceItem;
    public int color;
    public Point position;
    public boolean initSelect;

    public HR04DecalItem(HR04WatchfaceItem watchfaceItem, int color, Point position) {
        this(watchfaceItem, color, position, false);
    }

    public HR04DecalItem(HR04WatchfaceItem watchfaceItem, int color, Point position, boolean initSelect) {
        this.watchfaceItem = watchfaceItem;
        this.color = color;
        this.position = position;
        this.initSelect = initSelect;
    }
}
