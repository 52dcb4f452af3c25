/*
 * An id paired with an index; there are no setters, so the constructor's zeros stay.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

public class Sorting {
    private int id;
    private int index;

    public Sorting() {
    }

    public int getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }
}
