/*
 * Builds an Urgent-priority bind frame with the header 0x6F 0x92 0x71 and the usual 0x8F ending.
 * Its value pairs a one-byte unit with the local date, time and UTC offset taken at the moment
 * sendBytes runs.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.inners.ValueUnit;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.Task;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class StartLordanixBindWithoutConfirm extends SetTask
{
    public StartLordanixBindWithoutConfirm(BoolCallback callback) {
        super(callback);
        this.setPriority(Task.Priority.Urgent);
    }

    @Override
    public byte[] sendBytes()
    {
        // The Calendar fields and the offset both come from the same Date and the default time
        // zone, so they describe one instant. Calendar months start at zero, hence the + 1.
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);

        int seconds = TimeZone.getDefault().getOffset(date.getTime()) / 1000;
        // Same sign rule as the world-clock frame: an offset ahead of UTC gives flag 1, otherwise
        // flag 0 with the absolute value. For example, +19800 s gives flag 1, 5 h and 30 min.
        int tzFlag = 0;
        if (seconds > 0)
            tzFlag = 1;
        else
            seconds = -seconds;
        int offH = seconds / 3600;
        int offM = seconds % 3600 / 60;

        byte[] yearBytes = BytesUtils.intToBytes(year, 2);
        // The array holds 12 bytes: a 2-byte year, then month, day, hour, minute and second, then
        // the constants 0x01 and 0x00, then flag, hours and minutes. This matches the size 12
        // given to unit 4.
        byte[] data = new byte[]{yearBytes[0], yearBytes[1], (byte) month, (byte) day, (byte) hour, (byte) minute, (byte) second, 0x01, 0x00, (byte) tzFlag, (byte) offH, (byte) offM};

        List<ValueUnit> list = new ArrayList<>();
        ValueUnit valueUnit = new ValueUnit(4, 12, data);
        list.add(new ValueUnit(0, 1, 1));
        list.add(valueUnit);

        // Unit 0 with value 1 is placed before the clock unit. The bytes returned here are what
        // the header's length field counts.
        byte[] valueData = ValueUnit.dataFrom(list);

        byte[] valueLength = BytesUtils.intToBytes(valueData.length, 2);
        byte[] dataNoCrc = new byte[valueData.length + 5 + 1];

        // 拼接数据
        byte[] header = {(byte) 0x6F, (byte) 0x92, (byte) 0x71, valueLength[0], valueLength[1]};
        System.arraycopy(header, 0, dataNoCrc, 0, header.length);
        dataNoCrc[dataNoCrc.length - 1] = (byte) 0x8F;

        System.arraycopy(valueData, 0, dataNoCrc, 5, valueData.length);
        return dataNoCrc;
    }
}
