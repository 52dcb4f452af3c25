package com.prisavan.strava.tcx;

/**
 * Who made the data: a device (an activity's creator) or an application (the file's author).
 */
public abstract class AbstractSource implements TCXSerializable {

    protected final String name;

    protected AbstractSource(String name) {
        this.name = name;
    }

    /** The xsi:type of this source. */
    protected abstract String type();

    protected abstract void serializeBody(Serializer serializer);

    /** Writes the source as an element named [element]. */
    public void serialize(Serializer serializer, String element) {
        serializer.print("<" + element + " xsi:type=\"" + type() + "\">");
        Xml.element(serializer, "Name", name);
        serializeBody(serializer);
        serializer.print("</" + element + ">");
    }

    @Override
    public void serialize(Serializer serializer) {
        serialize(serializer, "Creator");
    }
}
