/*
 * Writes an activity as a TCX Activity element, with its children in schema order: Id, each lap in
 * list order, Notes, then the Creator. The laps, notes and creator are optional, and any of them
 * that is null writes nothing.
 */
package com.prisavan.strava.tcx;

import java.util.List;

/** One activity: its sport (Running, Biking or Other), id time, laps, notes and recording device. */
public class Activity implements TCXSerializable {

    private final String sport;
    private final TCXDate id;
    private final List<Lap> laps;
    private final Notes notes;
    private final AbstractSource creator;

    public Activity(String sport, TCXDate id, List<Lap> laps, Notes notes, AbstractSource creator) {
        this.sport = sport;
        this.id = id;
        this.laps = laps;
        this.notes = notes;
        this.creator = creator;
    }

    @Override
    public void serialize(Serializer serializer) {
        serializer.print("<Activity Sport=\"" + sport + "\">");
        // Xml.element leaves the Id element out when id is null; otherwise TCXDate's toString
        // supplies the UTC text.
        Xml.element(serializer, "Id", id);
        if (laps != null) {
            for (Lap lap : laps) lap.serialize(serializer);
        }
        if (notes != null) notes.serialize(serializer);
        if (creator != null) creator.serialize(serializer, "Creator");
        serializer.print("</Activity>");
    }
}
