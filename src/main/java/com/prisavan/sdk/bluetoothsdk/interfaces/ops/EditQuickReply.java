/*
 * Builds the frame that sets one quick reply text, carrying its slot, a CRC of the text and up to
 * 100 UTF-8 bytes of content. It may update the QuickReply it was given.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.QuickReply;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

import java.nio.charset.StandardCharsets;

public class EditQuickReply extends SetTask {
    private QuickReply quickReply;

    public EditQuickReply(BoolCallback callback, QuickReply quickReply) {
        super(callback);
        this.quickReply = quickReply;
    }

    @Override
    public byte[] sendBytes() {
        // A CRC of 0 is taken as unset and is computed from the text, using the first CRC byte as
        // the low byte and the second as the high byte.
        if (quickReply.getCrc() == 0) {
            byte[] crcData = BytesUtils.crc16(quickReply.getText());
            int crc = (crcData[0] & 0xFF) + (crcData[1]<<8);
            quickReply.setCrc(crc);
        }
        byte[] content = quickReply.getText().getBytes(StandardCharsets.UTF_8);
        // Text longer than 100 bytes is cut by subBytesOfMaxLength. The shortened text and its new
        // CRC are written back to the model, so the CRC sent matches the content sent.
        if (content.length > 100) {
            content = BytesUtils.subBytesOfMaxLength(content, 100);
            String s = new String(content, StandardCharsets.UTF_8);
            byte[] crcData = BytesUtils.crc16(s);
            int crc = (crcData[0] & 0xFF) + (crcData[1]<<8);
            quickReply.setCrc(crc);
            quickReply.setText(s);
        }
        byte[] length = BytesUtils.intToBytes(4 + content.length, 2);
        // The length counts the packet id, slot, two CRC bytes and the content. For a 2-byte text
        // it is 6 and the frame is 12 bytes.
        byte[] head = new byte[]{0x6F, (byte) 0xDB, 0x71, length[0], length[1], 1};
        byte[] bytes = new byte[head.length
                                    + 1
                                    + 2
                                    + content.length
                                    + 1];
        System.arraycopy(head, 0, bytes, 0, head.length);
        // The id becomes a slot index one lower, so id 1 goes to slot 0.
        bytes[6] = (byte) (quickReply.getId() - 1);
        byte[] crcData = BytesUtils.intToBytes(quickReply.getCrc(), 2);
        bytes[7] = crcData[0];
        bytes[8] = crcData[1];
        System.arraycopy(content, 0, bytes, 9, content.length);
        bytes[bytes.length - 1] = (byte) 0x8F;

        return bytes;
    }

}
