/*
 * Describes a second hand as a fixed-size image turned about a pivot, and turns it into one qjs
 * pointer widget. The constructors set the geometry through init, after first storing a tint
 * colour if one is given. qjsWidgets loads the asset, tints it when the colour is non-negative,
 * and keeps it in the inherited image field. It then passes the centre points and the bitmap to
 * the output widget.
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

public class SecondPointer extends PointerWidget {
    private String imageName;

    public SecondPointer() {
        init();
    }

    public SecondPointer(int tintColor) {
        this.tintColor = tintColor;
        init();
    }

    /**
     * x and y place the 6 by 247 image so its rotation centre lands on the face centre: 233 - 3 =
     * 230 and 233 - 222 = 11.
     */
    private void init() {
        setName("SecondPointer");
        imageName = "pointer_second.png";
        width = 6;
        height = 247;
        x = 230;
        y = 11;
        center = new Point(233, 233);
        rotationCenter = new Point(3, 222);
    }

    @Override
    public List<Widget> qjsWidgets(Context context) {
        AssetManager assets = context.getAssets();
        // If the asset cannot be opened, the exception is only logged, and image keeps whatever
        // value it already had.
        try (InputStream inputStream = assets.open(imageName)) {
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            image = (getTintColor() >= 0) ? FileUtils.changeBitmapColor(bitmap, getTintColor()) : bitmap;
        } catch (IOException e) {
            e.printStackTrace();
        }

        List<Widget> widgets = new ArrayList<>();

        com.prisavan.watchface.qjs.widgets.PointerWidget widget = new com.prisavan.watchface.qjs.widgets.PointerWidget();
        widget.setValueType(QjsValueType.SECOND_POINTER.getValue());
        widget.setCenterPoint(getCenter());
        widget.setRotationCenterPoint(getRotationCenter());
        widget.setImage(image);
        widgets.add(widget);

        return widgets;
    }
}
