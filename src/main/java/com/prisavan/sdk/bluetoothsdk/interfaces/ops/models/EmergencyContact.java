package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

public class EmergencyContact {
    private String text2;
    private String text;

    public EmergencyContact() {
    }

    public EmergencyContact(String text, String text2) {
        this.text = text;
        this.text2 = text2;
    }

    public String getText() {
        return text;
    }

    public String getText2() {
        return text2;
    }
}
