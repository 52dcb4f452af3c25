/*
 * Prepares and packages watch-face assets in the app's cache. PNG-encoded bitmaps and raw image
 * bytes go through the pngToEzip converter and are written as numbered asset files, next to a main
 * JS file, under per-name JW_ and AOD_ folders. packageQjs then zips the whole dyn tree.
 * createQjsTmpDir has to run first for a name, because the writers open files inside those folders
 * without creating them. A second path turns album pictures into cropped full-size and thumbnail
 * binaries under cache/photo and zips them, while sibling helpers zip GPS, map and music files
 * under fixed entry folders.
 */
package com.prisavan.watchface.qjs.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.prisavan.watchface.album.Picture;
import com.lordanix.ezipqw.lordanixEzipUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class FileUtils {
    private static final String TAG = "FileUtils";
    /**
     * Returns the app's internal cache directory and creates it when missing; the qjs, photo and
     * tmp paths below are all rooted here. A null result is only logged and returned as is.
     */
    public static File getCacheDir(Context context) {
        // 尝试获取缓存目录（不需要申请权限）
        File directory = context.getCacheDir();

        if (directory != null) {
            // 确保目录存在
            if (!directory.exists()) {
                directory.mkdirs();
            }

            Log.d("ExternalFilesDir", "Directory path: " + directory.getAbsolutePath());
        } else {
            Log.e("ExternalFilesDir", "Failed to create directory");
        }
        return directory;
    }
    //获取zip文件夹
    public static File qjsToZipFolder(String name,Context context){
        // Returns <cache>/qjs_temp/dyn without creating it; packageQjs zips this folder, so every
        // entry name starts with "dyn/".
        File cacheDir = getCacheDir(context);
        File tmpQjsPath = new File(cacheDir,"qjs_temp/dyn");
        return tmpQjsPath;
    }
    //获取zip文件位置
    public static String qjsOutputPath(String name,Context context){
        // Creates <cache>/qjs_temp/output if needed and returns the zip path inside it, e.g. name
        // "abc" gives .../qjs_temp/output/JW_abc.zip; the zip file itself is not created here.
        File cacheDir = getCacheDir(context);
        String tmpQjsPath = "qjs_temp/output";

        File tmpPathFile = new File(cacheDir,tmpQjsPath);
        if(!tmpPathFile.exists()){
            tmpPathFile.mkdirs();
        }
        String path = cacheDir.getAbsolutePath() + "/" + tmpQjsPath +"/JW_"+name+".zip";
        return path;
    }

    /**
     * Relative to the cache directory, and it lies inside the folder qjsToZipFolder returns, so
     * everything written below it ends up in the package built by packageQjs.
     */
    public static String qjsBasePath(){
        String tmpDyn = "qjs_temp/dyn/dynamic_app";
        return tmpDyn;
    }

    /**
     * For "abc" this gives qjs_temp/dyn/dynamic_app/qjs_wf/JW_abc; the AOD form below uses qjs_aod
     * and the AOD_ prefix instead.
     */
    public static String jwPath(String name){
        return qjsBasePath()+"/qjs_wf/JW_"+name;
    }
    public static String aodPath(String name){
        return qjsBasePath()+"/qjs_aod/AOD_"+name;
    }
    /**
     * Absolute forms of the two relative paths, used by writeMainJS and writeByteArray to pick the
     * JW or AOD target folder.
     */
    public static String jwAbsolutePathD(String name,Context context){
        String tmpPathStr = jwPath(name);
        return   getCacheDir(context).getAbsolutePath()+"/"+tmpPathStr;
    }
    public static String aodAbsolutePath(String name,Context context){
        String tmpPathStr = aodPath(name);
        return   getCacheDir(context).getAbsolutePath()+"/"+tmpPathStr;
    }

    /**
     * Resets the working tree for one name and must precede writeMainJS and writeByteArray, which
     * open files in these folders without creating them; returns false when either folder cannot
     * be created.
     */
    public static boolean createQjsTmpDir(String name,Context context){
        String jwPathStr = jwPath(name);
        String aodPathStr = aodPath(name);
        File cacheDir = getCacheDir(context);

        File outPutDir = new File(cacheDir, qjsBasePath());
        // Clearing dynamic_app also removes the folders of every earlier name, so a later
        // packageQjs holds only this name's files; dynamic_app itself is kept.
        clearDirectory(outPutDir);

        File jwDir = new File(cacheDir, jwPathStr);
        // After the clear above these folders normally no longer exist, so both deleteDirectory
        // calls return at once; they only act on something the clear could not delete.
        deleteDirectory(jwDir);
        File aodDir = new File(cacheDir, aodPathStr);
        deleteDirectory(aodDir);

        // mkdirs also creates qjs_wf or qjs_aod; success is judged by exists() afterwards rather
        // than by its return value, so an already existing folder still counts.
        jwDir.mkdirs();
        if (!jwDir.exists()) {
            Log.e(TAG, "createQjsTmpDir: 失败|"+jwDir.getAbsolutePath());
            return false;
        }
        aodDir.mkdirs();
        if (!aodDir.exists()) {
            Log.e(TAG, "createQjsTmpDir: 失败|"+aodDir.getAbsolutePath());
            return false;
        }
        Log.i(TAG, "createQjsTmpDir: "+aodDir.getAbsolutePath());
        return true;
    }


    /**
     * Deletes every file at any depth under directory but leaves the directories themselves,
     * directory included, in place; a missing directory is a no-op and failed deletions are only
     * logged.
     */
    private static void deleteDirectory(File directory) {
        if (!directory.exists()) return;
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    deleteDirectory(file);
                } else {
                    if(!file.delete()){
                        Log.e(TAG, "deleteDirectory: 删除文件失败|"+file.getAbsolutePath());
                    }
                }
            }
        }
    }
    /**
     * Tints the bitmap with changeBitmapColor unless color is exactly 0xFFFFFF, then exports it.
     * An opaque 0xFFFFFFFF does not match and still goes through the tint, which leaves pixels
     * unchanged because every factor is 1. The boolean result of the export is dropped.
     */
    public static void exportBin(Bitmap bitmap,int color, boolean isAOD, boolean isAlpha,String index,String name,Context context){
        if(color!=0xFFFFFF){//白色不用换色
            bitmap = changeBitmapColor(bitmap,color);
        }
        exportBin(bitmap,isAOD,isAlpha,index,name,context);
    }
    /**
     * Encodes the bitmap to PNG, converts it with pngToEzip (fourth argument 0 when isAlpha, else
     * 1) and writes it through writeByteArray into the JW or AOD folder. Returns false when
     * conversion yields null or the write fails.
     */
    public static boolean exportBin(Bitmap bitmap, boolean isAOD, boolean isAlpha,String index,String name,Context context){
        byte[] bytes = bitmapToByteArray(bitmap);
        if(bytes==null){
            return false;
        }
        Log.i(TAG, "exportBin: start, file size:"+bytes.length);
        byte[]  btArr = lordanixEzipUtil.pngToEzip(bytes, "rgb565a", 0, isAlpha?0:1, 1);
        Log.i(TAG, "exportBin: end");
        if(btArr==null){
            return false;
        }
       return writeByteArray(btArr,index,isAOD,name,context);
    }
    /**
     * Same conversion as exportBin, but nothing is written and the fourth pngToEzip argument comes
     * from the caller; returns the converted bytes or null.
     */
    public static byte[] toBinBytes(Bitmap bitmap,int compress){
        byte[] bytes = bitmapToByteArray(bitmap);
        if(bytes==null){
            return null;
        }
        return lordanixEzipUtil.pngToEzip(bytes, "rgb565a", 0, compress, 1);
    }

    //======== export
    public static boolean exportBin(byte[] bytes,boolean isAOD,boolean isAlpha,String index,String name,Context context){
        // Takes already encoded image bytes, passed to pngToEzip as they are; bytes must not be
        // null since its length is read first, and an empty array returns false without
        // converting.
        int compressParam = isAlpha?0:1;
        if(bytes.length==0){
            return false;
        }
        byte[] btArr = lordanixEzipUtil.pngToEzip(bytes, "rgb565a", 0, compressParam, 1);
        if(btArr==null){
            return false;
        }
       return writeByteArray(btArr,index,isAOD,name,context);
    }
    /**
     * Writes qsjCode as UTF-8 to <folder>/JW_<name>_main.js or <folder>/AOD_<name>_main.js,
     * replacing any earlier file. Failures, such as a missing folder before createQjsTmpDir, are
     * only logged, so callers get no signal.
     */
    public static void writeMainJS(String qsjCode, boolean isAOD, String name, Context context){
        String tmpPathStr = isAOD ? aodAbsolutePath(name,context):jwAbsolutePathD(name,context);
        String mainJSPath = isAOD? "/AOD_"+name+"_main.js":"/JW_"+name+"_main.js";
        tmpPathStr = tmpPathStr + mainJSPath;
        Log.i(TAG, "writeMainJS: "+tmpPathStr);
        FileOutputStream fos = null;
        try {
            // 打开一个文件输出流，指定要写入的文件路径
            fos = new FileOutputStream(tmpPathStr);
            // 写入内容到文件
            fos.write(qsjCode.getBytes(StandardCharsets.UTF_8));
            // 关闭输出流
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            // Reached only when open, write or close threw; this second close covers a stream left
            // open by a failed write.
            if(fos != null) {
                try {
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            Log.e(TAG, "writeMainJS: "+e.getLocalizedMessage());
        }
    }

    /**
     * Zips the whole qjs_temp/dyn tree into qjs_temp/output/JW_<name>.zip, overwriting an earlier
     * zip, and returns its path, or null when anything throws.
     */
    public static String packageQjs(String name,Context context){
        String zipFilePath = qjsOutputPath(name,context);
        File tmpFile = new File(zipFilePath);
        // deleteOnExit only registers the file for removal when the VM exits normally; the zip is
        // still written and returned below.
        tmpFile.deleteOnExit();
        File tmpQjsPath = qjsToZipFolder(name,context);
        try {
            // 创建一个 ZipOutputStream
            try (FileOutputStream fos = new FileOutputStream(zipFilePath);
                 ZipOutputStream zipOut = new ZipOutputStream(fos)) {
                // 添加文件夹到 zip 文件
                addFolderToZip(tmpQjsPath, tmpQjsPath.getName(), zipOut);
            }
            return zipFilePath;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Recurses depth first, naming each file entry parentFolder plus its relative path, e.g.
     * dyn/dynamic_app/qjs_wf/JW_abc/JW_abc_main.js. Directories get no entries of their own, so
     * empty folders do not appear in the zip. listFiles returns null for a missing folder and the
     * loop then throws, which packageQjs reports as null.
     */
    private static void addFolderToZip(File folder, String parentFolder, ZipOutputStream zipOut) throws Exception {
        File[] files = folder.listFiles();
        byte[] buffer = new byte[1024];

        for (File file : files) {
            if (file.isDirectory()) {
                addFolderToZip(file, parentFolder + "/" + file.getName(), zipOut);
            } else {
                FileInputStream fis = new FileInputStream(file);
                zipOut.putNextEntry(new ZipEntry(parentFolder + "/" + file.getName()));

                int length;
                while ((length = fis.read(buffer)) > 0) {
                    zipOut.write(buffer, 0, length);
                }

                zipOut.closeEntry();
                fis.close();
            }
        }
    }
    /**
     * Multiplies each RGB channel by the matching channel of color scaled to 0..1 and keeps alpha,
     * drawing into a new ARGB_8888 bitmap of the same size; the source is untouched and the alpha
     * byte of color is ignored. E.g. color 0xFF8000 gives factors 1, 0.502 and 0, so a pixel (200,
     * 100, 50) becomes about (200, 50, 0).
     */
    public static Bitmap changeBitmapColor(Bitmap sourceBitmap, int color){
        Bitmap resultBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(),sourceBitmap.getHeight(),Bitmap.Config.ARGB_8888);
        Paint paint=new Paint();
        Canvas canvas=new Canvas(resultBitmap);
        float r= Color.red(color)/255f;
        float g= Color.green(color)/255f;
        float b= Color.blue(color)/255f;
        // Rows are R, G, B, A and the fifth column is an offset left at 0, so the filter only
        // scales channels.
        ColorMatrix colorMatrix=new ColorMatrix(new float[]
                {
                        r,0,0,0,0,//R
                        0, g,0,0,0,//G
                        0,0, b,0,0,//B
                        0,0,0,1,0 //A
                });
        ColorMatrixColorFilter colorFilter=new ColorMatrixColorFilter(colorMatrix);
        paint.setColorFilter(colorFilter);
        canvas.drawBitmap(sourceBitmap,0,0,paint);
        return resultBitmap;
    }


    /**
     * 输出到文件
     * @param canvasBytes
     * @param index
     * @param isAOD
     * @param name
     * @return
     */
    public static boolean writeByteArray(byte[] canvasBytes,String index,boolean isAOD,String name,Context context){
        // Writes to <folder>/<prefix><name>_<index> with no extension, e.g. name "abc" and index
        // "3" on the JW side give JW_abc_3. An existing file is overwritten and an IOException
        // returns false.
        String tmpPathStr = isAOD ? aodAbsolutePath(name,context):jwAbsolutePathD(name,context);
        String assetsName = isAOD? "AOD_"+name+"_":"JW_"+name+"_";
        String newFileName =assetsName+index;

        FileOutputStream fos = null;
        try {
            // 打开一个文件输出流，指定要写入的文件路径
            fos = new FileOutputStream(tmpPathStr +"/"+newFileName);
            // 写入内容到文件
            fos.write(canvasBytes);
            // 关闭输出流
            fos.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            if(fos != null) {
                try {
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            return false;
        }
    }

    /**
     * Copies in 1 KB chunks after checking that the source exists, is a regular file and is
     * readable, each failure logged and answered with false. The target is created or truncated,
     * its parent folder must already exist, and any exception also gives false.
     */
    public static boolean copyFile(String oldPath$Name, String newPath$Name) {
        try {
            File oldFile = new File(oldPath$Name);
            if (!oldFile.exists()) {
                android.util.Log.e("copyFile", "copyFile:  oldFile not exist.");
                return false;
            } else if (!oldFile.isFile()) {
                android.util.Log.e("copyFile", "copyFile:  oldFile not file.");
                return false;
            } else if (!oldFile.canRead()) {
                android.util.Log.e("copyFile", "copyFile:  oldFile cannot read.");
                return false;
            }

            try (FileInputStream fileInputStream = new FileInputStream(oldPath$Name);    //读入原文件
                 FileOutputStream fileOutputStream = new FileOutputStream(newPath$Name)) {
                byte[] buffer = new byte[1024];
                int byteRead;
                while (-1 != (byteRead = fileInputStream.read(buffer))) {
                    fileOutputStream.write(buffer, 0, byteRead);
                }
                fileOutputStream.flush();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    //Bitmap转为PNG格式的byte[]
    public static byte[] bitmapToByteArray(Bitmap bitmap) {
        // PNG is lossless, so the quality value 20 does not alter pixels; the result is never
        // null, though it is empty if compress writes nothing.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 20, baos);
        byte[] byteArray = baos.toByteArray();
        return byteArray;
    }

    /**
     * Starts from an empty array, so a missing or unreadable asset yields zero bytes instead of an
     * exception, the same as an empty asset.
     */
    public static byte[] bytesFromAsset(String name, Context context) {
        byte[] buffer = new byte[0];
        try {
            // 打开asset中的文件
            InputStream inputStream = context.getAssets().open(name);

            // 创建一个ByteArrayOutputStream用于存放读出来的字节
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

            int n;
            byte[] btForREad = new byte[1024];
            // 循环读取InputStream中的数据放入outputStream
            while ((n = inputStream.read(btForREad)) != -1) {
                byteArrayOutputStream.write(btForREad, 0, n);
            }

            // 获取字节传数据
             buffer = byteArrayOutputStream.toByteArray();

            // 关闭流
            byteArrayOutputStream.close();
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buffer;
    }

    /**
     * 公版 CRC计算 结果为Int
     * @param btBuff
     * @return
     */
    public static int getCrc(byte[] btBuff) {
        // CRC-32 with generator 0x04C11DB7, fed most significant bit first and started at
        // 0xFFFFFFFF, with no reflection and no final XOR. The int wraps freely, so bit 31 is
        // simply the sign bit, and an empty array returns 0xFFFFFFFF.
        int crc = 0xFFFFFFFF;
        for (byte b : btBuff) {
            // The signed byte is widened before the shift, but all sign-extension bits fall off
            // the top: byte 0xFF is -1, and -1 << 24 is 0xFF000000, the same as for an unsigned
            // byte.
            crc ^= b << 24;
            for (int i = 0; i < 8; ++i) {
                // Bit 31 is tested before shifting; when set, shifting it out and XORing the
                // generator is one polynomial division step, otherwise it is a plain shift.
                if ((crc & 0x80000000) != 0) {
                    crc = (crc << 1) ^ 0x04C11DB7;
                } else {
                    crc = crc << 1;
                }
            }
        }

        return crc;
    }


    /**
     * Pads btBuff to a multiple of four bytes, appends the CRC of the padded data as four
     * little-endian bytes and returns a new array, leaving btBuff unmodified. E.g. 10 bytes get 2
     * padding bytes, the CRC covers 12 and the result has 16. A null buffer gives an empty array
     * with no CRC.
     */
    public static byte[] addCrc2Bytes(String qrcName,byte[] btBuff){
        if(btBuff==null){
            return new byte[0];
        }
        int originalLength = btBuff.length;
        // 计算需要填充的字节数，使长度能够被4整除
        int remainder = originalLength % 4;
        if (remainder > 0) {
            int padding = 4 - remainder;
            int newLength = originalLength + padding;
            byte[] paddedBytes = new byte[newLength];
            System.arraycopy(btBuff, 0, paddedBytes, 0, originalLength);
            // js文件用 0x20 填充，其余用 0 填充
            int padByte = 0x20;
            // qrcName is only read when padding is needed, and the .js test ignores case, so
            // "MAIN.JS" is padded with spaces as well.
            if(!qrcName.toLowerCase().endsWith(".js")){
                padByte = 0;
            }
            for (int i = originalLength; i < newLength; i++) {
                paddedBytes[i] = (byte) padByte;
            }
            btBuff = paddedBytes;
        }
        // The CRC covers the padding bytes too, since it is computed on the padded buffer.
        int crc = getCrc(btBuff);
        // 将int类型的CRC32值转换为字节数组
        ByteBuffer buffer = ByteBuffer.allocate(Integer.BYTES);
        // Little-endian puts the lowest CRC byte first in the output. The log below walks the
        // bytes backwards and so prints the value most significant first, e.g. 0x1A2B3C4D is
        // stored 4D 3C 2B 1A and logged 1A2B3C4D.
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.putInt(crc);
        // 转换为字节数组
        buffer.flip();
        // flip after putInt sets the limit to 4 and the position to 0, so remaining() is 4 and get
        // copies all four bytes.
        byte[] byteArray = new byte[buffer.remaining()];
        buffer.get(byteArray);
        StringBuilder sb = new StringBuilder();
        for(int i = byteArray.length-1;i>=0;i--){
            // Formatter treats a negative Byte as unsigned for %X, so (byte) 0xAB prints AB rather
            // than a sign-extended value.
            sb.append(String.format(Locale.ENGLISH, "%02X", byteArray[i]));
        }
        Log.i(TAG, qrcName+"|crc: "+sb);

        byte[] resultBytes = new byte[btBuff.length + byteArray.length];
        // 将填充后的byte数组复制到新数组中
        System.arraycopy(btBuff, 0, resultBytes, 0, btBuff.length);
        // 将byteArray数组复制到新数组中，紧跟在原始数组后面
        System.arraycopy(byteArray, 0, resultBytes, btBuff.length, byteArray.length);
        return  resultBytes;
    }

    /**
     * Sizes the array from file.length() cast to int and fills it with one read call; a missing
     * file throws FileNotFoundException to the caller.
     */
    public static byte[] convertFileToByteArray(String filePath) throws IOException {
        File file = new File(filePath);
        FileInputStream fis = new FileInputStream(file);
        byte[] byteArray = new byte[(int) file.length()];
        fis.read(byteArray);
        fis.close();
        return byteArray;
    }

    //======== export
    public static String exportBin(byte[] bytes,String index,Context context){
        // Writes the converted bytes to <cache>/photo/<index> and returns that path, or "" when the
        // write threw. Empty input or a failed conversion returns "".
        int compressParam = 1;
        // bytes must not be null, since its length is logged before the empty check.
        Log.e("FileUtils", "source.length=="+bytes.length);
        if(bytes.length==0){
            Log.e("FileUtils", "source==0");
            return "";
        }
        byte[]  btArr = lordanixEzipUtil.pngToEzip(bytes, "rgb565a", 0, compressParam, 1);
        if(btArr==null){
            return "";
        }
        Log.e("FileUtils", "bytesNew=="+btArr.length);
        //存储
        FileOutputStream fos = null;
        // mkdir creates one level only, which is enough because getCacheDir has already made the
        // cache folder. A failed mkdir is only logged; the write below then throws and "" is
        // returned.
        String pathDir = getCacheDir(context) + "/photo";
        File file = new File(pathDir);
        // 检查文件夹是否已存在
        if (!file.exists()) {
            // 创建文件夹
            boolean success = file.mkdir();
            if (success) {
                Log.e("FileUtils", "文件夹已创建成功");
            } else {
                Log.e("FileUtils", "无法创建文件夹");
            }
        }
        // index is used directly as the file name, so a repeated index overwrites the earlier
        // file, and compressFilesToZip later names entries after it.
        String path = getCacheDir(context)+"/photo/"+ index;
        Log.e("FileUtils", "path=="+path);
        try {
            // 打开一个文件输出流，指定要写入的文件路径
            fos = new FileOutputStream(path);
            // 写入内容到文件
            fos.write(btArr);
            // 关闭输出流
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            if(fos != null) {
                try {
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            return "";
        }
        return path;
    }
    /**
     * For each picture, writes two converted files into cache/photo: one cropped to width x height
     * under getFileName, and one cropped to a third of each side under getThumbnailFileName. E.g.
     * 560 x 560 gives 186 x 186, since int division drops the remainder. The list of paths is
     * zipped into photo/target.zip, whose path is returned, or "" on failure.
     */
    public static String allChangeToBin(Context context, List<Picture> listPictures, int width, int height){
        Log.e("FileUtils", "come in === allChangeToBin==");
        List<String> listPathBin = new ArrayList<String>();
        try {
            for(int i=0; i<listPictures.size();i++) {
                try {
                    // Each picture is decoded once per size. An exception skips the rest of that
                    // picture, but a full-size path already added stays in the list.
                    Bitmap bitmap = cropAndScaleImage(listPictures.get(i).getFilePath(), width, height);
                    byte[] bytes = bitmapToByteArray(bitmap);
                    String resultPath = exportBin(bytes, listPictures.get(i).getFileName(), context);
                    // A failed export adds "" here; compressFilesToZip finds no file for it and
                    // only logs it.
                    listPathBin.add(resultPath);

                    Bitmap bitmapPre = cropAndScaleImage(listPictures.get(i).getFilePath(), width/3, height/3);
                    byte[] bytesPre = bitmapToByteArray(bitmapPre);
                    String resultPathPre = exportBin(bytesPre, listPictures.get(i).getThumbnailFileName(), context);
                    Log.e("FileUtils", "=== allChangeToBin== resultPathPre===" + resultPathPre + "= resultPath===" + resultPath);
                    listPathBin.add(resultPathPre);
                } catch (Exception e) {
                    // 转换失败的图片直接跳过
                }
            }
            // All files land flat in music/photo inside the zip, so full-size and thumbnail names
            // must be distinct across all pictures. A repeated name makes ZipOutputStream throw a
            // ZipException, which compressFilesToZip turns into "".
            String compressPath = compressFilesToZip(context,listPathBin);


            return compressPath;
        } catch (Exception e) {
            Log.e("FileUtils", "allChangeToBin==IOException");
        }
        return "";
    }

    //压缩AGPS 信息为zip包
    public static String makeAgpsZip(Context context, List<String> listPathBin){
        // Zips the given files into <cache>/tmp/agps.zip with entries under music/gps/agps,
        // replacing an earlier zip; returns its path, or "" on failure.
        Log.e("FileUtils", "come in === makeAgpsZip==");
        String zipName = "agps.zip";
        String zipDir = "music/gps/agps";
        try {
            String compressPath = compressFilesToZip(context,zipName,zipDir,listPathBin);
            return compressPath;
        } catch (Exception e) {
            Log.e("FileUtils", "makeAgpsZip==IOException");
        }
        return "";
    }
    //压缩MAP信息为zip包
    public static String makeMapDataZip(Context context,int nQuality, List<String> listPathBin){
        // Same as makeAgpsZip but into map.zip; nQuality 1 selects entries under
        // music/MAP/map/nanshan, and any other value selects the nanshan-cm folder.
        Log.e("FileUtils", "come in === makeAgpsZip==");
        String zipName = "map.zip";
        String zipDir = "music/MAP/map/nanshan";
        if(nQuality!=1){
            zipDir = "music/MAP/map/nanshan-cm";
        }
        try {
            String compressPath = compressFilesToZip(context,zipName,zipDir,listPathBin);
            return compressPath;
        } catch (Exception e) {
            Log.e("FileUtils", "makeAgpsZip==IOException");
        }
        return "";
    }
    //压缩GPS固件为zip包
    public static String makeGpsFirmwareZip(Context context, String strPath){
        // Wraps one path in a list and zips it into gps.zip under music/gps/fw; if the path is a
        // directory, every file beneath it goes directly into music/gps/fw.
        Log.e("FileUtils", "come in === makeAgpsZip==");
        String zipName = "gps.zip";
        String zipDir = "music/gps/fw";
        try {
            List<String> listPathBin = new ArrayList<String>();
            listPathBin.add(strPath);
            String compressPath = compressFilesToZip(context,zipName,zipDir,listPathBin);
            return compressPath;
        } catch (Exception e) {
            Log.e("FileUtils", "makeAgpsZip==IOException");
        }
        return "";
    }
    //zip包 多个图片进行压缩
    public static String compressFilesToZip(Context context, List<String> filePaths) {
        // Writes <cache>/photo/target.zip, replacing an earlier one, with files under music/photo.
        // Missing paths are logged and skipped. An IOException gives "" instead of the path.
        String targetZipName= "target.zip";
        // The photo folder is not created here and must already exist, as exportBin makes it;
        // otherwise opening the stream throws and "" is returned.
        String targetZipPath =  getCacheDir(context)+ "/photo/" +targetZipName;
        Log.e("FileUtils", "targetZipPath==targetZipPath=="+targetZipPath);
        try (FileOutputStream fos = new FileOutputStream(targetZipPath);
             ZipOutputStream zipOut = new ZipOutputStream(fos)) {
            for (String filePath : filePaths) {
                File tmpFile = new File(filePath);
                if (tmpFile.exists()) {
                    if (tmpFile.isFile()) {
                        // Zip file
                        zipFile(tmpFile, "music/photo", zipOut);
                    } else if (tmpFile.isDirectory()) {
                        // Zip directory and its contents
                        zipDirectory(tmpFile, zipOut, "","music/photo"); // No additional path for directories
                    }
                } else {
                    Log.e("FileUtils", "File does not exist: " + filePath);
                }
            }
            // Closing the zip stream writes its central directory. The try-with-resources closes
            // both streams again afterwards, and a second close on them does nothing.
            zipOut.close();
            fos.close();
            Log.e("FileUtils", "Files compressed to: " + targetZipPath);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return targetZipPath;
    }
    //zip包 多个文件进行压缩
    public static String compressFilesToZip(Context context, String zipName,String zipDir, List<String> filePaths) {
        // Works in <cache>/tmp, deleting an earlier zip of the same name and creating the folder
        // when missing, so unlike the photo overload it needs no prior setup.
        String srcFileDir = getCacheDir(context)+"/tmp";
        String targetZipName= zipName;
        String targetZipPath =  srcFileDir + "/" +targetZipName;
        File outPutFile = new File(targetZipPath);
        if(outPutFile.exists()){//删除zip文件
            outPutFile.delete();
        }
        File parentFile =  outPutFile.getParentFile();
        if(parentFile!=null){
            if(!parentFile.exists()){
                parentFile.mkdirs();
            }
        }
        Log.e("FileUtils", "targetZipPath==targetZipPath=="+targetZipPath);
        try (FileOutputStream fos = new FileOutputStream(targetZipPath);
             ZipOutputStream zipOut = new ZipOutputStream(fos)) {
            for (String filePath : filePaths) {
                File tmpFile = new File(filePath);
                // Plain files go directly under zipDir, and directories are flattened by
                // zipDirectory into that same folder; paths that do not exist are logged and
                // skipped.
                if (tmpFile.exists()) {
                    if (tmpFile.isFile()) {
                        // Zip file
                        zipFile(tmpFile, zipDir, zipOut);
                    } else if (tmpFile.isDirectory()) {
                        // Zip directory and its contents
                        zipDirectory(tmpFile, zipOut, "",zipDir); // No additional path for directories
                    }
                } else {
                    Log.e("FileUtils", "File does not exist: " + filePath);
                }
            }
            zipOut.close();
            fos.close();
            Log.e("FileUtils", "Files compressed to: " + targetZipPath);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return targetZipPath;
    }

    /**
     * Zips into target.zip in the app's files directory rather than the cache, with entries under
     * music/mp3, overwriting an earlier zip. Unlike the other zip helpers, it rethrows any failure
     * after logging and returns the path only on success.
     */
    public static String compressMusicFilesToZip(Context context,List<String> filePaths) throws Exception {
       String targetZipName= context.getFilesDir().getAbsolutePath()+"/target.zip";
       FileOutputStream fos = null;
       ZipOutputStream zipOut = null;
       try{
           fos = new FileOutputStream(targetZipName);
           zipOut = new ZipOutputStream(fos);
           for (String filePath : filePaths) {
               File tmpFile = new File(filePath);
               if (tmpFile.exists()) {
                   if (tmpFile.isFile()) {
                       // Zip file
                       zipFile(tmpFile, "music/mp3", zipOut);
                   } else if (tmpFile.isDirectory()) {
                       // Zip directory and its contents
                       zipDirectory(tmpFile, zipOut, "","music/mp3"); // No additional path for directories
                   }
               } else {
                   Log.e("FileUtils", "File does not exist: " + filePath);
               }
           }
           Log.e("FileUtils", "Files compressed to: " + targetZipName);
       }catch (Exception e){
           Log.e("FileUtils", "是否处于OTA状态==compressFilesToZip===catch");
           throw e;
       }finally {
           if (zipOut != null) {
               // closeEntry finishes an entry left open by a failed write and does nothing when
               // none is open. The finally block closes the streams whether or not an exception
               // was rethrown.
               zipOut.closeEntry();
               zipOut.close();
           }
           if (fos != null) {
               fos.close();
           }
       }

        return targetZipName;
    }


    // 按短边缩放到目标尺寸后居中裁剪
    public static Bitmap cropAndScaleImage(String imagePath, int targetWidth, int targetHeight) {
        // 读取原始图片尺寸
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile allocates no pixels and only fills outWidth and
        // outHeight.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        int originalWidth = options.outWidth;
        int originalHeight = options.outHeight;
        // 根据短边计算统一的缩放比例
        float scale;
        // The larger of the two side ratios is used, so both scaled sides reach the target; e.g.
        // 1000x2000 to 560x1400 scales by 0.7 to 700x1400.
        if (originalWidth <= originalHeight) {
            // Both branches end with the same maximum of the two ratios, so the orientation test
            // does not change the scale.
            scale = (float) targetWidth / originalWidth;
            scale = Math.max(scale, (float) targetHeight / originalHeight);
        } else {
            scale = (float) targetHeight / originalHeight;
            scale = Math.max(scale, (float) targetWidth / originalWidth);
        }
        // 创建Matrix对象进行缩放
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        options.inJustDecodeBounds = false;
        // options is reused with inJustDecodeBounds cleared and no inSampleSize set, so the whole
        // image is decoded at full resolution before scaling.
        Bitmap originalBitmap = BitmapFactory.decodeFile(imagePath, options);
        // 创建新的缩放后 Bitmap
        Bitmap scaledImage = Bitmap.createBitmap(originalBitmap, 0, 0, originalWidth, originalHeight, matrix, true);
        // 计算裁剪后的图片大小
        int cropWidth = targetWidth;
        int cropHeight = targetHeight;
        // 计算裁剪的起始位置
        int startX = (scaledImage.getWidth() - cropWidth) / 2;
        // Continuing the 1000x2000 example, the 700x1400 scaled image cropped to 560x1400 starts
        // at x = 70, y = 0. The region must fit inside the scaled bitmap, or createBitmap throws
        // IllegalArgumentException.
        int startY = (scaledImage.getHeight() - cropHeight) / 2;
        // 执行居中裁剪
        Bitmap croppedImage = Bitmap.createBitmap(scaledImage, startX, startY, cropWidth, cropHeight);
        return croppedImage;
    }

    /**
     * Doubles the sample size while half the image divided by it still covers the target on both
     * sides, giving a power of two for inSampleSize. E.g. 4000x3000 to 560x560 stops at 4, since
     * 1500 / 4 = 375 < 560, and decodes at about 1000x750. An image already within the target
     * gives 1.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int targetWidth, int targetHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > targetHeight || width > targetWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            while ((halfHeight / inSampleSize) >= targetHeight
                    && (halfWidth / inSampleSize) >= targetWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }
    /**
     * Adds one entry named parentFolder/fileName, e.g. music/photo/IMG_1 for a file named IMG_1,
     * and copies it in 1 KB chunks; the source stream is closed even if writing throws.
     */
    private static void zipFile(File file, String parentFolder, ZipOutputStream zipOut) throws IOException {
        try (FileInputStream fis = new FileInputStream(file)) {
            String entryName = parentFolder + "/" + file.getName();
            ZipEntry zipEntry = new ZipEntry(entryName);
            zipOut.putNextEntry(zipEntry);

            byte[] buffer = new byte[1024];
            int length;
            while ((length = fis.read(buffer)) != -1) {
                zipOut.write(buffer, 0, length);
            }

            zipOut.closeEntry();
        }
    }

    /**
     * Walks the whole tree but names each file entry only directName/fileName, so a/x.bin and
     * b/x.bin map to the same entry and the second makes ZipOutputStream throw a duplicate-entry
     * ZipException. Empty folders add nothing, and a null listing is skipped.
     */
    private static void zipDirectory(File directory, ZipOutputStream zipOut, String parentFolder,String directName) throws IOException {
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    zipFile(file, directName, zipOut);
                } else if (file.isDirectory()) {
                    zipDirectory(file, zipOut, parentFolder + file.getName() + "/",directName);
                }
            }
        }
    }

    //获取文件名
    public static String splitFileName(String filePath) {
       // Keeps the part of the file name before the first dot, e.g. IMG_1.2.png gives IMG_1. split
       // drops trailing empty parts, so "photo." and a dotless name both go to the else branch and
       // get IMG_ plus the current milliseconds, while ".png" yields an empty string.
       String[] parts =  new File(filePath).getName().split("\\.");
       if(parts.length>1){
           Log.e("FileUtils", "文件名的特定部分: "+parts[0]);
           return parts[0];
       }else{
           long  liSysTime = System.currentTimeMillis();
           Log.e("FileUtils", "无法提取文件名的特定部分" );
           return "IMG_"+liSysTime;
       }
    }

    /**
     * Draws the decoded drawable once into an ARGB_8888 bitmap of its intrinsic size and returns
     * it. Returns null when decoding gives null or the stream throws an IOException; once opened,
     * the stream is closed in every case.
     */
    public static Bitmap getFirstFrameBitmapOfGif(Context context, File gifFile) {
        Bitmap bitmap = null;
        FileInputStream fis = null;

        try {
            fis = new FileInputStream(gifFile);
            // createFromStream is the static Drawable factory, reached here through the subclass
            // name; the null second argument is the source name.
            Drawable drawable = AnimatedImageDrawable.createFromStream(fis, null);
            if (drawable != null) {
                // 按首帧尺寸创建Bitmap并绘制首帧
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
            }
        } catch (IOException ioException) {
            ioException.printStackTrace();
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (Exception ignored) {
            }
        }

        return bitmap;
    }

    //解压zip到缓存目录，返回解压出的条目路径
    public static List<String> unzipFile(Context context,File zipFile) throws IOException {
        // Extracts into the cache root itself, so an entry such as photo/IMG_Bin/x.bin lands at
        // <cache>/photo/IMG_Bin/x.bin and existing files are overwritten. The returned list holds
        // directory entries as well as files, in zip order.
        List<String> picturesPath = new ArrayList<>();
        File cacheFile = FileUtils.getCacheDir(context);
        try (FileInputStream fileInputStream = new FileInputStream(zipFile);
             BufferedInputStream bufferedInputStream = new BufferedInputStream(fileInputStream);
             ZipInputStream zipInputStream = new ZipInputStream(bufferedInputStream)) {

            ZipEntry zipEntry;
            while ((zipEntry = zipInputStream.getNextEntry()) != null) {
                // Each name is checked before anything is written for it. The first name that
                // resolves outside the cache throws an IOException that ends the whole extraction,
                // and files extracted before it stay in place.
                File newFile = resolveZipEntry(cacheFile, zipEntry.getName());
                if (zipEntry.isDirectory()) {
                    if (!newFile.exists()) {
                        newFile.mkdirs();
                    }
                } else {
                    File parent = newFile.getParentFile();
                    // Parent folders are created even when the zip has no directory entries for
                    // them.
                    if (parent != null && !parent.exists()) {
                        parent.mkdirs();
                    }

                    try (FileOutputStream fileOutputStream = new FileOutputStream(newFile);
                         BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream)) {

                        byte[] buffer = new byte[1024];
                        int bytesRead;
                        //读取内容
                        while ((bytesRead = zipInputStream.read(buffer)) > 0) {
                            bufferedOutputStream.write(buffer, 0, bytesRead);
                        }
                    }
                }
                //获得的是zip包中里面文件夹的内容 例如：/data/data/your.package.name/cache/photo/IMG_Bin/png_wf_560_560_y.bin
                picturesPath.add(newFile.getAbsolutePath());
                // closeEntry skips any unread rest of the entry, so getNextEntry starts at the
                // next header.
                zipInputStream.closeEntry();
            }
        }

        return picturesPath;
    }

    /**
     * Compares canonical paths, which resolve .. segments and symbolic links; e.g. with base
     * /data/cache the name ../x gives /data/x and throws. The separator appended to the prefix
     * keeps a sibling such as /data/cache2/x from passing the test, and a name resolving to the
     * base itself is accepted. A null baseDir falls back to the current directory.
     */
    private static File resolveZipEntry(File baseDir, String entryName) throws IOException {
        String basePath = (baseDir != null ? baseDir : new File("")).getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        File target = new File(baseDir, entryName);
        String targetPath = target.getCanonicalPath();
        if (!targetPath.equals(basePath) && !targetPath.startsWith(prefix)) {
            throw new IOException("Zip entry is outside of the target directory: " + entryName);
        }
        return target;
    }

    public static void clearDirectory(String path) {
        File directory = new File(path);
        clearDirectory(directory);
    }

    /**
     * Deletes everything inside directory but keeps the directory itself. A missing path or a
     * plain file is only reported on standard output, and failed deletions are reported without
     * stopping the loop.
     */
    public static void clearDirectory(File directory) {
        if (!directory.exists()) {
            System.out.println("Directory does not exist or is not a directory: " + directory.getAbsolutePath());
            return;
        }
        if (!directory.isDirectory()) {
            System.out.println("Directory does not exist or is not a directory: " + directory.getAbsolutePath());
            return;
        }
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                deleteRecursively(file);
            }
        }
        System.out.println("Directory cleared: " + directory.getAbsolutePath());
    }
    /**
     * Children go first because File.delete fails on a non-empty directory; a child that cannot be
     * deleted leaves its parent undeletable too, and both failures are printed.
     */
    private static void deleteRecursively(File file) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File child : files) {
                    deleteRecursively(child);
                }
            }
        }
        if (file.delete()) {
            System.out.println("Deleted: " + file.getAbsolutePath());
        } else {
            System.out.println("Failed to delete: " + file.getAbsolutePath());
        }
    }
}
