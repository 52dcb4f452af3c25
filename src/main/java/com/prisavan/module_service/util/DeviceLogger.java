/*
 * Static pass-through to Logger at debug, info, warn and error levels, with no state of its own.
 * The single-argument overloads hand the object over unchanged, while the overloads that take a
 * Throwable first turn the message into a String.
 */
package com.prisavan.module_service.util;

import com.prisavan.logger.Logger;

public class DeviceLogger {

    public static void debug(Object object) {
        Logger.d(object);
    }

    public static void debug(Object object, Throwable t) {
        // A null message becomes an empty string so the throwable is still logged; any other
        // object is sent as its toString().
        if (object == null) {
            Logger.d("", t);
        } else {
            Logger.d(object.toString(), t);
        }
    }

    public static void info(Object object) {
        Logger.i(object);
    }

    public static void info(Object object, Throwable t) {
        if (object == null) {
            Logger.i("", t);
        } else {
            Logger.i(object.toString(), t);
        }
    }

    public static void warn(Object object) {
        Logger.w(object);
    }

    public static void warn(Object object, Throwable t) {
        if (object == null) {
            Logger.w("", t);
        } else {
            Logger.w(object.toString(), t);
        }
    }

    public static void error(Object object) {
        Logger.e(object);
    }

    public static void error(Object object, Throwable t) {
        if (object == null) {
            Logger.e("", t);
        } else {
            Logger.e(object.toString(), t);
        }
    }

}
