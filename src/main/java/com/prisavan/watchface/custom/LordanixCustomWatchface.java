/*
 * Describes a user-built watch face and turns it into the qjs Watchface model that is packaged
 * into a zip or sent to a watch. Callers set the screen size, an optional background bitmap or
 * GIF, a thumbnail and a list of AWidget items, then call makeZip or syncToWatch. makeZip expands
 * each AWidget into its qjs widgets in list order and derives an always-on-display copy. It then
 * puts one full-screen background widget in front when a GIF or image is set, and hands everything
 * to Watchface.makeZip. The fields are the only shared state, so changes made between calls affect
 * the next build.
 */
package com.prisavan.watchface.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.util.Size;

import com.prisavan.watchface.Callback;
import com.prisavan.watchface.WatchfaceSDK;
import com.prisavan.watchface.custom.widget.AWidget;
import com.prisavan.watchface.qjs.Watchface;
import com.prisavan.watchface.qjs.utils.FileUtils;
import com.prisavan.watchface.qjs.widgets.GifWidget;
import com.prisavan.watchface.qjs.widgets.SingleImageWidget;
import com.prisavan.watchface.qjs.widgets.Widget;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** 自定义表盘 */
public class LordanixCustomWatchface {
    // 表盘名称
    private String name = "custom";
    // 屏幕分辨率
    private int width, height;
    // 背景图（在没有设置背景 gif 时显示）
    private Bitmap backgroundImage;
    // 背景 gif（可设置则表盘背景为 gif 动画，同时背景图设置不再生效）
    private File backgroundGif;
    // 表盘缩略图
    private Bitmap thumbnailImage;
    // 微件
    private List<AWidget> widgetList = new ArrayList<AWidget>();
    private Bitmap preview;

    /**
     * 构造函数
     */
    public LordanixCustomWatchface() {}

    /**
     * 构造函数
     *
     * @param width    表盘宽度
     * @param height   表盘高度
     */
    public LordanixCustomWatchface(int width, int height) {
        // Width and height are the screen resolution. makeZip uses them for the Watchface and as
        // the size of the full-screen background widget, so with the no-argument constructor they
        // stay 0 until the setters run.
        this.width = width;
        this.height = height;
    }

    /**
     * 添加微件
     * @param widget 微件
     */
    public void addWidget(AWidget widget) {
        // Insertion order matters: makeZip expands widgets in list order, and the ArrayList
        // accepts the same widget more than once.
        widgetList.add(widget);
    }

    /**
     * 移除微件
     * @param widget 微件
     */
    public void removeWidget(AWidget widget) {
        widgetList.remove(widget);
    }

    /**
     * 根据 id 移除微件
     * @param id 微件 id
     */
    public void removeWidgetById(int id) {
        // Scans by index and removes only the first widget whose id matches. The break ends the
        // loop right after the removal, so later widgets with the same id stay, and an unmatched
        // id changes nothing.
        for (int i = 0; i < widgetList.size(); i++) {
            AWidget widget = widgetList.get(i);
            if (widget.getId() == id) {
                widgetList.remove(i);
                break;
            }
        }
    }

    /**
     * 移除所有微件
     */
    public void removeAllWidgets() {
        widgetList.clear();
    }

    /**
     * 同步表盘到手表
     *
     * @param callback 回调
     */
    public void syncToWatch(String address, Callback callback) {
        // Passes this whole object, with the target address and callback, to the WatchfaceSDK
        // singleton, so the field values at call time are what get synced.
        WatchfaceSDK.getInstance().setCustomWatchface(address, this, callback);
    }

    /**
     * 生成表盘 zip 包
     *
     * @param callback 回调
     */
    public void makeZip(Context context, Callback callback) {
        Watchface watchface = new Watchface();
        watchface.setName(getName());
        watchface.setWidth(getWidth());
        watchface.setHeight(getHeight());

        // One AWidget can yield several qjs widgets (an IconData yields an icon and a number
        // group), so addAll flattens them while keeping their order.
        List<Widget> widgets = new ArrayList<>();
        for (int i = 0; i < widgetList.size(); i++) {
            widgets.addAll(widgetList.get(i).qjsWidgets(context));
        }
        watchface.setWidgetList(widgets);

        // aod copy from watchface
        Watchface aod = watchface.copy();
        // The AOD copy is taken before the background step below inserts into the widget list, and
        // is then flagged as AOD.
        aod.setAOD(true);

        // A background GIF takes precedence: the image branch runs only when no GIF is set, and
        // with neither set no background widget is added.
        if (backgroundGif != null) {
            GifWidget gifWidget = new GifWidget();
            gifWidget.setSize(new Size(getWidth(), getHeight()));
            gifWidget.setLocation(new Point(0, 0));
            // 设置 gif
            gifWidget.setGif(backgroundGif);
            // 使用第一帧 bitmap 作为预览图
            Bitmap previewBgBitmap = FileUtils.getFirstFrameBitmapOfGif(context, backgroundGif);
            // The first frame decoded from the GIF file serves as the still preview of the
            // animated background.
            gifWidget.setGifPreview(previewBgBitmap);
            // Index 0 places the background ahead of every widget produced from widgetList; the
            // image branch below does the same at full screen size from (0,0).
            widgets.add(0, gifWidget);
        } else if (backgroundImage != null) {
            SingleImageWidget widget = new SingleImageWidget();
            widget.setImage(backgroundImage);
            widget.setLocation(new Point(0, 0));
            widget.setSize(new Size(getWidth(), getHeight()));
            widgets.add(0, widget);
        }
        // The thumbnail is passed as is, including null when it was never set.
        watchface.setThumbnail(thumbnailImage);
        // Sets the list again after the background insertion, attaches the AOD copy and starts
        // packaging; the outcome arrives through the callback.
        watchface.setWidgetList(widgets);
        watchface.setAod(aod);
        watchface.makeZip(context, callback);
    }

    /**
     * 获取表盘名字
     *
     * @return 表盘名字
     */
    public String getName() {
        return name;
    }

    /**
     * 设置表盘名字
     *
     * @param name 表盘名字
     */
    public void setName(String name) {
        this.name = name;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public Bitmap getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(Bitmap backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public Bitmap getThumbnailImage() {
        return thumbnailImage;
    }

    public void setThumbnailImage(Bitmap thumbnailImage) {
        this.thumbnailImage = thumbnailImage;
    }

    public File getBackgroundGif() {
        return backgroundGif;
    }

    public void setBackgroundGif(File backgroundGif) {
        this.backgroundGif = backgroundGif;
    }

    public List<AWidget> getWidgetList() {
        return widgetList;
    }

    public void setWidgetList(List<AWidget> widgetList) {
        this.widgetList = widgetList;
    }

    public Bitmap getPreview() {
        return preview;
    }

    public void setPreview(Bitmap preview) {
        this.preview = preview;
    }
}
