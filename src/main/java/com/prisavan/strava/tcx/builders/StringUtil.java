/*
 * Returns true for null or for text that is empty after trim, so "  " counts as empty.
 */
package com.prisavan.strava.tcx.builders;

public class StringUtil
{
    public static boolean isNullOrEmpty(String s)
    {
        return ((s == null) || (s.trim().equalsIgnoreCase("")));
    }
}
