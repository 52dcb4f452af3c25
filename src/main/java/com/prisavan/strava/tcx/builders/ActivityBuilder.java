/*
 * Fluent builder for Activity. The sport is fixed when activity maps the activity type, the with
 * methods set the other fields, and build passes them all to the Activity constructor.
 */
package com.prisavan.strava.tcx.builders;

import com.prisavan.strava.activity.model.ActivityType;
import com.prisavan.strava.tcx.AbstractSource;
import com.prisavan.strava.tcx.Activity;
import com.prisavan.strava.tcx.Lap;
import com.prisavan.strava.tcx.Notes;
import com.prisavan.strava.tcx.TCXDate;

import java.util.ArrayList;
import java.util.List;

public class ActivityBuilder {

    private final String sport;
    private TCXDate id;
    private List<Lap> laps = new ArrayList<>();
    private Notes notes;
    private AbstractSource creator;

    private ActivityBuilder(String sport) {
        this.sport = sport;
    }

    /** TCX knows three sports: runs and walks are Running, rides Biking, the rest Other. */
    public static ActivityBuilder activity(ActivityType type) {
        // A null type and every type not listed below keep Other.
        String sport = "Other";
        if (type != null) {
            switch (type) {
                case RUN:
                case TRAIL_RUN:
                case VIRTUAL_RUN:
                case WALK:
                case HIKE:
                    sport = "Running";
                    break;
                case RIDE:
                case VIRTUAL_RIDE:
                case E_BIKE_RIDE:
                case HANDCYCLE:
                    sport = "Biking";
                    break;
                default:
                    break;
            }
        }
        return new ActivityBuilder(sport);
    }

    /**
     * Without withID, the Id element is left out, because Xml.element skips null.
     */
    public ActivityBuilder withID(TCXDate id) {
        this.id = id;
        return this;
    }

    /**
     * laps starts as an empty list, so an activity built without withLaps writes no Lap elements.
     * withLaps(null) gives the same output, since Activity skips a null list.
     */
    public ActivityBuilder withLaps(List<Lap> laps) {
        this.laps = laps;
        return this;
    }

    public ActivityBuilder withNotes(Notes notes) {
        this.notes = notes;
        return this;
    }

    public ActivityBuilder withCreator(AbstractSource creator) {
        this.creator = creator;
        return this;
    }

    /**
     * Each call makes a new Activity that holds this builder's current laps list itself rather
     * than a copy.
     */
    public Activity build() {
        return new Activity(sport, id, laps, notes, creator);
    }
}
