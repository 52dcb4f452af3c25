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
    private final String text;
    private final Weather weather;
    private final List<Weather> list;

    public SetWeather(BoolCallback callback, String text, Weather weather, List<Weather> list) {
        super(callback);
        this.text = text;
        this.weather = weather;
        this.list = list;
    }

    @Override
    public byte[] sendBytes() {
        return new ProtocolDataBuilder((byte) 0x9D, (byte) 0x71).setData(OpCodec.encode(text, weather, list)).build();
    }
}
