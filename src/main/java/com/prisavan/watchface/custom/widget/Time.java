/*
 * Builds a digital hours:minutes display from per-digit image assets. init records the asset names
 * and the three slot sizes, then works out the total width. qjsWidgets decodes each digit and the
 * colon once, and tints them when the tint colour is non-negative. It emits an hour group, an
 * optional colon image and a minute group, laid out left to right. Both number groups share the
 * same decoded digit map.
 */
package com.prisavan.watchface.custom.widget;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.Size;

import com.prisavan.watchface.qjs.QjsValueType;
import com.prisavan.watchface.qjs.utils.FileUtils;
import com.prisavan.watchface.qjs.widgets.GroupWidget;
import com.prisavan.watchface.qjs.widgets.SingleImageWidget;
import com.prisavan.watchface.qjs.widgets.Widget;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Time extends AWidget {

    /**
     * Maps the ten keys 0x30 to 0x39 to asset names. The same keys index the decoded bitmaps that
     * both number groups receive.
     */
    private Map<Integer, String> images = new HashMap<>();
    private String colonImageName;

    private Size hourNumbersSize;
    private Size minuteNumberSize;
    private Size colonSize;

    public Time() {
        init();
    }

    public Time(int tintColor) {
        this.tintColor = tintColor;
        init();
    }

    private void init() {
        setName("Time");
        images.put(0x30, "time_b_30.png");
        images.put(0x31, "time_b_31.png");
        images.put(0x32, "time_b_32.png");
        images.put(0x33, "time_b_33.png");
        images.put(0x34, "time_b_34.png");
        images.put(0x35, "time_b_35.png");
        images.put(0x36, "time_b_36.png");
        images.put(0x37, "time_b_37.png");
        images.put(0x38, "time_b_38.png");
        images.put(0x39, "time_b_39.png");
        colonImageName = "time_b_25.png";

        hourNumbersSize = new Size(124, 96);
        minuteNumberSize = new Size(124, 96);
        colonSize = new Size(40, 96);

        // 124 + 124 + 40 gives a width of 288 for the hour, minute and colon slots side by side.
        width = hourNumbersSize.getWidth() + minuteNumberSize.getWidth() + colonSize.getWidth();
        height = 96;
    }

    @Override
    public List<Widget> qjsWidgets(Context context) {
        Map<Integer, Bitmap> images = new HashMap<>();
        AssetManager assets = context.getAssets();
        Bitmap colon = null;
        try {
            // An IOException from any asset stops the loop, which leaves the map partly filled and
            // colon null. The groups are still emitted with whatever was decoded.
            for (int key : this.images.keySet()) {
                InputStream inputStream = assets.open(this.images.get(key));
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
                if (getTintColor() >= 0) {
                    bitmap = FileUtils.changeBitmapColor(bitmap, getTintColor());
                }
                images.put(key, bitmap);
            }

            InputStream input = assets.open(colonImageName);
            colon = BitmapFactory.decodeStream(input);
            input.close();
            if (getTintColor() >= 0) {
                colon = FileUtils.changeBitmapColor(colon, getTintColor());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        List<Widget> widgets = new ArrayList<>();

        GroupWidget hour = new GroupWidget();
        hour.setValueType(QjsValueType.HOUR_NUM.getValue());
        hour.setLocation(getLocation());
        hour.setAlignment(Paint.Align.CENTER);
        hour.setSize(hourNumbersSize);
        hour.setImages(images);
        widgets.add(hour);

        // Slots are placed from the widget's x: the colon at x + 124 and the minutes at x + 164.
        // The minute position keeps the colon gap even when the colon image is absent.
        Point colonLoc = new Point(getX() + hourNumbersSize.getWidth(), getY());
        Point minuteLoc = new Point(colonLoc.x + colonSize.getWidth(), getY());

        if (colon != null) {
            SingleImageWidget channel = new SingleImageWidget();
            channel.setLocation(colonLoc);
            channel.setSize(colonSize);
            channel.setImage(colon);
            widgets.add(channel);
        }

        // The group named second carries MINUTE_NUM and fills the slot after the colon.
        GroupWidget second = new GroupWidget();
        second.setValueType(QjsValueType.MINUTE_NUM.getValue());
        second.setLocation(minuteLoc);
        second.setAlignment(Paint.Align.CENTER);
        second.setSize(minuteNumberSize);
        second.setImages(images);
        widgets.add(second);

        return widgets;
    }
}
