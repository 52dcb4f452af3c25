package com.prisavan.strava.common.log;

/** Where the Strava SDK writes its log lines. */
public interface ILog {
    void info(String info);
}
