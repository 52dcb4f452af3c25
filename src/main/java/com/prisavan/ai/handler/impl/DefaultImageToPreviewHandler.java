/*
 * Turns a source image into a rounded device thumbnail and, when asked, pushes it to the connected
 * watch. start posts all image work to a private HandlerThread. The result goes to
 * makePreviewDone, which reports the preview to AiCenter. If needSyncToDevice is set, it then
 * calls startMakePreviewBin, which exports a bin file, zips it and hands it to LordanixWatchSDK.
 * Each outcome of that push ends in syncToDeviceDone, which reports on the main looper and drops
 * the bitmap and device references. cancel sets a flag that each stage checks before reporting,
 * and stops the worker thread.
 */
package com.prisavan.ai.handler.impl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.prisavan.ai.AiCenter;
import com.prisavan.ai.Error;
import com.prisavan.ai.handler.IImageToPreviewHandler;
import com.prisavan.ai.handler.model.AiDeviceInfo;
import com.prisavan.ai.utils.BitmapUtils;
import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.prisavan.sdk.bluetoothsdk.core.model.Device;
import com.prisavan.watchface.Callback;
import com.prisavan.watchface.LordanixWatchSDK;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DefaultImageToPreviewHandler implements IImageToPreviewHandler {

    private static final String TAG = "DefaultImageToPreviewHandler";
    private Bitmap source;
    private AiDeviceInfo deviceInfo;
    /**
     * Fixed in the constructor; when false the flow stops once the preview is reported, and
     * syncToDeviceDone is never reached.
     */
    private boolean needSyncToDevice = false;
    /**
     * Set only by cancel and never reset, so once true this instance makes no further AiCenter
     * callbacks.
     */
    private boolean isCanceled = false;

    /**
     * Created and started in the constructor, then quit at the end of start's task or on cancel,
     * so a second start on the same instance has no running thread to post to.
     */
    private HandlerThread mHanderThread;
    private Handler mHandler;
    /**
     * Holds the last built thumbnail so syncToDeviceDone can clear it.
     */
    private Bitmap backgroundImage;
    /**
     * Leaves the thread and handler unset; usable instances come from the three-argument
     * constructor.
     */
    private DefaultImageToPreviewHandler(){

    }

    public DefaultImageToPreviewHandler(Bitmap source, AiDeviceInfo deviceInfo, boolean needSyncToDevice) {
        this.needSyncToDevice = needSyncToDevice;
        mHanderThread = new HandlerThread("DefaultImageToPreviewHandler_process_thread");
        mHanderThread.start();
        // getLooper needs the thread to be started already, so mHanderThread.start() must stay
        // before this line.
        mHandler = new Handler(mHanderThread.getLooper());

        this.source = source;
        this.deviceInfo = deviceInfo;
    }

    // 启动
    @Override
    public void start() {
        AiCenter.i(TAG, "start");
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Runs on the worker thread: the source is first fitted to the full device size,
                // then that result is cropped and scaled to the thumbnail size with the thumbnail
                // corner radius.
                Bitmap tmb = BitmapUtils.generateFitsizePreviewImage(AiCenter.getInstance().getContext(), source, deviceInfo.getWidth(), deviceInfo.getHeight());
                backgroundImage = BitmapUtils.cropAndScaleRoundedImage(
                        tmb,
                        deviceInfo.getThumbnailWidth(),
                        deviceInfo.getThumbnailHeight(),
                        deviceInfo.getThumbnailCornerRadius()
                        );
                // The border grows the image by twice the border width in each dimension, e.g. a
                // 120x140 thumbnail with a 3 px border becomes 126x146.
                if(backgroundImage != null && deviceInfo.isNeedPreviewBorder()){
                    backgroundImage = addBitmapBorder(backgroundImage, deviceInfo.getThumbnailCornerRadius(), deviceInfo.getPreviewBorderWidth(), deviceInfo.getPreviewBorderColor());
                }
                // A null or zero-sized image from either step is reported as
                // AiScaleAndCropImageFailed.
                if(backgroundImage == null || backgroundImage.getWidth() == 0 || backgroundImage.getHeight() == 0){
                    makePreviewDone(null, Error.AiScaleAndCropImageFailed, AiCenter.getInstance().getErrorMessageForCode(Error.AiScaleAndCropImageFailed));
                }else {
                    makePreviewDone(backgroundImage, Error.OK, null);
                }
                // Quit only after makePreviewDone returns, which includes the synchronous part of
                // startMakePreviewBin; the push result arrives later through the SDK callback.
                mHanderThread.quitSafely();
            }
        });
    }

    @Override
    public void makePreviewDone(Bitmap preview, int code, String errorMsg) {
        // Runs on the worker thread; a cancel before this point suppresses both the preview report
        // and the sync report.
        if (isCanceled) {
            AiCenter.i(TAG, "makePreviewDone is cancelled");
            return;
        }
        // The preview is reported on the calling worker thread, unlike syncToDeviceDone, which
        // posts to the main looper.
        AiCenter.getInstance().imageToPreviewCompleted(preview, code, errorMsg);
        if (needSyncToDevice) {
            // Any preview failure is mapped to AiScaleAndCropImageFailed for the sync report,
            // whatever code was passed in.
            if (code != Error.OK) {
                AiCenter.i(TAG, "startMakePreviewBin failed..?");
                syncToDeviceDone(Error.AiScaleAndCropImageFailed, AiCenter.getInstance().getErrorMessageForCode(Error.AiScaleAndCropImageFailed));
                return ;
            }
            AiCenter.i(TAG, "startMakePreviewBin");
            startMakePreviewBin(preview);
        } else {
            AiCenter.i(TAG, "needSyncToDevice is false");
        }
    }

    @Override
    public void syncToDeviceDone(int code, String message) {
        if(!isCanceled) {
            AiCenter.i(TAG, "syncToDeviceDone");
            // code and message are captured by the posted task, so the report is unaffected by the
            // fields being cleared right after.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    AiCenter.getInstance().previewSyncToDeviceCompleted(code, message);
                }
            });
        }else {
            AiCenter.i(TAG, "syncToDeviceDone is canceled");
        }
        // References are dropped even when canceled; this is the only place they are cleared.
        source = null;
        deviceInfo = null;
        backgroundImage = null;

    }

    /**
     * Export, zip and connection check run synchronously on the worker thread; each failure goes
     * straight to syncToDeviceDone and stops the chain.
     */
    private void startMakePreviewBin(Bitmap bitmap) {
        if (isCanceled) {
            AiCenter.i(TAG, "startMakePreviewBin is canceled");
            return;
        }
        String previewPath = BitmapUtils.exportPreviewImageBin(bitmap, AiCenter.getInstance().getContext());
        if (previewPath == null) {
            AiCenter.i(TAG, "previewPath is null");
            syncToDeviceDone(Error.AiImageToBinFailed, AiCenter.getInstance().getErrorMessageForCode(Error.AiImageToBinFailed));
            return;
        }
        List<String> files = new ArrayList<>();
        files.add(previewPath);
        // The zip holds exactly one entry, the exported preview bin.
        String zipPath = BitmapUtils.zipPhotoFiles(files, AiCenter.getInstance().getContext());
        if (zipPath == null) {
            AiCenter.i(TAG, "zipPath is null");
            syncToDeviceDone(Error.AiImageToBinFailed, AiCenter.getInstance().getErrorMessageForCode(Error.AiImageToBinFailed));
            return;
        }
        Device device = BluetoothSDK.getConnectedDevice();
        // Either a false isConnected or a null device ends the sync with code 13.
        if (!BluetoothSDK.isConnected() || device == null) {
            AiCenter.i(TAG, "startMakePreviewBin is disconnected");
            syncToDeviceDone(13, AiCenter.getInstance().getErrorMessageForCode(13));
            return;
        }
        String mac = device.getMac();
        // A null MAC is passed on as an empty string instead of aborting.
        if (mac == null) mac = "";
        AiCenter.i(TAG, "startMakePreviewBin start push preview image");
        // Only onError and onSuccess end the flow; the other callbacks just log.
        Callback callback = new Callback() {
            @Override
            public void onZipCompleted(File file) {
                AiCenter.i(TAG, "onZipCompleted ---");
            }

            @Override
            public void onManagerStatusChanged(int status) {
                AiCenter.i(TAG, "onManagerStatusChanged ---: " + status);
            }


            @Override
            public void onError(int code) {
                AiCenter.i(TAG, "startMakePreviewBin push failed: " + code);
                syncToDeviceDone(code, AiCenter.getInstance().getErrorMessageForCode(code));

            }

            @Override
            public void onProgress(long current, long total) {
                AiCenter.i(TAG, "onProgress ---: current: " + current + ", total: " + total);
            }

            @Override
            public void onSuccess() {
                AiCenter.i(TAG, "startMakePreviewBin push success");
                syncToDeviceDone(Error.OK, null);
            }
        };
        // Returns before the transfer ends; the callback later routes success as Error.OK, and
        // failure with the SDK's own code, to syncToDeviceDone.
        LordanixWatchSDK.getInstance().setPictureZip(mac, zipPath, callback);
    }

    @Override
    public void cancel() {
        // A task already posted still runs under quitSafely, but the flag suppresses its reports.
        isCanceled = true;
        mHanderThread.quitSafely();
    }

    /**
     * Draws the image inside a filled rounded frame of borderWidth pixels. Example: a 200x100
     * image with radius 20 and border 4 gives a 208x108 result. The outer rounded rect is filled
     * with borderColor, and a mask rounded rect spans (4,4)-(204,104) with radius 16. The image is
     * scaled to 200x100, its own size since the target adds the border twice, and drawn into the
     * mask with SRC_IN.
     */
    private  Bitmap addBitmapBorder(Bitmap original,
                                                 float cornerRadius,
                                                 int borderWidth, int borderColor) {
        // 目标尺寸（原图尺寸 + 边框）
        int targetWidth = original.getWidth() + 2 * borderWidth;
        int targetHeight = original.getHeight() + 2 * borderWidth;

        // 创建目标画布
        Bitmap result = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);

        // 绘制外层圆角矩形边框（单位：像素）
        Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.FILL); // 关键：使用填充模式
        RectF outerRect = new RectF(0, 0, targetWidth, targetHeight);
        // FILL paints the whole outer shape; the content drawn over it later leaves only a ring of
        // borderWidth visible.
        canvas.drawRoundRect(outerRect, cornerRadius, cornerRadius, borderPaint);

        // 3. 绘制内容（缩放原图并填充到内部区域）
        Paint contentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        contentPaint.setFilterBitmap(true);

        // 创建内部裁剪区域（圆角矩形）
        RectF innerRect = new RectF(borderWidth, borderWidth,
                targetWidth - borderWidth,
                targetHeight - borderWidth);

        // 5.获取圆角矩形的蒙版
        Bitmap bitmapRound = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        Canvas canvasRound = new Canvas(bitmapRound);
        // 5.1抗锯齿，并过滤位图
        contentPaint.setAntiAlias(true);
        contentPaint.setFilterBitmap(true);
        // The inner radius is the outer radius minus the border, which keeps the two curves
        // concentric.
        canvasRound.drawRoundRect(innerRect, cornerRadius - borderWidth, cornerRadius - borderWidth, contentPaint);
        // 5.2将原图缩放到内部矩形大小，只保留蒙版内的部分
        contentPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        Bitmap roundRect = Bitmap.createScaledBitmap(
                original,
                targetWidth - borderWidth * 2, targetHeight- borderWidth * 2, true);

        canvasRound.drawBitmap(roundRect, borderWidth, borderWidth, contentPaint);

        // 6.最终结果
        canvas.drawBitmap(bitmapRound, 0, 0, null);

        // 7.收尾
        bitmapRound.recycle();
        return result;
    }

}
