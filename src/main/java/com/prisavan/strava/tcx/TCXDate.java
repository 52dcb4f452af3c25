/*
 * Wraps epoch milliseconds and formats them only in toString, the text the Id, Time and StartTime
 * outputs use.
 */
package com.prisavan.strava.tcx;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** A TCX time stamp: UTC, ISO 8601 with milliseconds. */
public class TCXDate {

    private final long millis;

    private TCXDate(long millis) {
        this.millis = millis;
    }

    public static TCXDate tcxDate(long millis) {
        return new TCXDate(millis);
    }

    public long getMillis() {
        return millis;
    }

    @Override
    public String toString() {
        // A new formatter is made on each call and set to UTC with US digits, so 0 millis gives
        // 1970-01-01T00:00:00.000Z.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }
}
