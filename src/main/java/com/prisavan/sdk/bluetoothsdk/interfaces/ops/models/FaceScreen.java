/*
 * Wraps a single backgroundStyle int; under OpCodec it is one 4-byte unit of type 1.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

public class FaceScreen {
    private int backgroundStyle;

    public FaceScreen() {
    }

    public int getBackgroundStyle() {
        return backgroundStyle;
    }

    public void setBackgroundStyle(int backgroundStyle) {
        this.backgroundStyle = backgroundStyle;
    }
}
