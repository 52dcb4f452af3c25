/*
 * Sink that receives serialized output one text fragment at a time.
 */
package com.prisavan.strava.tcx;

public abstract interface Serializer
{
    public abstract void print(String paramString);
}
