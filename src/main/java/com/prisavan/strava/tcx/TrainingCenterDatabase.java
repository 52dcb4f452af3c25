/*
 * Writes the whole document: the XML declaration, the root element with the TCX and XML Schema
 * instance namespaces, then the Activities and the Author.
 */
package com.prisavan.strava.tcx;

/** A whole TCX document: the activities and the authoring application. */
public class TrainingCenterDatabase implements TCXSerializable {

    private final Activities activities;
    private final AbstractSource author;

    public TrainingCenterDatabase(Activities activities, AbstractSource author) {
        this.activities = activities;
        this.author = author;
    }

    @Override
    public void serialize(Serializer serializer) {
        // The declaration must come before any other output. The xsi prefix declared on the root
        // is the one each source's xsi:type attribute uses.
        serializer.print("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        serializer.print("<TrainingCenterDatabase xmlns=\"http://www.garmin.com/xmlschemas/TrainingCenterDatabase/v2\""
                + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">");
        if (activities != null) activities.serialize(serializer);
        // The author is always written as an Author element, whatever source type is passed.
        if (author != null) author.serialize(serializer, "Author");
        serializer.print("</TrainingCenterDatabase>");
    }
}
