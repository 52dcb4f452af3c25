/*
 * Reply with command type 1 that adds four values to the result code: a maximum data length, a
 * version, a block length and the blocks left. The constructor sets them once, and the getters and
 * toString only read them back.
 */
package com.lordanix.watchfacesdk.packet.response;

public class SFWatchfaceEntireStartResponse extends SFWatchfaceResponsePacket {

    private int maxDataLen;
    private int version;
    private int blockLength;
    private long blockLeft;

    /**
     * blockLeft alone is a long, so it can hold values above the int range.
     */
    public SFWatchfaceEntireStartResponse(int result, int maxDataLen, int version, int blockLength, long blockLeft) {
        super(1, result);
        this.maxDataLen = maxDataLen;
        this.version = version;
        this.blockLength = blockLength;
        this.blockLeft = blockLeft;
    }



    public int getMaxDataLen() {
        return maxDataLen;
    }

    public int getVersion() {
        return version;
    }

    public int getBlockLength() {
        return blockLength;
    }

    public long getBlockLeft() {
        return blockLeft;
    }


    /**
     * Returns the same text as toString().
     */
    public String description() {
        return this.toString();
    }


    /**
     * The text lists only the four fields of this class and leaves out the result code.
     */
    @Override
    public String toString() {
        return "SFWatchfaceEntireStartResponse{" +
                "maxDataLen=" + maxDataLen +
                ", version=" + version +
                ", blockLength=" + blockLength +
                ", blockLeft=" + blockLeft +
                '}';
    }
}
