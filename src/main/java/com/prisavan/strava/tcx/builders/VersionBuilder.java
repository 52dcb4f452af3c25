/*
 * Fluent builder for Version; each setter changes one of the four numbers and returns the builder
 * for chaining.
 */
package com.prisavan.strava.tcx.builders;

import com.prisavan.strava.tcx.Version;

public class VersionBuilder {

    /**
     * All four numbers default to 0, so version().major(2).minor(1).build() gives Version(2, 1, 0,
     * 0).
     */
    private int major;
    private int minor;
    private int buildMajor;
    private int buildMinor;

    public static VersionBuilder version() {
        return new VersionBuilder();
    }

    public VersionBuilder major(int major) {
        this.major = major;
        return this;
    }

    public VersionBuilder minor(int minor) {
        this.minor = minor;
        return this;
    }

    public VersionBuilder buildMajor(int buildMajor) {
        this.buildMajor = buildMajor;
        return this;
    }

    public VersionBuilder buildMinor(int buildMinor) {
        this.buildMinor = buildMinor;
        return this;
    }

    public Version build() {
        return new Version(major, minor, buildMajor, buildMinor);
    }
}
