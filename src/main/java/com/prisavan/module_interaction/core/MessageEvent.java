package com.prisavan.module_interaction.core;

/**
 * EventBus message between screens: a key and an optional payload.
 */
public class MessageEvent {

    private final String message;
    private final Object object;

    public MessageEvent(String message) {
        this(message, null);
    }

    public MessageEvent(String message, Object object) {
        this.message = message;
        this.object = object;
    }

    public String getMessage() {
        return message;
    }

    public Object getObject() {
        return object;
    }
}
