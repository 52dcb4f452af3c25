package com.prisavan.module_service.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Log;

import com.prisavan.qjs.utils.QjsUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class PhotoFileUtils {

    private static final String TAG = "FileUtils";
    private static final String ZIP_FOLDER_NAME = "music/photo";  // Folder name used for all entries inside the zip

    // Compresses the given files and folders into a single zip
    public static String compressFilesToZip(Context context, List<String> filePaths) {
         // Always the same path, so each call overwrites the previous zip. FileOutputStream does
         // not create the photo folder, so it must already exist.
         String zipFilePath = context.getFilesDir().getAbsolutePath() + "/photo/" +"target.zip";
        try (FileOutputStream fos = new FileOutputStream(zipFilePath);
             ZipOutputStream zos = new ZipOutputStream(fos)) {

            // Paths that do not exist are logged and skipped, not treated as errors.
            for (String filePath : filePaths) {
                File file = new File(filePath);
                if (file.exists()) {
                    if (file.isFile()) {
                        zipFile(file, zos);
                    } else if (file.isDirectory()) {
                        zipDirectory(file, zos, "");
                    }
                } else {
                    DeviceLogger.info( "FileUtilsFile does not exist: " + filePath);
                }
            }

            zos.close();
            fos.close();
            DeviceLogger.info( "FileUtilsFiles compressed to: " + zipFilePath);

        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }

        return zipFilePath;
    }

    // Adds a single file to the zip under the common folder
    private static void zipFile(File file, ZipOutputStream zos) throws IOException {
        try (FileInputStream fis = new FileInputStream(file)) {
            // Entries are flattened into one folder, so two files with the same name give a duplicate
            // entry. ZipOutputStream throws ZipException for that, which ends compression.
            String zipEntryName = ZIP_FOLDER_NAME + "/" + file.getName();
            ZipEntry zipEntry = new ZipEntry(zipEntryName);
            zos.putNextEntry(zipEntry);

            byte[] buffer = new byte[1024];
            int length;
            while ((length = fis.read(buffer)) != -1) {
                zos.write(buffer, 0, length);
            }

            zos.closeEntry();
        }
    }

    // Adds all files of a folder recursively; files are flattened into the common folder
    private static void zipDirectory(File dir, ZipOutputStream zos, String parentDir) throws IOException {
        // listFiles returns null for an unreadable folder, which is then skipped.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    zipFile(file, zos);
                } else if (file.isDirectory()) {
                    String folderName = parentDir + file.getName() + "/";
                    zipDirectory(file, zos, folderName);
                }
            }
        }
    }


    // function to get the parent folder path from a given image path
    public static String getFolderPath(String imagePath) {
        // For example, "a/b/c.png" gives "a/b" and "/c.png" gives "".
        int lastSlashIndex = imagePath.lastIndexOf('/');
        if (lastSlashIndex == -1) {
            // Handle the case if no slash is found
            return "";
        }
        // Extract folder path by getting the substring from 0 to the last slash index
        return imagePath.substring(0, lastSlashIndex);
    }

    // function to get a Bitmap after cropping and scaling
    public static Bitmap cropAndScaleImage(String imagePath, int size) {
        // Read only the image bounds first
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the bounds are read first, so the full image is decoded once.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);

        // Get width and height of the image
        int imageWidth = options.outWidth;
        int imageHeight = options.outHeight;

        // Scale size based on the smaller of the width or height
        int scaleSize = Math.min(imageWidth, imageHeight);
        // The shorter side is scaled to size, so a center square always fits. For example, 400x300
        // with size 150 gives scale 0.5 and a 200x150 bitmap.
        float scale = size / (float) scaleSize;

        // Create a transformation matrix for scaling
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);

        // Decode the full image
        options.inJustDecodeBounds = false;
        Bitmap originalBitmap = BitmapFactory.decodeFile(imagePath, options);

        // Create bitmap from the resized image
        Bitmap resizedBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, imageWidth, imageHeight, matrix, true);

        // Crop the center of the bitmap to create a square
        int xOffset = (resizedBitmap.getWidth() - size) / 2;
        // Continuing the example, xOffset is (200-150)/2 = 25 and yOffset is 0.
        int yOffset = (resizedBitmap.getHeight() - size) / 2;

        // Return the cropped bitmap
        return Bitmap.createBitmap(resizedBitmap, xOffset, yOffset, size, size);
    }

    // Function to get the file name of an image path without its extension
    public static String splitFileName(String imagePath) {
        // Create a File object from the image path
        File file = new File(imagePath);
        // Split the file name by the '.' character
        String[] fileNameParts = file.getName().split("\\.");
        // If there is more than one part, return the part before the first '.'
        if (fileNameParts.length > 1) {
            DeviceLogger.info("FileUtilssplitFileName==文件名:" + fileNameParts[0]);
            // Only the part before the first dot is kept, so "IMG.01.png" gives "IMG".
            return fileNameParts[0];  // Return only the part before the "."
        } else {
            long time = System.currentTimeMillis();

            DeviceLogger.info("FileUtilssplitFileName==无法提取文件名");

            // For a name with no dot, a time-based name is used instead.
            return "IMG_" + time;
        }
    }

    // Converts each image to a full-size and a preview bin file, then zips them
    public static String allChangeToBin(Context context, List<String> imgPaths, int size) {
        // Each image yields two bin files: PNG_ at size and PRE_ at size/3 by integer division, so
        // 240 gives 80.
        Log.e(TAG, "come in === allChangeToBin==");
        List binFileList = new ArrayList<>();

        try {
            for (int i = 0; i < imgPaths.size(); i++) {
                {
                    Bitmap bitmap = cropAndScaleImage(imgPaths.get(i), size);
                    byte[] byteArray = QjsUtils.bitmapToByteArray(bitmap);

                    // The image's place in the list keeps bin names of images with the same base
                    // name apart.
                    String binFilePath = "PNG_" + splitFileName(imgPaths.get(i)) + "_" + i + ".bin";
                    binFileList.add(QjsUtils.exportBin(byteArray, binFilePath, context));
                }
                {
                    Bitmap bitmapPRE = cropAndScaleImage(imgPaths.get(i), size / 3);
                    byte[] byteArrayPRE = QjsUtils.bitmapToByteArray(bitmapPRE);

                    String binFilePathPRE = "PRE_" + splitFileName(imgPaths.get(i)) + "_" + i + ".bin";
                    binFileList.add(QjsUtils.exportBin(byteArrayPRE, binFilePathPRE, context));
                }
            }
            return PhotoFileUtils.compressFilesToZip(context, binFileList);
        } catch (Exception e) {
            Log.e(TAG, "IOException==IOException");
            return "";
        }
    }


}
