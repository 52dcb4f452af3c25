/*
 * Turns a raw notification byte array into a typed watchface response wrapped in a
 * LordanixWatchfaceResponseResult. parseResponseWithData checks the minimum size, switches on byte
 * 0 as the command type and passes the whole array to one private parser per type. Each parser
 * reads the result status from bytes 2–3 and any further fields at fixed offsets. It returns
 * success with code 0, or failure with a null response and code 110 when the array is too short.
 * Byte 1 is never read.
 */
package com.prisavan.sdk.bluetoothsdk.slifi.watchface.packet.factory;

import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;
import com.prisavan.sdk.bluetoothsdk.slifi.watchface.packet.response.LordanixWatchfaceEntireEndResponse;
import com.prisavan.sdk.bluetoothsdk.slifi.watchface.packet.response.LordanixWatchfaceEntireStartResponse;
import com.prisavan.sdk.bluetoothsdk.slifi.watchface.packet.response.LordanixWatchfaceFileDataResponse;
import com.prisavan.sdk.bluetoothsdk.slifi.watchface.packet.response.LordanixWatchfaceFileEndResponse;
import com.prisavan.sdk.bluetoothsdk.slifi.watchface.packet.response.LordanixWatchfaceFileStartResponse;
import com.prisavan.sdk.bluetoothsdk.slifi.watchface.packet.response.LordanixWatchfaceLoseCheckReqResponse;
import com.prisavan.sdk.bluetoothsdk.slifi.watchface.packet.response.LordanixWatchfaceSpaceResponse;
import com.prisavan.sdk.bluetoothsdk.slifi.watchface.packet.response.LordanixWatchfaceVideoDataResponse;

public class LordanixWatchfaceResponseFactory {

    public static LordanixWatchfaceResponseResult parseResponseWithData(byte[] data) {

        // Arrays of 0 or 1 bytes fail here before byte 0 is read; a null array is not checked, so
        // reading its length throws.
        if (data.length < 2) {
            //Invalid data packet
            return new LordanixWatchfaceResponseResult(false, null, 110);
        }
        // Java bytes are signed, so a first byte of 0x80 or above gives a negative value and lands
        // in the default failure branch.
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
            // Unknown command types get the same failure and code as a truncated packet, so a
            // caller cannot tell the two apart by code.
            default:
                return new LordanixWatchfaceResponseResult(false, null, 110);
        }
    }

    private static LordanixWatchfaceResponseResult parseEntireStartResponse(byte[] data) {
        // Only the 4 bytes up to the result are required; each later field is read only when the
        // array reaches the end of it, and otherwise it stays 0. Example: an 8-byte array yields
        // maxDataLen from bytes 4–5 and version from bytes 6–7, while blockLen and blockLeft
        // remain 0.
        if (data.length >= 4) {
            int result = BytesUtils.bytesToInt(BytesUtils.copy(data, 2, 2));
            int maxDataLen = 0;
            int version = 0;
            int blockLen = 0;
            long blockLeft = 0;
            if (data.length >= 6) {
                maxDataLen = BytesUtils.bytesToInt(BytesUtils.copy(data, 4, 2));
            }
            if (data.length >= 8) {
                version = BytesUtils.bytesToInt(BytesUtils.copy(data, 6, 2));
            }
            if (data.length >= 10) {
                blockLen = BytesUtils.bytesToInt(BytesUtils.copy(data, 8, 2));
            }
            // blockLeft is the one 4-byte field here, at offsets 10–13, so it needs a 14-byte
            // array.
            if (data.length >= 14) {
                blockLeft = BytesUtils.bytesToInt(BytesUtils.copy(data, 10, 4));
            }

            LordanixWatchfaceEntireStartResponse response = new LordanixWatchfaceEntireStartResponse(result, maxDataLen, version, blockLen, blockLeft);
            return new LordanixWatchfaceResponseResult(true, response, 0);
        } else {
            return new LordanixWatchfaceResponseResult(false, null, 110);
        }
    }

    private static LordanixWatchfaceResponseResult parseVideoDataResponse(byte[] data) {
        if (data.length < 4) {
            return new LordanixWatchfaceResponseResult(false, null, 110);
        }
        int result = BytesUtils.bytesToInt(BytesUtils.copy(data, 2, 2));
        // -1 marks a packet that carried no block length, which is the case for arrays of 4 to 7
        // bytes; with 8 or more bytes, bytes 4–7 supply it.
        long blockLen = -1;
        if (data.length >= 8) {
            blockLen = BytesUtils.bytesToInt(BytesUtils.copy(data, 4, 4));
        }
        LordanixWatchfaceVideoDataResponse response = new LordanixWatchfaceVideoDataResponse(result, blockLen);
        return new LordanixWatchfaceResponseResult(true, response, 0);
    }

    /**
     * Entire end carries only the 2-byte result, and any bytes after offset 3 are ignored.
     */
    private static LordanixWatchfaceResponseResult parseEntireEndResponse(byte[] data) {
        if (data.length < 4) {
            return new LordanixWatchfaceResponseResult(false, null, 110);
        }
        int result = BytesUtils.bytesToInt(BytesUtils.copy(data, 2, 2));
        LordanixWatchfaceEntireEndResponse response = new LordanixWatchfaceEntireEndResponse(result);
        return new LordanixWatchfaceResponseResult(true, response, 0);
    }

    private static LordanixWatchfaceResponseResult parseLostCheck(byte[] data) {
        // Unlike the other parsers, this one has no optional part: both the result and the 4-byte
        // length at bytes 4–7 are required, so anything under 8 bytes fails.
        if (data.length < 8) {
            return new LordanixWatchfaceResponseResult(false, null, 110);
        }
        int result = BytesUtils.bytesToInt(BytesUtils.copy(data, 2, 2));
        long length = BytesUtils.bytesToInt(BytesUtils.copy(data, 4, 4));

        LordanixWatchfaceLoseCheckReqResponse response = new LordanixWatchfaceLoseCheckReqResponse(result, length);
        return new LordanixWatchfaceResponseResult(true, response, 0);
    }

    /**
     * Only the result status is read from a space response.
     */
    private static LordanixWatchfaceResponseResult parseSpaceResponse(byte[] data) {
        if (data.length < 4) {
            return new LordanixWatchfaceResponseResult(false, null, 110);
        }
        int result = BytesUtils.bytesToInt(BytesUtils.copy(data, 2, 2));
        LordanixWatchfaceSpaceResponse response = new LordanixWatchfaceSpaceResponse(result);
        return new LordanixWatchfaceResponseResult(true, response, 0);
    }

    private static LordanixWatchfaceResponseResult parseFileStartResponse(byte[] data) {
        if (data.length < 4) {
            return new LordanixWatchfaceResponseResult(false, null, 110);
        }
        int result = BytesUtils.bytesToInt(BytesUtils.copy(data, 2, 2));
        LordanixWatchfaceFileStartResponse response = new LordanixWatchfaceFileStartResponse(result);
        return new LordanixWatchfaceResponseResult(true, response, 0);
    }

    private static LordanixWatchfaceResponseResult parseFileDataResponse(byte[] data) {
        if (data.length < 4) {
            return new LordanixWatchfaceResponseResult(false, null, 110);
        }
        int result = BytesUtils.bytesToInt(BytesUtils.copy(data, 2, 2));
        // Same rule as the video data parser: -1 unless at least 8 bytes arrive.
        long blockLen = -1;
        if (data.length >= 8) {
            blockLen = BytesUtils.bytesToInt(BytesUtils.copy(data, 4, 4));
        }
        LordanixWatchfaceFileDataResponse response = new LordanixWatchfaceFileDataResponse(result, blockLen);
        return new LordanixWatchfaceResponseResult(true, response, 0);
    }

    private static LordanixWatchfaceResponseResult parseFileEndResponse(byte[] data) {
        if (data.length < 4) {
            return new LordanixWatchfaceResponseResult(false, null, 110);
        }
        int result = BytesUtils.bytesToInt(BytesUtils.copy(data, 2, 2));
        LordanixWatchfaceFileEndResponse response = new LordanixWatchfaceFileEndResponse(result);
        return new LordanixWatchfaceResponseResult(true, response, 0);
    }
}
