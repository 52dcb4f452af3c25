/*
 * Reads a whole file into memory in the constructor and serves it as fixed-size slices once
 * reSliceFile sets the slice length. align pads the data in place, and slice counts and sizes are
 * always worked out from the current data, so values read before and after padding can differ.
 */
package com.prisavan.sdk.bluetoothsdk.slifi.watchface.files;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Locale;

/**
 * One file of a push: its name on the watch (the path relative to the unzip folder), its bytes and
 * their cut into slices of at most the slice length.
 */
public class LordanixFile {
    private final String fileName;
    private final String filePath;
    private byte[] data;
    /**
     * Stays zero until reSliceFile; while it is not positive, the file reports no slices.
     */
    private int sliceLength;
    private boolean send;

    public LordanixFile(String fileName, String filePath) {
        this.fileName = fileName;
        this.filePath = filePath;
        File f = new File(filePath);
        // The buffer is sized once from the file length, and a stream that ends early stops the
        // loop, leaving the rest of the buffer as zeros.
        data = new byte[(int) f.length()];
        try (FileInputStream in = new FileInputStream(f)) {
            int off = 0;
            while (off < data.length) {
                int n = in.read(data, off, data.length - off);
                if (n < 0) break;
                off += n;
            }
        } catch (IOException e) {
            // Read errors become an unchecked exception, so constructing a file declares no
            // IOException.
            throw new IllegalStateException("Cannot read file " + filePath, e);
        }
    }

    /**
     * Pads the data with zeros up to a multiple of alignment bytes.
     */
    void align(int alignment) {
        // Example: 10 bytes with alignment 4 leave remainder 2, so two zero bytes are added,
        // giving 12.
        int rem = data.length % alignment;
        if (rem != 0) data = Arrays.copyOf(data, data.length + alignment - rem);
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getTotalBytes() {
        return data.length;
    }

    public void reSliceFile(int sliceLength) {
        this.sliceLength = sliceLength;
    }

    public boolean hasSlice() {
        // An empty file has no slices even after reSliceFile.
        return sliceLength > 0 && data.length > 0;
    }

    public int getSliceCount() {
        if (sliceLength <= 0) return 0;
        // Ceiling division: 1000 bytes with slice length 242 give 5 slices.
        return (data.length + sliceLength - 1) / sliceLength;
    }

    public int getSliceLen(int index) {
        // The last slice holds what remains: with 1000 bytes and length 242, index 4 gives 32
        // bytes, and indexes past the end give 0.
        return Math.max(0, Math.min(sliceLength, data.length - index * sliceLength));
    }

    public byte[] getSliceData(int index) {
        int start = index * sliceLength;
        // The index is zero-based and valid from 0 to getSliceCount() - 1.
        return Arrays.copyOfRange(data, start, start + getSliceLen(index));
    }

    public boolean isSend() {
        return send;
    }

    public void setSend(boolean send) {
        this.send = send;
    }

    public String briefDes() {
        return String.format(Locale.ENGLISH, "[%s,%d bytes,%d slices]", fileName, data.length, getSliceCount());
    }
}
