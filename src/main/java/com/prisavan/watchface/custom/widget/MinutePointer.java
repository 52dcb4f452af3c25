/*
 * Minute hand: holds a fixed asset name and geometry. qjsWidgets decodes and optionally tints that
 * asset into a qjs PointerWidget with the MINUTE_POINTER value type, the face center and the
 * rotation pivot.
 */
package com.prisavan.watchface.custom.widget;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;

import com.prisavan.watchface.qjs.QjsValueType;
import com.prisavan.watchface.qjs.utils.FileUtils;
import com.prisavan.watchface.qjs.widgets.Widget;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/** 分针 */
public class MinutePointer extends PointerWidget {
    private String imageName;

    public MinutePointer() {
        init();
    }

    /**
     * 构造函数
     *
     * @param tintColor 整体着色
     */
    public MinutePointer(int tintColor) {
        this.tintColor = tintColor;
        init();
    }

    private void init() {
        setName("MinutePointer");
        // 表针图片
        this.imageName = "pointer_min.png";
        // The 14 by 194 box at (226,39) puts the pivot (7,194) on the center: 226 + 7 = 233 and 39
        // + 194 = 233.
        this.width = 14;
        this.height = 194;
        this.x = 226;
        this.y = 39;
        // 表针中心点
        this.center = new Point(233, 233);
        // 指针旋转中心点
        this.rotationCenter = new Point(7, 194);
    }

    @Override
    public List<Widget> qjsWidgets(Context context) {
        AssetManager am = context.getAssets();
        // try-with-resources closes the asset stream on both success and failure.
        try (InputStream is = am.open(imageName)) {
            image = BitmapFactory.decodeStream(is);
            if (getTintColor() >= 0) {
                image = FileUtils.changeBitmapColor(image, getTintColor());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        List<Widget> widgets = new ArrayList<Widget>();
        // The name is fully qualified to tell it apart from this package's PointerWidget. Only the
        // center and pivot points and the image are passed, not the box position or size.
        com.prisavan.watchface.qjs.widgets.PointerWidget pointerWidget = new com.prisavan.watchface.qjs.widgets.PointerWidget();
        pointerWidget.setValueType(QjsValueType.MINUTE_POINTER.getValue());
        pointerWidget.setCenterPoint(getCenter());
        pointerWidget.setRotationCenterPoint(getRotationCenter());
        pointerWidget.setImage(image);
        widgets.add(pointerWidget);
        return widgets;
    }
}
