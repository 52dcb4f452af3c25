/* Part of the HMS Map Kit stand-in (not served): what markers, lines and areas share; removal asks the owning map to redraw. */
package com.huawei.hms.maps.model;

public abstract class Overlay {
    private static int nextId;
    private final String id = "overlay" + (nextId++);
    private Runnable onChange;
    boolean removed;

    public String getId() {
        return id;
    }

    /** Called by the map that shows this overlay. */
    public void attach(Runnable onChange) {
        this.onChange = onChange;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void remove() {
        removed = true;
        changed();
    }

    void changed() {
        if (onChange != null) onChange.run();
    }
}
