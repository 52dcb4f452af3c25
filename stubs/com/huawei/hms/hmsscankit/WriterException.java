/* Stand-in for HMS Scan Kit WriterException (not served): a code could not be generated. */
package com.huawei.hms.hmsscankit;

public class WriterException extends Exception {
    public WriterException(String message) {
        super(message);
    }
}
