package com.lordanix.watchfacesdk.packet.request;

import com.lordanix.siflicore.util.ByteUtil;

/**
 * Command type 4, answered by type 5. Payload: the one-based slice number in 4 bytes, then the
 * slice.
 */
public class SFWatchfaceFileDataRequest extends SFWatchfaceRequestPacket {
    public SFWatchfaceFileDataRequest(int index, byte[] data) {
        super(4);
        setReservedData(ByteUtil.mergeArrays(ByteUtil.intTo4Bytes(index), data));
    }
}
