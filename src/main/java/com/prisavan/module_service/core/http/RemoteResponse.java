/*
 * Holds the server's code, msg and data in public fields that the getters mirror. isOk compares
 * code with 200 only, so any other value, including other 2xx codes, counts as failure.
 */
package com.prisavan.module_service.core.http;

import java.io.Serializable;

/**
 * Envelope of every server answer: {"code":…, "msg":…, "data":…}. Code 200 means success.
 */
public class RemoteResponse<T> implements Serializable {
    public static final int CODE_OK = 200;

    public int code;
    public String msg;
    public T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isOk() {
        return code == CODE_OK;
    }

    @Override
    public String toString() {
        return "RemoteResponse{code=" + code + ", msg='" + msg + "', data=" + data + '}';
    }
}
