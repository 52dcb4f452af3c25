package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

/**
 * A card of the watch's card wallet: its id, name and content.
 */
public class ElectronicCard {
    private int id;
    private String name;
    private String value;

    public ElectronicCard() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
