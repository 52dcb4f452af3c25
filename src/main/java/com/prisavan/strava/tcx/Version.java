/*
 * Writes a Version element with the four numbers as child elements in the order major, minor,
 * build major, build minor.
 */
package com.prisavan.strava.tcx;

/** A version number major.minor.buildMajor.buildMinor. */
public class Version implements TCXSerializable {

    private final int versionMajor;
    private final int versionMinor;
    private final int buildMajor;
    private final int buildMinor;

    public Version(int versionMajor, int versionMinor, int buildMajor, int buildMinor) {
        this.versionMajor = versionMajor;
        this.versionMinor = versionMinor;
        this.buildMajor = buildMajor;
        this.buildMinor = buildMinor;
    }

    @Override
    public void serialize(Serializer serializer) {
        // For example, Version(1, 2, 3, 4) gives VersionMajor 1, VersionMinor 2, BuildMajor 3 and
        // BuildMinor 4, all on one printed line.
        serializer.print("<Version><VersionMajor>" + versionMajor + "</VersionMajor><VersionMinor>" + versionMinor
                + "</VersionMinor><BuildMajor>" + buildMajor + "</BuildMajor><BuildMinor>" + buildMinor
                + "</BuildMinor></Version>");
    }
}
