/*
 * Builds the command 0x9D frame that sends a location name, the current weather and a list of
 * further Weather entries together in one payload. The watch's acknowledgement goes to the
 * BoolCallback.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Weather;
import java.util.List;

/**
 * Set command 0x9D; arguments travel as value units in constructor order.
 */
public class SetWeather extends SetTask {
    private final String locationName;
    private final Weather curWeather;
    private final List<Weather> weathers;

    public SetWeather(BoolCallback callback, String locationName, Weather curWeather, List<Weather> weathers) {
        super(callback);
        this.locationName = locationName;
        this.curWeather = curWeather;
        this.weathers = weathers;
    }

    @Override
    public byte[] sendBytes() {
        // The three parts are encoded in this fixed order, so reordering the arguments here
        // changes the payload layout.
        return new ProtocolDataBuilder((byte) 0x9D, (byte) 0x71).setData(OpCodec.encode(locationName, curWeather, weathers)).build();
    }
}
