/*
 * Turns a text prompt into an image through the AFlash library and delivers the decoded result to
 * a Callback on the main thread. convert clears the cancel flag, removes old PNG files from the
 * workspace and requests a drawing written to that directory, tagged with a fresh request id. The
 * onSuccess and onFailure functions drop any result whose id is not the latest, or that arrives
 * after cancel. Otherwise they build an Image with a full-size bitmap and a thumbnail bitmap sized
 * from AiDeviceInfo, or map the error to a code. convertComplete is the single exit point that
 * posts onSuccess or onFailed.
 */
package com.prisavan.ai.service;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.prisavan.ai.AiCenter;
import com.prisavan.ai.Error;
import com.prisavan.ai.handler.ITextToImageHandler;
import com.prisavan.ai.handler.model.AiDeviceInfo;
import com.prisavan.ai.model.Image;
import com.prisavan.ai.utils.LocaleUtils;
import com.ralvomex.lib.AFlash;
import com.qw.lib.data.ErrorCode;
import com.qw.lib.data.SubscriptionInfo;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;

public class AFlashTextToImageService implements ITextToImageHandler {

    private static String TAG = "AFlashTextToImageService";
    private Callback callback;
    /**
     * Set by cancel() and cleared by convert(); while set, both library callbacks and
     * convertComplete discard results.
     */
    private boolean isCanceled = false;
    /** Id of the latest request; results carrying any other id are dropped. */
    private volatile String currentRequestId;

    public interface Callback {
        void onSuccess(Image image);
        void onFailed(int code, String message);
    }
    public AFlashTextToImageService(){
    }
    public AFlashTextToImageService(Callback callback){
        this.callback = callback;
    }

    @Override
    public void convert(String text) {
        // Clearing the flag first lets a convert that follows cancel() go through.
        isCanceled = false;
        getImageFromServer(text);
    }
    
    @Override
    public void convertComplete(Image image, int code, String errorMsg) {
        // A canceled request produces no callback at all, neither success nor failure.
        if (isCanceled) {
            return;
        }
        AiCenter.i(TAG, "结果：" + image + "，code: " + code + ", msg: " + errorMsg);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    // Any code other than Error.OK goes to onFailed with the message passed in.
                    if (code != Error.OK) {
                        callback.onFailed(code, errorMsg);
                    } else {
                        callback.onSuccess(image);
                    }
                }
            }
        });
    }

    private void getImageFromServer(String text) {
        if (isCanceled) {
            return;
        }
        // The current time in milliseconds serves as the id; storing it in currentRequestId makes
        // the results of earlier requests stale.
        String requestId = System.currentTimeMillis()+"";
        currentRequestId = requestId;
        String wid = "";
        if (AiCenter.getInstance().getDeviceInfo() != null) {
            wid = AiCenter.getInstance().getDeviceInfo().getId();
        }
        AiDeviceInfo deviceInfo = AiCenter.getInstance().getDeviceInfo();
        String locale = null;
        if (deviceInfo != null) {
            locale = LocaleUtils.toSupportedLocale(deviceInfo.getCurrentLocale());
        }
        AiCenter.i(TAG, "getImageFromServer，请求参数：");
        AiCenter.i(TAG, "requestId: " + requestId);
        AiCenter.i(TAG, "fileFormat: png");
        AiCenter.i(TAG, "wid: " + wid);
        AiCenter.i(TAG, "locale: " + locale);
        AiCenter.i(TAG, "text: " + text);
        AiCenter.i(TAG, "drawingStyle: " + AiCenter.getInstance().getDrawingStyle().getValue());
        AiCenter.i(TAG, "workspace: " + AiCenter.getInstance().getWorkspace());
        // Old PNG files are cleared before the request because the library writes the new PNG into
        // the same workspace.
        deletePngFiles(AiCenter.getInstance().getWorkspace());
        AFlash.Companion.getInstance().textDrawingToFile(AiCenter.getInstance().getContext(), requestId, wid, null, text, AiCenter.getInstance().getWorkspace(), "png", AiCenter.getInstance().getDrawingStyle().getValue(), locale, onSuccess, onFailure);
    }

    private Function5<String, String, File, File, SubscriptionInfo, Unit> onSuccess = (requestId, sendText, image, thumbnailImage, subscriptionInfo) -> {
        // Stale or canceled results return without calling convertComplete.
        if (isCanceled || requestId == null || !requestId.equals(currentRequestId)){
            return Unit.INSTANCE;
        }
        if (thumbnailImage == null) {
            AiCenter.e(TAG, "thumbnailImage == null");
        }
        // A null image is reported as AiModelError; a null thumbnail is only logged.
        if (image == null) {
            AiCenter.e(TAG, "image == null");
            AiCenter.e(TAG, "requestID: " + requestId + ", sendTextContent: " + sendText + ", subscriptionInfo: " + subscriptionInfo);
            convertComplete(null, Error.AiModelError, AiCenter.getInstance().getErrorMessageForCode(Error.AiModelError));
            return Unit.INSTANCE;
        }

        AiDeviceInfo deviceInfo = AiCenter.getInstance().getDeviceInfo();
        if (deviceInfo == null) {
            convertComplete(null, Error.AiDeviceInfoIsNull, AiCenter.getInstance().getErrorMessageForCode(Error.AiDeviceInfoIsNull));
            return Unit.INSTANCE;
        }
        // Both bitmaps are decoded from the main image file at different target sizes;
        // thumbnailImage is not read.
        Bitmap bitmap = decodeFileWithSampleSize(image, deviceInfo.getWidth(), deviceInfo.getHeight());
        Bitmap thumbnailBitmap = decodeFileWithSampleSize(image, deviceInfo.getThumbnailWidth(), deviceInfo.getThumbnailHeight());

        Image imageData = new Image(image.getAbsolutePath(),bitmap, "png", image.length());
        imageData.setThumbnailBitmap(thumbnailBitmap);
        // 0 is passed as the code; convertComplete treats it as success only if it equals
        // Error.OK.
        convertComplete(imageData, 0, null);
        AiCenter.i(TAG, "成功了，数据");
        return Unit.INSTANCE;
    };

    private Function2<String, ErrorCode, Unit> onFailure = (requestId, errorCode) -> {
        if (isCanceled || requestId == null || !requestId.equals(currentRequestId)) {
            return Unit.INSTANCE;
        }
        // AiModelError stays the code unless the library's code string parses as an integer, for
        // example "1003" becomes 1003.
        int code = Error.AiModelError;
        AiCenter.e(TAG, "出错了：" + "code: " + errorCode + ", msg: " + errorCode.getMessage());
        try {
            code = Integer.parseInt(errorCode.getCode());
        } catch (Exception e) {
            e.printStackTrace();
        }

        convertComplete(null, code, AiCenter.getInstance().getErrorMessageForCode(code));
        return Unit.INSTANCE;
    };

    /**
     * Used by convertComplete so that callbacks always run on the main thread.
     */
    protected Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * 目标尺寸可以自己指定【图片适配后看效果】 最好是屏幕的尺寸
     */
    public Bitmap decodeFileWithSampleSize(File image,int targetWidth, int targetHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass fills only outWidth and outHeight without allocating pixels, so the
        // sample size can be chosen before the real decode.
        options.inJustDecodeBounds = true;
        // 读取图片信息不加载到内存
        BitmapFactory.decodeFile(image.getAbsolutePath(), options);
        // 计算缩放比例
        options.inSampleSize = calculateInSampleSize(options, targetWidth, targetHeight);
        options.inJustDecodeBounds = false;
        //加载图片
        return BitmapFactory.decodeFile(image.getAbsolutePath(), options);
    }

    private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Doubles the factor while the halved size still meets both targets. Example:
            // 2048x2048 to 480x480 gives half 1024; 1024>=480 gives 2, 512>=480 gives 4, 256<480
            // stops, so the result is 4 and the decode is 512x512. An image no larger than the
            // target keeps 1.
            while ((halfHeight / inSampleSize) >= reqHeight
                    && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void cancel() {
        // Only sets the flag; the request in flight runs on, and its result is dropped.
        isCanceled = true;
    }

    @Override
    public void setLoginToken(String loginToken) {

    }

    private void deletePngFiles(String directoryPath) {
        File directory = new File(directoryPath);

        // 检查目录是否存在并且是一个目录
        if (directory.exists() && directory.isDirectory()){
            // 过滤目录中的所有 PNG 文件
            File[] pngFiles = directory.listFiles((dir, name) -> name.toLowerCase().endsWith(".png"));

            if (pngFiles != null) {
                for (File file : pngFiles) {
                    if (file.delete()) {
                        System.out.println("Deleted: " + file.getAbsolutePath());
                    } else {
                        System.out.println("Failed to delete: " + file.getAbsolutePath());
                    }
                }
            } else {
                System.out.println("No PNG files found in the directory.");
            }
        } else {
            System.out.println("Directory does not exist or is not a directory.");
        }
    }
}
