/*
 * Builds watch-face packages in the app cache. createQjsTmpDir resets the JW_ and AOD_ work
 * folders under qjs_temp/dyn, writeMainJS and the exportBin/writeByteArray pair fill them with a
 * script and images converted by lordanixEzipUtil.pngToEzip, and packageQjs zips the whole
 * qjs_temp/dyn tree into qjs_temp/output. A second path crops and scales photos by their EXIF
 * rotation, converts each one to a .bin under cache/photo, and compressFilesToZip bundles those
 * into photo/target.zip. The only shared state is the cache directory taken from the Context, and
 * the steps must run in that order because the writers never create their own folders. Other
 * helpers append a 32-bit CRC after 4-byte padding, and copy, read and delete files.
 */
package com.prisavan.qjs.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.util.Log;

import com.lordanix.ezipqw.lordanixEzipUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class QjsUtils {
    private static final String TAG = "QjsUtils";

    /**
     * Every path helper goes through here, so all output lives under Context.getCacheDir(); the
     * log lines only report whether the platform returned a directory.
     */
    private static File getCacheDir(Context context) {
        File directory = context.getCacheDir();
        // 打印文件路径，确认文件夹已创建
        if (directory != null) {
            Log.d("ExternalFilesDir", "Directory path: " + directory.getAbsolutePath());
        } else {
            Log.e("ExternalFilesDir", "Failed to create directory");
        }
        return directory;
    }

    private static byte[] bytes;

    private static byte[] sourceBytes;

    /**
     * Returns cache/qjs_temp/dyn, the same folder for any name; packageQjs zips this whole tree,
     * so work folders left by every earlier name are included too.
     */
    public static File qjsToZipFolder(String name, Context context) {
        File userTemp = getCacheDir(context);
        File qjs_temp_dyn = new File(userTemp, "qjs_temp/dyn");
        return qjs_temp_dyn;
    }

    /**
     * Creates cache/qjs_temp/output if needed and returns cache/qjs_temp/output/JW_<name>.zip, so
     * name "face1" gives a path ending in /qjs_temp/output/JW_face1.zip. Keeping the zip outside
     * qjs_temp/dyn keeps packageQjs from reading its own output while writing it.
     */
    public static String qjsOutputPath(String name, Context context) {
        File userTemp = getCacheDir(context);
        File qjs_temp_output = new File(userTemp, "qjs_temp/output");
        if (!qjs_temp_output.exists()) {
            qjs_temp_output.mkdirs();
        }
        return userTemp.getAbsolutePath() + "/qjs_temp/output/JW_" + name + ".zip";
    }

    /**
     * Returns cache-relative paths; jwAbsolutePathD and aodAbsolutePath build the same strings on
     * their own, so the two pairs must stay in step.
     */
    public static String jwPath(String name) {
        return "qjs_temp/dyn/dynamic_app/qjs_wf/" + "JW_" + name;
    }

    public static String aodPath(String name) {
        return "qjs_temp/dyn/dynamic_app/qjs_aod/" + "AOD_" + name;
    }

    /**
     * Absolute form of jwPath; writeMainJS and writeByteArray write into this folder when preview
     * is false.
     */
    public static String jwAbsolutePathD(String name, Context context) {
        String subPath = "qjs_temp/dyn/dynamic_app/qjs_wf/" + "JW_" + name;
        return getCacheDir(context).getAbsolutePath() + "/" + subPath;
    }

    /**
     * Absolute form of aodPath, which the writers use when preview is true.
     */
    public static String aodAbsolutePath(String name, Context context) {
        String subPath = "qjs_temp/dyn/dynamic_app/qjs_aod/" + "AOD_" + name;
        return getCacheDir(context).getAbsolutePath() + "/" + subPath;
    }

    /**
     * 生成必须的目录
     */
    public static boolean createQjsTmpDir(String name, Context context) {
        // The old folders are deleted first because File.mkdirs returns false for a directory that
        // already exists, which would make a second run report failure; deleting also drops files
        // left by an earlier export of the same name.
        String subPath = jwPath(name);
        String aodPathStr = aodPath(name);

        File cacheDir = getCacheDir(context);

        File jwDir = new File(cacheDir, subPath);
        deleteDirectory(jwDir);

        File aodDir = new File(cacheDir, aodPathStr);
        deleteDirectory(aodDir);

        // mkdirs also creates the missing qjs_temp/dyn/dynamic_app parents; a false result here
        // returns before the AOD folder is made, so callers should treat false as no usable
        // workspace.
        if (!(jwDir.mkdirs())) {
            Log.e(TAG, "createQjsTmpDir: 失败|" + jwDir.getAbsolutePath());
            return false;
        }
        if (!(aodDir.mkdirs())) {
            Log.e(TAG, "createQjsTmpDir: 失败|" + aodDir.getAbsolutePath());
            return false;
        }
        Log.i(TAG, "createQjsTmpDir: " + aodDir.getAbsolutePath());

        return true;
    }


    /**
     * Works depth-first: files and subfolders are removed before the folder itself, since
     * File.delete fails on a non-empty directory. A missing directory is a no-op, and failed
     * deletes of nested folders are not logged.
     */
    public static void deleteDirectory(File directory) {
        if (directory.exists()) {
            File[] files = directory.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isDirectory()) {
                        deleteDirectory(file);
                    } else {
                        if (!file.delete()) {
                            Log.e(TAG, "deleteDirectory: 删除文件失败|" + file.getAbsolutePath());
                        }
                    }
                }
            }
            directory.delete();
        }
    }

    /**
     * Recolors the bitmap unless previewTextColorInt equals exactly 0xffffff, an int with zero
     * alpha bits, so 0xffffffff still goes through changeBitmapColor. The result is then encoded
     * to PNG, converted with pngToEzip and written by writeByteArray into the AOD folder when
     * isPreview is true, otherwise into the JW folder; that folder must already exist from
     * createQjsTmpDir.
     */
    public static void exportBin(Bitmap bitmap, int previewTextColorInt, boolean isPreview, boolean rgb888, String compression, String name, Context context) {
        Bitmap newBitmap = bitmap;
        if (previewTextColorInt != 0xffffff) {
            newBitmap = QjsUtils.changeBitmapColor(bitmap, previewTextColorInt);
        }
        // level is 0 when rgb888 is true and 1 otherwise, and it is passed to pngToEzip as the
        // fourth argument; the other arguments are fixed.
        int level;
        if (rgb888) {
            level = 0;
        } else {
            level = 1;
        }
        byte[] bitmapBytes = QjsUtils.bitmapToByteArray(newBitmap);
        Log.i(TAG, "exportBin: start, file size:" + bitmapBytes.length);
        byte[] newBits = lordanixEzipUtil.pngToEzip(bitmapBytes, "rgb565a", 0, level, 1);
        Log.i(TAG, "exportBin: end");

        QjsUtils.writeByteArray(newBits, compression, isPreview, name, context);
    }

    /**
     * This variant takes bytes that are already encoded, skips recoloring, and passes isPreview
     * false to writeByteArray, so its output lands in the JW_ folder. An empty array returns
     * before any file is written.
     */
    public static void exportBin(byte[] imageBytes, int previewTextColorInt, boolean isPreview, boolean rgb888, String compression, String name, Context context) {

        int level;
        if (rgb888) {
            level = 0;
        } else {
            level = 1;
        }
        if (imageBytes.length == 0) {
            return;
        }
        byte[] newBits = lordanixEzipUtil.pngToEzip(imageBytes, "rgb565a", 0, level, 1);
        QjsUtils.writeByteArray(newBits, compression, false, name, context);
    }

    /**
     * Writes the script as UTF-8 to AOD_<name>_main.js in the AOD folder when preview is true, or
     * to JW_<name>_main.js in the JW folder otherwise; name "face1" with preview false gives
     * .../qjs_wf/JW_face1/JW_face1_main.js. An existing file is overwritten.
     */
    public static void writeMainJS(String mainString, boolean preview, String name, Context context) {
        String out = preview ? aodAbsolutePath(name, context) : jwAbsolutePathD(name, context);
        String suffix = preview ? "_main.js" : "_main.js";
        out += preview ? "/AOD_" + name + suffix : "/JW_" + name + suffix;

        Log.i(TAG, "writeMainJS: " + out);

        // On an IOException the stream is closed in the catch block and the error is only logged,
        // so callers get no signal that the write failed.
        OutputStream os = null;
        try {
            os = new FileOutputStream(out);
            os.write(mainString.getBytes(StandardCharsets.UTF_8));
            os.close();
        } catch (IOException e) {
            e.printStackTrace();
            if (os != null) {
                try {
                    os.close();//关闭输出流
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            Log.e(TAG, "writeMainJS: " + e.getLocalizedMessage());
        }

    }

    /**
     * Zips the whole qjs_temp/dyn tree to the path from qjsOutputPath and returns that path, or
     * null on any exception. Entry names start with the folder name "dyn", e.g.
     * dyn/dynamic_app/qjs_wf/JW_face1/JW_face1_main.js. If qjs_temp/dyn does not exist, listFiles
     * returns null, the loop throws and null is returned.
     */
    public static String packageQjs(String name, Context context) {
        String outputPath = qjsOutputPath(name, context);
        File sourceFolder = qjsToZipFolder(name, context);

        try (FileOutputStream fos = new FileOutputStream(outputPath);
             ZipOutputStream zipOut = new ZipOutputStream(fos)) {

            addFolderToZip(sourceFolder, sourceFolder.getName(), zipOut);

            // The resources are closed again when the try block ends; closing the ZipOutputStream
            // first writes the central directory, and the second close has no further effect.
            zipOut.close();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return outputPath;

    }

    /**
     * Recurses into subfolders, extending parentFolder with each folder name so entry paths mirror
     * the tree; empty folders produce no entry. Files are copied in 1 KB chunks until read returns
     * 0 or -1.
     */
    private static void addFolderToZip(File sourceFolder, String parentFolder, ZipOutputStream zipOut) throws Exception {
        File[] files = sourceFolder.listFiles();
        byte[] buffer = new byte[1024];

        for (File file : files) {
            if (file.isDirectory()) {
                addFolderToZip(file, parentFolder + "/" + file.getName(), zipOut);
            } else {
                try (FileInputStream fis = new FileInputStream(file)) {
                    ZipEntry zipEntry = new ZipEntry(parentFolder + "/" + file.getName());
                    zipOut.putNextEntry(zipEntry);

                    int length;
                    while ((length = fis.read(buffer)) > 0) {
                        zipOut.write(buffer, 0, length);
                    }

                    zipOut.closeEntry();
                }
            }
        }
    }


    /**
     * Draws the bitmap through a ColorMatrix that scales each channel by the matching component of
     * newColor divided by 255 and keeps alpha, so light pixels take on the new color and black
     * stays black. For example, newColor 0xFF808080 turns a white pixel (255,255,255) into
     * (128,128,128). The alpha of newColor is not applied, and the result is a new ARGB_8888
     * bitmap of the same size.
     */
    public static Bitmap changeBitmapColor(Bitmap bitmap, int newColor) {
        Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);

        // Extract the RGB components from the new color
        int red = Color.red(newColor);
        int green = Color.green(newColor);
        int blue = Color.blue(newColor);

        // Create a ColorMatrix that will change the bitmap's color
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.set(new float[]{
                red / 255f, 0, 0, 0, 0,
                0, green / 255f, 0, 0, 0,
                0, 0, blue / 255f, 0, 0,
                0, 0, 0, 1f, 0
        });

        // Create a ColorMatrixColorFilter from the ColorMatrix
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);

        // Create a Paint object and set the ColorFilter
        Paint paint = new Paint();
        paint.setColorFilter(filter);

        // Draw the original bitmap onto the new bitmap with the new color filter
        canvas.drawBitmap(bitmap, 0, 0, paint);

        return newBitmap;
    }

    /**
     * Builds the file name from the prefix, name and compression: isPreview false, name "face1"
     * and compression "ezip" give .../JW_face1/JW_face1_ezip. A missing target folder throws
     * FileNotFoundException, which is caught and only printed.
     */
    public static void writeByteArray(byte[] bits, String compression, boolean isPreview, String name, Context context) {
        String out = isPreview ? aodAbsolutePath(name, context) : jwAbsolutePathD(name, context);
        String permission = isPreview ? "AOD_" : "JW_";
        out += "/" + permission + name + "_" + compression;
        OutputStream os = null;
        try {
            os = new FileOutputStream(out);
            os.write(bits);
            os.close();
        } catch (IOException e) {
            e.printStackTrace();
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }

    }

    /**
     * Returns false, with a log line, if the source is missing, is not a regular file or cannot be
     * read, and false on any exception during the copy. Otherwise it copies in 1 KB chunks and
     * creates or overwrites toPath; the target directory is not created here.
     */
    public static boolean copyFile(String fromPath, String toPath) {
        try {
            File oldFile = new File(fromPath);
            if (!oldFile.exists()) {
                Log.e("copyFile", "copyFile:  oldFile not exist.");
                return false;
            } else if (!oldFile.isFile()) {
                Log.e("copyFile", "copyFile:  oldFile not file.");
                return false;
            } else if (!oldFile.canRead()) {
                Log.e("copyFile", "copyFile:  oldFile cannot read.");
                return false;
            }

            try (InputStream inputStream = new FileInputStream(fromPath);
                 OutputStream outputStream = new FileOutputStream(toPath)) {
                byte[] buffer = new byte[1024];
                int byteSize = 0;
                while (-1 != (byteSize = inputStream.read(buffer))) {
                    outputStream.write(buffer, 0, byteSize);
                }
                outputStream.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * PNG is lossless and Bitmap.compress ignores the quality argument for it, so 20 does not
     * lower quality; these PNG bytes are what pngToEzip receives as input.
     */
    public static byte[] bitmapToByteArray(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 20, baos);

        byte[] bytes = baos.toByteArray();
        return bytes;
    }

    /**
     * Reads an asset from the APK into memory; on an IOException it prints the trace and returns
     * an empty array, so a missing asset looks the same as an empty file.
     */
    public static byte[] bytesFromAsset(String resName, Context context) {
        byte[] result = new byte[]{};
        try {
            InputStream inputStream = context.getAssets().open(resName);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
            result = outputStream.toByteArray();
            outputStream.close();
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();

        }
        return result;
    }

    /**
     * Bitwise CRC, most significant bit first: each byte is XORed into the top 8 bits, then eight
     * shift steps apply the polynomial gp whenever the top bit was set. It starts from all ones,
     * with no bit reflection and no final XOR, and Java int wraparound keeps the value at 32 bits.
     * An empty array returns 0xFFFFFFFF.
     */
    public static int getCrc(byte[] message) {
        int gp = 0x4C11DB7;
        int crc = 0XFFFFFFFF;
        for (int i = 0; i < message.length; i++) {
            crc ^= message[i] << 24;
            for (int j = 0; j < 8; j++) {
                if ((0x80000000 & crc) != 0) {
                    crc <<= 1;
                    crc ^= gp;
                } else {
                    crc <<= 1;
                }
            }
        }
        return crc;
    }


    /**
     * Pads the data to a multiple of 4 bytes, using spaces for names ending in .js (any case) and
     * zero bytes otherwise, then appends the CRC of the padded data as 4 little-endian bytes. A
     * 10-byte main.js gets 2 spaces to reach 12 bytes, then the CRC, 16 bytes in all; an 8-byte
     * file that is already aligned becomes 12. A null input returns an empty array with no CRC.
     */
    public static byte[] addCrc2Bytes(String fileName, byte[] bytes) {
        if (bytes == null) {
            return new byte[0];
        }
        int len = bytes.length;

        // 按 4 字节对齐，JS 文件用空格补齐，其他文件用 0 补齐
        int yushu = len % 4;
        if (yushu > 0) {
            len = len + (4 - yushu);
            byte[] pad_bytes = new byte[len];
            System.arraycopy(bytes, 0, pad_bytes, 0, bytes.length);
            boolean isJs = fileName.toLowerCase().endsWith(".js");
            byte c = isJs ? (byte) 0x20 : (byte) 0x00;
            for (int i = bytes.length; i < pad_bytes.length; i++) {
                pad_bytes[i] = c;
            }
            bytes = pad_bytes;
        }

        int crc = getCrc(bytes);
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.putInt(crc);

        buffer.flip(); // 切换到读取模式
        byte[] hexarray = new byte[buffer.remaining()]; // 创建一个与剩余数据大小相等的byte数组
        buffer.get(hexarray); // 将buffer中的数据读取到byte数组中

        // The loop reads the little-endian bytes from last to first, so the log shows the CRC most
        // significant byte first, which is the usual hex form of the int.
        StringBuilder sb = new StringBuilder();
        for (int i = hexarray.length - 1; i >= 0; --i) {
            sb.append(String.format(Locale.ENGLISH,"%02X", hexarray[i]));
        }

        Log.i(TAG, fileName + "|crc: " + sb);
        // len equals bytes.length here, because bytes was replaced by the padded copy whenever
        // padding was needed.
        byte[] bytesReverse = new byte[bytes.length + hexarray.length];
        System.arraycopy(bytes, 0, bytesReverse, 0, len);
        System.arraycopy(hexarray, 0, bytesReverse, bytes.length, hexarray.length);

        return bytesReverse;
    }

    /**
     * Sizes the array from file.length() cast to int and fills it with a single read call; a
     * missing file throws FileNotFoundException to the caller.
     */
    public static byte[] convertFileToByteArray(String path) throws IOException {
        File file = new File(path);

        FileInputStream inputStream = new FileInputStream(file);
        byte[] data = new byte[(int) file.length()];

        // 读取文件内容到byte数组
        inputStream.read(data);
        inputStream.close();

        return data;
    }


    /**
     * Converts the image bytes with pngToEzip using level 1, the same level as rgb888 false above,
     * and writes them to cache/photo/<fileName>, creating the photo folder if needed. Returns ""
     * for empty input; after a write IOException the path is still returned, though the file may
     * be absent or partial.
     */
    public static String exportBin(byte[] source, String fileName, Context context) {
        String path = "";
        Log.e("QjsUtils", "source.length==" + source.length + "---fileName=" + fileName);
        if (source.length == 0) {
            Log.e("QjsUtils", "source==0");
            return "";
        }
        byte[] newBits = lordanixEzipUtil.pngToEzip(source, "rgb565a", 0, 1, 1);
        Log.e("QjsUtils", "bytesNew==" + newBits.length);
        String folderPath = getCacheDir(context) + "/photo";

        // 创建文件夹对象
        File folder = new File(folderPath);

        // 如果文件夹不存在，则创建文件夹
        if (!folder.exists()) {
            if (folder.mkdir()) {
                Log.e("QjsUtils", "文件夹已创建成功");
            } else {
                Log.e("QjsUtils", "无法创建文件夹");
            }
        }

        path = getCacheDir(context) + "/photo/" + fileName;
        Log.e("QjsUtils", "path==" + path);
        OutputStream os = null;
        try {
            os = new FileOutputStream(path);
            os.write(newBits);
            os.close();
        } catch (IOException e) {
            e.printStackTrace();
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
        return path;
    }


    /**
     * For each image, writes a full-size w x h file named PNG_<tag>.bin and a preview at w/3 x h/3
     * named PRE_<tag>.bin, and returns both Files in that order. w=454, h=454 gives a 151x151
     * preview by integer division. Paths and tags are paired by index; any exception, including a
     * missing tag, is swallowed and skips the rest of that image, so a PNG entry can appear
     * without its PRE entry.
     */
    public static ArrayList<File> allChangeToBinWithoutZip(Context context, List<String> imagePaths, int w, int h, List<Integer> imagesTagList) {
        Log.e("QjsUtils", "come in === allChangeToBin==");
        ArrayList<File> list = new ArrayList<File>();
        try {
            int i = 0;
            int listSize = imagePaths.size();
            for (i = 0; i < listSize; i++) {
                try {
                    Bitmap bitmap = cropAndScaleImage(imagePaths.get(i), w, h);

                    String resultPath = exportBin(bitmapToByteArray(bitmap), "PNG_" + imagesTagList.get(i) + ".bin", context);
                    list.add(new File(resultPath));
                    bitmap = cropAndScaleImage(imagePaths.get(i), w / 3, h / 3);
                    String resultPathPre = exportBin(bitmapToByteArray(bitmap), "PRE_" + imagesTagList.get(i) + ".bin", context);
                    Log.e("QjsUtils", "=== allChangeToBin== resultPathPre===" + resultPathPre + "= resultPath===" + resultPath);

                    list.add(new File(resultPathPre));
                } catch (Exception e) {
                }

            }
            Log.e("QjsUtils", "allChangeToBin,list.size()=" + list.size());
            return list;
        } catch (Exception e) {
            Log.e("QjsUtils", "allChangeToBin==IOException");
            return list;
        }
    }

    /**
     * Same conversion as allChangeToBinWithoutZip, but the paths are packed by compressFilesToZip
     * and the zip path is returned. It returns "" if the outer block throws or the zip cannot be
     * written.
     */
    public static String allChangeToBin(Context context, List<String> imagePaths, int w, int h, List<Integer> imagesTagList) {
        Log.e("QjsUtils", "come in === allChangeToBin==");
        ArrayList<String> list = new ArrayList<String>();
        try {
            int i = 0;
            int listSize = imagePaths.size();
            for (i = 0; i < listSize; i++) {
                try {
                    Bitmap bitmap = cropAndScaleImage(imagePaths.get(i), w, h);

                    String resultPath = exportBin(bitmapToByteArray(bitmap), "PNG_" + imagesTagList.get(i) + ".bin", context);
                    list.add(resultPath);
                    bitmap = cropAndScaleImage(imagePaths.get(i), w / 3, h / 3);
                    String resultPathPre = exportBin(bitmapToByteArray(bitmap), "PRE_" + imagesTagList.get(i) + ".bin", context);
                    Log.e("QjsUtils", "=== allChangeToBin== resultPathPre===" + resultPathPre + "= resultPath===" + resultPath);

                    list.add(resultPathPre);
                } catch (Exception e) {
                }

            }
            Log.e("QjsUtils", "allChangeToBin,list.size()=" + list.size());
            return compressFilesToZip(context, list);
        } catch (Exception e) {
            Log.e("QjsUtils", "allChangeToBin==IOException");
            return "";
        }
    }


    /**
     * Re-encodes the bitmap as JPEG at quality 90, then decodes it back with inSampleSize 3, since
     * BitmapFactory samples only while decoding. The reduced copy is PNG-encoded, converted to
     * cache/photo/JW_AIPreview1.bin and zipped alone into photo/target.zip. Returns the zip path,
     * or "" on an exception; the full-size bitmap is not exported.
     */
    public static String allChangeToBinAI(Context context, Bitmap bitmap) {
        BitmapFactory.Options options;
        Bitmap bitmapTemp;
        Log.e("QjsUtils", "come in === allChangeToBin==");
        ArrayList<String> list = new ArrayList<String>();
        try {
            String resultPathPre;
            options = new BitmapFactory.Options();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos);
            byte[] data = baos.toByteArray();
            options.inSampleSize = 3;
            bitmapTemp = BitmapFactory.decodeStream(new ByteArrayInputStream(data), null, options);
            byte[] dataPre = bitmapToByteArray(bitmapTemp);
            resultPathPre = exportBin(dataPre, "JW_AIPreview1.bin", context);
            Log.e("QjsUtils", "=== allChangeToBin== resultPathPre===" + resultPathPre);
            list.add(resultPathPre);

            Log.e("QjsUtils", "allChangeToBin,list.size()=" + list.size());
            return compressFilesToZip(context, list);
        } catch (Exception e) {
            Log.e("QjsUtils", "allChangeToBin==IOException");
            return "";
        }
    }


    /**
     * Writes each existing path into cache/photo/target.zip, overwriting any earlier zip, and
     * returns its path; missing paths are logged and skipped, and an IOException returns "". The
     * photo folder must already exist, and exportBin is what creates it.
     */
    public static String compressFilesToZip(Context context, List<String> filePaths) {
        String targetZipPath = getCacheDir(context) + "/photo/target.zip";
        Log.e("QjsUtils", "targetZipPath==targetZipPath==" + targetZipPath);
        try (FileOutputStream fos = new FileOutputStream(targetZipPath);
             ZipOutputStream zos = new ZipOutputStream(fos)) {

            for (String filePath : filePaths) {
                File file = new File(filePath);
                if (file.exists()) {
                    if (file.isFile()) {
                        zipFile(file, zos);
                    } else if (file.isDirectory()) {
                        zipDirectory(file, zos, "");
                    }
                } else {
                    Log.e("QjsUtils", "File does not exist: " + filePath);
                }
            }

            zos.close();
            fos.close();

            Log.e("QjsUtils", "Files compressed to: " + targetZipPath);
            return targetZipPath;

        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Cover-fit: the scale is the larger of target/width and target/height, so the scaled image
     * fills the target on both sides, and the excess is cropped evenly from the centre. For a 90
     * or 270 degree rotation, width and height are swapped in the ratios because the matrix
     * rotates before it scales. A 4000x3000 photo with target 454x454 and no rotation gives ratios
     * 0.1135 and 0.1513; scale 0.1513 yields 605x454, so xPos=75 and yPos=0.
     */
    public static Bitmap cropAndScaleImage(String imagePath, int targetWidth, int targetHeight) {
        Bitmap bitmap = null;
        Matrix matrix = new Matrix();
        // 获取图片的 EXIF 信息
        int rotation = getExifRotation(imagePath);
        if (rotation != 0) {
            matrix.postRotate(rotation);
        } else {
            Log.e("QjsUtils", "Files rotation==0");
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        float imageWidth = options.outWidth;
        float imageHeight = options.outHeight;
        boolean swap = rotation == 90 || rotation == 270;
        float widthScale = targetWidth / (swap ? imageHeight : imageWidth);
        float heightScale = targetHeight / (swap ? imageWidth : imageHeight);
        float scale = Math.max(widthScale, heightScale);
        matrix.postScale(scale, scale);
        options.inJustDecodeBounds = false;
        bitmap = BitmapFactory.decodeFile(imagePath, options);
        Bitmap bitmapAfter = Bitmap.createBitmap(
                bitmap,
                0,
                0,
                (int) imageWidth,
                (int) imageHeight,
                matrix,
                true // 使用双线性过滤
        );

        // The offsets are half the size difference, which centres the crop; a negative offset is
        // clamped to 0.
        int xPos = (bitmapAfter.getWidth() - targetWidth) / 2;
        int yPos = (bitmapAfter.getHeight() - targetHeight) / 2;
        if (xPos < 0) {
            xPos = 0;
        }
        if (yPos < 0) {
            yPos = 0;
        }
        bitmapAfter = Bitmap.createBitmap(bitmapAfter, xPos, yPos, targetWidth, targetHeight);

        return bitmapAfter;

    }

    /**
     * Maps the EXIF orientation tag to degrees; flipped or transposed orientations, a missing tag
     * and a read error all give 0, so such images are not rotated.
     */
    private static int getExifRotation(String imagePath) {
        try {
            ExifInterface exif = new ExifInterface(imagePath);
            int orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED
            );

            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
    }


    // 裁剪并缩放图片
    public static Bitmap cropAndScaleImage1(String imagePath, int targetWidth, int targetHeight) {
        // 加载图片并获取宽高
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Unlike cropAndScaleImage, this variant shrinks only by a power-of-two sample size, so
        // the image can stay larger than the target; it then centre-crops to at most targetWidth x
        // targetHeight and never scales up, so a smaller image is returned uncropped. This first
        // decode only fills outWidth and outHeight.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        int imageWidth = options.outWidth;
        int imageHeight = options.outHeight;

        // 获取图片的 EXIF 信息
        int rotation = 0;
        try {
            ExifInterface exif = new ExifInterface(imagePath);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;

            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        Matrix matrix = new Matrix();
        Log.d("QJSUTIL", "rotation==" + rotation);
        if (rotation != 0) {
            matrix.postRotate(rotation);
        }

        // 按采样率解码图片
        options.inJustDecodeBounds = false;
        // calculateInSampleSize reads the original outWidth and outHeight from the bounds-only
        // decode, before rotation, so for a 90 or 270 degree photo the target sides are compared
        // with the unrotated sides.
        options.inSampleSize = calculateInSampleSize(options, targetWidth, targetHeight);

        // 加载图片
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        // 计算裁剪的起始点
        int cropLeft = 0;
        int cropTop = 0;

        // 获取旋转后的图片尺寸
        int scaledWidth = rotatedBitmap.getWidth();
        int scaledHeight = rotatedBitmap.getHeight();

        // 检查是否需要裁剪
        if (scaledWidth > targetWidth || scaledHeight > targetHeight) {
            // Each side is cropped only if it exceeds the target; a 1000x750 sampled image with
            // target 454x454 gives a 454x454 crop starting at (273, 148).
            int cropWidth = Math.min(scaledWidth, targetWidth);
            int cropHeight = Math.min(scaledHeight, targetHeight);
            cropLeft = (scaledWidth - cropWidth) / 2;
            cropTop = (scaledHeight - cropHeight) / 2;
            bitmap = Bitmap.createBitmap(rotatedBitmap, cropLeft, cropTop, cropWidth, cropHeight);
        } else {
            bitmap = rotatedBitmap;
        }
        return bitmap;
    }

    /**
     * Doubles the sample size while half the original height and width, each divided by it, still
     * reach the requested size, so the decoded image stays at least as large as requested on both
     * sides. For 4000x3000 with 454x454 the halves are 2000x1500; sizes 1 and 2 pass, then at 4
     * the height gives 1500/4=375, which fails, so the result is 4 and a 1000x750 decode. An image
     * already within the request gets 1.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 原始图片的尺寸
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) >= reqHeight
                    && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }


    private static void zipFile(File file, ZipOutputStream zos) throws IOException {
        try (FileInputStream fis = new FileInputStream(file)) {
            String entryName = "music/photo/" + file.getName();
            ZipEntry zipEntry = new ZipEntry(entryName);
            zos.putNextEntry(zipEntry);
            byte[] buffer = new byte[1024];
            int len;
            while ((len = fis.read(buffer)) != -1) {
                zos.write(buffer, 0, len);
            }
        }
        zos.closeEntry();
    }

    /**
     * Recurses through the folder; parentDir grows with each level, but entry names come from
     * zipFile, so the folder structure is flattened.
     */
    private static void zipDirectory(File directory, ZipOutputStream zos, String parentDir) throws IOException {
        File[] files = directory.listFiles();

        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    zipFile(file, zos);
                } else if (file.isDirectory()) {
                    zipDirectory(file, zos, parentDir + file.getName() + "/");
                }
            }
        }
    }

    /**
     * 拆分字符串并返回特定部分
     *
     * @param filePath 文件的完整路径
     * @return 文件名的特定部分
     */
    public static String splitFileName(String filePath) {
        // Returns the text before the first dot of the last path segment, so "/a/IMG_1.tar.gz"
        // gives "IMG_1" and ".jpg" gives "". With no dot it returns "IMG_" plus the current time
        // in milliseconds, so repeated calls differ.
        File file = new File(filePath);
        // 获取文件名
        String fileName = file.getName();

        // "." 通常用于分隔文件名和扩展名
        String[] parts = fileName.split("\\.");
        if (parts.length > 1) {
            Log.e("QjsUtils", "文件名的特定部分: " + parts[0]);
            // 返回文件名的特定部分
            return parts[0];
        } else {
            long unixTimestampInMillis = System.currentTimeMillis();
            Log.e("QjsUtils", "无法提取文件名的特定部分");
            return ("IMG_" + unixTimestampInMillis);
        }
    }



    /**
     * Empties the tree but keeps every directory: files are deleted at each level, subfolders are
     * recursed into but not removed, and the top folder stays. A plain file passed in is deleted,
     * while null or a missing path does nothing; deleteDirectory is the method that also removes
     * the folders.
     */
    public static void clearDirectory(File folder) {
        if (folder != null && folder.isDirectory()) {
            String[] fileList = folder.list();
            for (int i = 0; i < fileList.length; i++) {
                File file = new File(folder, fileList[i]);
                if (file.isDirectory()) {
                    // 递归删除子文件夹及其内容
                    clearDirectory(file);
                } else {
                    // 删除文件
                    file.delete();
                }
            }
        } else if (folder != null && folder.isFile()) {
            folder.delete();
        }
    }

}
