/* Stand-in for play-services-fitness DataSource (not served): who wrote a stream of one data type. */
package com.google.android.gms.fitness.data;

import android.content.Context;

public final class DataSource {
    public static final int TYPE_RAW = 0;
    public static final int TYPE_DERIVED = 1;

    private final String appPackageName;
    private final DataType dataType;
    private final String streamName;
    private final int type;

    private DataSource(Builder b) {
        appPackageName = b.appPackageName;
        dataType = b.dataType;
        streamName = b.streamName;
        type = b.type;
    }

    public String getAppPackageName() { return appPackageName; }
    public DataType getDataType() { return dataType; }
    public String getStreamName() { return streamName; }
    public int getType() { return type; }

    public static final class Builder {
        private String appPackageName;
        private DataType dataType;
        private String streamName = "";
        private int type = -1;

        public Builder setAppPackageName(Context context) { appPackageName = context.getPackageName(); return this; }
        public Builder setAppPackageName(String packageName) { appPackageName = packageName; return this; }
        public Builder setDataType(DataType dataType) { this.dataType = dataType; return this; }
        public Builder setStreamName(String streamName) { this.streamName = streamName; return this; }
        public Builder setType(int type) { this.type = type; return this; }

        public DataSource build() {
            if (dataType == null) throw new IllegalStateException("Must set data type");
            if (type < 0) throw new IllegalStateException("Must set data source type");
            return new DataSource(this);
        }
    }
}
