package com.prisavan.module_interaction.core;

/**
 * EventBus message from the service layer to the screens on top (server maintenance, watch opens
 * the camera).
 */
public class MessageEventNew {

    private final String message;

    public MessageEventNew(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
