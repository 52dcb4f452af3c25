/*
 * Serializer that prints every fragment to standard output on its own line.
 */
package com.prisavan.strava.tcx.serializers;

import com.prisavan.strava.tcx.Serializer;

public class ConsoleSerializer
        implements Serializer
{
    public void print(String s)
    {
        System.out.println(s);
    }
}
