/* Stand-in for play-services-fitness DataSet (not served): data points of one data source. */
package com.google.android.gms.fitness.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DataSet {
    private final DataSource dataSource;
    private final List<DataPoint> points = new ArrayList<>();

    private DataSet(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    public static DataSet create(DataSource dataSource) {
        return new DataSet(dataSource);
    }

    public static Builder builder(DataSource dataSource) {
        return new Builder(dataSource);
    }

    public DataPoint createDataPoint() {
        return new DataPoint(dataSource);
    }

    public void add(DataPoint point) {
        if (point.getDataSource() != dataSource) throw new IllegalArgumentException("data point of another data source");
        points.add(point);
    }

    public boolean isEmpty() { return points.isEmpty(); }
    public List<DataPoint> getDataPoints() { return Collections.unmodifiableList(points); }
    public DataSource getDataSource() { return dataSource; }
    public DataType getDataType() { return dataSource.getDataType(); }

    public static final class Builder {
        private final DataSet set;

        Builder(DataSource dataSource) {
            set = new DataSet(dataSource);
        }

        public Builder add(DataPoint point) {
            set.add(point);
            return this;
        }

        /**
         * Building again returns the same set, unlike play-services-fitness, which throws on a
         * second build.
         */
        public DataSet build() {
            return set;
        }
    }
}
