/*
 * Reports an order lookup result: the AiOrderInfo, or an error code and message.
 */
package com.prisavan.ai.callback;

import com.prisavan.ai.model.AiOrderInfo;

public interface OrderInfoCallback {
    void onSuccess(AiOrderInfo orderInfo);
    void onFailed(int code, String error);
}
