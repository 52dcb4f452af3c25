/*
 * Holds a raw command payload to send with no callback. A failure only records its code for
 * getCode, and parse returns null rather than a parse state.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.base;

import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.Task;

public class VoidTask extends Task {

    private byte[] bytes;
    private int code;

    public VoidTask(){
        super(null);
    }

    @Override
    public byte[] sendBytes() {
        // An unset payload is sent as an empty array, never null.
        return bytes != null ? bytes : new byte[0];
    }

    public void setSendBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public DataParseState parse(byte[] bytes) {
        return null;
    }

    @Override
    public void failed(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
