/*
 * Center cap for the clock hands. qjsWidgets loads pointer_center.png from assets, optionally
 * tints it and returns one SingleImageWidget centered on the center point. setCenter must be
 * called first, because getCenter() is dereferenced during layout.
 */
package com.prisavan.watchface.custom.widget;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.util.Size;

import com.prisavan.watchface.qjs.utils.FileUtils;
import com.prisavan.watchface.qjs.widgets.SingleImageWidget;
import com.prisavan.watchface.qjs.widgets.Widget;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/** 表针中心点图片 */
public class Dot extends AWidget {
    // 中心点
    protected Point center;
    /**
     * Every qjsWidgets call overwrites this field, so a bitmap set through setImage is replaced by
     * the asset image.
     */
    private Bitmap image;

    public Dot() {
        tintColor = 0xffffff;
    }

    /**
     * 构造函数
     *
     * @param tintColor 整体着色
     */
    public Dot(int tintColor) {
        this.tintColor = tintColor;
    }

    @Override
    public List<Widget> qjsWidgets(Context context) {
        AssetManager am = context.getAssets();
        try {
            // 表针图片
            InputStream is = am.open("pointer_center.png");
            image = BitmapFactory.decodeStream(is);
            is.close();
            // A non-negative tint recolors the bitmap; the no-argument constructor uses white,
            // 0xffffff.
            if (getTintColor() >= 0) {
                image = FileUtils.changeBitmapColor(image, getTintColor());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        List<Widget> widgets = new ArrayList<Widget>();
        SingleImageWidget singleImageWidget = new SingleImageWidget();
        // Centers the image on the point: a 20 by 20 image with center (233,233) gets its top-left
        // at (223,223) and keeps its own 20 by 20 size.
        int x = getCenter().x - image.getWidth() / 2;
        int y = getCenter().y - image.getHeight() / 2;
        singleImageWidget.setLocation(new Point(x, y));
        singleImageWidget.setSize(new Size(image.getWidth(), image.getHeight()));
        singleImageWidget.setImage(image);
        widgets.add(singleImageWidget);
        return widgets;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public Point getCenter() {
        return center;
    }

    public void setCenter(Point center) {
        this.center = center;
    }

    public Bitmap getImage() {
        return image;
    }
}
