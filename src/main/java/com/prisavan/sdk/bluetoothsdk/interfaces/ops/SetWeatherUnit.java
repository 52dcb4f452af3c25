/*
 * Builds the command 0x5D frame that sets the weather unit, kept apart from the general Unit that
 * SetUnit sends under 0x57.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WeatherUnit;

/**
 * Set command 0x5D; arguments travel as value units in constructor order.
 */
public class SetWeatherUnit extends SetTask {
    private final WeatherUnit weatherUnit;

    public SetWeatherUnit(BoolCallback callback, WeatherUnit weatherUnit) {
        super(callback);
        this.weatherUnit = weatherUnit;
    }

    @Override
    public byte[] sendBytes() {
        // This payload holds only the WeatherUnit model.
        return new ProtocolDataBuilder((byte) 0x5D, (byte) 0x71).setData(OpCodec.encode(weatherUnit)).build();
    }
}
