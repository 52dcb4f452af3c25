/*
 * Date-number widget: it maps the ten digit characters to asset glyph images. qjsWidgets decodes
 * and optionally tints those glyphs into one GroupWidget with the DATE_NUM value type, placed at
 * this widget's location and size.
 */
package com.prisavan.watchface.custom.widget;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.prisavan.watchface.qjs.QjsValueType;
import com.prisavan.watchface.qjs.utils.FileUtils;
import com.prisavan.watchface.qjs.widgets.GroupWidget;
import com.prisavan.watchface.qjs.widgets.Widget;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** 日期 */
public class Date extends AWidget {
    // <unicode, image>
    private Map<Integer, String> images = new HashMap<Integer, String>();

    public Date() {
        init();
    }

    /**
     * 构造函数
     *
     * @param tintColor 整体着色
     */
    public Date(int tintColor) {
        this.tintColor = tintColor;
        init();
    }

    /**
     * Keys are character codes, so '0' is stored as 48 and each digit gets its own asset file. The
     * default box is 56 by 40.
     */
    private void init() {
        images.put((int) '0', "date_num_30.png");
        images.put((int) '1', "date_num_31.png");
        images.put((int) '2', "date_num_32.png");
        images.put((int) '3', "date_num_33.png");
        images.put((int) '4', "date_num_34.png");
        images.put((int) '5', "date_num_35.png");
        images.put((int) '6', "date_num_36.png");
        images.put((int) '7', "date_num_37.png");
        images.put((int) '8', "date_num_38.png");
        images.put((int) '9', "date_num_39.png");
        this.width = 56;
        this.height = 40;
    }

    @Override
    public List<Widget> qjsWidgets(Context context) {
        Map<Integer, Bitmap> images1 = new HashMap<Integer, Bitmap>();
        AssetManager am = context.getAssets();
        try {
            Iterator<Integer> iterator = images.keySet().iterator();
            while (iterator.hasNext()) {
                Integer key = iterator.next();
                // Each asset stream is closed in the finally block even when decoding throws.
                InputStream is = am.open(images.get(key));
                Bitmap bitmap;
                try {
                    bitmap = BitmapFactory.decodeStream(is);
                } finally {
                    is.close();
                }
                // Recoloring happens only for a non-negative tint color. The no-argument
                // constructor leaves tintColor at whatever AWidget gives it.
                if (getTintColor() >= 0) {
                    bitmap = FileUtils.changeBitmapColor(bitmap, getTintColor());
                }
                images1.put(key, bitmap);
            }
        } catch (IOException e) {
            // An IOException ends the loop, so the map keeps only the glyphs decoded before it,
            // and the group widget is still built from them.
            e.printStackTrace();
        }

        List<Widget> widgets = new ArrayList<Widget>();
        GroupWidget groupWidget = new GroupWidget();
        // The value type selects which value the group's glyphs render; its location and size come
        // from this widget.
        groupWidget.setValueType(QjsValueType.DATE_NUM.getValue());
        groupWidget.setLocation(getLocation());
        groupWidget.setSize(getSize());
        groupWidget.setImages(images1);
        widgets.add(groupWidget);
        return widgets;
    }
}
