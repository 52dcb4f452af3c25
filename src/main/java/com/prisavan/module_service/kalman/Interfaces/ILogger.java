package com.prisavan.module_service.kalman.Interfaces;

/**
 * Receives the location service's trace lines.
 */
public interface ILogger {
    void log2file(String format, Object... args);
}
