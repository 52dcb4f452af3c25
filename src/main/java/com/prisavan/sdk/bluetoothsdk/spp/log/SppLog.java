/*
 * Static logging front that stamps each message with the time as HH:mm:ss.SSS and forwards it to a
 * replaceable ISppLog; setting it to null silences output.
 */
package com.prisavan.sdk.bluetoothsdk.spp.log;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SppLog {

    private static ISppLog sppLog = new SppDefaultLog();
    private static DateFormat dateFormat = new SimpleDateFormat("HH:mm:ss.SSS");

    public static void i(String str) {
        if (sppLog != null) {
            String time;
            // SimpleDateFormat is not thread-safe, so the shared instance is used under its own
            // lock.
            synchronized (dateFormat) {
                time = dateFormat.format(new Date());
            }
            sppLog.i(time + " > " + str);
        }
    }


    public static ISppLog getSppLog() {
        return sppLog;
    }

    public static void setSppLog(ISppLog sppLog) {
        SppLog.sppLog = sppLog;
    }
}
