/*
 * Unpacks and indexes the resource files for an OTA update on a worker thread, then reports a
 * result code through the callback, where 0 means success. The worker takes the first path whose
 * image type is -2 and prepares a cache directory. It uses that path as a directory, or unzips it
 * into the cache directory. It collects and loads the resource files, totals their lengths and
 * count, and sorts them. The size, count and list fields are written on the worker thread before
 * onCompleted(0). Read them only after that call.
 */
package com.prisavan.sdk.bluetoothsdk.slifi.dfu;

import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.prisavan.sdk.bluetoothsdk.core.logs.BleLog;
import com.prisavan.sdk.bluetoothsdk.error.ErrorCode;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LordanixOtaFilesParser {

    private List<OTAFile> otaFiles;

    private int allFilesSize;

    private int allFilesCount;

    private final int mLoadFileMode = 1;
    private OtaFilesParserCallback callback;

    /**
     * Returns at once: loading runs on a new thread, and onCompleted is called on that thread, not
     * the caller's. Each call replaces the stored callback, so overlapping parses report through
     * the latest one.
     */
    public void parse(List<DFUImagePath> pathList, final OtaFilesParserCallback callback) {
        this.callback = callback;
        new Thread(new Runnable() {
            @Override
            public void run() {
                loadFiles(pathList);
            }
        }).start();
    }

    private void loadFiles(List<DFUImagePath> fwImagePaths) {

        List<OTAFile> fileList;
        DFUImagePath firmwareResImage = null;
        for (DFUImagePath path : fwImagePaths) {
            if (path.getImageType() == -2) {
                firmwareResImage = path;
                break;
            }
        }
        // Without a type -2 path the result is 0, but nothing is loaded and the fields keep
        // earlier values.
        if (null == firmwareResImage) {
            done(0);
            return;
        }

        otaFiles = new ArrayList<>();
        String fileName = firmwareResImage.getImagePath();
        // If no file path was given, the path is resolved from the image URI instead.
        if (null == fileName) {
            fileName = FileProcess.getFilePathFromURI(BluetoothSDK.getContext(), firmwareResImage.getImageUri());
        }

        String newPath = BluetoothSDK.getContext().getCacheDir() + "/nand_ota_res";
        BleLog.d("DFU Nand new path: " + newPath);
        File newDir = new File(newPath);
        if (!newDir.exists()) {
            boolean isMkFolderSuccess = newDir.mkdirs();
            if (!isMkFolderSuccess) {
                done(ErrorCode.LORDANIX_CREATE_DIRS_FAILED);
                return;
            }
        }
        // Runs on every parse, after the directory is known to exist and before anything is
        // unzipped into it.
        FileProcess.deleteFolderFile(newPath, false);
        if ((new File(fileName)).isDirectory()) {
            BleLog.d("using directory");
        } else {
            BleLog.d("using zip");
            FileProcess.unzipFolder(fileName, newPath);
            // From here on fileName points at the unpacked cache directory, so the resource files
            // are read from there.
            fileName = newPath;
        }

        fileList = FileProcess.getImageFile(fwImagePaths, BluetoothSDK.getContext(), mLoadFileMode);
        otaFiles = fileList;
        if (fileList != null) {
            int totalLength = 0;
            // Images with ID -1 are left out of the sum; the total is only written to the log.
            for (OTAFile file : fileList) {
                if (file.getImageID() == -1) {
                    continue;
                }
                totalLength += getNandUnCompressImageLength(file.getFileLength());
            }
            BleLog.d("all image origin length " + totalLength);
        }

        otaFiles = new ArrayList<>();
        // The list is rebuilt from the resource directory; a null result stops with code 60.
        otaFiles = FileProcess.getNandResFiles(fileName, otaFiles, fileName, BluetoothSDK.getContext());
        if (otaFiles == null) {
            done(60);
            return;
        }
        // If the files cannot be loaded, the result is code 73 and the size and count fields are
        // left unchanged.
        if (!FileProcess.LoadListFile(otaFiles, BluetoothSDK.getContext())) {
            BleLog.e("load list file fail");
            done(73);
            return;
        }
        allFilesSize = 0;
        for (OTAFile file : otaFiles) {
            // The sum is an int, the same type as each file length.
            allFilesSize = allFilesSize + file.getFileLength();
        }

        allFilesCount = otaFiles.size();
        OTAFileComparator comparator = new OTAFileComparator();
        // The list is sorted before success is reported, so callers see the comparator's order.
        Collections.sort(otaFiles, comparator);

        BleLog.i("process res file end, files count: " + allFilesCount);
        done(0);

    }

    /**
     * Strips 36 bytes per started chunk; e.g. 4200 bytes gives 4200/2084 = 2 whole chunks plus a
     * 32-byte remainder, so 3 chunks, and 4200 - 108 = 4092.
     */
    private int getNandUnCompressImageLength(int fileLength){
        BleLog.d("image total len " + fileLength);
        // every started 2084-byte chunk carries 36 bytes that are not image data
        int chunkCount = fileLength / 2084;
        if (fileLength % 2084 != 0) {
            chunkCount += 1;
        }
        int imageLen = fileLength - 36 * chunkCount;
        BleLog.d("imageLen " + imageLen);
        return imageLen;
    }

    /**
     * Runs on the worker thread; with no callback set, the result is dropped.
     */
    private void done(int res) {
        if (callback != null) {
            callback.onCompleted(res);
        }
    }

    public int getAllFilesCount() {
        return allFilesCount;
    }

    public void setAllFilesCount(int allFilesCount) {
        this.allFilesCount = allFilesCount;
    }

    public int getAllFilesSize() {
        return allFilesSize;
    }

    public void setAllFilesSize(int allFilesSize) {
        this.allFilesSize = allFilesSize;
    }

    public List<OTAFile> getOtaFiles() {
        return otaFiles;
    }

    public void setOtaFiles(List<OTAFile> otaFiles) {
        this.otaFiles = otaFiles;
    }

    public interface OtaFilesParserCallback {
        void onCompleted(int res);
    }
}
