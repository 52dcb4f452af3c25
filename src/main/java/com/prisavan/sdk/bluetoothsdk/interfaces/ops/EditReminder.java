/*
 * Builds the frame that adds or updates a reminder, encoding its fields as tagged ValueUnit
 * entries after a seven-byte head. Optional fields are added only when set. The task runs at
 * Urgent priority.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.CRUD;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Reminder;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.TimePoint;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.inners.ValueUnit;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.Task;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class EditReminder extends SetTask {
    private CRUD crud;
    private Reminder reminder;

    public EditReminder(BoolCallback callback, CRUD crud, Reminder reminder) {
        super(callback);
        this.crud = crud;
        this.reminder = reminder;
        setPriority(Task.Priority.Urgent);
    }

    @Override
    public byte[] sendBytes() {
        // Only CRUD.Update sends 1; every other value sends 0.
        int isModify = crud == CRUD.Update ? 1 : 0;
        List<ValueUnit> vus = new ArrayList<>();
        vus.add(new ValueUnit(0x00, 1, reminder.getType().getValue()));
        // Tag 0x01 content is sent only when non-empty, cut to at most 48 UTF-8 bytes.
        if (reminder.getContent() != null && !reminder.getContent().isEmpty()) {
            byte[] content = reminder.getContent().getBytes(StandardCharsets.UTF_8);
            byte[] contentBytes = BytesUtils.subBytesOfMaxLength(content, 48);
            vus.add(new ValueUnit(0x01, contentBytes));
        }
        // Tag 0x02 week is sent only when positive.
        if (reminder.getWeek() > 0) {
            vus.add(new ValueUnit(0x02, 1, reminder.getWeek()));
        }

        int year = reminder.getYear();
        int month = reminder.getMonth();
        int date = reminder.getDay();
        // Tag 0x03 needs year, month and day all positive. It sends a two-byte year, then the
        // month and day.
        if (year > 0 && month > 0 && date > 0) {
            byte[] yearData = BytesUtils.intToBytes(year, 2);
            byte[] dateBytes = new byte[] { yearData[0], yearData[1], (byte) month, (byte) date };
            vus.add(new ValueUnit(0x03, 4, dateBytes));
        }

        // Each time point adds its own tag 0x04 entry of hour and minute, so a reminder can carry
        // several.
        if (reminder.getTimePointList() != null) {
            for (int i = 0; i < reminder.getTimePointList().size(); i++) {
                TimePoint timePoint = reminder.getTimePointList().get(i);
                byte[] timeBytes = new byte[] { (byte) timePoint.getHour(), (byte) timePoint.getMinute() };
                vus.add(new ValueUnit(0x04, 2, timeBytes));
            }
        }

        // The repeat unit and value, the on/off flag, and the fixed 0x07 and 0x08 entries are
        // always sent.
        byte[] repeatBytes = new byte[] { (byte) reminder.getRepeatPeriodUnit().getValue(), (byte) reminder.getRepeatPeriodValue() };
        vus.add(new ValueUnit(0x05, 2, repeatBytes));
        int onOff = reminder.isOn() ? 1 : 0;
        vus.add(new ValueUnit(0x06, 1, onOff));
        vus.add(new ValueUnit(0x07, 1, 0x02));
        vus.add(new ValueUnit(0x08, 1, 0x00));

        byte[] values = ValueUnit.dataFrom(vus);
        // The length counts the modify flag, the reminder id and the encoded values. With 20 bytes
        // of values it is 22, and the frame is 28 bytes.
        byte[] lengthHL = BytesUtils.intToBytes(1 + 1 + values.length, 2);
        byte[] bytes = new byte[6
                                    + 1
                                    + values.length
                                    + 1];
        // Byte 5 carries the modify flag and byte 6 the reminder id, cut to its low byte, so the
        // values start at index 7.
        byte[] head = new byte[] {
                (byte) 0x6F,
                (byte) 0x9C,
                (byte) 0x71,
                lengthHL[0],
                lengthHL[1],
                (byte) isModify,
                (byte) reminder.getId()
        };
        System.arraycopy(head, 0, bytes, 0, head.length);
        System.arraycopy(values, 0, bytes, 7, values.length);
        bytes[bytes.length - 1] = (byte) 0x8F;

        return bytes;
    }
}
