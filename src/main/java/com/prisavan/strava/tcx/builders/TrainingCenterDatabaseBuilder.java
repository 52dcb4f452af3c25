/*
 * Fluent builder for the whole document. The author is kept as a builder and turned into a source
 * only in build.
 */
package com.prisavan.strava.tcx.builders;

import com.prisavan.strava.tcx.Activities;
import com.prisavan.strava.tcx.TrainingCenterDatabase;

public class TrainingCenterDatabaseBuilder {

    private Activities activities;
    private AbstractSourceBuilder author;

    public static TrainingCenterDatabaseBuilder trainingCenterDatabase() {
        return new TrainingCenterDatabaseBuilder();
    }

    public TrainingCenterDatabaseBuilder withActivities(Activities activities) {
        this.activities = activities;
        return this;
    }

    public TrainingCenterDatabaseBuilder withAuthor(AbstractSourceBuilder author) {
        this.author = author;
        return this;
    }

    public TrainingCenterDatabase build() {
        // With no author set, the document has no Author element. activities is passed through as
        // it is, and a null one writes no Activities element.
        return new TrainingCenterDatabase(activities, author != null ? author.build() : null);
    }
}
