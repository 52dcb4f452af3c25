/*
 * Requests a device information record and turns the reply into a DeviceInfo for a
 * DeviceInfoCallback. sendBytes supplies the fixed request frame. Once GetTask's parse reports
 * DONE, parse splits the business bytes after the first one into ValueUnits and maps each unit
 * type to a DeviceInfo field. Unit types 1 to 5 are gathered into local strings and become a
 * firmware version only when all five are present. done then delivers the deviceInfo field built
 * by the last DONE parse.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.core.utils.HexUtil;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.DeviceInfoCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.DeviceInfo;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Language;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.inners.ValueUnit;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class GetDeviceInfo extends GetTask {
    /**
     * Stays null until a DONE parse sees more than one business byte; done passes it to the
     * callback as it is, null included.
     */
    private DeviceInfo deviceInfo;
    public GetDeviceInfo(DeviceInfoCallback callback){
        super(callback);
    }

    @Override
    public DataParseState parse(byte[] bytes) {
        DataParseState state = super.parse(bytes);
        if (state == DataParseState.DONE) {
            byte[] data = getBusinessBytes();
            if (data == null || data.length <= 1)
                return state;
            // Skip the first byte and leave out the last one
            byte[] d1 = new byte[data.length - 1];
            // d1 has data.length - 1 slots, but only data.length - 2 bytes are copied starting at
            // index 1, so its final slot stays 0: {a, b, c, d} gives {b, c, 0}.
            System.arraycopy(data, 1, d1, 0, d1.length - 1);
            // Units are handled in list order; when a type repeats, the later unit overwrites the
            // earlier field or version part.
            List<ValueUnit> valueUnits = ValueUnit.valueUnitsWith(d1);
            // Version parts: types 1 to 4 are dot-joined byte values and type 5 is a two-digit
            // number. Each part stays "" until its unit arrives.
            String v = "", r = "", t = "", h = "", b = "";
            deviceInfo = new DeviceInfo();
            for (int i = 0; i < valueUnits.size(); i++) {
                ValueUnit valueUnit = valueUnits.get(i);
                if (valueUnit.getType() == 1 && valueUnit.getData() != null) {
                    StringBuilder builder = new StringBuilder();
                    for (int j = 0; j < valueUnit.getData().length; j++) {
                        // Each byte is appended as its signed decimal value, so {1, 2, 3} builds
                        // "1.2.3." and the trailing dot is cut below; a byte 0xFF would print as
                        // -1.
                        builder.append(valueUnit.getData()[j]).append(".");
                    }
                    // An empty data array leaves the builder empty, so that part stays "".
                    if (builder.length() > 0) {
                        v = builder.substring(0, builder.length() - 1);
                    }
                } else if (valueUnit.getType() == 2 && valueUnit.getData() != null) {
                    StringBuilder builder = new StringBuilder();
                    for (int j = 0; j < valueUnit.getData().length; j++) {
                        builder.append(valueUnit.getData()[j]).append(".");

                    }
                    if (builder.length() > 0) {
                        r = builder.substring(0, builder.length() - 1);
                    }
                } else if (valueUnit.getType() == 3 && valueUnit.getData() != null) {

                    StringBuilder builder = new StringBuilder();
                    for (int j = 0; j < valueUnit.getData().length; j++) {
                        builder.append(valueUnit.getData()[j]).append(".");
                    }

                    if (builder.length() > 0) {
                        t = builder.substring(0, builder.length() - 1);
                    }
                } else if (valueUnit.getType() == 4 && valueUnit.getData() != null) {

                    StringBuilder builder = new StringBuilder();
                    for (int j = 0; j < valueUnit.getData().length; j++) {
                        builder.append(valueUnit.getData()[j]).append(".");
                    }

                    if (builder.length() > 0) {
                        h = builder.substring(0, builder.length() - 1);
                    }
                } else if (valueUnit.getType() == 5 && valueUnit.getData().length > 0) {
                    // Only the first byte is used, zero-padded to two digits: 7 becomes "07".
                    b = String.format(Locale.ENGLISH, "%02d", valueUnit.getData()[0]);

                } else if (valueUnit.getType() == 15) {
                    deviceInfo.setId(new String(valueUnit.getData(), StandardCharsets.UTF_8));
                } else if (valueUnit.getType() == 16 && valueUnit.getData() != null) {
                    deviceInfo.setType(new String(valueUnit.getData(), StandardCharsets.UTF_8));
                } else if (valueUnit.getType() == 19) {
                    deviceInfo.setProtocolVersion(BytesUtils.bytesToInt(valueUnit.getData()));
                } else if (valueUnit.getType() == 20) {
                    deviceInfo.setWatchfaceVersion(BytesUtils.bytesToInt(valueUnit.getData()));
                } else if (valueUnit.getType() == 21) {
                    deviceInfo.setFeatures(valueUnit.getData());
                } else if (valueUnit.getType() == 22) {
                    // The MAC bytes become hex text, with ":" passed to HexUtil as the separator.
                    String mac = HexUtil.formatHexString(valueUnit.getData(), ":");
                    deviceInfo.setMac(mac);
                } else if (valueUnit.getType() == 23) {
                    deviceInfo.setBindState(BytesUtils.bytesToInt(valueUnit.getData()));
                } else if (valueUnit.getType() == 24) {
                    deviceInfo.setLanguage(Language.valueOf(BytesUtils.bytesToInt(valueUnit.getData())));
                } else if (valueUnit.getType() == 25) {
                    List<Language> languageList = new ArrayList<>();
                    if (valueUnit.getData() != null) {
                        for (int j = 0; j < valueUnit.getData().length; j++) {
                            // Each byte is its own language code; a null data array gives an empty
                            // list rather than null.
                            languageList.add(Language.valueOf(valueUnit.getData()[j]));
                        }
                    }
                    deviceInfo.setSupportedLanguages(languageList);
                } else if (valueUnit.getType() == 26) {
                    deviceInfo.setDisplayingWatchfaceId(new String(valueUnit.getData(), StandardCharsets.UTF_8));
                } else if (valueUnit.getType() == 27) {
                    deviceInfo.setBattery(BytesUtils.bytesToInt(valueUnit.getData()));
                } else if (valueUnit.getType() == 28) {
                } else if (valueUnit.getType() == 29) {
                    // Needs at least two bytes. Any positive first byte marks the map as
                    // authorized, and the remaining bytes become the map UUID as a hex string.
                    if (valueUnit.getData().length > 1) {
                        deviceInfo.setMapAuthorized(valueUnit.getData()[0] > 0);
                        deviceInfo.setMapUUID(HexUtil.encodeHexStr(Arrays.copyOfRange(valueUnit.getData(), 1, valueUnit.getData().length)));
                    }
                }

                // Checked after every unit, so the version is set as soon as the fifth part
                // arrives and is rebuilt if a later unit changes a part. Example: "1.2.3", "4",
                // "0", "1" and "07" give "V1.2.3R4T0H1B07".
                if (!v.isEmpty() && !r.isEmpty() && !t.isEmpty() && !h.isEmpty() && !b.isEmpty()) {
                    deviceInfo.setFirmwareVersion("V" + v + "R" + r + "T" + t + "H" + h + "B" + b);
                }
            }
        }
        return state;
    }

    @Override
    protected void done() {
        // Without a callback the result is dropped, but super.done still runs, so base-class
        // completion happens on both paths.
        if (getCallback() == null) {
            super.done();
            return;
        }
        ((DeviceInfoCallback) getCallback()).onSuccess(deviceInfo);
        super.done();
    }

    @Override
    public byte[] sendBytes() {
        // Fixed request frame. Every 7-byte frame in these tasks keeps the shape 0x6F, ?, 0x70,
        // 0x01, 0x00, ?, 0x8F and differs only in the second and sixth bytes.
        return new byte[]{0x6F,
                0x03,
                0x70,
                0x01,
                0x00,
                0x08,
                (byte) 0x8F};
    }
}
