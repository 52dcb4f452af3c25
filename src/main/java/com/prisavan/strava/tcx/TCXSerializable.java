/*
 * Implemented by objects that write their own representation to a Serializer.
 */
package com.prisavan.strava.tcx;

public abstract interface TCXSerializable
{
    public abstract void serialize(Serializer paramSerializer);
}
