/*
 * Wraps one file on disk for a sliced push. It records the path, name and byte length, splits the
 * length into slices once reSliceFile is given a slice size, and reads any slice back by index.
 * paddingByte rewrites the file on disk and then rereads the length, so it has to run before
 * reSliceFile, because the slice count is computed from the length at that moment.
 */
package com.lordanix.watchfacesdk.modules.pushfile;

import com.lordanix.siflicore.error.SFException;
import com.lordanix.siflicore.log.SFLog;
import com.lordanix.siflicore.util.DataTool;
import com.lordanix.siflicore.util.FileUtil;
import com.lordanix.siflicore.util.HexUtil;

public class SFFile {

    private static final String TAG = "SFFile";

    private String filePath;
    private String fileName;
    private long fileLength;
    private int sliceCount;
    private int sliceLength;

    /**
     * Only set and read through setSend and isSend; nothing else in this class touches it.
     */
    private boolean isSend;

    public SFFile(String fileName, String file_path) {
        this.fileName = fileName;
        this.filePath = file_path;
        // Read once here and changed afterwards only by paddingByte.
        this.fileLength = FileUtil.getFileDataLength(file_path);
    }

    public void reSliceFile(int sliceLength) {
        SFLog.i(TAG, "reSliceFile =%d", sliceLength);

        this.sliceLength = sliceLength;
        // The count comes from fileLength as it is now, so a later paddingByte is not reflected in
        // sliceCount until this is called again.
        this.sliceCount  = DataTool.computeSliceCount(this.fileLength, sliceLength);

        SFLog.i(TAG, "reSliceFile done.%s,fileLength =%d,sliceCount =%d", this.fileName, this.fileLength, this.sliceCount);
    }

    // Add padding and CRC to file
    public void paddingByte(byte paddingByte) throws SFException {
        SFLog.i(TAG, "paddingByte = %02X", paddingByte);

        long totalBytesBefore = this.fileLength;
        byte[] paddingAndCrcBytes = FileUtil.appendCRCWithFile(this.filePath, paddingByte);
        FileUtil.appendPaddingAndCrcToFile(this.filePath, paddingAndCrcBytes);
        // The length is reread from disk rather than adding the returned array's size, so the
        // field matches whatever the two helper calls left in the file.
        this.fileLength = FileUtil.getFileDataLength(this.filePath);

        SFLog.i(
            TAG,
            "filename=%s,paddingAndCrcBytes=%s,totalBytes=%d,totalBytesBefore=%d",
            this.fileName,
            HexUtil.encodeHexStr(paddingAndCrcBytes),
            this.fileLength,
            totalBytesBefore);
    }

    public String briefDes() {
        return String.format("<fileName=%s,length=%d>", this.fileName, this.fileLength);
    }

    //<editor-fold desc="Getters & Setters">

    public String getFileName() {
        return fileName;
    }

    public byte[] getSliceData(int sliceIndex) throws SFException {
        if (sliceIndex < 0 || sliceIndex >= sliceCount) {
            SFLog.e(TAG, "watchface file slice index out of band.index=%d,sliceCount=%d,path=%s", sliceIndex, sliceCount, filePath);
            throw new SFException(100, "watchface file slice index out of band.");
        }

        // With sliceLength 256 and index 3, the read starts at byte 768.
        int offset = sliceIndex * sliceLength;
        // This is a second guard: even an index below sliceCount is refused when its offset is at
        // or past the end of the file.
        if (offset >= fileLength) {
            SFLog.e(TAG, "getSliceData offset out of fileLength. sliceIndex=%d,sliceCount=%d,sliceLength=%d,offset=%d,fileLength=%d",
                    sliceIndex, sliceCount, sliceLength, offset, fileLength);
            throw new SFException(100, "watchface offset out of fileLength");
        }

        return FileUtil.getFileSliceData(filePath, offset, sliceLength);
    }

    public int getSliceLen(int sliceIndex) {
        if (sliceIndex < 0 || sliceIndex >= sliceCount) {
            // Out-of-range indexes report zero instead of throwing as getSliceData does. This
            // includes any index asked for before reSliceFile has set a count.
            return 0;
        }
        if (sliceIndex < sliceCount -1) {
            return this.sliceLength;
        }
        if (sliceIndex == sliceCount -1) {
            // The last slice holds the remainder: fileLength 1000, sliceLength 256 and sliceCount
            // 4 give 1000 - 256*3 = 232 bytes.
            return (int)(fileLength - this.sliceLength * sliceIndex);
        }
        return 0;
    }

    public int getSliceCount() {
        return sliceCount;
    }

    public long getTotalBytes() {
        return fileLength;
    }

    public boolean hasSlice() {
        return sliceCount > 0;
    }

    public boolean isSend() {
        return isSend;
    }

    public void setSend(boolean send) {
        isSend = send;
    }

    //</editor-fold>
}
