/*
 * Holds the integer status codes and two-byte command arrays used in the serial exchange, plus two
 * helpers. isEqual matches a two-byte reply against one of the integer codes by converting it with
 * BytesUtils.bytesToInt. calculateMD5 hashes a list of files as one continuous stream.
 */
package com.prisavan.sdk.bluetoothsdk.spp.utils;

import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class SppUtils {
    public static final int SppStateCalling = 61449;
    public static final int SppStateCrcNotMatch = 61445;
    public static final int SppStateDataLengthWrong = 61444;
    public static final int SppStateDataLoss = 61457;
    public static final int SppStateFileCloseFailed = 61460;
    public static final int SppStateFileEndedError = 61462;
    public static final int SppStateFileExists = 61463;
    public static final int SppStateFileLengthOut = 61456;
    public static final int SppStateFileOpenFailed = 61458;
    public static final int SppStateFilePathError = 61461;
    public static final int SppStateFileRecvError = 61454;
    public static final int SppStateFileSendingError = 61455;
    public static final int SppStateFileTypeError = 61453;
    public static final int SppStateFileWriteFailed = 61459;
    public static final int SppStateGood = 0;
    public static final int SppStateHaveContinue = 61441;
    public static final int SppStateMemoryAllocateFailed = 61465;
    public static final int SppStateMountFailed = 61443;
    public static final int SppStateNoContinue = 61440;
    public static final int SppStatePowerSavingMode = 61451;
    public static final int SppStateSaveFileFailed = 61447;
    public static final int SppStateSendingDataError = 61464;
    public static final int SppStateStorageIsFull = 61442;
    public static final int SppStateTimeout = 61448;
    public static final int SppStateTomatoClock = 61450;
    public static final byte[] GetState = new byte[]{0x01, 0x01};
    public static final byte[] Started = new byte[]{0x01, 0x02};
    public static final byte[] Transferring = new byte[]{0x01, 0x03};
    public static final byte[] Cancel = new byte[]{0x01, 0x04};
    public static final byte[] PauseResume = new byte[]{0x01, 0x05};
    public static final byte[] Done = new byte[]{0x01, 0x06};
    public static final int SppStateTotalLengthWrong = 61446;
    public static final int SppStateWorkout = 61452;

    /**
     * The reply must be non-null and exactly two bytes long; any other length returns false
     * without being converted, so a longer reply that starts with a known code still does not
     * match.
     */
    public static boolean isEqual(byte[] bytes, int code) {
        if (bytes.length != 2) {
            return false;
        }
        if (code == BytesUtils.bytesToInt(bytes)) {
            return true;
        }
        return false;
    }

    /**
     * All files feed one digest in list order, so the result is the MD5 of their concatenation:
     * files holding "ab" and "c" give the same bytes as a single file holding "abc", and swapping
     * the order changes the result. An empty list gives the MD5 of empty input.
     */
    public static byte[] calculateMD5(List<File> files) throws NoSuchAlgorithmException, IOException {
        MessageDigest digest = MessageDigest.getInstance("MD5");

        for (File file : files) {
            // try-with-resources closes each stream even when a read throws. An IOException stops
            // the whole method, and no partial digest is returned.
            try (FileInputStream fis = new FileInputStream(file)) {
                byte[] byteArray = new byte[8192];
                int bytesRead;
                while ((bytesRead = fis.read(byteArray)) != -1) {
                    // Only bytesRead bytes are hashed, so leftover bytes from a previous, longer
                    // chunk in the reused 8192-byte buffer are not included.
                    digest.update(byteArray, 0, bytesRead);
                }
            }
        }

        return digest.digest();
    }
}
