/* Stand-in for the vendor AI SDK's com.qw.lib data model (not served): HTTP timeouts in seconds. */
package com.qw.lib.data;

public class TimeoutConfig {
    private long connectTimeout = 30, readTimeout = 30, writeTimeout = 30;

    public TimeoutConfig() {
    }

    public TimeoutConfig(long connectTimeout, long readTimeout, long writeTimeout) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.writeTimeout = writeTimeout;
    }

    public long getConnectTimeout() { return connectTimeout; }
    public void setConnectTimeout(long value) { connectTimeout = value; }
    public long getReadTimeout() { return readTimeout; }
    public void setReadTimeout(long value) { readTimeout = value; }
    public long getWriteTimeout() { return writeTimeout; }
    public void setWriteTimeout(long value) { writeTimeout = value; }
}
