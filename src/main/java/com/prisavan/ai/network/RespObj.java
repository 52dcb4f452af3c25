/*
 * Generic envelope whose data field carries the typed payload.
 */
package com.prisavan.ai.network;

/** The service's answer envelope: code (200 is success), message and data. */
public class RespObj<T> {

    private int code;
    private String msg;
    private T data;

    public boolean isOk() {
        // Only exactly 200 counts as ok; other 2xx codes such as 201 do not.
        return code == 200;
    }

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public T getData() { return data; }
    public void setData(T data) { this.data = data; }
}
