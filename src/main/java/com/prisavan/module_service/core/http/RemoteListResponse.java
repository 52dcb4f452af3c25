/*
 * Adds total and rows to the base envelope. Its data is typed Object, so list contents come from
 * rows, while code, msg and isOk work as in RemoteResponse.
 */
package com.prisavan.module_service.core.http;

import java.util.List;

/**
 * Envelope of a list answer: {"code":…, "msg":…, "total":…, "rows":[…]}.
 */
public class RemoteListResponse<T> extends RemoteResponse<Object> {
    public long total;
    public List<T> rows;

    public long getTotal() {
        return total;
    }

    public List<T> getRows() {
        return rows;
    }

    @Override
    public String toString() {
        return "RemoteListResponse{code=" + code + ", msg='" + msg + "', total=" + total + ", rows=" + rows + '}';
    }
}
