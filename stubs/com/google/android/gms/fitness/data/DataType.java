/* Stand-in for play-services-fitness DataType (not served): a named type with its fields and OAuth scope category. */
package com.google.android.gms.fitness.data;

public final class DataType {
    public static final DataType TYPE_STEP_COUNT_DELTA = new DataType("com.google.step_count.delta", "activity", Field.FIELD_STEPS);
    public static final DataType TYPE_CALORIES_EXPENDED = new DataType("com.google.calories.expended", "activity", Field.FIELD_CALORIES);
    public static final DataType TYPE_MOVE_MINUTES = new DataType("com.google.active_minutes", "activity", Field.FIELD_DURATION);
    public static final DataType TYPE_DISTANCE_DELTA = new DataType("com.google.distance.delta", "location", Field.FIELD_DISTANCE);
    public static final DataType TYPE_HEART_RATE_BPM = new DataType("com.google.heart_rate.bpm", "heart_rate", Field.FIELD_BPM);
    public static final DataType TYPE_SLEEP_SEGMENT = new DataType("com.google.sleep.segment", "sleep", Field.FIELD_SLEEP_SEGMENT_TYPE);
    public static final DataType TYPE_ACTIVITY_SEGMENT = new DataType("com.google.activity.segment", "activity", Field.FIELD_ACTIVITY);
    /**
     * This type has only the activity field here; in play-services-fitness it has exercise,
     * repetitions, duration and resistance fields.
     */
    public static final DataType TYPE_WORKOUT_EXERCISE = new DataType("com.google.activity.exercise", "activity", Field.FIELD_ACTIVITY);

    private final String name;
    private final String scopeCategory;
    private final Field[] fields;

    private DataType(String name, String scopeCategory, Field... fields) {
        this.name = name;
        this.scopeCategory = scopeCategory;
        this.fields = fields;
    }

    public String getName() {
        return name;
    }

    /**
     * This stub returns an array, whereas play-services-fitness returns a List.
     */
    public Field[] getFields() {
        return fields;
    }

    public String getScope(boolean write) {
        return "https://www.googleapis.com/auth/fitness." + scopeCategory + (write ? ".write" : ".read");
    }

    @Override
    public String toString() {
        return name;
    }
}
