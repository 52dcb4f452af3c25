package com.prisavan.module_service.core.event;

/**
 * EventBus event: the WeChat sign-in answered with this auth code.
 */
public class SendAuthRespEvent {
    public final String code;

    public SendAuthRespEvent(String code) {
        this.code = code;
    }
}
