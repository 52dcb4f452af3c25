/*
 * Writes the recording device as a Device_t source: the name from AbstractSource, then the unit
 * id, the product id and the version.
 */
package com.prisavan.strava.tcx;

/** The device that recorded an activity. */
public class Device extends AbstractSource {

    private final long unitId;
    private final int productID;
    private final Version version;

    public Device(String name, long unitId, int productID, Version version) {
        super(name);
        this.unitId = unitId;
        this.productID = productID;
        this.version = version;
    }

    @Override
    protected String type() {
        return "Device_t";
    }

    @Override
    protected void serializeBody(Serializer serializer) {
        // The numbers are printed as they are. version must be non-null, because it is serialized
        // without a check.
        serializer.print("<UnitId>" + unitId + "</UnitId><ProductID>" + productID + "</ProductID>");
        version.serialize(serializer);
    }
}
