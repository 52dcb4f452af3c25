package com.prisavan.module_service.util;

/**
 * World-clock city names as the watch shows them: the last part of a "Region/City" name with
 * underscores as spaces ("America/New_York" gives "New York").
 */
public class WorldClockUtils {

    public static String formatName(String name) {
        if (name == null) {
            return null;
        }
        String n = name.substring(name.lastIndexOf('/') + 1);
        return n.replace('_', ' ').trim();
    }
}
