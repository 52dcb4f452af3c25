/* Stand-in for play-services-fitness DataPoint (not served): field values at a time or over an interval. */
package com.google.android.gms.fitness.data;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class DataPoint {
    private final DataSource dataSource;
    private final Map<Field, Value> values = new LinkedHashMap<>();
    private long startTimeNanos, endTimeNanos;

    DataPoint(DataSource dataSource) {
        this.dataSource = dataSource;
        for (Field field : dataSource.getDataType().getFields()) values.put(field, new Value());
    }

    public static Builder builder(DataSource dataSource) {
        return new Builder(dataSource);
    }

    public DataSource getDataSource() { return dataSource; }
    public DataType getDataType() { return dataSource.getDataType(); }

    public Value getValue(Field field) {
        Value value = values.get(field);
        if (value == null) throw new IllegalArgumentException(field + " is not a field of " + getDataType());
        return value;
    }

    public DataPoint setTimeInterval(long startTime, long endTime, TimeUnit unit) {
        if (startTime > endTime) throw new IllegalArgumentException("start time after end time");
        startTimeNanos = unit.toNanos(startTime);
        endTimeNanos = unit.toNanos(endTime);
        return this;
    }

    public DataPoint setTimestamp(long timestamp, TimeUnit unit) {
        startTimeNanos = 0;
        endTimeNanos = unit.toNanos(timestamp);
        return this;
    }

    public long getStartTime(TimeUnit unit) { return unit.convert(startTimeNanos, TimeUnit.NANOSECONDS); }
    public long getEndTime(TimeUnit unit) { return unit.convert(endTimeNanos, TimeUnit.NANOSECONDS); }

    public static final class Builder {
        private final DataPoint point;

        Builder(DataSource dataSource) {
            point = new DataPoint(dataSource);
        }

        public Builder setField(Field field, int value) { point.getValue(field).setInt(value); return this; }
        public Builder setField(Field field, float value) { point.getValue(field).setFloat(value); return this; }
        public Builder setActivityField(Field field, String activity) { point.getValue(field).setActivity(activity); return this; }
        public Builder setTimeInterval(long startTime, long endTime, TimeUnit unit) { point.setTimeInterval(startTime, endTime, unit); return this; }
        public Builder setTimestamp(long timestamp, TimeUnit unit) { point.setTimestamp(timestamp, unit); return this; }

        /**
         * Building again returns the same point, unlike play-services-fitness, which throws on a
         * second build.
         */
        public DataPoint build() {
            return point;
        }
    }
}
