/*
 * Fetches the device's alarms as a multi-packet transfer that runs at urgent priority. parse lets
 * MultiGetTask collect packets. Once it reports DONE, parse builds one Alarm from each collected
 * packet, in the order received. done passes the resulting list to the AlarmsCallback.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.AlarmsCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.MultiGetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Alarm;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.Task;

import java.util.ArrayList;
import java.util.List;

public class GetAlarms extends MultiGetTask {

    public GetAlarms(int packetsCount, AlarmsCallback callback) {
        super(callback, packetsCount);
        setPriority(Task.Priority.Urgent);
    }

    private List<Alarm> alarmList;

    @Override
    public DataParseState parse(byte[] data) {
        DataParseState parseState = super.parse(data);
        if (parseState == DataParseState.DONE) {
            List<Object> dataList = getRecvBytesList();
            // The list is recreated on DONE. With no collected packets, an empty list is delivered
            // instead of null.
            alarmList = new ArrayList<>();
            if (dataList == null) {
                return DataParseState.DONE;
            }
            for (int i = 0; i < dataList.size(); i++) {
                byte[] itemData = (byte[]) dataList.get(i);
                Alarm alarm = new Alarm(itemData);
                alarmList.add(alarm);
            }
        }
        return parseState;
    }

    @Override
    protected void done() {
        if (getCallback() == null) {
            super.done();
            return;
        }
        ((AlarmsCallback) getCallback()).onSuccess(alarmList);
        super.done();
    }

    @Override
    public byte[] sendBytes() {
        // The frame is written in decimal: 111, 156, 112 are 0x6F, 0x9C, 0x70, the length 1,0
        // covers the single body byte 3, and 143 is the 0x8F trailer.
        byte[] bytes = new byte[]{
            (byte)111, (byte)156, 112,
            1, 0,
            3,
            (byte)143
        };
        return bytes;
    }
}
