package com.lordanix.watchfacesdk.packet.request;

import com.lordanix.siflicore.util.ByteUtil;

/**
 * Command type 13, answered by type 14: asks for room for the given number of blocks (4 bytes).
 */
public class SFWatchfaceFileSpaceRequest extends SFWatchfaceRequestPacket {
    public SFWatchfaceFileSpaceRequest(int needTotalBlock) {
        super(13);
        setReservedData(ByteUtil.intTo4Bytes(needTotalBlock));
    }
}
