package com.prisavan.module_service.bean;

import java.io.Serializable;

/**
 * A category of the online watch-face store.
 */
public class WatchfaceCategories implements Serializable {
    public String id;
    public String name;
    public Integer sort;

    @Override
    public String toString() {
        return "WatchfaceCategories{id='" + id + "', name='" + name + "'}";
    }
}
