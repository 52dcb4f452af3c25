/*
 * Logging sink with debug, error, info and warning levels, each taking a tag and message.
 */
package com.prisavan.ai.logger;

public interface ILog {
    void d(String tag, String msg);

    void e(String tag, String msg);

    void i(String tag, String msg);

    void w(String tag, String msg);
}
