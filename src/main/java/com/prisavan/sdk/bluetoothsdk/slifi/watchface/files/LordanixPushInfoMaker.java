package com.prisavan.sdk.bluetoothsdk.slifi.watchface.files;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the push infos of a file list on a worker thread: with byte alignment each file is padded
 * to a multiple of 4 bytes, and every file is cut into slices of at most maxSize bytes.
 */
public class LordanixPushInfoMaker {

    public void makePushInfos(final List<LordanixFile> files, final int type, final int maxSize, final boolean useByteAlign,
                              final LordanixPushInfoMakerCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (files == null || files.isEmpty() || maxSize <= 0) {
                    callback.onMakePushInfoFail(6);
                    return;
                }
                ArrayList<LordanixFile> list = new ArrayList<>(files);
                for (LordanixFile file : list) {
                    if (useByteAlign) file.align(4);
                    file.reSliceFile(maxSize);
                }
                callback.onMakePushInfoSuccess(new LordanixPushInfos(type, list, maxSize));
            }
        }, "LordanixPushInfoMaker").start();
    }
}
