package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

public class ElectronicCard {
    private int id;
    private String name;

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
}
