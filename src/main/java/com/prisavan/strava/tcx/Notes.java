/*
 * Writes the note text as a Notes element, escaped by Xml.element; a null text writes nothing at
 * all.
 */
package com.prisavan.strava.tcx;

/** Free text attached to an activity. */
public class Notes implements TCXSerializable {

    private final String text;

    private Notes(String text) {
        this.text = text;
    }

    public static Notes notes(String text) {
        return new Notes(text);
    }

    @Override
    public void serialize(Serializer serializer) {
        Xml.element(serializer, "Notes", text);
    }
}
