/*
 * Marker type for extension content, serialized like any other TCXSerializable.
 */
package com.prisavan.strava.tcx;

public interface TCXExtension extends TCXSerializable {
}
