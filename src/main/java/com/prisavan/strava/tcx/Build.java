/*
 * Wraps a Version in a Build element; version must be non-null, since serialize calls it without a
 * check.
 */
package com.prisavan.strava.tcx;

/** The build of the authoring application. */
public class Build implements TCXSerializable {

    private final Version version;

    public Build(Version version) {
        this.version = version;
    }

    @Override
    public void serialize(Serializer serializer) {
        serializer.print("<Build>");
        version.serialize(serializer);
        serializer.print("</Build>");
    }
}
