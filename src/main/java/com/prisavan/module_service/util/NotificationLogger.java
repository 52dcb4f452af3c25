/*
 * Sends relay log lines to DeviceLogger at the same level, each prefixed with "[NOTIFY] ".
 */
package com.prisavan.module_service.util;

/**
 * Log of the relays (notifications, calls, SMS, music): DeviceLogger lines tagged [NOTIFY].
 */
public class NotificationLogger {
    private static final String TAG = "[NOTIFY] ";

    public static void debug(Object object) {
        // String concatenation turns a null message into "[NOTIFY] null".
        DeviceLogger.debug(TAG + object);
    }

    public static void debug(Object object, Throwable t) {
        // In the forms that take a Throwable, a null message becomes just the prefix.
        DeviceLogger.debug(TAG + (object == null ? "" : object), t);
    }

    public static void info(Object object) {
        DeviceLogger.info(TAG + object);
    }

    public static void info(Object object, Throwable t) {
        DeviceLogger.info(TAG + (object == null ? "" : object), t);
    }

    public static void warn(Object object) {
        DeviceLogger.warn(TAG + object);
    }

    public static void warn(Object object, Throwable t) {
        DeviceLogger.warn(TAG + (object == null ? "" : object), t);
    }

    public static void error(Object object) {
        DeviceLogger.error(TAG + object);
    }

    public static void error(Object object, Throwable t) {
        DeviceLogger.error(TAG + (object == null ? "" : object), t);
    }
}
