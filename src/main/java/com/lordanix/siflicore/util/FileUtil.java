package com.lordanix.siflicore.util;

import com.lordanix.siflicore.error.SFException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * File steps of a push: length, slices, and the padding plus CRC appended before sending.
 */
public class FileUtil {
    public static long getFileDataLength(String path) {
        File f = new File(path);
        return f.exists() ? f.length() : 0;
    }

    /**
     * Up to length bytes from offset; a slice that runs past the end holds only the bytes in the file.
     */
    public static byte[] getFileSliceData(String path, int offset, int length) throws SFException {
        try (RandomAccessFile f = new RandomAccessFile(path, "r")) {
            int n = (int) Math.max(0, Math.min(length, f.length() - offset));
            byte[] out = new byte[n];
            f.seek(offset);
            f.readFully(out);
            return out;
        } catch (IOException e) {
            throw new SFException(100, "read slice failed: " + e.getMessage());
        }
    }

    /**
     * The tail ByteUtil.appendCRCWithData gives the file's content: 1 to 4 padding bytes, then the
     * 4-byte CRC-32/MPEG-2 of the padded content.
     */
    public static byte[] appendCRCWithFile(String path, byte paddingByte) throws SFException {
        try {
            byte[] data = Files.readAllBytes(new File(path).toPath());
            byte[] all = ByteUtil.appendCRCWithData(data, paddingByte);
            return Arrays.copyOfRange(all, data.length, all.length);
        } catch (IOException e) {
            throw new SFException(100, "read file failed: " + e.getMessage());
        }
    }

    public static void appendPaddingAndCrcToFile(String path, byte[] bytes) throws SFException {
        try (FileOutputStream out = new FileOutputStream(path, true)) {
            out.write(bytes);
        } catch (IOException e) {
            throw new SFException(100, "append failed: " + e.getMessage());
        }
    }
}
