/*
 * Reports the outcome of an AI command request to the device in one framed packet sent through a
 * MultiVoidTask. A nonzero code sends the code byte and the UTF-8 message. A zero code sends the
 * code byte followed by every command as its own 4-byte ValueUnit tag 1. Either payload is wrapped
 * as ValueUnit tag 12 and framed by toOneCmd.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.MultiVoidTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.inners.ValueUnit;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class SetAiCommandResult {
    private List<Integer> commands;
    private int code;
    private String msg;

    public SetAiCommandResult(List<Integer> commands, int code, String msg) {
        this.commands = commands;
        this.code = code;
        this.msg = msg;
    }

    public void start() {
        try {
            List<byte[]> contentBytes = new ArrayList<>();
            if(code != 0) {
                if(msg == null) {
                    msg = "";
                }

                byte[] bytes = msg.getBytes(StandardCharsets.UTF_8);
                byte[] content = new byte[bytes.length + 1];
                content[0] = (byte) code;
                System.arraycopy(bytes, 0, content, 1, bytes.length);

                ValueUnit v6 = new ValueUnit(12, content.length, content);

                List<ValueUnit> vs = new ArrayList<>();
                vs.add(v6);
                byte[] contents = ValueUnit.dataFrom(vs); //汇总

                contentBytes.add(toOneCmd(contents));
            } else {
                // Commands are packed in list order, each as a 4-byte integer unit.
                List<ValueUnit> vs = new ArrayList<>();
                for (int i = 0; i < commands.size(); i++) {
                    Integer command = commands.get(i);
                    byte[] content = BytesUtils.intToBytes(command, 4);

                    ValueUnit v6 = new ValueUnit(1, content.length, content);
                    vs.add(v6);
                }
                byte[] contents = ValueUnit.dataFrom(vs);

                // Prepends the code byte, always 0 on this branch, to the serialised command
                // units; e.g. three commands become 1 byte plus three tag-1 units of 4 value bytes
                // each.
                byte[] oldValueByte = new byte[contents.length + 1];
                oldValueByte[0] = (byte) code;
                System.arraycopy(contents, 0, oldValueByte, 1, contents.length);

                ValueUnit v6 = new ValueUnit(12, oldValueByte.length, oldValueByte);

                List<ValueUnit> vs2 = new ArrayList<>();
                vs2.add(v6);

                contents = ValueUnit.dataFrom(vs2);

                contentBytes.add(toOneCmd(contents));
            }
            MultiVoidTask task = new MultiVoidTask(contentBytes);
            task.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same frame as the other result senders: a fixed three-byte lead, a two-byte contents length,
     * the contents from offset 5, and a fixed end byte, 6 bytes more than contents in total.
     */
    private byte[] toOneCmd(byte[] contents) {
        byte[] lenBytes = BytesUtils.intToBytes(contents.length, 2);
        byte[] subData = new byte[6 + contents.length];
        subData[0] = 111;
        subData[1] = -42;
        subData[2] = -128;
        subData[3] = lenBytes[0];
        subData[4] = lenBytes[1];
        subData[subData.length - 1] = -113;

        System.arraycopy(contents, 0, subData, 5, contents.length);

        return subData;
    }
}
