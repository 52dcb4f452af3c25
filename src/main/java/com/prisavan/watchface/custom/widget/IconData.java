/*
 * Shows a value as an icon plus a number drawn from per-character glyph images. Subclasses set the
 * icon asset, value type, alignment and box size. qjsWidgets loads and tints the icon and every
 * glyph from assets and measures the icon's vertical offset. It then lays out an icon widget and a
 * number GroupWidget inside getLocation() and getSize() according to iconAlign, always returning
 * the icon first and the number group second.
 */
package com.prisavan.watchface.custom.widget;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.Size;

import com.prisavan.watchface.qjs.utils.FileUtils;
import com.prisavan.watchface.qjs.widgets.GroupWidget;
import com.prisavan.watchface.qjs.widgets.SingleImageWidget;
import com.prisavan.watchface.qjs.widgets.Widget;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** icon + 数据显示 */
public class IconData extends AWidget {
    // icon 的位置
    public enum Alignment {
        /**
         * Where the icon sits relative to the number; each value has its own layout branch in
         * qjsWidgets.
         */
        TOP,
        RIGHT,
        BOTTOM,
        LEFT,
    }

    // icon 路径
    private String icon;
    // <unicode, image>
    protected Map<Integer, String> images = new HashMap<Integer, String>();
    // icon 在数据水平中心位置上面的偏移
    protected int iconOffset = 0;
    // icon align
    protected IconData.Alignment iconAlign;

    /**
     * Fills the glyph map for '-', '.', '%' and the digits, keyed by character code, and defaults
     * to a left icon with height 26. Subclass constructors run after this and may change both.
     */
    public IconData() {
        images.put((int)'-', "data_num_2d.png");
        images.put((int)'.', "data_num_2e.png");
        images.put((int)'%', "data_num_25.png");
        images.put((int)'0', "data_num_30.png");
        images.put((int)'1', "data_num_31.png");
        images.put((int)'2', "data_num_32.png");
        images.put((int)'3', "data_num_33.png");
        images.put((int)'4', "data_num_34.png");
        images.put((int)'5', "data_num_35.png");
        images.put((int)'6', "data_num_36.png");
        images.put((int)'7', "data_num_37.png");
        images.put((int)'8', "data_num_38.png");
        images.put((int)'9', "data_num_39.png");
        this.iconAlign = Alignment.LEFT;
        this.height = 26;
    }

    @Override
    public List<Widget> qjsWidgets(Context context) {
        Map<Integer, Bitmap> images1 = new HashMap<Integer, Bitmap>();
        AssetManager am = context.getAssets();
        Bitmap iconBitmap = null;
        try {
            // icon 图片
            InputStream iconIs = am.open(getIcon());
            iconBitmap = BitmapFactory.decodeStream(iconIs);
            try {
                iconIs.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            int imgHeight = 0;
            Iterator<Integer> iterator = images.keySet().iterator();
            while (iterator.hasNext()) {
                Integer key = iterator.next();
                InputStream is = am.open(images.get(key));
                Bitmap bitmap = BitmapFactory.decodeStream(is);
                // imgHeight ends as the height of the last glyph iterated, and HashMap order is
                // unspecified, so the offset is exact only when all glyphs share one height.
                imgHeight = bitmap.getHeight();
                if (getTintColor() >= 0) {
                    bitmap = FileUtils.changeBitmapColor(bitmap, getTintColor());
                }
                images1.put(key, bitmap);
                try {
                    is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // After tinting, iconOffset becomes half the height difference. A 30 px icon with 20
            // px glyphs gives 5, which LEFT and RIGHT subtract from y, so the icon spans 5 px
            // above and below the digit row and their centers line up.
            if (getTintColor() >= 0) {
                iconBitmap = FileUtils.changeBitmapColor(iconBitmap, getTintColor());
            }

            // icon 与 绘制区域到水平线的偏移
            iconOffset = (iconBitmap.getHeight() - imgHeight) / 2;
        } catch (IOException e) {
            e.printStackTrace();
        }

        List<Widget> widgets = new ArrayList<Widget>();
        SingleImageWidget iconImgWidget = new SingleImageWidget();
        iconImgWidget.setImage(iconBitmap);
        GroupWidget numGroupWidget = new GroupWidget();
        numGroupWidget.setValueType(getValueType());
        // Glyphs are centered horizontally inside the number area.
        numGroupWidget.setAlignment(Paint.Align.CENTER);
        numGroupWidget.setImages(images1);

        // A null iconAlign makes this enum switch throw NullPointerException.
        switch (iconAlign) {
            case TOP: {
                if (iconBitmap != null) {
                    iconImgWidget.setSize(new Size(iconBitmap.getWidth(), iconBitmap.getHeight()));
                } else {
                    // A missing icon gets a zero size, so the location math and number area below
                    // treat it as taking no space.
                    iconImgWidget.setSize(new Size(0, 0));
                }
                // Centered horizontally: a 60-wide box with a 30-wide icon puts the icon 15 px
                // right of the box's left edge.
                int x = getLocation().x + (getSize().getWidth() - iconImgWidget.getSize().getWidth()) / 2;
                int y = getLocation().y;
                iconImgWidget.setLocation(new Point(x, y));
                int width = getSize().getWidth();
                width = width >= 0 ? width : 0;
                int height = getSize().getHeight();
                // 数字显示在 icon 下方
                if (iconBitmap != null) {
                    // The number area is what remains below the icon: a 66-tall box with a 30-tall
                    // icon leaves 36 px, starting 30 px lower.
                    height -= iconBitmap.getHeight();
                    y += iconBitmap.getHeight();
                }
                numGroupWidget.setLocation(new Point(getLocation().x, y));
                numGroupWidget.setSize(new Size(width, height));
            }
            break;
            case RIGHT: {
                if (iconBitmap != null) {
                    iconImgWidget.setSize(new Size(iconBitmap.getWidth(), iconBitmap.getHeight()));
                }
                // The icon sits flush with the right edge: in a 100-wide box a 30-wide icon starts
                // at x + 70, and the number takes the left 70 px, clamped at 0.
                int x = getLocation().x + getSize().getWidth() - iconImgWidget.getSize().getWidth();
                int y = getLocation().y;
                // 这里使 icon 与数字水平中心对齐
                y -= iconOffset;
                iconImgWidget.setLocation(new Point(x, y));
                int width = getSize().getWidth() - iconImgWidget.getSize().getWidth();
                width = width >= 0 ? width : 0;
                int height = getSize().getHeight();
                numGroupWidget.setLocation(getLocation());
                numGroupWidget.setSize(new Size(width, height));
            }
            break;
            case BOTTOM: {
                if (iconBitmap != null) {
                    iconImgWidget.setSize(new Size(iconBitmap.getWidth(), iconBitmap.getHeight()));
                }
                int x = getLocation().x + (getSize().getWidth() - iconImgWidget.getSize().getWidth()) / 2;
                // The icon sits at the bottom, centered. The number keeps the box's top-left
                // corner and the height above the icon.
                int y = getLocation().y + getSize().getHeight() - iconImgWidget.getSize().getHeight();
                iconImgWidget.setLocation(new Point(x, y));
                int width = getSize().getWidth();
                width = width >= 0 ? width : 0;
                int height = iconBitmap != null ? getSize().getHeight() - iconBitmap.getHeight() : getSize().getHeight();
                numGroupWidget.setLocation(getLocation());
                numGroupWidget.setSize(new Size(width, height));
            }
            break;
            case LEFT: {
                // 这里使 icon 与数字水平中心对齐
                iconImgWidget.setLocation(new Point(getLocation().x, getLocation().y - iconOffset));
                if (iconBitmap != null) {
                    iconImgWidget.setSize(new Size(iconBitmap.getWidth(), iconBitmap.getHeight()));
                }
                // The number starts just right of the icon and takes the rest: a 100-wide box with
                // a 30-wide icon gives the number x + 30 and width 70.
                int x = getLocation().x + iconImgWidget.getSize().getWidth();
                int width = getSize().getWidth() - iconImgWidget.getSize().getWidth();
                width = width >= 0 ? width : 0;
                int height = getSize().getHeight();
                numGroupWidget.setLocation(new Point(x, getLocation().y));
                numGroupWidget.setSize(new Size(width, height));
            }
            break;
        }
        widgets.add(iconImgWidget);
        widgets.add(numGroupWidget);
        return widgets;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Returns the live map, so edits made through it change the glyphs used by later qjsWidgets
     * calls.
     */
    public Map<Integer, String> getImages() {
        return images;
    }

    public Alignment getIconAlign() {
        return iconAlign;
    }

    /**
     * Only stores the field; subclasses override it to resize the box, and the layout reads it
     * only in qjsWidgets.
     */
    public void setIconAlign(Alignment iconAlign) {
        this.iconAlign = iconAlign;
    }
}
