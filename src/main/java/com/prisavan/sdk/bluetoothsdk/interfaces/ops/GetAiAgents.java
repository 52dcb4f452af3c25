/*
 * Requests the list of AI agents with a fixed frame and turns the reply into AiAgent objects. In
 * the reply, byte 2 of the business bytes gives the size of one record, and the records follow
 * from offset 3.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.AiAgentsCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.AiAgent;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取AI助手
 */
public class GetAiAgents extends GetTask {

    public GetAiAgents(AiAgentsCallback callback) {
        super(callback);
    }

    private final List<AiAgent> agents = new ArrayList<>();

    @Override
    public DataParseState parse(byte[] data) {
        DataParseState parseState = super.parse(data);
        if (parseState == DataParseState.DONE) {
            byte[] business = getBusinessBytes();
            // A missing payload, fewer than 3 bytes, or a record size of 0 leaves the list as it
            // was. The size check also avoids dividing by zero.
            if (null != business && business.length >= 3 && (business[2] & 0xFF) > 0) {
                int length = business[2] & 0xFF;
                // Integer division drops a trailing partial record. For example, 45 bytes with
                // size 20 give (45-3)/20 = 2 agents.
                int count = (business.length - 3) / length;
                agents.clear();
                for (int i = 0; i < count; i++) {
                    AiAgent agent = AiAgent.fromBytes(BytesUtils.copy(business, i * length + 3, length));
                    // Records that AiAgent.fromBytes cannot turn into an agent are skipped, so
                    // fewer agents than count may be delivered.
                    if (null != agent) {
                        agents.add(agent);
                    }
                }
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
        ((AiAgentsCallback) getCallback()).onSuccess(agents);
        super.done();
    }

    @Override
    public byte[] sendBytes() {
        return new byte[] { 0x6F, 0x63, 0x70, 0x01, 0x00, 0x0E, (byte) 0x8F };
    }
}
