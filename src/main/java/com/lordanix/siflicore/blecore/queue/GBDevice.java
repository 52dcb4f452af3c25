package com.lordanix.siflicore.blecore.queue;

/**
 * The remote device of a BtLEQueue: its address and link state.
 */
public class GBDevice {
    public enum State {
        NOT_CONNECTED,
        WAITING_FOR_RECONNECT,
        CONNECTING,
        CONNECTED
    }

    private final String address;
    private State state = State.NOT_CONNECTED;

    public GBDevice(String address) {
        if (address == null || address.isEmpty()) throw new IllegalArgumentException("address is empty");
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
    }

    public boolean isConnected() {
        return state == State.CONNECTED;
    }
}
