/* Stand-in for the Alibaba Cloud NUI speech SDK CommonUtils (vendor AAR, not served): where the SDK keeps its model data. */
package com.alibaba.idst.nui;

import android.content.Context;

import java.io.File;

public class CommonUtils {
    private static String targetDataDir = "asr_my";

    public static void setTargetDataDir(String dir) {
        targetDataDir = dir;
    }

    public static String getModelPath(Context context) {
        return context.getFilesDir().getAbsolutePath() + "/" + targetDataDir;
    }

    /** The stand-in has no model files to copy; it only makes the data folder. */
    public static boolean copyAssetsData(Context context) {
        File dir = new File(getModelPath(context));
        return dir.isDirectory() || dir.mkdirs();
    }
}
