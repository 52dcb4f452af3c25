/*
 * Builds a custom watch face from a list of widgets and sends it to a watch over Bluetooth. A
 * caller sets the style, background, optional GIF and thumbnail, then passes in the widget list.
 * setWidgetList adds background, GIF and centre-dot widgets, and gives non-hand widgets preset
 * positions from a point table that the constructors build for each width. make() exports bitmaps
 * and asset images as .bin files into a temp directory named by getName(), writes a normal and an
 * AOD main.js from each widget's start and lifecycle snippets, and packages the directory into
 * zipPath. syncToWatch runs a zip task and then sends zipPath through LordanixWatchSDK, while
 * syncOnlineZip pushes an existing localZipPath through SFSDK; both report progress and outcome
 * through a QjsWatchfaceCallback.
 */
package com.prisavan.qjs;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Size;

import com.prisavan.qjs.callback.QjsWatchfaceCallback;
import com.prisavan.qjs.callback.QjsZipCompletedListener;
import com.prisavan.qjs.utils.QjsUtils;
import com.prisavan.qjs.utils.SFSDK;
import com.prisavan.qjs.widgets.QjsDot;
import com.prisavan.qjs.widgets.QjsEmpty;
import com.prisavan.qjs.widgets.QjsGif;
import com.prisavan.qjs.widgets.QjsHourHand;
import com.prisavan.qjs.widgets.QjsImage;
import com.prisavan.qjs.widgets.QjsMiniteHand;
import com.prisavan.qjs.widgets.QjsSecondHand;
import com.prisavan.qjs.widgets.QjsTime;
import com.prisavan.watchface.Callback;
import com.prisavan.watchface.LordanixWatchSDK;
import com.lordanix.siflicore.error.SFError;
import com.lordanix.siflicore.util.ByteUtil;
import com.lordanix.watchfacesdk.manager.SFWatchfaceFilePushManagerCallback;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Holds the face's settings and widget list as mutable state, so the order of calls matters.
 * setStyle, setBackground and setGifFile are read inside setWidgetList, so they must come before
 * it. setThumbnail and setWidgetList must come before make, which reads both and then assigns
 * zipPath.
 */
public class QjsWatchface {

    /**
     * Face size, also given as the size of the inserted background and GIF widgets; the width
     * alone picks the point table in the constructors, the dot position in setWidgetList and the
     * bg asset in make.
     */
    private int width;
    private int height;
    /**
     * Exported as thumb.bin by make when non-null; with null no thumbnail file is written.
     */
    private Bitmap thumbnail;
    /**
     * When non-null, setWidgetList inserts a full-size "bg" image widget, and make exports the
     * bitmap as bg.bin, or as gif_ff.bin when a GIF is set.
     */
    private Bitmap background;
    /**
     * Path of a GIF file; the empty string means no GIF. Both setWidgetList and make test it with
     * equals(""), so it must not be null.
     */
    private String gifFile = "";
    /**
     * Supplies the cache directory and the asset manager; the no-argument constructor never sets
     * it, and make needs it.
     */
    private Context context;
    /**
     * Appended to name by getName, so it separates temp directories and JS class names between
     * faces that share a name.
     */
    private int index;
    private String name = "diy";
    /**
     * The caller's own list object, stored after setWidgetList has inserted the extra widgets into
     * it.
     */
    private List<QjsWidget> widgetList;
    /**
     * Result of packageQjs in make, null when packaging failed; the zip-completed listener in
     * syncToWatch reads it.
     */
    private String zipPath;
    /**
     * Existing archive that syncOnlineZip pushes; only the two-argument constructor sets it.
     */
    private String localZipPath;
    /**
     * Callback of the sync in progress; cleanUp clears it, and syncToWatch's listener starts the
     * transfer only while it is non-null.
     */
    private QjsWatchfaceCallback callback;
    /**
     * Main-thread Handler, created by the four- and five-argument constructors, created on demand
     * in syncOnlineZip on success, and passed to QjsZipTask.
     */
    private Handler handler;

    /**
     * Face style, given to every widget in setWidgetList and used there as the key into imgPoints;
     * the tables have keys 0 to 4, so any other value finds no entry.
     */
    private int style = 0;

    /**
     * Sets only the default size; context, handler and imgPoints stay null.
     */
    public QjsWatchface() {
        this.width = 466;
        this.height = 466;
    }

    /**
     * Meant for pushing an existing archive with syncOnlineZip. It creates no handler
     * (syncOnlineZip makes one when needed) and no point table.
     */
    public QjsWatchface(String localZipPath, Context context) {
        //手表默认是466B
        this.width = 466;
        this.height = 466;
        this.index = 0;
        this.localZipPath = localZipPath;
        this.context = context;
    }

    /**
     * Preset anchor points keyed by face style. Each value is a list of slots, one per non-hand
     * widget position, and each slot holds four Points from which a widget picks by its own style.
     * Example: style 0, width 466, first slot, widget style 2 gives (127, 326).
     */
    private Map<Integer, List<List<Point>>> imgPoints;

    /**
     * Builds a face of the given size. The point table is filled only for widths 466, 480 and 410;
     * any other width leaves imgPoints null, and setWidgetList reads it.
     */
    public QjsWatchface(Context context, int width, int height, int index) {
        this.context = context;
        this.width = width;
        this.height = height;
        this.index = index;
        handler = new Handler(Looper.getMainLooper());
        // Removes whatever an earlier instance left under qjs_temp/dyn/dynamic_app in the cache
        // directory; this runs on every construction, so creating a second face discards the first
        // one's files there.
        QjsUtils.clearDirectory(new File(context.getCacheDir(), "qjs_temp/dyn/dynamic_app"));
        // Width 466 table: five face styles (keys 0 to 4), each with three slots of four points.
        if (width == 466) {
            imgPoints = new HashMap<>();
            List<List<Point>> points = new ArrayList<>();
            List<Point> img0 = new ArrayList<>();
            img0.add(new Point(84, 343));
            img0.add(new Point(92, 317));
            img0.add(new Point(127, 326));
            img0.add(new Point(45, 326));

            List<Point> img1 = new ArrayList<>();
            img1.add(new Point(357, 343));
            img1.add(new Point(337, 317));
            img1.add(new Point(370, 326));
            img1.add(new Point(306, 326));

            List<Point> img2 = new ArrayList<>();
            img2.add(new Point(213, 419));
            img2.add(new Point(213, 393));
            img2.add(new Point(264, 402));
            img2.add(new Point(162, 402));
            points.add(img0);
            points.add(img1);
            points.add(img2);
            imgPoints.put(0, points);

            // Style 1: the three slots fall at the upper left, the left edge and the lower left of
            // the face.
            List<List<Point>> points1 = new ArrayList<>();
            List<Point> img10 = new ArrayList<>();
            img10.add(new Point(148, 64));
            img10.add(new Point(148, 38));
            img10.add(new Point(156, 46));
            img10.add(new Point(94, 46));

            List<Point> img11 = new ArrayList<>();
            img11.add(new Point(38, 226));
            img11.add(new Point(38, 200));
            img11.add(new Point(106, 213));
            img11.add(new Point(4, 213));

            List<Point> img12 = new ArrayList<>();
            img12.add(new Point(150, 397));
            img12.add(new Point(150, 371));
            img12.add(new Point(176, 380));
            img12.add(new Point(94, 380));
            points1.add(img10);
            points1.add(img11);
            points1.add(img12);
            imgPoints.put(1, points1);

            List<List<Point>> points2 = new ArrayList<>();
            List<Point> img20 = new ArrayList<>();
            img20.add(new Point(213, 40));
            img20.add(new Point(213, 14));
            img20.add(new Point(244, 22));
            img20.add(new Point(182, 22));

            List<Point> img21 = new ArrayList<>();
            img21.add(new Point(388, 226));
            img21.add(new Point(388, 200));
            img21.add(new Point(420, 213));
            img21.add(new Point(320, 213));

            List<Point> img22 = new ArrayList<>();
            img22.add(new Point(213, 416));
            img22.add(new Point(213, 390));
            img22.add(new Point(254, 402));
            img22.add(new Point(172, 402));
            points2.add(img20);
            points2.add(img21);
            points2.add(img22);
            imgPoints.put(2, points2);

            List<List<Point>> points3 = new ArrayList<>();
            List<Point> img30 = new ArrayList<>();
            img30.add(new Point(213, 42));
            img30.add(new Point(213, 8));
            img30.add(new Point(244, 22));
            img30.add(new Point(189, 22));

            List<Point> img31 = new ArrayList<>();
            img31.add(new Point(118, 166));
            img31.add(new Point(118, 140));
            img31.add(new Point(170, 156));
            img31.add(new Point(48, 156));

            List<Point> img32 = new ArrayList<>();
            img32.add(new Point(338, 166));
            img32.add(new Point(338, 140));
            img32.add(new Point(386, 156));
            img32.add(new Point(272, 156));
            points3.add(img30);
            points3.add(img31);
            points3.add(img32);
            imgPoints.put(3, points3);

            List<List<Point>> points4 = new ArrayList<>();
            List<Point> img40 = new ArrayList<>();
            img40.add(new Point(213, 40));
            img40.add(new Point(213, 15));
            img40.add(new Point(254, 22));
            img40.add(new Point(172, 22));

            List<Point> img41 = new ArrayList<>();
            img41.add(new Point(50, 278));
            img41.add(new Point(50, 252));
            img41.add(new Point(84, 264));
            img41.add(new Point(22, 264));

            List<Point> img42 = new ArrayList<>();
            img42.add(new Point(356, 278));
            img42.add(new Point(356, 252));
            img42.add(new Point(404, 264));
            img42.add(new Point(302, 264));
            points4.add(img40);
            points4.add(img41);
            points4.add(img42);
            imgPoints.put(4, points4);
        } else if (width == 480) {
            imgPoints = new HashMap<>();
            List<List<Point>> points = new ArrayList<>();
            List<Point> img0 = new ArrayList<>();
            img0.add(new Point(95, 343));
            img0.add(new Point(96, 317));
            img0.add(new Point(140, 326));
            img0.add(new Point(58, 326));

            List<Point> img1 = new ArrayList<>();
            img1.add(new Point(368, 343));
            img1.add(new Point(361, 317));
            img1.add(new Point(383, 326));
            img1.add(new Point(321, 326));

            List<Point> img2 = new ArrayList<>();
            img2.add(new Point(220, 419));
            img2.add(new Point(213, 393));
            img2.add(new Point(264, 402));
            img2.add(new Point(162, 402));
            points.add(img0);
            points.add(img1);
            points.add(img2);
            imgPoints.put(0, points);

            List<List<Point>> points1 = new ArrayList<>();
            List<Point> img10 = new ArrayList<>();
            img10.add(new Point(148, 71));
            img10.add(new Point(148, 40));
            img10.add(new Point(156, 46));
            img10.add(new Point(94, 53));

            List<Point> img11 = new ArrayList<>();
            img11.add(new Point(38, 233));
            img11.add(new Point(38, 207));
            img11.add(new Point(106, 213));
            img11.add(new Point(4, 220));

            List<Point> img12 = new ArrayList<>();
            img12.add(new Point(150, 404));
            img12.add(new Point(150, 373));
            img12.add(new Point(176, 380));
            img12.add(new Point(94, 387));
            points1.add(img10);
            points1.add(img11);
            points1.add(img12);
            imgPoints.put(1, points1);

            List<List<Point>> points2 = new ArrayList<>();
            List<Point> img20 = new ArrayList<>();
            img20.add(new Point(220, 47));
            img20.add(new Point(220, 19));
            img20.add(new Point(251, 22));
            img20.add(new Point(189, 22));

            List<Point> img21 = new ArrayList<>();
            img21.add(new Point(388, 233));
            img21.add(new Point(388, 207));
            img21.add(new Point(430, 213));
            img21.add(new Point(320, 220));

            List<Point> img22 = new ArrayList<>();
            img22.add(new Point(220, 423));
            img22.add(new Point(220, 395));
            img22.add(new Point(261, 402));
            img22.add(new Point(179, 402));
            points2.add(img20);
            points2.add(img21);
            points2.add(img22);
            imgPoints.put(2, points2);

            List<List<Point>> points3 = new ArrayList<>();
            List<Point> img30 = new ArrayList<>();
            img30.add(new Point(220, 42));
            img30.add(new Point(220, 8));
            img30.add(new Point(245, 22));
            img30.add(new Point(196, 22));

            List<Point> img31 = new ArrayList<>();
            img31.add(new Point(85, 165));
            img31.add(new Point(85, 140));
            img31.add(new Point(134, 156));
            img31.add(new Point(47, 156));

            List<Point> img32 = new ArrayList<>();
            img32.add(new Point(345, 165));
            img32.add(new Point(345, 140));
            img32.add(new Point(389, 156));
            img32.add(new Point(291, 156));
            points3.add(img30);
            points3.add(img31);
            points3.add(img32);
            imgPoints.put(3, points3);

            List<List<Point>> points4 = new ArrayList<>();
            List<Point> img40 = new ArrayList<>();
            img40.add(new Point(220, 42));
            img40.add(new Point(220, 16));
            img40.add(new Point(261, 20));
            img40.add(new Point(179, 22));

            List<Point> img41 = new ArrayList<>();
            img41.add(new Point(57, 278));
            img41.add(new Point(57, 252));
            img41.add(new Point(91, 264));
            img41.add(new Point(29, 264));

            List<Point> img42 = new ArrayList<>();
            img42.add(new Point(363, 278));
            img42.add(new Point(363, 252));
            img42.add(new Point(411, 264));
            img42.add(new Point(309, 264));
            points4.add(img40);
            points4.add(img41);
            points4.add(img42);
            imgPoints.put(4, points4);
        } else if (width == 410) {
            imgPoints = new HashMap<>();
            List<List<Point>> points = new ArrayList<>();
            List<Point> img0 = new ArrayList<>();
            img0.add(new Point(60, 351));
            img0.add(new Point(68, 325));
            img0.add(new Point(104, 338));
            img0.add(new Point(22, 338));

            List<Point> img1 = new ArrayList<>();
            img1.add(new Point(320, 351));
            img1.add(new Point(320, 325));
            img1.add(new Point(347, 338));
            img1.add(new Point(285, 338));

            List<Point> img2 = new ArrayList<>();
            img2.add(new Point(185, 441));
            img2.add(new Point(185, 415));
            img2.add(new Point(236, 430));
            img2.add(new Point(134, 430));
            points.add(img0);
            points.add(img1);
            points.add(img2);
            imgPoints.put(0, points);

            List<List<Point>> points1 = new ArrayList<>();
            List<Point> img10 = new ArrayList<>();
            img10.add(new Point(185, 59));
            img10.add(new Point(185, 33));
            img10.add(new Point(216, 46));
            img10.add(new Point(154, 46));

            List<Point> img11 = new ArrayList<>();
            img11.add(new Point(185, 433));
            img11.add(new Point(185, 407));
            img11.add(new Point(226, 420));
            img11.add(new Point(144, 420));
            points1.add(img10);
            points1.add(img11);
            imgPoints.put(1, points1);

            List<List<Point>> points2 = new ArrayList<>();
            List<Point> img20 = new ArrayList<>();
            img20.add(new Point(254, 49));
            img20.add(new Point(254, 23));
            img20.add(new Point(285, 36));
            img20.add(new Point(223, 36));

            List<Point> img21 = new ArrayList<>();
            img21.add(new Point(254, 443));
            img21.add(new Point(254, 417));
            img21.add(new Point(295, 430));
            img21.add(new Point(213, 430));

            points2.add(img20);
            points2.add(img21);

            imgPoints.put(2, points2);

            List<List<Point>> points3 = new ArrayList<>();
            List<Point> img30 = new ArrayList<>();
            img30.add(new Point(185, 56));
            img30.add(new Point(185, 36));
            img30.add(new Point(210, 46));
            img30.add(new Point(160, 46));

            List<Point> img31 = new ArrayList<>();
            img31.add(new Point(74, 165));
            img31.add(new Point(74, 139));
            img31.add(new Point(115, 152));
            img31.add(new Point(33, 152));

            List<Point> img32 = new ArrayList<>();
            img32.add(new Point(298, 165));
            img32.add(new Point(298, 139));
            img32.add(new Point(348, 152));
            img32.add(new Point(246, 152));
            points3.add(img30);
            points3.add(img31);
            points3.add(img32);
            imgPoints.put(3, points3);

            List<List<Point>> points4 = new ArrayList<>();
            List<Point> img40 = new ArrayList<>();
            img40.add(new Point(185, 42));
            img40.add(new Point(185, 18));
            img40.add(new Point(226, 30));
            img40.add(new Point(144, 30));

            List<Point> img41 = new ArrayList<>();
            img41.add(new Point(46, 312));
            img41.add(new Point(46, 286));
            img41.add(new Point(78, 298));
            img41.add(new Point(16, 298));

            List<Point> img42 = new ArrayList<>();
            img42.add(new Point(304, 312));
            img42.add(new Point(304, 286));
            img42.add(new Point(354, 298));
            img42.add(new Point(252, 298));
            points4.add(img40);
            points4.add(img41);
            points4.add(img42);
            imgPoints.put(4, points4);
        }
    }

    /**
     * Same as the four-argument constructor but also sets name. It builds its own copy of the
     * point tables, so a position change has to be made in each copy.
     */
    public QjsWatchface(Context context, int width, int height, int index, String name) {
        this.context = context;
        this.width = width;
        this.height = height;
        this.index = index;
        this.name = name;
        handler = new Handler(Looper.getMainLooper());
        QjsUtils.clearDirectory(new File(context.getCacheDir(), "qjs_temp/dyn/dynamic_app"));
        if (width == 466) {
            imgPoints = new HashMap<>();
            List<List<Point>> points = new ArrayList<>();
            List<Point> img0 = new ArrayList<>();
            img0.add(new Point(84, 343));
            img0.add(new Point(92, 317));
            img0.add(new Point(127, 326));
            img0.add(new Point(45, 326));

            List<Point> img1 = new ArrayList<>();
            img1.add(new Point(337, 343));
            img1.add(new Point(337, 317));
            img1.add(new Point(370, 326));
            img1.add(new Point(306, 326));

            List<Point> img2 = new ArrayList<>();
            img2.add(new Point(213, 419));
            img2.add(new Point(213, 393));
            img2.add(new Point(264, 402));
            img2.add(new Point(162, 402));
            points.add(img0);
            points.add(img1);
            points.add(img2);
            imgPoints.put(0, points);

            List<List<Point>> points1 = new ArrayList<>();
            List<Point> img10 = new ArrayList<>();
            img10.add(new Point(148, 64));
            img10.add(new Point(148, 38));
            img10.add(new Point(156, 46));
            img10.add(new Point(94, 46));

            List<Point> img11 = new ArrayList<>();
            img11.add(new Point(38, 226));
            img11.add(new Point(38, 200));
            img11.add(new Point(106, 213));
            img11.add(new Point(4, 213));

            List<Point> img12 = new ArrayList<>();
            img12.add(new Point(150, 397));
            img12.add(new Point(150, 371));
            img12.add(new Point(176, 380));
            img12.add(new Point(94, 380));
            points1.add(img10);
            points1.add(img11);
            points1.add(img12);
            imgPoints.put(1, points1);

            List<List<Point>> points2 = new ArrayList<>();
            List<Point> img20 = new ArrayList<>();
            img20.add(new Point(213, 40));
            img20.add(new Point(213, 14));
            img20.add(new Point(244, 22));
            img20.add(new Point(182, 22));

            List<Point> img21 = new ArrayList<>();
            img21.add(new Point(388, 226));
            img21.add(new Point(388, 200));
            img21.add(new Point(420, 213));
            img21.add(new Point(320, 213));

            List<Point> img22 = new ArrayList<>();
            img22.add(new Point(213, 416));
            img22.add(new Point(213, 390));
            img22.add(new Point(254, 402));
            img22.add(new Point(172, 402));
            points2.add(img20);
            points2.add(img21);
            points2.add(img22);
            imgPoints.put(2, points2);

            List<List<Point>> points3 = new ArrayList<>();
            List<Point> img30 = new ArrayList<>();
            img30.add(new Point(213, 42));
            img30.add(new Point(213, 8));
            img30.add(new Point(244, 22));
            img30.add(new Point(189, 22));

            List<Point> img31 = new ArrayList<>();
            img31.add(new Point(118, 166));
            img31.add(new Point(118, 140));
            img31.add(new Point(170, 156));
            img31.add(new Point(48, 156));

            List<Point> img32 = new ArrayList<>();
            img32.add(new Point(338, 166));
            img32.add(new Point(338, 140));
            img32.add(new Point(386, 156));
            img32.add(new Point(272, 156));
            points3.add(img30);
            points3.add(img31);
            points3.add(img32);
            imgPoints.put(3, points3);

            List<List<Point>> points4 = new ArrayList<>();
            List<Point> img40 = new ArrayList<>();
            img40.add(new Point(213, 40));
            img40.add(new Point(213, 15));
            img40.add(new Point(254, 22));
            img40.add(new Point(172, 22));

            List<Point> img41 = new ArrayList<>();
            img41.add(new Point(50, 278));
            img41.add(new Point(50, 252));
            img41.add(new Point(84, 264));
            img41.add(new Point(22, 264));

            List<Point> img42 = new ArrayList<>();
            img42.add(new Point(356, 278));
            img42.add(new Point(356, 252));
            img42.add(new Point(404, 264));
            img42.add(new Point(302, 264));
            points4.add(img40);
            points4.add(img41);
            points4.add(img42);
            imgPoints.put(4, points4);
        } else if (width == 480) {
            imgPoints = new HashMap<>();
            List<List<Point>> points = new ArrayList<>();
            List<Point> img0 = new ArrayList<>();
            img0.add(new Point(95, 343));
            img0.add(new Point(96, 317));
            img0.add(new Point(140, 326));
            img0.add(new Point(58, 326));

            List<Point> img1 = new ArrayList<>();
            img1.add(new Point(348, 343));
            img1.add(new Point(341, 317));
            img1.add(new Point(383, 326));
            img1.add(new Point(321, 326));

            List<Point> img2 = new ArrayList<>();
            img2.add(new Point(220, 419));
            img2.add(new Point(213, 393));
            img2.add(new Point(264, 402));
            img2.add(new Point(162, 402));
            points.add(img0);
            points.add(img1);
            points.add(img2);
            imgPoints.put(0, points);

            List<List<Point>> points1 = new ArrayList<>();
            List<Point> img10 = new ArrayList<>();
            img10.add(new Point(148, 71));
            img10.add(new Point(148, 40));
            img10.add(new Point(156, 46));
            img10.add(new Point(94, 53));

            List<Point> img11 = new ArrayList<>();
            img11.add(new Point(38, 233));
            img11.add(new Point(38, 207));
            img11.add(new Point(106, 213));
            img11.add(new Point(4, 220));

            List<Point> img12 = new ArrayList<>();
            img12.add(new Point(150, 404));
            img12.add(new Point(150, 373));
            img12.add(new Point(176, 380));
            img12.add(new Point(94, 387));
            points1.add(img10);
            points1.add(img11);
            points1.add(img12);
            imgPoints.put(1, points1);

            List<List<Point>> points2 = new ArrayList<>();
            List<Point> img20 = new ArrayList<>();
            img20.add(new Point(220, 47));
            img20.add(new Point(220, 19));
            img20.add(new Point(251, 22));
            img20.add(new Point(189, 22));

            List<Point> img21 = new ArrayList<>();
            img21.add(new Point(388, 233));
            img21.add(new Point(388, 207));
            img21.add(new Point(430, 213));
            img21.add(new Point(320, 220));

            List<Point> img22 = new ArrayList<>();
            img22.add(new Point(220, 423));
            img22.add(new Point(220, 395));
            img22.add(new Point(261, 402));
            img22.add(new Point(179, 402));
            points2.add(img20);
            points2.add(img21);
            points2.add(img22);
            imgPoints.put(2, points2);

            List<List<Point>> points3 = new ArrayList<>();
            List<Point> img30 = new ArrayList<>();
            img30.add(new Point(220, 42));
            img30.add(new Point(220, 8));
            img30.add(new Point(245, 22));
            img30.add(new Point(196, 22));

            List<Point> img31 = new ArrayList<>();
            img31.add(new Point(85, 165));
            img31.add(new Point(85, 140));
            img31.add(new Point(134, 156));
            img31.add(new Point(47, 156));

            List<Point> img32 = new ArrayList<>();
            img32.add(new Point(345, 165));
            img32.add(new Point(345, 140));
            img32.add(new Point(389, 156));
            img32.add(new Point(291, 156));
            points3.add(img30);
            points3.add(img31);
            points3.add(img32);
            imgPoints.put(3, points3);

            List<List<Point>> points4 = new ArrayList<>();
            List<Point> img40 = new ArrayList<>();
            img40.add(new Point(220, 42));
            img40.add(new Point(220, 16));
            img40.add(new Point(261, 20));
            img40.add(new Point(179, 22));

            List<Point> img41 = new ArrayList<>();
            img41.add(new Point(57, 278));
            img41.add(new Point(57, 252));
            img41.add(new Point(91, 264));
            img41.add(new Point(29, 264));

            List<Point> img42 = new ArrayList<>();
            img42.add(new Point(363, 278));
            img42.add(new Point(363, 252));
            img42.add(new Point(411, 264));
            img42.add(new Point(309, 264));
            points4.add(img40);
            points4.add(img41);
            points4.add(img42);
            imgPoints.put(4, points4);
        } else if (width == 410) {
            imgPoints = new HashMap<>();
            List<List<Point>> points = new ArrayList<>();
            List<Point> img0 = new ArrayList<>();
            img0.add(new Point(60, 351));
            img0.add(new Point(68, 325));
            img0.add(new Point(104, 338));
            img0.add(new Point(22, 338));

            List<Point> img1 = new ArrayList<>();
            img1.add(new Point(320, 351));
            img1.add(new Point(320, 325));
            img1.add(new Point(347, 338));
            img1.add(new Point(285, 338));

            List<Point> img2 = new ArrayList<>();
            img2.add(new Point(185, 441));
            img2.add(new Point(185, 415));
            img2.add(new Point(236, 430));
            img2.add(new Point(134, 430));
            points.add(img0);
            points.add(img1);
            points.add(img2);
            imgPoints.put(0, points);

            List<List<Point>> points1 = new ArrayList<>();
            List<Point> img10 = new ArrayList<>();
            img10.add(new Point(185, 59));
            img10.add(new Point(185, 33));
            img10.add(new Point(216, 46));
            img10.add(new Point(154, 46));

            List<Point> img11 = new ArrayList<>();
            img11.add(new Point(185, 433));
            img11.add(new Point(185, 407));
            img11.add(new Point(226, 420));
            img11.add(new Point(144, 420));
            points1.add(img10);
            points1.add(img11);
            imgPoints.put(1, points1);

            List<List<Point>> points2 = new ArrayList<>();
            List<Point> img20 = new ArrayList<>();
            img20.add(new Point(254, 49));
            img20.add(new Point(254, 23));
            img20.add(new Point(285, 36));
            img20.add(new Point(223, 36));

            List<Point> img21 = new ArrayList<>();
            img21.add(new Point(254, 443));
            img21.add(new Point(254, 417));
            img21.add(new Point(295, 430));
            img21.add(new Point(213, 430));

            points2.add(img20);
            points2.add(img21);

            imgPoints.put(2, points2);

            List<List<Point>> points3 = new ArrayList<>();
            List<Point> img30 = new ArrayList<>();
            img30.add(new Point(185, 56));
            img30.add(new Point(185, 36));
            img30.add(new Point(210, 46));
            img30.add(new Point(160, 46));

            List<Point> img31 = new ArrayList<>();
            img31.add(new Point(74, 165));
            img31.add(new Point(74, 139));
            img31.add(new Point(115, 152));
            img31.add(new Point(33, 152));

            List<Point> img32 = new ArrayList<>();
            img32.add(new Point(298, 165));
            img32.add(new Point(298, 139));
            img32.add(new Point(348, 152));
            img32.add(new Point(246, 152));
            points3.add(img30);
            points3.add(img31);
            points3.add(img32);
            imgPoints.put(3, points3);

            List<List<Point>> points4 = new ArrayList<>();
            List<Point> img40 = new ArrayList<>();
            img40.add(new Point(185, 42));
            img40.add(new Point(185, 18));
            img40.add(new Point(226, 30));
            img40.add(new Point(144, 30));

            List<Point> img41 = new ArrayList<>();
            img41.add(new Point(46, 252));
            img41.add(new Point(46, 226));
            img41.add(new Point(78, 238));
            img41.add(new Point(16, 238));

            List<Point> img42 = new ArrayList<>();
            img42.add(new Point(304, 252));
            img42.add(new Point(304, 226));
            img42.add(new Point(354, 238));
            img42.add(new Point(252, 238));
            points4.add(img40);
            points4.add(img41);
            points4.add(img42);
            imgPoints.put(4, points4);
        }
    }

    /**
     * Returns name followed by index, e.g. "diy" and 3 give "diy3". make uses this as the temp
     * directory name, and generateMainJS uses it as the class suffix, giving "JW_diy3" and
     * "AOD_diy3".
     */
    public String getName() {
        return name + index;
    }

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

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(Bitmap thumbnail) {
        this.thumbnail = thumbnail;
    }

    public Bitmap getBackground() {
        return background;
    }

    public void setBackground(Bitmap background) {
        this.background = background;
    }

    public String getGifFile() {
        return gifFile;
    }

    public void setGifFile(String gifFile) {
        this.gifFile = gifFile;
    }

    public List<QjsWidget> getWidgetList() {
        return widgetList;
    }

    /**
     * Adds fixed widgets to the caller's list, stores the list, and gives every non-hand,
     * non-empty widget in otherList an anchor point. Calling it twice on the same list inserts the
     * bg, gif and dot widgets again.
     */
    public void setWidgetList(List<QjsWidget> widgetList) {
        // The background image goes in front of all widgets at index 0 and covers the whole face.
        if (background != null) {
            QjsImage qjsImage = new QjsImage("bg");
            qjsImage.setLocation(new Point(0, 0));
            qjsImage.setSize(new Size(width, height));
            widgetList.add(0, qjsImage);
        }
        // The GIF is also inserted at 0, after the background, so with both set the list starts
        // gif, bg, then the caller's widgets.
        if (!gifFile.equals("")) {
            Log.d("QjsWatchface", "make: 加载gif");
            QjsGif qjsGif = new QjsGif("gif");
            qjsGif.setLocation(new Point(0, 0));
            qjsGif.setSize(new Size(width, height));
            widgetList.add(0, qjsGif);
        }
        this.widgetList = widgetList;
        // Collects widgets that are not hands, time, image or GIF widgets; its order decides which
        // slot of the style's table each one gets.
        List<QjsWidget> otherList = new ArrayList<>();
        // The dot colour starts at 0xffffff and takes the colour of the last hour or minute hand
        // seen; a second hand alone turns the dot on but keeps this default.
        int color = 0xffffff;
        boolean isShowDot = false;
        for (int i = 0; i < widgetList.size(); i++) {
            QjsWidget qjsWidget = widgetList.get(i);
            // Every widget, including the inserted bg and gif, gets the face style before anything
            // else reads it.
            qjsWidget.setWatchfaceStyle(style);
            // Time, image and GIF widgets need neither the dot nor a slot.
            if (qjsWidget instanceof QjsTime) {

            } else if (qjsWidget instanceof QjsHourHand) {
                isShowDot = true;
                color = qjsWidget.getColor();
            } else if (qjsWidget instanceof QjsMiniteHand) {
                isShowDot = true;
                color = qjsWidget.getColor();
            } else if (qjsWidget instanceof QjsSecondHand) {
                isShowDot = true;
            }else if (qjsWidget instanceof QjsImage){

            }else if (qjsWidget instanceof QjsGif){

            } else if (qjsWidget instanceof QjsEmpty) {
                otherList.add(qjsWidget);
            }else {
                otherList.add(qjsWidget);
            }
        }
        // Any hand adds one centre dot at the end of the list, at (200, 230) on 410-wide faces and
        // (222, 222) otherwise. It is added after otherList was filled, so it takes no slot.
        if (isShowDot) {
            QjsDot dot = new QjsDot("dot", color);
            if (width == 410) {
                dot.setLocation(new Point(200, 230));
            } else {
                dot.setLocation(new Point(222, 222));
            }
            widgetList.add(dot);
        }
        // Slot lists for the current face style. This needs the constructor to have built
        // imgPoints for this width and an entry for this style.
        List<List<Point>> lists = imgPoints.get(getStyle());
        // Slot x follows the position in otherList: for [A, empty, B], A takes slot 0 and B takes
        // slot 2. The style's table therefore needs a slot for every position up to the last
        // non-empty widget.
        for (int x = 0; x < otherList.size(); x++) {
            QjsWidget qjsWidget = otherList.get(x);
            if (qjsWidget instanceof QjsEmpty) {
                continue;
            }
            List<Point> points = lists.get(x);
            // The widget's own style picks one of the slot's four points, so it must be 0 to 3;
            // e.g. widget style 3 in slot 0 of face style 0 at width 466 gives (45, 326).
            Point point = points.get(qjsWidget.getStyle());
            otherList.get(x).setImgPoint(point);
        }
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    /**
     * Clears only the stored field; the transfer listeners hold the callback argument of their
     * sync call and keep using it.
     */
    private void cleanUp() {
        callback = null;
    }

    /**
     * Last percentage reported, shared by both sync methods, so the same value is not reported
     * twice in a row. It is not reset between transfers, so a new transfer skips a first value
     * equal to the old one.
     */
    int previousProgress = 0;
    /**
     * Time of the last accepted onComplete; 0 means none yet, so the first completion always
     * passes the one-second check.
     */
    private long lastExecutionTime = 0;

    /**
     * Pushes localZipPath through SFSDK and turns the SDK's completion into callback calls. No
     * package is built here, so the archive must already exist.
     */
    public void syncOnlineZip(String bluetoothAddress, QjsWatchfaceCallback callback) {
        this.callback = callback;
        // The anonymous listener uses the callback parameter, not the field, so cleanUp does not
        // stop its later calls.
        SFSDK.getInstance().pushWatchface(bluetoothAddress, 5, localZipPath, false, new SFWatchfaceFilePushManagerCallback() {
            @Override
            public void onManagerStatusChanged(int status) {
                Log.i("QjsWatchface", "manager====status===" + status);
            }

            @Override
            public void onProgress(long current, long total) {
                // The percentage is truncated: 512 of 2048 gives 25, and 1 of 3 gives 33; a total
                // of 0 or less reports 0.
                int progress = 0;
                if (total > 0) {
                    progress = (int) ((current / (double) total) * 100);
                }
                // An unchanged percentage is skipped, so the caller gets at most one call per
                // whole percent.
                if (progress == previousProgress)
                    return;
                previousProgress = progress;
                callback.onProccess(progress);
            }

            @Override
            public void onComplete(boolean success, SFError sfError) {
                Log.i("QjsWatchface", "QjsWatchface==manager====success===" + success + "==error==" + sfError);
                // 1秒内重复的完成回调直接忽略
                if (lastExecutionTime != 0 && (System.currentTimeMillis() - lastExecutionTime) <= 1000) {
                    return;
                }
                // Stamped before the outcome is handled, so a second completion within a second of
                // this one is dropped.
                lastExecutionTime = System.currentTimeMillis();
                // Success reaches the caller 500 ms later on the main thread, after SFSDK.cleanUp
                // below has already run.
                if (success) {
                    if (handler == null) {
                        handler = new Handler(Looper.getMainLooper());
                    }
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess();
                            cleanUp();
                        }
                    }, 500);

                } else {
                    // With a null error the callback gets nothing, though SFSDK is still cleaned
                    // up.
                    if (sfError != null) {
                        int deviceErrorCode = sfError.getDeviceErrorCode();
                        int code = sfError.getCode();
                        // When the SDK code is 16 the device error code is reported instead; both
                        // paths pass the value through translateCode.
                        if (code == 16) {
                            int fcode = translateCode(deviceErrorCode);
                            Log.i("QjsWatchface", "QjsWatchface==manager====deviceErrorCode===" + fcode);
                            callback.onFail(fcode);
                            cleanUp();
                        } else {
                            code = translateCode(code);
                            Log.i("QjsWatchface", "QjsWatchface==manager====code===" + code);
                            callback.onFail(code);
                            cleanUp();
                        }

                    }
                }
                // Runs after every accepted completion, success or failure.
                SFSDK.getInstance().cleanUp();
            }
        });
    }

    /**
     * Tests the top bit of the second byte that ByteUtil.intTo2Bytes returns. When that bit is
     * set, the code is masked with 0x7FFF, which keeps only its low 15 bits (0x8005 masked gives
     * 5); otherwise the code is returned unchanged.
     */
    private int translateCode(int oldCode) {
        byte[] codeByte = ByteUtil.intTo2Bytes(oldCode);
        boolean isSystemErrorcode = (codeByte[1] & 0x80) > 0;
        if (isSystemErrorcode) {
            int code = oldCode & 0x7FFF;// 0111 1111 1111 1111
            return code;
        }
        return oldCode;
    }

    /**
     * Builds the package in a QjsZipTask and, once the task completes, sends zipPath with
     * LordanixWatchSDK. A null callback makes the call do nothing.
     */
    public void syncToWatch(String bluetoothAddress, QjsWatchfaceCallback callback) {
        if (callback != null) {
            this.callback = callback;
            // self lets the listener read this instance's zipPath and callback fields when the
            // task completes, not when the task is created.
            QjsWatchface self = this;
            // The task gets the main-thread handler; on an instance made with the two-argument
            // constructor it is still null here.
            QjsZipTask qjsZipTask = new QjsZipTask(this, handler, new QjsZipCompletedListener() {
                @Override
                public void onCompleted() {
                    String zipPath = self.zipPath;
                    Log.i("QjsWatchface", "qjs zip onCompleted: " + zipPath);
                    // If the callback field was cleared before completion, the transfer is skipped
                    // entirely, onReady included.
                    if (self.callback != null) {
                        self.callback.onReady();
                        LordanixWatchSDK.getInstance().syncZipFile(true, bluetoothAddress, zipPath, 5, new Callback() {
                            @Override
                            public void onManagerStatusChanged(int status) {
                                Log.i("QjsWatchface", "manager====status===" + status);
                            }

                            @Override
                            public void onError(int code) {
                                // Errors on this path reach the caller as the SDK gives them,
                                // without translateCode.
                                callback.onFail(code);
                                Log.i("QjsWatchface", "setOnlineWatchface==manager====code===" + code);
                            }

                            @Override
                            public void onProgress(long current, long total) {
                                int progress = 0;
                                if (total > 0) {
                                    progress = (int) ((current / (double) total) * 100);
                                }
                                // Uses the same shared previousProgress check as syncOnlineZip.
                                if (progress == previousProgress)
                                    return;
                                previousProgress = progress;
                                callback.onProccess(progress);
                            }

                            @Override
                            public void onSuccess() {
                                Log.i("QjsWatchface", "setOnlineWatchface==manager====code===" + "success");
                                callback.onSuccess();
                            }

                            // A cancellation is not passed on to the callback.
                            @Override
                            public void onCancel() {

                            }
                        });
                    }
                }
            });
            // Checks the field just set once more before the task starts.
            if (this.callback != null)
                qjsZipTask.execute();
        }
    }

    /**
     * Writes every file the package needs into the temp directory named by getName, then zips it.
     * The widget list must already be set, and afterwards zipPath holds the archive path, or null
     * if packaging failed.
     */
    public void make() {
        Log.i("QjsWatchface", "make: 创建相关目录");
        // The directory comes from getName, so two faces with the same name and index share it.
        QjsUtils.createQjsTmpDir(getName(), context);
//        create the bin files
//        thumbnail.bin
        if (thumbnail != null) {
            // All whole-face bitmaps here pass 0x00FFFFFF as the colour; only the asset images
            // further down pass each resource's own colour.
            QjsUtils.exportBin(thumbnail, 0x00FFFFFF, false, false, "thumb.bin", getName(), context);
        }
        // 有gif时导出gif相关资源，否则导出背景图
        if (!gifFile.equals("")) {
            try {
                // In GIF mode the background bitmap becomes gif_ff.bin, and bg.bin comes from an
                // asset chosen by width.
                QjsUtils.exportBin(background, 0x00FFFFFF, false, false, "gif_ff.bin", getName(), context);
                // The whole GIF file is read into memory and stored as gif.agif.
                byte[] content = QjsUtils.convertFileToByteArray(gifFile.toString());
                QjsUtils.exportBin(content, 0x00FFFFFF, false, false, "gif.agif", getName(), context);

                //从assets文件夹里面直接获取并写入
                AssetManager assetManager = context.getAssets();

                try {
                    String assetName = "watch_icon_kong_black.png";
                    // Widths 480 and 410 have their own assets; every other width uses the default
                    // one.
                    if (getWidth() == 480) {
                        assetName = "watch_icon_kong_black_480.png";
                    } else if (getWidth() == 410) {
                        assetName = "watch_icon_kong.png";
                    }
                    InputStream assetFile = assetManager.open(assetName);
                    Bitmap bitmapf = BitmapFactory.decodeStream(assetFile);
                    assetFile.close();
                    // An asset that fails to decode leaves bg.bin unwritten without an error.
                    if (bitmapf != null) {
                        QjsUtils.exportBin(bitmapf, 0x00FFFFFF, false, false, "bg.bin", getName(), context);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (IOException e) {
                Log.i("QjsWatchface", "make: GIF压缩异常");
                throw new RuntimeException(e);
            }
        } else {
            // Without a GIF the background, if any, becomes bg.bin.
            if (background != null) {
                Log.e("caixin", background.toString());
                QjsUtils.exportBin(background, 0x00FFFFFF, false, false, "bg.bin", getName(), context);
            }
        }

        //split resources

        List<QjsResource> hourMinuteResources = new ArrayList<>();
        // Hand images go into both hand lists, other widgets' images into staticResources, and
        // images of non-image widgets also into sResources. Each list is exported below with a
        // different pair of flags.
        List<QjsResource> a1Resources = new ArrayList<>();
        List<QjsResource> staticResources = new ArrayList<>();
        List<QjsResource> sResources = new ArrayList<>();
        List<QjsWidget> widgetList = getWidgetList();
        for (int i = 0; i < widgetList.size(); i++) {
            QjsWidget qjsWidget = widgetList.get(i);
            boolean isStatic = true;
            // Only hour, minute and second hands count as moving; the inserted dot, bg and gif
            // widgets go down the static path.
            if (qjsWidget instanceof QjsHourHand || qjsWidget instanceof QjsMiniteHand || qjsWidget instanceof QjsSecondHand) {
                isStatic = false;
            }
            for (int j = 0; j < qjsWidget.getImageNames().size(); j++) {
                String name = qjsWidget.getImageNames().get(j);
                // A resource pairs an image name with the widget's colour; its key decides both
                // duplicate removal and the output file name.
                QjsResource qjsResource = new QjsResource(name, qjsWidget.getColor());
                if (isStatic) {
                    staticResources.add(qjsResource);
                    if (!(qjsWidget instanceof QjsImage)){
                        sResources.add(qjsResource);
                    }
                } else {
                    a1Resources.add(qjsResource);
                    hourMinuteResources.add(qjsResource);
                }
            }
        }


        // Keeps the first resource for each key and drops later ones, so widgets that share an
        // image and key produce one file.
        List<QjsResource> staticResourcesDis = new ArrayList<>();
        Map<String, QjsResource> staticKeyTemp = new HashMap<>();
        //去重
        for (int i = 0; i < staticResources.size(); i++) {
            QjsResource qjsResource = staticResources.get(i);
            if (!staticKeyTemp.containsKey(qjsResource.getKey())) {
                staticKeyTemp.put(qjsResource.getKey(), qjsResource);
                staticResourcesDis.add(qjsResource);
            }
        }
        //生成bin
        for (int i = 0; i < staticResourcesDis.size(); i++) {

            QjsResource qjsResource = staticResourcesDis.get(i);
            // The asset name is the id with "_g" removed, e.g. "num_g" opens num.png; replace
            // removes every "_g" in the id, not just a trailing one.
            String fielName = qjsResource.getId();
            if (fielName.endsWith("_g")) {
                fielName = fielName.replace("_g", "");
            }
            AssetManager assetManager = context.getAssets();
            try {
                Log.e("caixin", fielName + ".png");
                InputStream assetFile = assetManager.open(fielName + ".png");
                Bitmap bitmap = BitmapFactory.decodeStream(assetFile);
                assetFile.close();
                // Static pass: both flags false; the file is the resource key plus ".bin".
                QjsUtils.exportBin(bitmap, qjsResource.getColor(), false, false, qjsResource.getKey() + ".bin", getName(), context);
            } catch (IOException e) {
                e.printStackTrace();
                Log.e("caixin", fielName + ".png");
            }
        }


        //精简资源
        List<QjsResource> sResourcesDis = new ArrayList<>();
        // Non-image static resources get the same dedupe and export, with the first flag true;
        // they share keys, and so file names, with the static pass above.
        Map<String, QjsResource> sKeyTemp = new HashMap<>();
        //去重
        for (int i = 0; i < sResources.size(); i++) {
            QjsResource qjsResource = sResources.get(i);
            if (!sKeyTemp.containsKey(qjsResource.getKey())) {
                sKeyTemp.put(qjsResource.getKey(), qjsResource);
                sResourcesDis.add(qjsResource);
            }
        }
        //生成bin
        for (int i = 0; i < sResourcesDis.size(); i++) {

            QjsResource qjsResource = sResourcesDis.get(i);
            String fielName = qjsResource.getId();
            if (fielName.endsWith("_g")) {
                fielName = fielName.replace("_g", "");
            }
            AssetManager assetManager = context.getAssets();
            try {
                InputStream assetFile = assetManager.open(fielName + ".png");
                Bitmap bitmap = BitmapFactory.decodeStream(assetFile);
                assetFile.close();
                QjsUtils.exportBin(bitmap, qjsResource.getColor(), true, false, qjsResource.getKey() + ".bin", getName(), context);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Hand resources, exported with the second flag true.
        List<QjsResource> hourMinuteResourcesDis = new ArrayList<>();
        Map<String, QjsResource> hourMinuteKeyTemp = new HashMap<>();
        //去重
        for (int i = 0; i < hourMinuteResources.size(); i++) {
            QjsResource qjsResource = hourMinuteResources.get(i);
            if (!hourMinuteKeyTemp.containsKey(qjsResource.getKey())) {
                hourMinuteKeyTemp.put(qjsResource.getKey(), qjsResource);
                hourMinuteResourcesDis.add(qjsResource);
            }
        }
        //生成bin
        for (int i = 0; i < hourMinuteResourcesDis.size(); i++) {
            QjsResource qjsResource = hourMinuteResourcesDis.get(i);
            String fielName = qjsResource.getId();
            if (fielName.endsWith("_g")) {
                fielName = fielName.replace("_g", "");
            }
            AssetManager assetManager = context.getAssets();
            try {
                InputStream assetFile = assetManager.open(fielName + ".png");
                Bitmap bitmap = BitmapFactory.decodeStream(assetFile);
                assetFile.close();
                QjsUtils.exportBin(bitmap, qjsResource.getColor(), false, true, qjsResource.getKey() + ".bin", getName(), context);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // The same hand resources again with both flags true; hourMinuteResources and a1Resources
        // hold the same entries, so this pass uses the same key.bin names as the one before.
        List<QjsResource> A1ResourcesDis = new ArrayList<>();
        Map<String, QjsResource> A1KeyTemp = new HashMap<>();
        //去重
        for (int i = 0; i < a1Resources.size(); i++) {
            QjsResource qjsResource = a1Resources.get(i);
            if (!A1KeyTemp.containsKey(qjsResource.getKey())) {
                A1KeyTemp.put(qjsResource.getKey(), qjsResource);
                A1ResourcesDis.add(qjsResource);
            }
        }
        //生成bin
        for (int i = 0; i < A1ResourcesDis.size(); i++) {
            QjsResource qjsResource = A1ResourcesDis.get(i);
            String fielName = qjsResource.getId();
            if (fielName.endsWith("_g")) {
                fielName = fielName.replace("_g", "");
            }
            AssetManager assetManager = context.getAssets();
            try {
                InputStream assetFile = assetManager.open(fielName + ".png");
                Bitmap bitmap = BitmapFactory.decodeStream(assetFile);
                assetFile.close();
                QjsUtils.exportBin(bitmap, qjsResource.getColor(), true, true, qjsResource.getKey() + ".bin", getName(), context);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        //Create main.js files
        //JW_{appid}.js
        //AOD_{appid}.js
        Log.i("QjsWatchface", "make: 生成main.js");
        // Both scripts come from the same widget list: the normal one, and an AOD one that leaves
        // out image and GIF widgets.
        String jwContent = generateMainJS(false);
        String aodContent = generateMainJS(true);
        Log.i("QjsWatchface", "make: 保存main.js");
        QjsUtils.writeMainJS(jwContent, false, getName(), context);
        QjsUtils.writeMainJS(aodContent, true, getName(), context);

        //package the QJS
        String fff = QjsUtils.packageQjs(getName(), context);
        // A null result is only logged; zipPath then becomes null, and the sync listener reads it
        // as it is.
        if (fff == null) {
            Log.e("QjsWatchface", "打包zip失败，请排查问题");
        }
        zipPath = fff;
    }

    /**
     * 生成 main.js，isAOT 为 true 时生成 AOD 版本
     *
     * @param isAOT
     * @return
     */
    private String generateMainJS(boolean isAOT) {

        // Output order: import lines for the base and widget dependencies, then a class named
        // prefix plus getName whose constructor calls super with appType (0 for AOD, 1 otherwise),
        // then start(), the lifecycle methods, and a globalThis assignment that exposes the class.
        String jwPrefix = "JW_";
        String aodPrefix = "AOD_";
        String prefix = isAOT ? aodPrefix : jwPrefix;
        int appType = isAOT ? 0 : 1;
        StringBuilder mainJSBuilder = new StringBuilder();

        Map<String, QjsDependence> depentdencesMap = new HashMap<String, QjsDependence>();
        List<QjsDependence> allDeps = new ArrayList<>();

        // Base dependencies come first and are not put in the map, so a widget dependency with the
        // same module as a base one is still added.
        allDeps.addAll(QjsDependence.baseDependences());

        // Widgets are scanned in list order, so the inserted gif and bg widgets' dependencies come
        // before those of the caller's widgets.
        for (int i = 0; i < getWidgetList().size(); i++) {
            QjsWidget qjsWidget = getWidgetList().get(i);
            for (int j = 0; j < qjsWidget.getDependences().size(); j++) {
                QjsDependence qjsDep = qjsWidget.getDependences().get(j);
                // The first dependency per module wins; the same module from a later widget is
                // skipped.
                if (!depentdencesMap.containsKey(qjsDep.getModule())) {
                    depentdencesMap.put(qjsDep.getModule(), qjsDep);
                    allDeps.add(qjsDep);
                } else {
                    continue;
                }
            }
        }

        for (int i = 0; i < allDeps.size(); i++) {
            QjsDependence dep = allDeps.get(i);
            mainJSBuilder.append(dep.toQjs() + "\n");
        }

        mainJSBuilder.append("\nclass " + prefix + getName() + " extends app {\n");
        mainJSBuilder.append("\tconstructor() {\n");
        // Locale.ENGLISH keeps the number in ASCII digits whatever the device locale is.
        mainJSBuilder.append(String.format(Locale.ENGLISH, "\t\tsuper(%d);\n", appType));
        mainJSBuilder.append("\t}\n");
        mainJSBuilder.append("\tstart() {\n");

        // Reads the field directly; it is the same list getWidgetList returns.
        for (int i = 0; i < widgetList.size(); i++) {
            QjsWidget qjsWidget = widgetList.get(i);
            if (qjsWidget instanceof QjsImage && isAOT) {
                // aod背景去掉
                continue;
            } else if (qjsWidget instanceof QjsGif && isAOT) {
                continue;
            }
            // index is the position in the full list, set whether or not earlier widgets were
            // skipped, so a widget has the same index in the normal and the AOD script.
            qjsWidget.index = i;
            mainJSBuilder.append(qjsWidget.start());
        }
        mainJSBuilder.append("\tlet __reserve = 0;\n");
        mainJSBuilder.append("\t}\n");


        generateLifecycleJS(mainJSBuilder, isAOT);

        mainJSBuilder.append("}\n");
        // E.g. for "diy0" the normal script ends with globalThis.JW_diy0 = JW_diy0;.
        mainJSBuilder.append(String.format(Locale.ENGLISH, "globalThis.%s%s = %s%s;", prefix, getName(), prefix, getName()));
        return mainJSBuilder.toString();
    }

    /**
     * Appends resume, pause and stop methods built from each widget's snippets, skipping image and
     * GIF widgets in AOD just as start() does, and returns the same builder it was given.
     */
    public StringBuilder generateLifecycleJS(StringBuilder mainJSBuilder, boolean isAOT) {
        StringBuilder resumeSB = new StringBuilder();
        StringBuilder pauseSB = new StringBuilder();
        // pause always begins with this.task(), so the pause method is written even when no widget
        // adds anything to it.
        pauseSB.append("\t\tthis.task();\n");
        StringBuilder stopSB = new StringBuilder();
        for (int i = 0; i < widgetList.size(); i++) {
            QjsWidget qjsWidget = widgetList.get(i);
            if (qjsWidget instanceof QjsImage && isAOT) {
                continue;
            } else if (qjsWidget instanceof QjsGif && isAOT) {
                continue;
            }
            // Same index assignment as in generateMainJS, so the lifecycle code uses the same
            // widget numbers as start().
            qjsWidget.index = i;
            //生命周期方法
            resumeSB.append(qjsWidget.Resume());
            pauseSB.append(qjsWidget.pause());
            stopSB.append(qjsWidget.stop());
        }

        // A method is written only when its widgets produced text; a buffer that reads exactly
        // "null", as when a single widget returns a null snippet, is also left out.
        if (resumeSB.length() > 0 && !"null".equals(resumeSB.toString()) && !"".equals(resumeSB.toString())) {
            mainJSBuilder.append("\tresume() {\n").append(resumeSB).append("\t}\n");
        }
        if (pauseSB.length() > 0 && !"null".equals(pauseSB.toString()) && !"".equals(pauseSB.toString())) {
            mainJSBuilder.append("\tpause() {\n").append(pauseSB).append("\t}\n");
        }
        if (stopSB.length() > 0 && !"null".equals(stopSB.toString()) && !"".equals(stopSB.toString())) {
            mainJSBuilder.append("\tstop() {\n").append(stopSB).append("\t}\n");
        }
        return mainJSBuilder;
    }
}
