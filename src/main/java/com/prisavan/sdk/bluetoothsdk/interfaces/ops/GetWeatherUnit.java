/*
 * Reads one WeatherUnit record with command 0x5D and an empty request payload. parse decodes the
 * record from the business bytes only after GetTask's parse has returned DONE. done passes the
 * stored record to the WeatherUnitCallback and then lets the base task finish.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.WeatherUnitCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WeatherUnit;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;

/**
 * Command 0x5D; the reply body holds the callback values as value units (value n in units of type n+1).
 */
public class GetWeatherUnit extends GetTask {
    /**
     * Written only in parse and read only in done, so done sees null if no DONE reply came first.
     */
    private WeatherUnit weatherUnit;

    public GetWeatherUnit(WeatherUnitCallback callback) {
        super(callback);
    }

    @Override
    public DataParseState parse(byte[] data) {
        DataParseState state = super.parse(data);
        if (state == DataParseState.DONE) {
            byte[] bytes = getBusinessBytes();
            weatherUnit = OpCodec.decode(bytes, 0, WeatherUnit.class);
        }
        return state;
    }

    @Override
    protected void done() {
        if (getCallback() != null) {
            ((WeatherUnitCallback) getCallback()).onSuccess(weatherUnit);
        }
        super.done();
    }

    @Override
    public byte[] sendBytes() {
        return new ProtocolDataBuilder((byte) 0x5D, (byte) 0x70).setData(OpCodec.encode()).build();
    }
}
