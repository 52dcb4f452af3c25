/*
 * Shows the day of the week as one of seven images in a 114 by 40 box. init maps the keys "00" to
 * "06" to asset names. qjsWidgets decodes each asset and tints it when the tint colour is
 * non-negative. It passes the key-to-bitmap map to a single WEEK_DATA option widget placed at the
 * widget's own location and size.
 */
package com.prisavan.watchface.custom.widget;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.prisavan.watchface.qjs.QjsValueType;
import com.prisavan.watchface.qjs.utils.FileUtils;
import com.prisavan.watchface.qjs.widgets.OptionWidget;
import com.prisavan.watchface.qjs.widgets.Widget;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Week extends AWidget {

    /**
     * The keys carry over unchanged into the decoded map that is handed to the option widget.
     */
    private Map<String, String> images = new HashMap<>();

    public Week() {
        init();
    }

    public Week(int tintColor) {
        this.tintColor = tintColor;
        init();
    }

    private void init() {
        setName("Week");
        images.put("00", "week_00.png");
        images.put("01", "week_01.png");
        images.put("02", "week_02.png");
        images.put("03", "week_03.png");
        images.put("04", "week_04.png");
        images.put("05", "week_05.png");
        images.put("06", "week_06.png");

        width = 114;
        height = 40;
    }

    @Override
    public List<Widget> qjsWidgets(Context context) {
        Map<String, Bitmap> images = new HashMap<>();
        AssetManager assets = context.getAssets();
        try {
            // If opening an asset throws, the loop stops, and the option widget is still returned
            // with only the images decoded so far.
            for (String key : this.images.keySet()) {
                InputStream inputStream = assets.open(this.images.get(key));
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
                if (getTintColor() >= 0) {
                    bitmap = FileUtils.changeBitmapColor(bitmap, getTintColor());
                }
                images.put(key, bitmap);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        List<Widget> widgets = new ArrayList<>();

        // The variable named month holds the weekday option widget.
        OptionWidget month = new OptionWidget();
        month.setValueType(QjsValueType.WEEK_DATA.getValue());
        month.setLocation(getLocation());
        month.setSize(getSize());
        month.setImages(images);
        widgets.add(month);

        return widgets;
    }
}
