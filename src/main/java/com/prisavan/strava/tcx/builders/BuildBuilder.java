/*
 * Fluent builder for Build; it holds a VersionBuilder and builds it only when build is called.
 */
package com.prisavan.strava.tcx.builders;

import com.prisavan.strava.tcx.Build;

public class BuildBuilder {

    /**
     * Defaults to a fresh VersionBuilder, so an unset version is written as 0.0.0.0.
     */
    private VersionBuilder version = VersionBuilder.version();

    public static BuildBuilder aBuild() {
        return new BuildBuilder();
    }

    public BuildBuilder withVersion(VersionBuilder version) {
        this.version = version;
        return this;
    }

    public Build build() {
        return new Build(version.build());
    }
}
