/* Stand-in for the vendor AI SDK's com.qw.lib data model (not served): HTTP timeouts in seconds. */
package com.qw.lib.data;

public class TimeoutConfig {
    private int connectTimeout = 30, readTimeout = 30, writeTimeout = 30;

    public TimeoutConfig() {
    }

    public TimeoutConfig(int connectTimeout, int readTimeout, int writeTimeout) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.writeTimeout = writeTimeout;
    }

    public int getConnectTimeout() { return connectTimeout; }
    public void setConnectTimeout(int value) { connectTimeout = value; }
    public int getReadTimeout() { return readTimeout; }
    public void setReadTimeout(int value) { readTimeout = value; }
    public int getWriteTimeout() { return writeTimeout; }
    public void setWriteTimeout(int value) { writeTimeout = value; }
}
