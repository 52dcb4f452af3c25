/*
 * Uploads a custom watch face in two stages. The widget layout is sent first. Then, if the face
 * has an image, the background and thumbnail are scaled and converted, packed into one picture
 * payload, and sent by OTA to an address the device gives for the face id. Both public set methods
 * validate the face the same way and differ only in which widget call they use; the simple variant
 * builds a time and a date widget before delegating. Progress goes back through the
 * SetCustomWatchfaceCallback: onSetWidgetsSuccess, then image OTA start and progress, then
 * onSuccess, with any failure code passed to onFail.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import android.graphics.Bitmap;

import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.prisavan.sdk.bluetoothsdk.core.logs.BleLog;
import com.prisavan.sdk.bluetoothsdk.error.ErrorCode;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BytesCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.SetCustomWatchfaceCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.CustomWatchface;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SimpleCustomWatchface;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Widget;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WidgetType;
import com.prisavan.sdk.bluetoothsdk.interfaces.ota.OtaCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ota.OtaData;
import com.prisavan.sdk.bluetoothsdk.interfaces.ota.OtaDataType;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.ImageUtil;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class CustomWatchfaceHandler {

    /**
     * A face needs an image, widgets or both. When an image is present, a thumbnail and both sizes
     * are required, and the thumbnail size must fit inside the face size. Each bitmap must also be
     * at least as large as its target size. For example, size 240x240 with an image of 200x240
     * fails with IMAGE_SIZE_LESS_THAN_SIZE because 200 < 240. A face with widgets only skips every
     * size check.
     */
    public static void setCustomWatchface(CustomWatchface customWatchface, SetCustomWatchfaceCallback callback) {
        if (customWatchface.getImage() == null
                && !customWatchface.hasWidgets()) {
            callback.onFail(ErrorCode.CUSTOM_WATCHFACE_IMAGE_AND_WIDGETS_NULL);
            return;
        }
        if (customWatchface.getImage() != null) {
            if (customWatchface.getThumbnail() == null) {
                callback.onFail(ErrorCode.CUSTOM_WATCHFACE_THUMBNAIL_NULL);
                return;
            }
            if (customWatchface.getSize() == null || customWatchface.getThumbnailSize() == null) {
                callback.onFail(ErrorCode.CUSTOM_WATCHFACE_SIZE_OR_THUMBNAIL_SIZE_NULL);
                return;
            }
            if (customWatchface.getThumbnailSize().getWidth() > customWatchface.getSize().getWidth()
                    || customWatchface.getThumbnailSize().getHeight() > customWatchface.getSize().getHeight()) {
                callback.onFail(ErrorCode.CUSTOM_WATCHFACE_THUMBNAIL_SIZE_LARGER);
                return;
            }
            if (customWatchface.getImage().getWidth() < customWatchface.getSize().getWidth()
                    || customWatchface.getImage().getHeight() < customWatchface.getSize().getHeight()) {
                callback.onFail(ErrorCode.CUSTOM_WATCHFACE_IMAGE_SIZE_LESS_THAN_SIZE);
                return;
            }
            if (customWatchface.getThumbnail().getWidth() < customWatchface.getThumbnailSize().getWidth()
                    || customWatchface.getThumbnail().getHeight() < customWatchface.getThumbnailSize().getHeight()) {
                callback.onFail(ErrorCode.CUSTOM_WATCHFACE_THUMBNAIL_SIZE_LESS_THAN_SIZE);
                return;
            }
        }
        // Widgets are set before any image upload. If this call fails, no OTA address is requested
        // and the image is never sent.
        BluetoothSDK.setCustomWatchfaceWidgets(customWatchface, new BoolCallback() {
            @Override
            public void onSuccess() {
                callback.onSetWidgetsSuccess();
                otaCustomWatchface(customWatchface, callback);
            }

            @Override
            public void onFail(int code) {
                BleLog.e("Set widgets error:" + code);
                callback.onFail(code);
            }
        });
    }

    /**
     * Same checks and flow as setCustomWatchface; only the widget call to the device differs.
     */
    public static void setNewCustomWatchface(CustomWatchface customWatchface, SetCustomWatchfaceCallback callback) {
        if (customWatchface.getImage() == null
                && !customWatchface.hasWidgets()) {
            callback.onFail(ErrorCode.CUSTOM_WATCHFACE_IMAGE_AND_WIDGETS_NULL);
            return;
        }
        if (customWatchface.getImage() != null) {
            if (customWatchface.getThumbnail() == null) {
                callback.onFail(ErrorCode.CUSTOM_WATCHFACE_THUMBNAIL_NULL);
                return;
            }
            if (customWatchface.getSize() == null || customWatchface.getThumbnailSize() == null) {
                callback.onFail(ErrorCode.CUSTOM_WATCHFACE_SIZE_OR_THUMBNAIL_SIZE_NULL);
                return;
            }
            if (customWatchface.getThumbnailSize().getWidth() > customWatchface.getSize().getWidth()
                    || customWatchface.getThumbnailSize().getHeight() > customWatchface.getSize().getHeight()) {
                callback.onFail(ErrorCode.CUSTOM_WATCHFACE_THUMBNAIL_SIZE_LARGER);
                return;
            }
            if (customWatchface.getImage().getWidth() < customWatchface.getSize().getWidth()
                    || customWatchface.getImage().getHeight() < customWatchface.getSize().getHeight()) {
                callback.onFail(ErrorCode.CUSTOM_WATCHFACE_IMAGE_SIZE_LESS_THAN_SIZE);
                return;
            }
            if (customWatchface.getThumbnail().getWidth() < customWatchface.getThumbnailSize().getWidth()
                    || customWatchface.getThumbnail().getHeight() < customWatchface.getThumbnailSize().getHeight()) {
                callback.onFail(ErrorCode.CUSTOM_WATCHFACE_THUMBNAIL_SIZE_LESS_THAN_SIZE);
                return;
            }
        }
        BluetoothSDK.setNewCustomWatchfaceWidgets(customWatchface, new BoolCallback() {
            @Override
            public void onSuccess() {
                callback.onSetWidgetsSuccess();
                otaCustomWatchface(customWatchface, callback);
            }

            @Override
            public void onFail(int code) {
                BleLog.e("Set widgets error:" + code);
                callback.onFail(code);
            }
        });
    }

    /**
     * Asks the device for the upload address tied to this face id. The returned bytes become the
     * leading part of the OTA payload.
     */
    private static void otaCustomWatchface(CustomWatchface customWatchface, SetCustomWatchfaceCallback callback) {
        BytesCallback bytesCallback = new BytesCallback() {
            @Override
            public void onSuccess(byte[] data) {
                // A null address or a face without an image ends the flow as a success with no
                // image upload.
                if (data == null || customWatchface.getImage() == null) {
                    callback.onSuccess();
                    return;
                }
                otaCustomWatchface(data, customWatchface, callback);
            }

            @Override
            public void onFail(int code) {
                BleLog.e("Get ota address error:" + code);
                callback.onFail(code);
            }
        };
        BluetoothSDK.getOtaAddressBy(customWatchface.getId(), bytesCallback);
    }

    /**
     * Only reached when the face has an image, so the sizes and thumbnail checked by the public
     * methods are non-null here.
     */
    private static void otaCustomWatchface(byte[] address, CustomWatchface customWatchface, SetCustomWatchfaceCallback callback) {
        int width = customWatchface.getSize().getWidth();
        int height = customWatchface.getSize().getHeight();
        int thumbWidth = customWatchface.getThumbnailSize().getWidth();
        int thumbHeight = customWatchface.getThumbnailSize().getHeight();
        // Each bitmap is fitted to its target width and height by ImageUtil.getBitmap, and the
        // same sizes are given to the RGB555 conversion.
        Bitmap image = ImageUtil.getBitmap(customWatchface.getImage(), width, height);
        Bitmap thumb = ImageUtil.getBitmap(customWatchface.getThumbnail(), thumbWidth, thumbHeight);
        byte[] imageData = ImageUtil.rgb888ToRGB555Ex(image, width, height, true);
        byte[] thumbData = ImageUtil.rgb888ToRGB555Ex(thumb, thumbWidth, thumbHeight, true);
        // The CRC covers only the converted background pixels, not the thumbnail or the size
        // words.
        byte[] crcBytes = BytesUtils.crc16(imageData);
        // The face id is cut to its low byte here.
        byte[] crc16id = new byte[] { crcBytes[0], crcBytes[1], (byte) customWatchface.getId() };
        // The 8-byte trailer holds the two CRC bytes, then the id byte, then the five ASCII bytes
        // of UFACE.
        byte[] info = new byte[8];
        System.arraycopy(crc16id, 0, info, 0, 3);
        byte[] UFACE = "UFACE".getBytes(StandardCharsets.UTF_8);
        System.arraycopy(UFACE, 0, info, 3, 5);
        // Packs the size into one int: width from bit 10, height from bit 21, and 0x4 in the low
        // bits. For 240x240, 240<<10 is 0x3C000 and 240<<21 is 0x1E000000, so the word is
        // 0x1E03C004. Widths below 2048 keep clear of the height bits.
        byte[] longWidthHeight = BytesUtils.intToBytes((width << 10) | (height << 21) | (0x4), 4);
        byte[] longThumbWidthHeight = BytesUtils.intToBytes((thumbWidth << 10) | (thumbHeight << 21) | (0x4), 4);

        // assemble new data
        byte[] target = new byte[address.length
                        + longWidthHeight.length
                        + imageData.length
                        + longThumbWidthHeight.length
                        + thumbData.length
                        + 8];
        // The payload order is address, image size word, image pixels, thumbnail size word,
        // thumbnail pixels, then the 8-byte trailer. offset advances by each piece's length, so
        // the pieces sit back to back and exactly fill target.
        int offset = 0;
        System.arraycopy(address, 0, target, offset, address.length);
        offset += address.length;
        System.arraycopy(longWidthHeight, 0, target, offset, longWidthHeight.length);
        offset += longWidthHeight.length;
        System.arraycopy(imageData, 0, target, offset, imageData.length);
        offset += imageData.length;
        System.arraycopy(longThumbWidthHeight, 0, target, offset, longThumbWidthHeight.length);
        offset += longThumbWidthHeight.length;
        System.arraycopy(thumbData, 0, target, offset, thumbData.length);
        offset += thumbData.length;
        System.arraycopy(info, 0, target, offset, info.length);

        // The whole face goes as a single Picture item, so the progress reported covers the full
        // payload.
        OtaData data = new OtaData(OtaDataType.Picture, target);
        List<OtaData> otaList = new ArrayList<>(1);
        otaList.add(data);

        BluetoothSDK.ota(otaList, new OtaCallback() {
            @Override
            public void onReady() {
                callback.onWatchfaceImageOtaStart();
            }

            @Override
            public void onUpload(float progress) {
                callback.onWatchfaceImageOtaProgress(progress);
            }

            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onFail(int code) {
                BleLog.e("ota watchface failed.");
                callback.onFail(code);
            }
        });
    }

    /**
     * Replaces any widget list already on the face with a time widget and a date widget, in that
     * order. It then runs the full setCustomWatchface checks and flow.
     */
    public static void setSimpleCustomWatchface(SimpleCustomWatchface customWatchface, SetCustomWatchfaceCallback callback) {
        Widget timeWidget = new Widget();
        timeWidget.setColor(customWatchface.getTimeColor());
        timeWidget.setType(WidgetType.Time);

        Widget dateWidget = new Widget();
        dateWidget.setType(WidgetType.Date);
        dateWidget.setColor(customWatchface.getDateColor());

        List<Widget> widgetList = new ArrayList<>();
        widgetList.add(timeWidget);
        widgetList.add(dateWidget);
        customWatchface.setWidgetList(widgetList);

        setCustomWatchface(customWatchface, callback);
    }
}
