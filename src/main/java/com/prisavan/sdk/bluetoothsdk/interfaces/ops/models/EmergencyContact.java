/*
 * Holds phone and name strings, fixed at construction since there are no setters.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

/**
 * The SOS contact: phone number and name.
 */
public class EmergencyContact {
    /**
     * By name order OpCodec makes name type 1 and phone type 2, the reverse of the constructor
     * order.
     */
    private String phone;
    private String name;

    public EmergencyContact() {
    }

    public EmergencyContact(String phone, String name) {
        this.phone = phone;
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public String getName() {
        return name;
    }
}
