/*
 * Reads a single count from the device and reports it to an IntValueCallback. sendBytes builds a
 * frame holding one empty type-10 value unit. When the base parse reports DONE, the reply's value
 * units are scanned for type 10, whose data becomes paiNum, and done reports it.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.IntValueCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.inners.ValueUnit;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

import java.util.ArrayList;
import java.util.List;

public class GetPAIsNum extends GetTask {
    /**
     * Stays 0 if the reply has no type-10 unit; if several appear, the last one wins.
     */
    private int paiNum;

    public GetPAIsNum(IntValueCallback callback) {
        super(callback);
    }

    @Override
    public DataParseState parse(byte[] recvBytes) {
        DataParseState state = super.parse(recvBytes);
        if (state == DataParseState.DONE) {
            List<ValueUnit> units = ValueUnit.valueUnitsWith(getBusinessBytes());

            for (ValueUnit unit : units) {
                switch (unit.getType()) {
                    case 10: {
                        paiNum = BytesUtils.bytesToInt(unit.getData());
                        break;
                    }
                }
            }
        }
        return state;
    }

    @Override
    protected void done() {
        if (getCallback() == null) {
            super.done();
            return;
        }
        ((IntValueCallback) getCallback()).onSuccess(paiNum);
        super.done();
    }

    @Override
    public byte[] sendBytes() {
        byte[] empty = new byte[]{};
        List<ValueUnit> sendUnits = new ArrayList<>();
        sendUnits.add(new ValueUnit(10, 0, empty));
        byte[] unitBytes = ValueUnit.dataFrom(sendUnits);

        int dataLength = unitBytes.length;
        // Six header bytes plus the trailer byte: for n unit bytes the frame is n+7 long, and the
        // length field holds n+1, which counts the zero byte at index 5 along with the units.
        int packetSize = dataLength + 6 + 1;
        int businessLen = dataLength + 1;
        byte[] dataLengthBytes = BytesUtils.intToBytes(businessLen, 2);


        byte[] sendBytes = new byte[packetSize];

        sendBytes[0] = (byte)0x6f;
        sendBytes[1] = (byte)0xbe;
        sendBytes[2] = (byte)0x70;
        sendBytes[3] = dataLengthBytes[0];
        sendBytes[4] = dataLengthBytes[1];
        sendBytes[5] = (byte)0x00;
        // Units start at index 6, after the zero byte, and end just before the trailer at the last
        // index.
        System.arraycopy(unitBytes, 0, sendBytes, 6, unitBytes.length);

        sendBytes[packetSize - 1] = (byte)0x8f;

        return sendBytes;
    }
}
