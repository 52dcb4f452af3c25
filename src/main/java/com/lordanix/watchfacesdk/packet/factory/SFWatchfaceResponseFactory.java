package com.lordanix.watchfacesdk.packet.factory;

import com.lordanix.siflicore.error.SFError;

import com.lordanix.siflicore.util.ByteUtil;
import com.lordanix.watchfacesdk.packet.response.SFWatchfaceEntireEndResponse;
import com.lordanix.watchfacesdk.packet.response.SFWatchfaceEntireStartResponse;
import com.lordanix.watchfacesdk.packet.response.SFWatchfaceFileDataResponse;
import com.lordanix.watchfacesdk.packet.response.SFWatchfaceFileEndResponse;
import com.lordanix.watchfacesdk.packet.response.SFWatchfaceFileStartResponse;
import com.lordanix.watchfacesdk.packet.response.SFWatchfaceLoseCheckReqResponse;
import com.lordanix.watchfacesdk.packet.response.SFWatchfaceSpaceResponse;
import com.lordanix.watchfacesdk.packet.response.SFWatchfaceVideoDataResponse;

/**
 * Turns raw notification bytes into typed response packets. Every failure returns success=false, a
 * null response and code 110.
 */
public class SFWatchfaceResponseFactory {

    /**
     * Byte 0 selects the command type and byte 1 is never read. The result code always sits at
     * offsets 2–3. Arrays shorter than 2 bytes are rejected before any indexing, and a null array
     * throws.
     */
    public static SFWatchfaceResponseResult parseResponseWithData(byte[] data) {

        if (data.length < 2) {
            //Invalid data packet
            return new SFWatchfaceResponseResult(false, null, new SFError(110, "invalid response packet"));
        }
        // Java bytes are signed, so type bytes 128–255 read as negative and fall into default.
        int command_type = data[0];
        switch (command_type) {
            case 1: // entire start response
                return parseEntireStartResponse(data);
            case 16: // video data response
                return parseVideoDataResponse(data);
            case 9: // entire end response
                return parseEntireEndResponse(data);
            case 10: // lost check request
                return parseLostCheck(data);
            case 3: // file start response
                return parseFileStartResponse(data);
            case 5: // file data response
                return parseFileDataResponse(data);
            case 7: // file end response
                return parseFileEndResponse(data);
            case 14: // space response
                return parseSpaceResponse(data);
            default:
                return new SFWatchfaceResponseResult(false, null, new SFError(110, "invalid response packet"));
        }
    }

    /**
     * Each field after the result is optional. It is read only if the array reaches that field's
     * end offset, and otherwise it stays 0. Layout: maxDataLen 4–5, version 6–7, blockLen 8–9,
     * blockLeft 10–13. Example: a 6-byte reply yields the result and maxDataLen, with version,
     * blockLen and blockLeft all 0.
     */
    private static SFWatchfaceResponseResult parseEntireStartResponse(byte[] data) {
        if (data.length >= 4) {
            int result = ByteUtil.parseBytesToInt16(ByteUtil.copyFrom(data, 2, 2));
            int maxDataLen = 0;
            int version = 0;
            int blockLen = 0;
            long blockLeft = 0;
            if (data.length >= 6) {
                maxDataLen = ByteUtil.parseBytesToInt16(ByteUtil.copyFrom(data, 4, 2));
            }
            if (data.length >= 8) {
                version = ByteUtil.parseBytesToInt16(ByteUtil.copyFrom(data, 6, 2));
            }
            if (data.length >= 10) {
                blockLen = ByteUtil.parseBytesToInt16(ByteUtil.copyFrom(data, 8, 2));
            }
            if (data.length >= 14) {
                blockLeft = (int) ByteUtil.parseBytesToInt32(ByteUtil.copyFrom(data, 10, 4));
            }

            SFWatchfaceEntireStartResponse response = new SFWatchfaceEntireStartResponse(result, maxDataLen, version, blockLen, blockLeft);
            return new SFWatchfaceResponseResult(true, response, null);
        } else {
            return new SFWatchfaceResponseResult(false, null, new SFError(110, "invalid response packet"));
        }
    }

    /**
     * blockLen at offsets 4–7 is optional. A value of -1 marks a reply shorter than 8 bytes,
     * unlike the 0 default in the entire start reply.
     */
    private static SFWatchfaceResponseResult parseVideoDataResponse(byte[] data) {
        if (data.length < 4) {
            return new SFWatchfaceResponseResult(false, null, new SFError(110, "invalid response packet"));
        }
        int result = ByteUtil.parseBytesToInt16(ByteUtil.copyFrom(data, 2, 2));
        long blockLen = -1;
        if (data.length >= 8) {
            blockLen = (int) ByteUtil.parseBytesToInt32(ByteUtil.copyFrom(data, 4, 4));
        }
        SFWatchfaceVideoDataResponse response = new SFWatchfaceVideoDataResponse(result, blockLen);
        return new SFWatchfaceResponseResult(true, response, null);
    }

    private static SFWatchfaceResponseResult parseEntireEndResponse(byte[] data) {
        if (data.length < 4) {
            return new SFWatchfaceResponseResult(false, null, new SFError(110, "invalid response packet"));
        }
        int result = ByteUtil.parseBytesToInt16(ByteUtil.copyFrom(data, 2, 2));
        SFWatchfaceEntireEndResponse response = new SFWatchfaceEntireEndResponse(result);
        return new SFWatchfaceResponseResult(true, response, null);
    }

    /**
     * Unlike the other replies, this one requires the full 8 bytes because the length field at 4–7
     * is mandatory.
     */
    private static SFWatchfaceResponseResult parseLostCheck(byte[] data) {
        if (data.length < 8) {
            return new SFWatchfaceResponseResult(false, null, new SFError(110, "invalid response packet"));
        }
        int result = ByteUtil.parseBytesToInt16(ByteUtil.copyFrom(data, 2, 2));
        long length = (int) ByteUtil.parseBytesToInt32(ByteUtil.copyFrom(data, 4, 4));

        SFWatchfaceLoseCheckReqResponse response = new SFWatchfaceLoseCheckReqResponse(result, length);
        return new SFWatchfaceResponseResult(true, response, null);
    }

    private static SFWatchfaceResponseResult parseSpaceResponse(byte[] data) {
        if (data.length < 4) {
            return new SFWatchfaceResponseResult(false, null, new SFError(110, "invalid response packet"));
        }
        int result = ByteUtil.parseBytesToInt16(ByteUtil.copyFrom(data, 2, 2));
        SFWatchfaceSpaceResponse response = new SFWatchfaceSpaceResponse(result);
        return new SFWatchfaceResponseResult(true, response, null);
    }

    private static SFWatchfaceResponseResult parseFileStartResponse(byte[] data) {
        if (data.length < 4) {
            return new SFWatchfaceResponseResult(false, null, new SFError(110, "invalid response packet"));
        }
        int result = ByteUtil.parseBytesToInt16(ByteUtil.copyFrom(data, 2, 2));
        SFWatchfaceFileStartResponse response = new SFWatchfaceFileStartResponse(result);
        return new SFWatchfaceResponseResult(true, response, null);
    }

    /**
     * Same layout as the video data reply: result at 2–3 and an optional blockLen at 4–7, which is
     * -1 when absent.
     */
    private static SFWatchfaceResponseResult parseFileDataResponse(byte[] data) {
        if (data.length < 4) {
            return new SFWatchfaceResponseResult(false, null, new SFError(110, "invalid response packet"));
        }
        int result = ByteUtil.parseBytesToInt16(ByteUtil.copyFrom(data, 2, 2));
        long blockLen = -1;
        if (data.length >= 8) {
            blockLen = (int) ByteUtil.parseBytesToInt32(ByteUtil.copyFrom(data, 4, 4));
        }
        SFWatchfaceFileDataResponse response = new SFWatchfaceFileDataResponse(result, blockLen);
        return new SFWatchfaceResponseResult(true, response, null);
    }

    private static SFWatchfaceResponseResult parseFileEndResponse(byte[] data) {
        if (data.length < 4) {
            return new SFWatchfaceResponseResult(false, null, new SFError(110, "invalid response packet"));
        }
        int result = ByteUtil.parseBytesToInt16(ByteUtil.copyFrom(data, 2, 2));
        SFWatchfaceFileEndResponse response = new SFWatchfaceFileEndResponse(result);
        return new SFWatchfaceResponseResult(true, response, null);
    }
}
