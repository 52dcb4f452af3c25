/*
 * Base for builders whose build method returns an AbstractSource.
 */
package com.prisavan.strava.tcx.builders;

import com.prisavan.strava.tcx.AbstractSource;

public abstract class AbstractSourceBuilder  {
    public abstract AbstractSource build();
}
