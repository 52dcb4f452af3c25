/*
 * Queries GPS state and fills a GpsStatus for a GpsStatusCallback. The request names three unit
 * types, and parse reads the reply as ValueUnits. It takes the AGPS validity window from type 5,
 * the clip type, firmware version and build from type 6, and the clip type alone from type 12. A
 * new GpsStatus is made on each DONE parse, so fields whose units are missing or malformed keep
 * their defaults; done passes it on, or null if no parse reached DONE.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.core.utils.HexUtil;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.GpsStatusCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.GpsStatus;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.inners.ValueUnit;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

import java.nio.charset.StandardCharsets;
import java.util.List;

public class GetGpsStatus extends GetTask {
    private GpsStatus gpsStatus;

    public GetGpsStatus(GpsStatusCallback callback) {
        super(callback);
    }

    @Override
    public DataParseState parse(byte[] bytes) {
        HexUtil.encodeHexStr(bytes);
        DataParseState state = super.parse(bytes);
        if (state == DataParseState.DONE) {
            List<ValueUnit> valueUnits = ValueUnit.valueUnitsWith(getBusinessBytes());
            gpsStatus = new GpsStatus();
            for (int i = 0; i < valueUnits.size(); i++) {
                ValueUnit valueUnit = valueUnits.get(i);
                // Only an 8-byte unit is used. The index pairs (0, 4) and (4, 8) give the start
                // and end values, each multiplied by 1000.
                if (valueUnit.getType() == 5 && valueUnit.getData() != null && valueUnit.getData().length == 8) {
                    gpsStatus.setAgpsValidStartTime(BytesUtils.bytesToLong(valueUnit.getData(), 0, 4) * 1000L);// 时间戳
                    gpsStatus.setAgpsValidEndTime(BytesUtils.bytesToLong(valueUnit.getData(), 4, 8) * 1000L);
                }
                if (valueUnit.getType() == 6) {
                    String valid_version = new String(valueUnit.getData(), StandardCharsets.UTF_8);
                    if (!valid_version.isEmpty()) {
                        // The expected shape is "<clipType>_V<version>B<build>": "ABC_V1.0.2B17"
                        // sets clip type "ABC", version "1.0.2" and build 17.
                        String[] gpsClipTypeAndValidInfo = valid_version.split("_");
                        // Any other number of underscore-separated parts leaves version, build and
                        // clip type unset.
                        if (gpsClipTypeAndValidInfo.length == 2) {
                            String validInfo = gpsClipTypeAndValidInfo[1];
                            if (validInfo.startsWith("V") && validInfo.contains("B")) {
                                // String.split drops trailing empty parts, so "V1.0B" yields one
                                // part and is skipped, and "V1B2B3" yields three and is skipped
                                // too.
                                String[] versionAndBuild = validInfo.split("B");
                                if (versionAndBuild.length == 2) {
                                    String versionStr = versionAndBuild[0];
                                    String buildStr = versionAndBuild[1];
                                    if (!versionStr.isEmpty()) {
                                        gpsStatus.setGpsFirmwareVersion(versionStr.substring(1));// 去掉V
                                        // A build part that is not a decimal integer makes
                                        // Integer.parseInt throw NumberFormatException out of
                                        // parse.
                                        gpsStatus.setGpsFirmwareBuild(Integer.parseInt(buildStr));
                                        gpsStatus.setGpsClipType(gpsClipTypeAndValidInfo[0]);
                                    }
                                }
                            }
                        }
                    }
                }
                // Because units are handled in list order, a type 12 unit that follows type 6
                // replaces the clip type taken from type 6.
                if (valueUnit.getType() == 12) {
                    gpsStatus.setGpsClipType(new String(valueUnit.getData(), StandardCharsets.UTF_8));
                }
            }
        }
        return state;
    }

    @Override
    protected void done() {
        if (getCallback() == null) {
            super.done();
        } else {
            ((GpsStatusCallback) getCallback()).onSuccess(gpsStatus);
            super.done();
        }
    }

    @Override
    public byte[] sendBytes() {
        // The bytes 0x05, 0x06 and 0x0C near the end of this 9-byte frame are the same unit types
        // (5, 6 and 12) that parse handles.
        return new byte[]{0x6F,
                0x41,
                0x70,
                0x03,
                0x00,
                0x05,
                0x06,
                0x0C,
                (byte) 0x8F};
    }
}
