/*
 * Rebuilds framed packets from a byte stream that may arrive in arbitrary pieces. putData appends
 * each piece to a shared buffer under the object lock. processBuffer then checks for the magic
 * value, reads the little-endian length and, once 16 + length bytes are present, passes the frame
 * to SFSocketPacket.unpack and gives a non-null result to the callback. Bytes before a magic value
 * are skipped; a bad length or an unpack failure discards the whole buffer.
 */
package com.lordanix.siflicore.serialtransport;

import com.lordanix.siflicore.log.SFLog;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

/**
 * Socket 包 解析器
 */
public class SFSocketPacketResolver {

    private static final String TAG = "SFSocketPacketResolver";

    private byte[] buffer = new byte[0];
    private static final int MAX_BUFFER_SIZE = 1024 * 1024;
    private ISFSocketPacketResolverCallback callback;

    public void setCallback(ISFSocketPacketResolverCallback callback) {
        this.callback = callback;
    }

    /**
     * The callback runs inside this synchronized call, on the caller's thread.
     */
    public synchronized void putData(byte[] data) {
        byte[] newBuffer = new byte[buffer.length + data.length];
        System.arraycopy(buffer, 0, newBuffer, 0, buffer.length);
        System.arraycopy(data, 0, newBuffer, buffer.length, data.length);
        buffer = newBuffer;
        processBuffer();
    }

    private void processBuffer() {
        // 16 bytes is a frame with an empty payload: magic, length, another 4-byte field, and 4
        // trailing bytes.
        while (buffer.length >= 4 + 4 + 4 + 4) { // 最小包长
            ByteBuffer bb = ByteBuffer.wrap(buffer).order(ByteOrder.LITTLE_ENDIAN);
            int magic = bb.getInt();
            // 包头 magic
            if (magic != 1397048134) {
                int magicPos = findMagicPosition();
                if (magicPos < 0) {
                    buffer = new byte[0];
                    return;
                } else {
                    buffer = Arrays.copyOfRange(buffer, magicPos, buffer.length);
                    continue;
                }
            }

            int rawDataLen = bb.getInt();
            if (rawDataLen < 0 || rawDataLen > MAX_BUFFER_SIZE) {
                buffer = new byte[0];
                SFLog.e(TAG, "Invalid packet length: " + rawDataLen);
                return;
            }

            // For example, a length of 10 needs 26 bytes; with fewer, the loop stops and waits for
            // the next putData.
            int requiredLength = 4 + 4 + 4 + rawDataLen + 4;
            if (buffer.length < requiredLength) {
                return;
            }

            try {
                byte[] fullPacket = Arrays.copyOfRange(buffer, 0, requiredLength);
                byte[] jsonData = SFSocketPacket.unpack(fullPacket);
                if (jsonData != null && callback != null) {
                    callback.onSocketPacketReceived(jsonData);
                }
                buffer = Arrays.copyOfRange(buffer, requiredLength, buffer.length);
            } catch (Exception e) {
                SFLog.e(TAG, "Packet processing error: " + e.getMessage());
                buffer = new byte[0];
            }
        }
    }

    private int findMagicPosition() {
        // The scan starts at 1 because offset 0 has already failed the magic check.
        for (int i = 1; i <= buffer.length - 4; i++) {
            ByteBuffer bb = ByteBuffer.wrap(buffer, i, 4).order(ByteOrder.LITTLE_ENDIAN);
            if (bb.getInt() == 1397048134) {
                return i;
            }
        }
        return -1;
    }

}
