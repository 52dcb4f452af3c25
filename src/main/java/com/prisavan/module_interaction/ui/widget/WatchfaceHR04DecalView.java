/*
 * Lets the user place and colour widgets and clock hands over a background, then renders and
 * packages the face for installation on the bound watch. Each decal is an ImageGroup in
 * mDecalImageGroupMap, keyed by slot (position.x), with -1 for the wallpaper; insertion order is
 * both the drawing order and the hit-test order. update and setAddDecal fill the map, onDraw and
 * onTouchEvent show and select its entries, and setDecalColor re-tints them. A matching
 * SaveWatchfaceEvent runs saveData, which renders bitmaps, builds a Watchface record through
 * saveDao and a QjsWatchface or CustomWatchface, then opens WatchfaceDiyInstallActivity; getData
 * rebuilds the map from a stored record.
 */
package com.prisavan.module_interaction.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Size;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.app.XConstants;
import com.prisavan.module_interaction.core.WatchfaceRes;
import com.prisavan.module_interaction.scaffold.LoadingDialogX;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_interaction.ui.page.customize.DIYManager;
import com.prisavan.module_interaction.ui.page.customize.HR04DecalItem;
import com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceItem;
import com.prisavan.module_interaction.ui.page.customize.SaveWatchfaceEvent;
import com.prisavan.module_interaction.ui.page.customize.WatchfaceDiyInstallActivity;
import com.prisavan.module_interaction.ui.page.customize.WatchfaceEditHR04Activity;
import com.prisavan.module_interaction.ui.page.menstrual.calendarview.CalendarUtil;
import com.prisavan.module_service.bean.Watchface;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.db.DatabaseManager;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceConfigManager;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.device_social.music.MusicCenter;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.DimensionUtils;
import com.prisavan.module_service.util.MessageEventAI;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.module_service.util.SM;
import com.prisavan.qjs.QjsWatchface;
import com.prisavan.qjs.QjsWidget;
import com.prisavan.qjs.widgets.QjsEmpty;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.CustomWatchface;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Widget;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WidgetType;
import com.cydetro.android.scaffold.app.Scaffold;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.ui.dialog.TipDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import me.goldze.mvvmhabit.utils.ConvertUtils;
import me.goldze.mvvmhabit.utils.ImageUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WatchfaceHR04DecalView extends BaseView {
    /**
     * True on API 28 and below. There the view renders in a software layer and the outline paints
     * get no DashPathEffect, so onDraw draws selection outlines through drawDashedRect.
     */
    private static final boolean IS_LOW_DEVICE = Build.VERSION.SDK_INT <= Build.VERSION_CODES.P;

    /**
     * Outline paint for the selected widget, the one whose map key equals moveTag;
     * mPaintForLineAndCircleDefault outlines every other widget.
     */
    private Paint mPaintForLineAndCircle;
    private Paint mPaintForLineAndCircleDefault;

    /**
     * Map key of the selected entry: a slot number, -1 for the wallpaper, or -2 for nothing.
     * decalCheck sets it on touch down, addDecal sets it for items added without initSelect, and
     * refreshEventBus resets it to -2; onDraw compares it with each key to pick the outline paint.
     */
    private int moveTag = -2;
    /**
     * A LinkedHashMap, so iteration follows insertion: later entries are drawn over earlier ones,
     * and decalCheck returns the earliest hit. Putting an existing key again keeps its place in
     * that order.
     */
    private Map<Integer, ImageGroup> mDecalImageGroupMap = new LinkedHashMap<>();
    /**
     * Background used when saving; null makes saveData fall back to the default background
     * drawable. setDecalBackground sets it, and deleteBg and refreshEventBus clear it.
     */
    private Bitmap bg;
    /**
     * Path of an animated background, where an empty string means no animation. saveData, saveDao
     * and QjsWatchfaceData call equals and isEmpty on it, so it has to hold a string before any
     * save; save() copies it from the event first.
     */
    private String mGif;
    private OnEventClickListener onClickListener;

    /**
     * Pixel size of the watch screen from the product config. It scales the installed background
     * and is passed to QjsWatchface and DIYManager.getQjsWidgetType; saveData reloads both values
     * before use.
     */
    public int watchWidth = DeviceConfigManager.getProductConfigs().getWidth();
    public int watchHeight = DeviceConfigManager.getProductConfigs().getHeight();

    /**
     * Thumbnail size in px: 244 by 300 on rectangular screens, 264 by 264 otherwise. saveData
     * reads the config sizes and then resets these to the same constants.
     */
    public int thumbnailWidth = DeviceDifferenceManager.isRectangularScreen() ? 244 : 264;
    public int thumbnailHeight = DeviceDifferenceManager.isRectangularScreen() ? 300 : 264;

    /**
     * Index of the preset layout, 0 to 4, that this view shows. It is the layout number in every
     * Point that update builds, and it is matched against SaveWatchfaceEvent.vpIndex and the
     * HR04_SELECT_INDEX value so only one of several views reacts.
     */
    public int vpIndex = 0;


    /**
     * Box for ordinary widgets in px, 66 by 30 dp; at density 3 that is 198 by 90.
     * getBitmapPoint(entry) uses it as the outline box, and the getTrans methods use it for slot
     * offsets.
     */
    public int widgetSmallWidth = CalendarUtil.dipToPx(getContext(), 66f);
    public int widgetSmallHeight = CalendarUtil.dipToPx(getContext(), 30f);

    /**
     * Box for dateTime widgets, 120 by 69 dp, which is 360 by 207 px at density 3; getData also
     * scales restored dateTime artwork to this size.
     */
    public int widgetBigWidth = CalendarUtil.dipToPx(getContext(), 120f);
    public int widgetBigHeight = CalendarUtil.dipToPx(getContext(), 69f);

    /**
     * Canvas size that slot offsets and hand-centre dots are measured from. onDraw sets both to
     * the view size on every frame, so getTransX and getTransY see 0 until the first draw;
     * saveData overwrites them with fixed dp sizes before rendering.
     */
    private float decalWidth = 0;
    private float decalHeight = 0;
    /**
     * Database id of the record being edited. setStyle lays out a preset only while it is -1, and
     * saveDao reuses it as the record id only when it is above 0 and saveName is set.
     */
    private long saveId = 0;
    private String saveName = "";

    /**
     * A 6 dp black dot drawn over the centre of the hands, on top of the coloured hour and minute
     * dots.
     */
    private Bitmap pointCenter = getPointCenterBitmap(6);
    private Bitmap pointCenterDonut = getPointCenterBitmap(8);

    private Watchface mWatchfaceBean;
    private final MutableLiveData<ProcessUiState<?>> proLiveData = new MutableLiveData<>();
    AtomicBoolean mapLoaded = new AtomicBoolean(false);


    /**
     * Receives a tap result on touch up: the group name, its style id and its Point of (slot,
     * layout), or "wallpaper", -1 and null when the selected key has no group.
     */
    public interface OnEventClickListener {
        void onSelectItem(String name, int resId, Point position);
    }

    private String mDecalBgPath;
    private String mDecalPath;
    /**
     * Extra px added to the hit area of every non-dateTime widget in pointCheck. The 4 dp extend
     * the box to the right and bottom before the matrix maps it.
     */
    private final float noDateElementPadding = DimensionUtils.dpToPx(4f);

    /**
     * Registers with EventBus at construction. The only unregister is the
     * UNREGISTER_WATCH_FACE_EVENTBUS string event, so the owner has to post it before dropping the
     * view. Older API levels switch to a software layer, matching the hand-drawn dashes used
     * there.
     */
    public WatchfaceHR04DecalView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        EventBus.getDefault().register(this);
        if (IS_LOW_DEVICE) {
            this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        init();
    }

    /**
     * Builds the two outline paints with a 2 px stroke, each with its own colour and alpha. On
     * newer API levels both get a dash of 6 px on and 6 px off, and onDraw draws plain lines with
     * them.
     */
    private void init() {
        mPaintForLineAndCircle = new Paint();
        mPaintForLineAndCircle.setAntiAlias(true);
        mPaintForLineAndCircle.setStrokeWidth(2);
        mPaintForLineAndCircle.setColor(0xFFFC4026);
        mPaintForLineAndCircle.setAlpha(170);

        mPaintForLineAndCircleDefault = new Paint();
        mPaintForLineAndCircleDefault.setAntiAlias(true);
        mPaintForLineAndCircleDefault.setStrokeWidth(2);
        mPaintForLineAndCircleDefault.setColor(Color.WHITE);
        mPaintForLineAndCircleDefault.setAlpha(200);

        if (!IS_LOW_DEVICE) {
            DashPathEffect dashPathEffect = new DashPathEffect(new float[]{6, 6}, 0);
            mPaintForLineAndCircle.setPathEffect(dashPathEffect);
            mPaintForLineAndCircleDefault.setPathEffect(dashPathEffect);
        }

        // 默认背景
        this.setBackground(ResourceUtils.getDrawable(DeviceDifferenceManager.isRectangularScreen() ? R.drawable.device_ui_module_customize_hr04_rectangular_default_bg : R.drawable.device_ui_module_customize_hr04_default_bg));

        invalidate();
    }

    /**
     * 接收通知,通知保存
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void save(SaveWatchfaceEvent saveWatchfaceEvent) {
        // Only the view whose vpIndex matches the event saves, and only after layout: saveData
        // builds bitmaps at getWidth() by getHeight(), and Bitmap.createBitmap throws for a zero
        // size. The event supplies saveId and the animation path before saveData runs with id 0.
        if (saveWatchfaceEvent != null && saveWatchfaceEvent.vpIndex == vpIndex && getHeight() > 0 && getWidth() > 0) {
            saveId = saveWatchfaceEvent.saveId;
            mGif = saveWatchfaceEvent.gifString;
            DeviceLogger.info("WatchfaceHR04DecalView，SaveWatchfaceEvent---收到广播，开始推送AI图片，mGif=" + mGif);
            saveData(saveWatchfaceEvent.defaultTipDialog, saveWatchfaceEvent.defaultWaitDialog, saveWatchfaceEvent.activity, 0);
            // Once saveData has started the install screen, devices with the telephone feature
            // also get a PAUSE event posted for media audio.
            if (DeviceDifferenceManager.hasTelephoneFeature()) {
                EventBus.getDefault().post(MusicCenter.MC_MEDIA_AUDIO_UPDATE.PAUSE);
                DeviceLogger.info("【customize】WatchfaceHR04DecalView install music PAUSE");
            }
        }
    }

    /**
     * <p> AI 下发广播,设置背景
     *
     * @param data
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServiceEventMainThread(MessageEventAI data) {
        // Handles only the device_ai_decalbackground_onhr04 message, whose object is a Map holding
        // the file path under decal_background_filepath. A missing or empty path is ignored, and
        // setDecalBackground ignores a null bitmap.
        if (data != null && data.getMessage() != null) {
            switch (data.getMessage()) {
                case "device_ai_decalbackground_onhr04":
                    Log.e("decal_view", "WatchfaceHR04DecalView，DEVICE_AI_DECALBACKGROUND---收到广播，设置AI图片背景，");
                    Map map = (Map) data.getObject();
                    String backgroundFilepath = (String) (map.get("decal_background_filepath"));
                    Log.e("decal_view", "WatchfaceHR04DecalView---DEVICE_AI_DECALBACKGROUND---backgroundFilepath=" + backgroundFilepath);
                    if (!TextUtils.isEmpty(backgroundFilepath)) {
                        Log.e("decal_view", "WatchfaceHR04DecalView---DEVICE_AI_DECALBACKGROUND---setDecalBackground(ImageUtils.getBitmapByPath(backgroundFilepath))");
                        setDecalBackground(ImageUtils.getBitmapByPath(backgroundFilepath));
                    }
                    break;
            }
        }
    }

    /**
     * 注销事件
     *
     * @param type
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void unRegisterEventBus(String type) {
        // Both String subscribers receive every String posted on the bus and filter by value; this
        // one ends the registration made in the constructor.
        if ("UNREGISTER_WATCH_FACE_EVENTBUS".equals(type))
            EventBus.getDefault().unregister(this);
    }

    /**
     * 刷新图片
     *
     * @param type
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(String type) {
        // Resets only the page whose vpIndex equals the HR04_SELECT_INDEX int read through SM. It
        // restores the default background, drops the saved background bitmap, rebuilds the preset
        // layout regardless of saveId, and clears the selection.
        if ("REFRESH_WATCH_FACE_EVENTBUS".equals(type) && SM.spLoadInt(Scaffold.getContext(), "HR04_SELECT_INDEX") == vpIndex) {
            this.setBackground(ResourceUtils.getDrawable(DeviceDifferenceManager.isRectangularScreen() ? R.drawable.device_ui_module_customize_hr04_rectangular_default_bg : R.drawable.device_ui_module_customize_hr04_default_bg));
            bg = null;
            update(vpIndex);
            moveTag = -2;
        }
    }

    public void setOnEventClickListener(OnEventClickListener OnTextEventClickListener) {
        onClickListener = OnTextEventClickListener;
    }

    /**
     * For each map entry in insertion order, draws the outline, then the widget, then the
     * hand-centre dots; the background itself is the view background. Width and height are read
     * again on every frame into decalWidth and decalHeight for the placement helpers.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        decalWidth = getWidth();
        decalHeight = getHeight();


        for (Map.Entry<Integer, ImageGroup> integerImageGroupEntry : mDecalImageGroupMap.entrySet()) {

            if (integerImageGroupEntry.getValue() != null && integerImageGroupEntry.getValue().bitmap != null) {
                // Corners of the fixed widget box mapped by the group's matrix, as x,y pairs in
                // the order left-top, right-top, left-bottom, right-bottom.
                float[] pointColor = getBitmapPoint(integerImageGroupEntry);

                //left top
                float x1 = pointColor[0];
                float y1 = pointColor[1];

                // right top
                float x2 = pointColor[2];
                float y2 = pointColor[3];

                //left bottom
                float x3 = pointColor[4];
                float y3 = pointColor[5];

                // right bottom
                float x4 = pointColor[6];
                float y4 = pointColor[7];

                // Hands and the wallpaper get no outline. The rect is the axis-aligned bounds of
                // the four corners; for example, a box mapped to x 100..298 and y 50..140 gives
                // (100, 50, 298, 140).
                if (!integerImageGroupEntry.getValue().name.contains("clock") && !integerImageGroupEntry.getValue().name.contains("wallpaper")) {
                    float a = Math.min(Math.min(x1, x2), Math.min(x3, x4));
                    float b = Math.min(Math.min(y1, y2), Math.min(y3, y4));
                    float c = Math.max(Math.max(x1, x2), Math.max(x3, x4));
                    float d = Math.max(Math.max(y1, y2), Math.max(y3, y4));
                    RectF rectF = new RectF(a, b, c, d);
                    // Older API levels have no path effect, so dashes are drawn one by one around
                    // the bounding rect. Newer ones draw the four mapped edges with the dashed
                    // paint, which also follows a rotated box.
                    if (IS_LOW_DEVICE) {
                        if (integerImageGroupEntry.getKey() == moveTag) {
                            //画矩形虚线
                            drawDashedRect(canvas, rectF, mPaintForLineAndCircle);
                        } else {
                            //画矩形虚线
                            drawDashedRect(canvas, rectF, mPaintForLineAndCircleDefault);
                        }
                    } else {
                        if (integerImageGroupEntry.getKey() == moveTag) {
                            //画矩形虚线
                            canvas.drawLine(x1, y1, x2, y2, mPaintForLineAndCircle);
                            canvas.drawLine(x2, y2, x4, y4, mPaintForLineAndCircle);
                            canvas.drawLine(x4, y4, x3, y3, mPaintForLineAndCircle);
                            canvas.drawLine(x3, y3, x1, y1, mPaintForLineAndCircle);
                        } else {
                            //画矩形虚线
                            canvas.drawLine(x1, y1, x2, y2, mPaintForLineAndCircleDefault);
                            canvas.drawLine(x2, y2, x4, y4, mPaintForLineAndCircleDefault);
                            canvas.drawLine(x4, y4, x3, y3, mPaintForLineAndCircleDefault);
                            canvas.drawLine(x3, y3, x1, y1, mPaintForLineAndCircleDefault);
                        }
                    }
                }

                // draw bitmap

                if (integerImageGroupEntry.getValue().id != -1) {
                    // Passes left x, right x, top y and bottom y. x1 and x4 are the left-top and
                    // right-bottom x values, and y2 and y3 the right-top and left-bottom y values,
                    // which for an unrotated box are the top and bottom edges.
                    onDrawWeightBitmap(integerImageGroupEntry.getValue(), x1, x4, y2, y3, canvas);

                }
            }

            // draw position center
            if (integerImageGroupEntry.getValue().name.equals("clockHour") && integerImageGroupEntry.getValue().id != -1) {
                // The centre dots sit outside the bitmap check, so they are drawn for an active
                // hand even without a bitmap. The hour dot is 10 dp in the hour colour and the
                // minute dot 9 dp in the minute colour, each offset from the view centre by fixed
                // dp amounts.
                canvas.drawBitmap(getPointCenterBitmap(10, integerImageGroupEntry.getValue().color), decalWidth / 2 - CalendarUtil.dipToPx(getContext(), 4f), decalHeight / 2 - CalendarUtil.dipToPx(getContext(), 3.8f), mPaintForBitmap);
            }


            if (integerImageGroupEntry.getValue().name.equals("clockMinute") && integerImageGroupEntry.getValue().id != -1) {
                canvas.drawBitmap(getPointCenterBitmap(9, integerImageGroupEntry.getValue().color), decalWidth / 2 - CalendarUtil.dipToPx(getContext(), 3.5f), decalHeight / 2 - CalendarUtil.dipToPx(getContext(), 3.3f), mPaintForBitmap);

            }

            if (integerImageGroupEntry.getValue().name.equals("clockHour") && integerImageGroupEntry.getValue().id != -1
                    || integerImageGroupEntry.getValue().name.equals("clockMinute") && integerImageGroupEntry.getValue().id != -1
                    || integerImageGroupEntry.getValue().name.equals("clockSecond") && integerImageGroupEntry.getValue().id != -1) {

                // The black 6 dp dot is drawn once for each active hand, so it ends up on top of
                // the coloured dots of hands that came earlier in the map.
                canvas.drawBitmap(pointCenter, decalWidth / 2 - CalendarUtil.dipToPx(getContext(), 2f), decalHeight / 2 - CalendarUtil.dipToPx(getContext(), 1.5f), mPaintForBitmap);
            }
        }
    }

    /**
     * Maps the fixed widget box rather than the bitmap bounds, so every outline of a kind has the
     * same size: the big box for names containing dateTime, the small one otherwise. Example: the
     * small box of 198 by 90 under a translate of (100, 50) gives [100, 50, 298, 50, 100, 140,
     * 298, 140].
     */
    private float[] getBitmapPoint(Map.Entry<Integer, ImageGroup> integerImageGroupEntry) {
        float[] pointScale;

        if (integerImageGroupEntry.getValue().name.contains("dateTime")) {
            pointScale = new float[]{0, 0, widgetBigWidth, 0, 0, widgetBigHeight, widgetBigWidth, widgetBigHeight};
        } else {
            pointScale = new float[]{0, 0, widgetSmallWidth, 0, 0, widgetSmallHeight, widgetSmallWidth, widgetSmallHeight};
        }

        float[] dst = new float[8];

        integerImageGroupEntry.getValue().matrix.mapPoints(dst, pointScale);

        return dst;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Taps only select. Down hit-tests with decalCheck and stores the key in moveTag, move is
     * ignored so nothing is dragged, and up reports the selection and redraws the outline.
     * Returning true keeps every later event of the gesture coming to this view.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                anchorX = event.getX();
                anchorY = event.getY();
                moveTag = decalCheck(anchorX, anchorY);
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:

                // onClickListener is called without a null check, so it has to be set before the
                // first touch ends. A key with no group, such as -2, reports "wallpaper"; the
                // wallpaper group itself reports its name, id 0 and Point (0, 0).
                if (mDecalImageGroupMap.get(moveTag) == null) {
                    onClickListener.onSelectItem("wallpaper", -1, null);
                } else {
                    onClickListener.onSelectItem(mDecalImageGroupMap.get(moveTag).name, mDecalImageGroupMap.get(moveTag).id, mDecalImageGroupMap.get(moveTag).position);
                }
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Hit test against the bitmap's own bounds, not the outline box. The rect is mapped through
     * the matrix, which gives the bounding box for a rotated matrix. Example: a 150 by 60 bitmap
     * translated to (100, 50) with 12 px padding covers x 100..262 and y 50..122. Needs a non-null
     * bitmap, so callers skip the wallpaper.
     */
    private boolean pointCheck(WatchfaceHR04DecalView.ImageGroup imageGroup, float x, float y) {
        RectF rectFBase;
        if (imageGroup.name.equals("dateTime") || imageGroup.name.equals("dateTimeBig")) {
            rectFBase = new RectF(0, 0, imageGroup.bitmap.getWidth(), imageGroup.bitmap.getHeight());
        } else {
            rectFBase = new RectF(0, 0, imageGroup.bitmap.getWidth() + noDateElementPadding, imageGroup.bitmap.getHeight() + noDateElementPadding);
        }
        RectF rectFTrans = new RectF();
        Matrix matrix = imageGroup.matrix;
        matrix.mapRect(rectFTrans, rectFBase);
        return rectFTrans.contains(x, y);
    }

    /**
     * Two passes over the map. The first checks ordinary widgets in insertion order, and the first
     * whose hit area holds the point wins. Otherwise the hands are chosen whatever the point: the
     * first hand entry with an id other than -1 is returned, so a tap on empty dial selects the
     * hands whenever one is shown.
     */
    private int decalCheck(float x, float y) {
        // 逐个检测

        for (Map.Entry<Integer, ImageGroup> iteratorImageGroup : mDecalImageGroupMap.entrySet()) {
            if (iteratorImageGroup.getValue().name.equals("clockSecond") || iteratorImageGroup.getValue().name.equals("clockMinute") || iteratorImageGroup.getValue().name.equals("clockHour") || iteratorImageGroup.getValue().name.equals("wallpaper")) {
                continue;
            }
            if (pointCheck(iteratorImageGroup.getValue(), x, y)) {
                return iteratorImageGroup.getKey();
            }
        }
        // -2 means that no hand entry exists. When every hand is hidden, clock ends as the key of
        // the last hand seen, and that key is returned.
        int clock = -2;

        for (Map.Entry<Integer, ImageGroup> iteratorImageGroup : mDecalImageGroupMap.entrySet()) {
            if (iteratorImageGroup.getValue().name.equals("clockSecond") || iteratorImageGroup.getValue().name.equals("clockMinute") || iteratorImageGroup.getValue().name.equals("clockHour")) {
                clock = iteratorImageGroup.getKey();
                if (iteratorImageGroup.getValue().id != -1) {
                    return iteratorImageGroup.getKey();
                }
            }
        }

        // With no hands at all, an existing wallpaper entry is selected; otherwise -2 leaves
        // nothing selected. Example: layout 3, which has no hands, with a background and a tap
        // outside every widget returns -1.
        if (clock == -2 && mDecalImageGroupMap.get(-1) != null) {
            return -1;
        }

        return clock;
    }

    /**
     * Stores the id, then for any id other than -1 loads the record for the current user and bound
     * device on the io scheduler and passes it to getData on the main thread. With no bound device
     * nothing loads; query errors and exceptions thrown here are only logged.
     */
    public void setSaveId(int id) {
        saveId = id;
        try {
            if (id != -1) {
                BindDevice devices = DeviceBindManager.getBindDevice();
                if (devices != null) {
                    DatabaseManager.database().watchfaceLocal().select(id, SecurityContextHolder.getUser().userInfoId, devices.deviceId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    this::getData,
                                    ex -> Logger.Companion.error(null, ex)
                            );
                }
            }
        } catch (Exception e) {
            Logger.Companion.error(null, e);
        }
    }

    /**
     * A preset is laid out only while saveId is -1. saveId starts at 0, so setSaveId(-1) has to
     * run first for a new face, while a saved face keeps the map that getData builds.
     */
    public void setStyle(int index) {
        vpIndex = index;
        if (saveId != -1) {
            return;
        }
        update(index);
    }

    /**
     * Rebuilds the map for a preset layout. Every item uses colour -9, which sends setAddDecal to
     * addDecal, and initSelect true, which leaves moveTag alone. Each Point is (slot, layout
     * index); slots count from 1 and become both the map key and, minus one, the widget-list index
     * when saving.
     */
    public void update(int index) {
        // Clearing also drops the wallpaper entry at -1, though the view background stays. An
        // index outside 0 to 4 leaves the map empty.
        mDecalImageGroupMap.clear();
        switch (index) {
            // Layout 4 is the only one with hands. They take slots 5 to 7, which getTransX and
            // getTransY centre, and the saved widget list grows to 7 places.
            case 4:
                setAddDecal(new HR04DecalItem(HR04WatchfaceItem.batteryLeft, -9, new Point(1, index), true));
                setAddDecal(new HR04DecalItem(HR04WatchfaceItem.hearRateLeft, -9, new Point(2, index), true));
                setAddDecal(new HR04DecalItem(HR04WatchfaceItem.stepsLeft, -9, new Point(3, index), true));
                setAddDecal(new HR04DecalItem(HR04WatchfaceItem.date1, -9, new Point(4, index), true));
                setAddDecal(new HR04DecalItem(HR04WatchfaceItem.clockHour, -9, new Point(5, index), true));
                setAddDecal(new HR04DecalItem(HR04WatchfaceItem.clockMinute, -9, new Point(6, index), true));
                setAddDecal(new HR04DecalItem(HR04WatchfaceItem.clockSecond, -9, new Point(7, index), true));
                break;
            case 3:
                setAddDecal(new HR04DecalItem(HR04WatchfaceItem.weatherLeft, -9, new Point(1, index), true));
                setAddDecal(new HR04DecalItem(HR04WatchfaceItem.batteryLeft, -9, new Point(2, index), true));
                setAddDecal(new HR04DecalItem(HR04WatchfaceItem.stepsLeft, -9, new Point(3, index), true));
                setAddDecal(new HR04DecalItem(HR04WatchfaceItem.dateTimeBig, -9, new Point(4, index), true));
                break;
            case 2:
                // Rectangular screens get three widgets in layouts 1 and 2, while round ones get
                // four, including steps.
                if (!DeviceDifferenceManager.isRectangularScreen()) {
                    setAddDecal(new HR04DecalItem(HR04WatchfaceItem.hearRateLeft, -9, new Point(1, index), true));
                    setAddDecal(new HR04DecalItem(HR04WatchfaceItem.dateTimeSmall, -9, new Point(2, index), true));
                    setAddDecal(new HR04DecalItem(HR04WatchfaceItem.stepsLeft, -9, new Point(3, index), true));
                    setAddDecal(new HR04DecalItem(HR04WatchfaceItem.caloriesLeft, -9, new Point(4, index), true));
                } else {
                    setAddDecal(new HR04DecalItem(HR04WatchfaceItem.hearRateLeft, -9, new Point(1, index), true));
                    setAddDecal(new HR04DecalItem(HR04WatchfaceItem.dateTimeSmall, -9, new Point(2, index), true));
                    setAddDecal(new HR04DecalItem(HR04WatchfaceItem.caloriesLeft, -9, new Point(3, index), true));
                }
                break;
            case 1:
                if (!DeviceDifferenceManager.isRectangularScreen()) {
                    setAddDecal(new HR04DecalItem(HR04WatchfaceItem.hearRateLeft, -9, new Point(1, index), true));
                    setAddDecal(new HR04DecalItem(HR04WatchfaceItem.stepsLeft, -9, new Point(2, index), true));
                    setAddDecal(new HR04DecalItem(HR04WatchfaceItem.dateTimeSmall, -9, new Point(3, index), true));
                    setAddDecal(new HR04DecalItem(HR04WatchfaceItem.caloriesLeft, -9, new Point(4, index), true));
                } else {
                    setAddDecal(new HR04DecalItem(HR04WatchfaceItem.hearRateLeft, -9, new Point(1, index), true));
                    setAddDecal(new HR04DecalItem(HR04WatchfaceItem.dateTimeSmall, -9, new Point(2, index), true));
                    setAddDecal(new HR04DecalItem(HR04WatchfaceItem.caloriesLeft, -9, new Point(3, index), true));
                }
                break;
            case 0:
                // With AI support and an animation path set, layout 0 keeps only the large
                // date-time; otherwise it adds three ordinary widgets. The choice depends on what
                // setDecalGif or save stored in mGif earlier.
                if (DeviceConfigManager.getProductConfigs().getHasAI() && !(mGif == null || mGif.equals(""))) {
                    setAddDecal(new HR04DecalItem(HR04WatchfaceItem.dateTimeBig, -9, new Point(1, index), true));
                } else {
                    setAddDecal(new HR04DecalItem(HR04WatchfaceItem.dateTimeBig, -9, new Point(1, index), true));
                    setAddDecal(new HR04DecalItem(HR04WatchfaceItem.caloriesLeft, -9, new Point(2, index), true));
                    setAddDecal(new HR04DecalItem(HR04WatchfaceItem.hearRateLeft, -9, new Point(3, index), true));
                    setAddDecal(new HR04DecalItem(HR04WatchfaceItem.stepsLeft, -9, new Point(4, index), true));
                }
                break;

            default:
                break;
        }
        invalidate();
    }

    /**
     * The group name is resolved first, since for Default and deleteBg items getName already
     * performs the removal and returns null. Items without a bitmap from
     * DIYManager.getPointCenterBitmap are dropped. Colour -9 places or replaces the decal; any
     * other value only re-colours the group at slot position.x, or the named hand.
     */
    public void setAddDecal(HR04DecalItem decalItem) {
        if (decalItem != null) {
            if (decalItem.watchfaceItem == null) {
                return;
            }
            String name = getName(decalItem);
            if (name == null) {
                return;
            }
            Bitmap bitmap = DIYManager.getPointCenterBitmap(decalItem.watchfaceItem);
            if (bitmap == null) {
                return;
            }
            int id = DIYManager.getDecalId(decalItem.watchfaceItem);
            if (decalItem.color == -9) {
                addDecal(name, bitmap, id, decalItem);
            } else {
                setDecalColor(decalItem.position.x, decalItem.color, name);
            }
        }
    }

    /**
     * Folds item variants into group names: the Top, Bottom, Left and Right forms of a widget
     * share one name, dateTimeSmall becomes dateTime and dateTimeBig keeps its own name. Each
     * Default variant calls remove on its group and returns null, as do deleteBg and any unlisted
     * item.
     */
    private String getName(HR04DecalItem decalItem) {
        switch (decalItem.watchfaceItem) {
            case wallpaperCamera:
            case wallpaperPhoto:
            case wallpaperColor:
            case wallpaperVideo: {
                return "wallpaper";
            }
            case clockHourDefault:
                remove("clockHour", decalItem);
                return null;
            case clockHour:
                return "clockHour";
            case clockMinuteDefault:
                remove("clockMinute", decalItem);
                return null;
            case clockMinute:
                return "clockMinute";
            case clockSecondDefault:
                remove("clockSecond", decalItem);
                return null;
            case clockSecond:
                return "clockSecond";
            case dateTimeDefault:
                remove("dateTime", decalItem);
                return null;
            case dateTimeSmall:
                return "dateTime";
            case dateTimeBig:
                return "dateTimeBig";
            case batteryDefault:
                remove("battery", decalItem);
                return null;
            case batteryTop:
            case batteryBottom:
            case batteryLeft:
            case batteryRight:
                return "battery";
            case stepsDefault:
                remove("exerciseStep", decalItem);
                return null;
            case stepsTop:
            case stepsBottom:
            case stepsLeft:
            case stepsRight:
                return "exerciseStep";
            case weatherDefault:
                remove("weather", decalItem);
                return null;
            case weatherTop:
            case weatherBottom:
            case weatherLeft:
            case weatherRight:
                return "weather";
            case caloriesDefault:
                remove("exerciseCalories", decalItem);
                return null;
            case caloriesTop:
            case caloriesBottom:
            case caloriesLeft:
            case caloriesRight:
                return "exerciseCalories";
            case hearRateDefault:
                remove("heartRate", decalItem);
                return null;
            case hearRateTop:
            case hearRateBottom:
            case hearRateLeft:
            case hearRateRight:
                return "heartRate";
            case activeTimeDefault:
                remove("exerciseTime", decalItem);
                return null;
            case activeTimeTop:
            case activeTimeBottom:
            case activeTimeLeft:
            case activeTimeRight:
                return "exerciseTime";
            case distanceDefault:
                remove("exerciseDistance", decalItem);
                return null;
            case distanceTop:
            case distanceBottom:
            case distanceLeft:
            case distanceRight:
                return "exerciseDistance";
            case dateDefault:
                remove("date", decalItem);
                return null;
            case date1:
                return "date";
            // Removes the wallpaper entry and clears bg, so saveDao writes no background file and
            // saveData falls back to the default drawable.
            case deleteBg: {
                mDecalImageGroupMap.remove(-1);
                setBackground(ResourceUtils.getDrawable(DeviceDifferenceManager.isRectangularScreen() ? R.drawable.device_ui_module_customize_hr04_rectangular_default_bg : R.drawable.device_ui_module_customize_hr04_default_bg));
                bg = null;
                invalidate();
            }
            return null;
            default:
                return null;
        }
    }

    /**
     * Hides instead of deleting: the first match gets id -1 and stays in the map with its slot,
     * matrix and colour, so onDraw skips it and saving treats it as inactive. A match is the same
     * name in the same slot, the same hand name in any slot, or, for dateTime, any name containing
     * dateTime, which includes dateTimeBig.
     */
    public void remove(String name, HR04DecalItem decalItem) {
        for (Map.Entry<Integer, ImageGroup> integerImageGroupEntry : mDecalImageGroupMap.entrySet()) {
            if (integerImageGroupEntry.getValue().id != -1 && name.equals(integerImageGroupEntry.getValue().name) && integerImageGroupEntry.getValue().position.x == decalItem.position.x) {
                integerImageGroupEntry.getValue().id = -1;

                break;
            }
            if (integerImageGroupEntry.getValue().id != -1 && name.equals(integerImageGroupEntry.getValue().name) && integerImageGroupEntry.getValue().name.contains("clock")) {
                integerImageGroupEntry.getValue().id = -1;

                break;
            }
            if (integerImageGroupEntry.getValue().id != -1 && name.equals("dateTime") && integerImageGroupEntry.getValue().name.contains("dateTime")) {
                integerImageGroupEntry.getValue().id = -1;
                break;
            }
        }
        invalidate();
    }

    /**
     * Two cases. A slot not yet in the map gets a group with a freshly computed translation; a
     * slot already present keeps its matrix and only swaps bitmap, style id and name. Items added
     * with initSelect false become the selection.
     */
    public void addDecal(String name, Bitmap bitmap, int resId, HR04DecalItem decalItem) {
        if (!decalItem.initSelect) {
            moveTag = decalItem.position.x;
        }
        if (decalItem.position == null) {
            return;
        }
        if (!mDecalImageGroupMap.containsKey(decalItem.position.x)) {
            // Walks a copy of the entries from the end, so entries can be removed from the live
            // map during the walk. Only dateTime kinds reuse a group found with the same slot
            // number.
            ListIterator<Map.Entry<Integer, ImageGroup>> li = new ArrayList<>(mDecalImageGroupMap.entrySet()).listIterator(mDecalImageGroupMap.size());
            ImageGroup imageGroupOld = null;

            while (li.hasPrevious()) {
                final Map.Entry<Integer, ImageGroup> entry = li.previous();
                if (entry.getValue().position.x == decalItem.position.x) {
                    if (name.contains("dateTime")) {
                        imageGroupOld = entry.getValue();
                        mDecalImageGroupMap.remove(entry.getKey());
                    }
                }
            }

            // New groups start white, except the second hand, which starts at 0xFFD20F31. A reused
            // group gets a new matrix and position, and while it is active its colour is applied
            // to the new bitmap.
            if (imageGroupOld == null) {
                ImageGroup imageGroup = new ImageGroup();
                if (name.equals("clockSecond")) {
                    imageGroup.color = 0xFFD20F31;
                } else {
                    imageGroup.color = Color.WHITE;
                }
                imageGroupOld = imageGroup;
            } else {
                imageGroupOld.matrix = null;
                imageGroupOld.position = null;
                imageGroupOld.matrix = new Matrix();
                imageGroupOld.position = new Point();

                if (imageGroupOld.id != -1) {
                    bitmap = DIYManager.makeTintBitmap(bitmap, imageGroupOld.color);
                }
            }

            // Offsets come from the table for the screen shape, keyed by (slot, layout).
            boolean millySix = DeviceDifferenceManager.isRectangularScreen();
            int transX = millySix ? getTransXRectangle(bitmap.getWidth(), decalItem.position) : getTransX(bitmap.getWidth(), decalItem.position);
            int transY = millySix ? getTransYRectangle(bitmap.getWidth(), decalItem.position) : getTransY(bitmap.getHeight(), decalItem.position);
            // Hands ignore the tables and centre on the view, and their vertical offset also
            // subtracts the bitmap width. Example: a 600 by 600 view and a 60 px wide hand give
            // (270, 270), with the second hand 1 dp further right.
            if (name.contains("clock")) {
                if (name.equals("clockSecond")) {
                    transX = (getWidth() - bitmap.getWidth()) / 2 + CalendarUtil.dipToPx(getContext(), 1f);
                } else {
                    transX = (getWidth() - bitmap.getWidth()) / 2;
                }
                transY = (getHeight() - bitmap.getWidth()) / 2;
            }
            // The translate goes onto an identity matrix, new or freshly reset, so the placement
            // is exactly (transX, transY).
            imageGroupOld.matrix.postTranslate(transX, transY);

            // change id, position
            imageGroupOld.position.set(decalItem.position.x, decalItem.position.y);
            imageGroupOld.bitmap = bitmap;
            // set id
            imageGroupOld.id = resId;

            // set name
            imageGroupOld.name = name;

            // add Map
            mDecalImageGroupMap.put(decalItem.position.x, imageGroupOld);

        } else {
            // An existing non-hand slot keeps its matrix and position, so a style change leaves
            // the widget where it was. An active group other than weather keeps its colour by
            // tinting the new bitmap; weather or a hidden group goes back to white and the raw
            // bitmap.
            if (!name.contains("clock")) {
                ImageGroup imageGroup = mDecalImageGroupMap.get(decalItem.position.x);
                if (imageGroup != null) {
                    if (imageGroup.id != -1 && !name.equals("weather")) {
                        imageGroup.bitmap = DIYManager.makeTintBitmap(bitmap, imageGroup.color);
                    } else {
                        imageGroup.color = Color.WHITE;
                        imageGroup.bitmap = bitmap;
                    }
                    imageGroup.id = resId;
                    imageGroup.name = name;
                }
            } else {
                // Hands are found by name, and the last entry with that name wins. A missing hand
                // is created centred with the item's Point, and a hidden one gets its default
                // colour back before tinting. The entry is stored under its own position.x, which
                // for a found hand is the slot it already had.
                ImageGroup imageGroup = null;
                Iterator<Map.Entry<Integer, ImageGroup>> iterator = mDecalImageGroupMap.entrySet().iterator();
                while (iterator.hasNext()) {
                    final Map.Entry<Integer, ImageGroup> next = iterator.next();
                    if (next.getValue().name.equals(name)) {
                        imageGroup = next.getValue();
                    }
                }
                if (imageGroup == null) {
                    imageGroup = new ImageGroup();
                    if (name.equals("clockSecond")) {
                        imageGroup.color = 0xFFD20F31;
                    } else {
                        imageGroup.color = Color.WHITE;
                    }
                    int transX = (getWidth() - bitmap.getWidth()) / 2;
                    int transY = (getHeight() - bitmap.getWidth()) / 2;
                    imageGroup.matrix.postTranslate(transX, transY);
                    imageGroup.position = decalItem.position;
                } else {
                    if (imageGroup.id == -1) {
                        if (name.equals("clockSecond")) {
                            imageGroup.color = 0xFFD20F31;
                        } else {
                            imageGroup.color = 0xFFFFFFFF;
                        }
                    }
                    bitmap = DIYManager.makeTintBitmap(bitmap, imageGroup.color);
                }
                imageGroup.bitmap = bitmap;
                imageGroup.id = resId;
                imageGroup.name = name;
                mDecalImageGroupMap.put(imageGroup.position.x, imageGroup);
            }
        }
        invalidate();
    }

    /**
     * Y offset in pixels for (slot point.x, layout point.y) on non-rectangular screens. bitmapSize is used
     * only to centre the hands in slots 5 to 7, and unlisted pairs give 0. Example: layout 1 slot
     * 2 with decalHeight 600 and widgetSmallHeight 90 gives (600 - 90) / 2 = 255.
     */
    private int getTransY(int bitmapSize, Point point) {
        // Distances in dp are converted on every call, so a slot's px offset follows the density:
        // slot 1 of layout 0 sits 20 dp from the top, which is 60 px at density 3.
        int y = point.y;
        switch (y) {
            case 0:
                switch (point.x) {
                    case 1:
                        return CalendarUtil.dipToPx(getContext(), 20f);
                    case 2:
                    case 3:
                        return (int) (decalHeight - CalendarUtil.dipToPx(getContext(), 70f));
                    case 4:
                        return (int) (decalHeight - CalendarUtil.dipToPx(getContext(), 35f));
                    default:


                }
                break;
            case 1:
                switch (point.x) {
                    case 1:
                        return CalendarUtil.dipToPx(getContext(), 15f);
                    case 2:
                        return (int) ((decalHeight - widgetSmallHeight) / 2);
                    case 3:
                        return (int) ((decalHeight - widgetBigHeight) / 2);
                    case 4:
                        return (int) (decalHeight - CalendarUtil.dipToPx(getContext(), 40f));
                    default:

                }
                break;
            case 2:
                switch (point.x) {
                    case 1:
                        return CalendarUtil.dipToPx(getContext(), 5f);
                    case 2:
                        return (int) ((decalHeight - widgetBigHeight) / 2);
                    case 3:
                        return (int) ((decalHeight - widgetSmallHeight) / 2);
                    case 4:
                        return (int) (decalHeight - CalendarUtil.dipToPx(getContext(), 35f));
                    default:

                }
                break;
            case 3:
                switch (point.x) {
                    case 1:
                        return CalendarUtil.dipToPx(getContext(), 10f);
                    case 2:
                    case 3:
                        return (int) ((decalHeight - widgetSmallHeight) / 2f - widgetSmallHeight * 0.5);
                    case 4:
                        return (int) (decalHeight - widgetBigHeight * 1.2);
                    default:

                }
                break;
            case 4:
                switch (point.x) {
                    case 1:
                        return CalendarUtil.dipToPx(getContext(), 5f);
                    case 2:
                    case 3:
                        return (int) ((decalHeight - widgetSmallHeight) / 2f + widgetSmallHeight);
                    case 4:
                        return (int) (decalHeight - CalendarUtil.dipToPx(getContext(), 35f));
                    case 5:
                    case 6:
                    case 7:
                        return (int) ((decalHeight - bitmapSize) / 2);
                    default:

                }
                break;
            default:
        }
        return 0;
    }

    /**
     * X offset for the same pairs; bitmapSize is the bitmap width. Example: layout 0 slot 3 with decalWidth
     * 600 and widgetSmallWidth 198 gives (int) (600 - 257.4) = 342.
     */
    private int getTransX(int bitmapSize, Point point) {
        // Pairs without an entry start at x 0, such as layout 1 slot 2. Layout 0 slot 2 sits at
        // 0.3 widget widths, (int) 59.4 = 59 for a 198 px widget.
        int y = point.y;
        switch (y) {
            case 0:
                switch (point.x) {
                    case 1:
                        return (int) ((decalWidth - widgetBigWidth) / 2);
                    case 2:
                        return (int) (widgetSmallWidth * 0.3f);
                    case 3:
                        return (int) (decalWidth - widgetSmallWidth * 1.3);

                    case 4:
                        return (int) ((decalWidth - widgetSmallWidth) / 2);
                    default:


                }
                break;
            case 1:
                switch (point.x) {
                    case 1:
                    case 4:
                        return (int) (widgetSmallWidth * 0.6);
                    case 3:
                        return (int) (decalWidth - widgetBigWidth);
                    default:

                }
                break;
            case 2:
                switch (point.x) {
                    case 1:
                    case 4:
                        return (int) ((decalWidth - widgetSmallWidth) / 2);
                    case 3:
                        return (int) (decalWidth - widgetSmallWidth);
                    default:

                }
                break;
            case 3:
                switch (point.x) {
                    case 1:
                        return (int) ((decalWidth - widgetSmallWidth) / 2);
                    case 2:
                        return (int) (widgetSmallWidth * 0.2);
                    case 3:
                        return (int) (decalWidth - widgetSmallWidth * 1.2);
                    case 4:
                        return (int) ((decalWidth - widgetBigWidth) / 2);
                    default:

                }
                break;
            case 4:
                switch (point.x) {
                    case 1:
                    case 4:
                        return (int) ((decalWidth - widgetSmallWidth) / 2);
                    case 2:
                        return CalendarUtil.dipToPx(getContext(), 5f);
                    case 3:
                        return (int) (decalWidth - widgetSmallWidth * 1.1);
                    case 5:
                    case 6:
                    case 7:
                        return (int) ((decalWidth - bitmapSize) / 2);
                    default:

                }
                break;
            default:
        }
        return 0;
    }

    /**
     * Y offsets for rectangular screens, built like getTransY but with their own constants and
     * slots. In layouts 1 and 2, slot 2 is centred for the big box and slot 3 sits 35 dp above the
     * bottom. Example: decalHeight 600 and widgetBigHeight 207 put slot 2 at (int) 196.5 = 196.
     */
    private int getTransYRectangle(int bitmapSize, Point point) {
        int y = point.y;
        switch (y) {
            case 0:
                switch (point.x) {
                    case 1:
                        return CalendarUtil.dipToPx(getContext(), 20f);
                    case 2:
                    case 3:
                        return (int) (decalHeight - CalendarUtil.dipToPx(getContext(), 70f));
                    case 4:
                        return (int) (decalHeight - CalendarUtil.dipToPx(getContext(), 30f));
                    default:


                }
                break;
            case 1:
                switch (point.x) {
                    case 1:
                        return CalendarUtil.dipToPx(getContext(), 5f);
                    case 2:
                        return (int) ((decalHeight - widgetBigHeight) / 2);
                    case 3:
                        return (int) (decalHeight - CalendarUtil.dipToPx(getContext(), 35f));
                    default:

                }
                break;
            case 2:
                switch (point.x) {
                    case 1:
                        return CalendarUtil.dipToPx(getContext(), 5f);
                    case 2:
                        return (int) ((decalHeight - widgetBigHeight) / 2);
                    case 3:
                        return (int) (decalHeight - CalendarUtil.dipToPx(getContext(), 35f));
                    default:

                }
                break;
            case 3:
                switch (point.x) {
                    case 1:
                        return CalendarUtil.dipToPx(getContext(), 5f);
                    case 2:
                    case 3:
                        return (int) ((decalHeight - widgetSmallHeight) / 2f - widgetSmallHeight * 0.5);
                    case 4:
                        return (int) (decalHeight - widgetBigHeight * 1.1);
                    default:

                }
                break;
            case 4:
                switch (point.x) {
                    case 1:
                        return CalendarUtil.dipToPx(getContext(), 5f);
                    case 2:
                    case 3:
                        return (int) ((decalHeight - widgetSmallHeight) / 2f + widgetSmallHeight);
                    case 4:
                        return (int) (decalHeight - CalendarUtil.dipToPx(getContext(), 35f));
                    case 5:
                    case 6:
                    case 7:
                        return (int) ((decalHeight - bitmapSize) / 2);
                    default:

                }
                break;
            default:
        }
        return 0;
    }

    /**
     * X offsets for rectangular screens. Unlisted pairs return 0, so layout 0 slot 2 and layout 2
     * slot 2 sit at the left edge. Layout 2 puts slots 1 and 3 at decalWidth minus 1.1 widget
     * widths, which for 600 and 198 is (int) 382.2 = 382.
     */
    private int getTransXRectangle(int bitmapSize, Point point) {
        int y = point.y;
        switch (y) {
            case 0:
                switch (point.x) {
                    case 1:
                        return (int) ((decalWidth - widgetBigWidth) / 2);

                    case 3:
                        return (int) (decalWidth - widgetSmallWidth);
                    case 4:
                        return (int) ((decalWidth - widgetSmallWidth) / 2);
                    default:


                }
                break;
            case 1:
                switch (point.x) {
                    case 1:
                    case 3:
                        return (int) (widgetSmallWidth * 0.6);
                    case 2:
                        return (int) ((decalWidth - widgetBigWidth) / 2);
                    default:
                }
                break;
            case 2:
                switch (point.x) {
                    case 1:
                    case 3:
                        return (int) (decalWidth - widgetSmallWidth * 1.1);
                    default:

                }
                break;
            case 3:
                switch (point.x) {
                    case 1:
                        return (int) ((decalWidth - widgetSmallWidth) / 2);
                    case 3:
                        return (int) (decalWidth - widgetSmallWidth);
                    case 4:
                        return (int) ((decalWidth - widgetBigWidth) / 2);
                    default:

                }
                break;
            case 4:
                switch (point.x) {
                    case 1:
                    case 4:
                        return (int) ((decalWidth - widgetSmallWidth) / 2);
                    case 3:
                        return (int) (decalWidth - widgetSmallWidth);
                    case 5:
                    case 6:
                    case 7:
                        return (int) ((decalWidth - bitmapSize) / 2);
                    default:
                }
                break;
            default:
        }
        return 0;
    }

    /**
     * Draws overBitmap centred over bg on a new bitmap of bg's size, then recycles both inputs, so
     * callers must not use either afterwards. Example: a 264 by 264 frame and a 262 by 262 preview
     * give an offset of (264 - 262) >> 1 = 1 on each side.
     */
    private Bitmap composeBitmap(Bitmap bg, Bitmap overBitmap) { //合成图片
        int width = bg.getWidth();
        int height = bg.getHeight();
        int overWidth = overBitmap.getWidth();
        int overHeight = overBitmap.getHeight();
        Bitmap newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888); //创建一个新的和SRC长度宽度一样的位图
        Canvas canvas = new Canvas(newBitmap);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        canvas.drawBitmap(bg, 0, 0, null);
        canvas.drawBitmap(overBitmap, (width - overWidth) >> 1, (height - overHeight) >> 1, null);
        canvas.save();
        canvas.restore();
        bg.recycle();
        overBitmap.recycle();
        return newBitmap;
    }

    //缩放Bitmap到指定宽高
    public Bitmap getNewBitmap(Bitmap bitmap, int newWidth, int newHeight) {


        // Stretches the input to exactly newWidth by newHeight without keeping the aspect ratio,
        // and leaves the input untouched. Example: 100 by 50 to 200 by 200 scales by 2 across and
        // 4 down.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        float scaleWidth = ((float) newWidth * 1f) / width;
        float scaleHeight = ((float) newHeight * 1f) / height;
        //创建一个matrix容器
        Matrix matrix = new Matrix();
        //定义缩放的高宽
        matrix.postScale(scaleWidth, scaleHeight, 0, 0);
        Bitmap bitmap2 = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap2);
        final Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        canvas.drawBitmap(bitmap, matrix, paint);
        return bitmap2;
    }

    /**
     * Null bitmaps are ignored. The image becomes both bg, which saveData renders from, and the
     * view background, and a wallpaper group without a bitmap is put at key -1. That entry lets
     * decalCheck fall back to -1 and lets saveDao write a background file.
     */
    public void setDecalBackground(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        bg = bitmap;
        setBackground(ImageUtils.bitmapToDrawable(bitmap));

        ImageGroup imageGroup = new ImageGroup();
        imageGroup.name = "wallpaper";
        mDecalImageGroupMap.put(-1, imageGroup);
        invalidate();
    }

    /**
     * Null leaves the previous path in place, while an empty string is stored and means no
     * animation.
     */
    public void setDecalGif(String gif) {
        if (gif == null) {
            return;
        }
        Log.e("decal_gif", "6666");
        mGif = gif;
    }

    /**
     * Hands are matched by name, with the last match winning; other widgets are matched by map key
     * id, which is the slot number. The current bitmap is tinted again and the colour recorded, so
     * saving and later style changes keep it. With no matching group the map is unchanged, but the
     * view still redraws.
     */
    public void setDecalColor(int id, int color, String name) {
        if (name.contains("clock")) {

            ImageGroup imageGroup = null;
            Iterator<Map.Entry<Integer, ImageGroup>> iterator = mDecalImageGroupMap.entrySet().iterator();
            while (iterator.hasNext()) {
                final Map.Entry<Integer, ImageGroup> next = iterator.next();
                if (next.getValue().name.equals(name)) {
                    imageGroup = next.getValue();
                }
            }
            if (imageGroup != null) {
                // 修改对象
                imageGroup.bitmap = DIYManager.makeTintBitmap(imageGroup.bitmap, color);
                imageGroup.color = color;
            }
        } else {
            if (mDecalImageGroupMap.get(id) != null) {
                Bitmap bitmap = DIYManager.makeTintBitmap(mDecalImageGroupMap.get(id).bitmap, color);
                // 修改对象
                mDecalImageGroupMap.get(id).bitmap = bitmap;
                mDecalImageGroupMap.get(id).color = color;
            }
        }
        invalidate();
    }

    /**
     * Uses a SRC_IN colour filter: every pixel takes the RGB of tintColor and keeps its own alpha,
     * scaled by the tint's alpha, so the shape stays and the colour changes. The output has the
     * input's size and config, and null input gives null.
     */
    public Bitmap makeTintBitmap(Bitmap inputBitmap, int tintColor) {

        if (inputBitmap == null) {
            return null;
        }
        Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap.getWidth(),
                inputBitmap.getHeight(), inputBitmap.getConfig());
        Canvas canvas = new Canvas(outputBitmap);
        Paint paint = new Paint();
        ColorFilter filter = new PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
        paint.setColorFilter(filter);
        canvas.drawBitmap(inputBitmap, 0, 0, paint);
        return outputBitmap;
    }

    /**
     * Renders three images and hands them on: watchfaceBitmap for the watch screen, bitmap as the
     * rounded thumbnail and drawable as the list preview, then splits on the QJS feature.
     * tipDialog and loadingDialog must be non-null. On the QJS path the loading dialog closes 500
     * ms after the timer starts; on the other save paths it closes right away.
     */
    public void saveData(TipDialog tipDialog, LoadingDialogX loadingDialog, WatchfaceEditHR04Activity activity, int id) {
        // The placement fields are overwritten with fixed dp sizes, 154 or 188 wide and 188 high,
        // which the save renderers use to place the hand-centre dots; the next onDraw sets them
        // back to the view size.
        decalWidth = ConvertUtils.dp2px(DeviceConfigManager.getProductConfigs().isRound() ? 188 : 154);
        decalHeight = ConvertUtils.dp2px(DeviceConfigManager.getProductConfigs().isRound() ? 188 : 188);
        // watch width | height
        watchWidth = DeviceConfigManager.getProductConfigs().getWidth();
        watchHeight = DeviceConfigManager.getProductConfigs().getHeight();

        int radius = DeviceConfigManager.getProductConfigs().getRadius();

        // The config thumbnail size is read and then replaced by the screen-shape constants below,
        // while thumbnailRadius still comes from the config.
        thumbnailWidth = DeviceConfigManager.getProductConfigs().getThumbnailWidth();
        thumbnailHeight = DeviceConfigManager.getProductConfigs().getThumbnailHeight();

        int thumbnailRadius = DeviceConfigManager.getProductConfigs().getThumbnailRadius();

        thumbnailWidth = DeviceDifferenceManager.isRectangularScreen() ? 244 : 264;
        thumbnailHeight = DeviceDifferenceManager.isRectangularScreen() ? 300 : 264;

        // Without a chosen background, saving uses the default drawable, matching what the view
        // shows.
        if (bg == null) {
            bg = ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(DeviceDifferenceManager.isRectangularScreen() ? R.drawable.device_ui_module_customize_hr04_rectangular_default_bg : R.drawable.device_ui_module_customize_hr04_default_bg));
        }

        // An empty map leaves nothing to install, so the failure tip shows and the loading dialog
        // closes. A wallpaper entry on its own passes this check.
        if (mDecalImageGroupMap.size() < 1) {
            tipDialog.resetMetadata()
                    .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                    .setMessageResource(R.string.device_ui_module_watch_face_dialog_edit_msg)
                    .show();

            loadingDialog.dismiss();

            DeviceLogger.info("【customize】 watchfaceEdit mDecalImageGroupMap.size() < 1 -" + mDecalImageGroupMap.size());
            return;
        }

        Bitmap drawable = ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(DeviceDifferenceManager.isRectangularScreen() ? R.drawable.device_ui_module_customize_hr04_rectangular_default_bg : R.drawable.device_ui_module_customize_hr04_default_bg));


        // 保存安装路径
        Bitmap decalBitmap;
        Bitmap bitmap;
        Bitmap watchfaceBitmap;


        // With an animation, the list preview becomes the composite drawn over the bitmap loaded
        // from mGif, zoomed to the thumbnail size minus 2 px and centred in the thumbnail frame,
        // which leaves a 1 px frame edge. bg is then swapped for the icon_kong drawable, and every
        // later render uses that as its base.
        if (!mGif.equals("")) {

            bg = ImageUtils.getBitmapByPath(mGif);

            decalBitmap = DeviceDifferenceManager.isRectangularScreen() ? saveCircleDecalViewRectangle(bg) : saveCircleDecalView(bg);
            decalBitmap = ImageUtils.zoomBitmap(decalBitmap, thumbnailWidth - 2, thumbnailHeight - 2);

            watchfaceBitmap = ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(R.drawable.device_ui_watchface_ha_thumbnail_bg));
            watchfaceBitmap = ImageUtils.zoomBitmap(watchfaceBitmap, thumbnailWidth, thumbnailHeight);

            drawable = composeBitmap(watchfaceBitmap, decalBitmap);

            bg = ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(R.drawable.icon_kong));
        }

        // 保存列表路径

        if (!mGif.isEmpty()) {
            // With an animation, the screen image is stretched to the watch size; otherwise it is
            // scaled with corners rounded to the config radius.
            watchfaceBitmap = getNewBitmap(bg, watchWidth, watchHeight);
        } else {
            watchfaceBitmap = ImageUtils.scaledRoundedBitmap(bg, watchWidth, watchHeight, radius);
        }

        // The composite of background and widgets, drawn at the view size, becomes the thumbnail
        // with the thumbnail radius.
        decalBitmap = DeviceDifferenceManager.isRectangularScreen() ? saveCircleDecalViewRectangle(bg) : saveCircleDecalView(bg);
        bitmap = ImageUtils.scaledRoundedBitmap(decalBitmap, thumbnailWidth, thumbnailHeight, (float) thumbnailRadius);

        // addBitmapBorder adds 1 px on each side, so on rectangular QJS screens both thumbnails
        // grow to 246 by 302.
        if (DeviceDifferenceManager.isRectangularScreen() && DeviceDifferenceManager.hasQJSFeature()) {
            bitmap = addBitmapBorder(bitmap, thumbnailRadius, 1, Color.WHITE);
            drawable = addBitmapBorder(drawable, thumbnailRadius, 1, Color.WHITE);
        }

        // QJS devices get a circle-masked screen image on round screens, zoomed back to the watch
        // size, and a QjsWatchface from QjsWatchfaceData, which also sets mWatchfaceBean. The Gson
        // string below relies on that value, so the build has to come first.
        if (DeviceDifferenceManager.hasQJSFeature()) {

            watchfaceBitmap = !DeviceDifferenceManager.isRectangularScreen() ? circleBitmapBg(watchfaceBitmap) : watchfaceBitmap;
            QjsWatchface qjsWatchface = QjsWatchfaceData(ImageUtils.zoomBitmap(watchfaceBitmap, watchWidth, watchHeight), bitmap, drawable, id);
            // The loading dialog closes on the main thread 500 ms after the timer starts, while
            // the install activity starts at once.
            Observable.timer(500, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> loadingDialog.dismiss());
            DeviceLogger.info("【customize】 6666666666666666666666");
            DIYManager.setQjsWatchface(qjsWatchface);
            DIYManager.setFinalDecalBitmap(decalBitmap);
            String watchfaceStr = new Gson().toJson(mWatchfaceBean);

            DeviceLogger.info("【customize】 6666666666666666666666" + watchfaceStr.toString());
            getContext().startActivity(WatchfaceDiyInstallActivity.newDIYIntent(getContext(), watchfaceStr));
            DeviceLogger.info("【customize】 77777777777777777");
        } else {
            // Other devices get a CustomWatchface, and the thumbnail itself is stored as the final
            // decal bitmap instead of the composite.
            CustomWatchface customWatchface = watchFaceData(watchfaceBitmap, bitmap);
            loadingDialog.dismiss();

            DIYManager.setCustomWatchface(customWatchface);
            DIYManager.setFinalDecalBitmap(bitmap);

            String watchfaceStr = new Gson().toJson(mWatchfaceBean);

            DeviceLogger.info("【customize】 6666666666666666666666" + watchfaceStr.toString());
            getContext().startActivity(WatchfaceDiyInstallActivity.newDIYIntent(getContext(), watchfaceStr));
        }
    }

    /**
     * @param watchfaceBitmap 背景
     * @param bitmap
     * @param thumbnailBitmap
     */
    private QjsWatchface QjsWatchfaceData(Bitmap watchfaceBitmap, Bitmap bitmap, Bitmap thumbnailBitmap, int position) {


        // The name comes from the SM value under saveName, which getData writes. A non-empty name
        // is reused, and its number is parsed after removing JW_diy: "JW_diy12" gives 12, and text
        // that does not parse gives 0. An empty name takes the MY_QJS counter plus one, stores it
        // back and is saved as JW_diy plus that number.
        saveName = SM.spLoadStringno(getContext(), "saveName");
        Log.e("decal_view", "WatchfaceHR04DecalView---QjsWatchfaceData---saveName=" + saveName);
        int time = 0;
        //设置名字和id
        List<QjsWidget> widgetList = new ArrayList<>();
        QjsWatchface qjsWatchface = null;
        if (saveName.contains("JW_diy")) {
            if (!saveName.equals("")) {
                DeviceLogger.info("名字存在update");
                try {
                    time = Integer.parseInt(saveName.replace("JW_diy", "").toString());
                } catch (Exception e) {
                    DeviceLogger.info("【customize】 name解析错误");
                    time = 0;
                }

            } else {
                time = SM.spLoadInt(getContext(), "MY_QJS") + 1;
                SM.spSaveInt(getContext(), "MY_QJS", time);
                DeviceLogger.info("名字不存在---create");
            }

            Watchface saveWatchfaceByDevice = new Watchface();
            // The QjsWatchface gets the watch size and that number, with the screen image as
            // background and the rounded thumbnail.
            qjsWatchface = new QjsWatchface(getContext(), watchWidth, watchHeight, time);
            qjsWatchface.setBackground(watchfaceBitmap);
            qjsWatchface.setThumbnail(bitmap);
            // With an animation, the background is decoded again from mGif, masked to a circle on
            // round screens and zoomed to the watch size; the list preview becomes the thumbnail
            // and the file is attached.
            if (!mGif.equals("")) {
                Bitmap watchfaceBitmap1 = BitmapFactory.decodeFile(mGif);
                watchfaceBitmap1 = ImageUtils.zoomBitmap(!DeviceDifferenceManager.isRectangularScreen() ? circleBitmapBg(watchfaceBitmap1) : watchfaceBitmap1, watchWidth, watchHeight);
                qjsWatchface.setBackground(watchfaceBitmap1);
                qjsWatchface.setThumbnail(thumbnailBitmap);
                qjsWatchface.setGifFile(mGif);

            }
            // saveDao builds the record from the current map, named JW_diy plus the number when no
            // name was stored.
            mWatchfaceBean = saveDao(saveWatchfaceByDevice, watchfaceBitmap, saveName.equals("") ? "JW_diy" + time : saveName);
        } else {
            if (!saveName.equals("")) {
                DeviceLogger.info("名字存在update");
                try {
                    time = Integer.parseInt(saveName.replace("JW_diy", "").toString());
                } catch (Exception e) {
                    DeviceLogger.info("【customize】 name解析错误");
                    time = 0;
                }

            } else {
                time = SM.spLoadInt(getContext(), "MY_QJS") + 1;
                SM.spSaveInt(getContext(), "MY_QJS", time);
                DeviceLogger.info("名字不存在---create");
            }

            Watchface saveWatchfaceByDevice = new Watchface();
            qjsWatchface = new QjsWatchface(getContext(), watchWidth, watchHeight, time);
            qjsWatchface.setBackground(watchfaceBitmap);
            qjsWatchface.setThumbnail(bitmap);
            if (!mGif.equals("")) {
                Bitmap watchfaceBitmap1 = BitmapFactory.decodeFile(mGif);
                watchfaceBitmap1 = ImageUtils.zoomBitmap(!DeviceDifferenceManager.isRectangularScreen() ? circleBitmapBg(watchfaceBitmap1) : watchfaceBitmap1, watchWidth, watchHeight);
                qjsWatchface.setBackground(watchfaceBitmap1);
                qjsWatchface.setThumbnail(thumbnailBitmap);
                qjsWatchface.setGifFile(mGif);

            }
            mWatchfaceBean = saveDao(saveWatchfaceByDevice, watchfaceBitmap, saveName.equals("") ? "JW_diy" + time : saveName);
        }
        Log.e("decal_view", "QjsWatchfaceData---saveDao,mWatchfaceBean.getId()=" + mWatchfaceBean.getId()
                + "---mWatchfaceBean.getName()=" + mWatchfaceBean.getName()
                + "---mWatchfaceBean.getBg()=" + mWatchfaceBean.getBg()
                + "---mWatchfaceBean.getDecal()=" + mWatchfaceBean.getDecal());
        // The style is the layout index (y) of the first saved group that is not the wallpaper;
        // with no such group it stays 0.
        int styleId = 0;
        for (Watchface.ImageGroup iteratorImageGroup : mWatchfaceBean.getWeight()) {
            if (!iteratorImageGroup.getName().contains("wallpaper")) {
                styleId = iteratorImageGroup.getY();
                break;
            }
        }

        // The slot list has 4 places, or 7 when the first non-wallpaper group with a bitmap
        // belongs to layout 4, the only layout with hands at slots 5 to 7.
        int size = 4;

        for (Map.Entry<Integer, ImageGroup> iteratorImageGroup : mDecalImageGroupMap.entrySet()) {
            if (!iteratorImageGroup.getValue().name.equals("wallpaper") && iteratorImageGroup.getValue().bitmap != null) {
                if (iteratorImageGroup.getValue().position.y == 4) {
                    size = 7;
                }
                break;
            }
        }
        // Every place starts as a QjsEmpty named empty0, empty1 and so on, and each active group
        // then overwrites place x - 1. Example: a heart-rate group at slot 2 goes to index 1.
        for (int i = 0; i < size; i++) {
            widgetList.add(new QjsEmpty("empty" + i));
        }
        qjsWatchface.setStyle(styleId);
        for (int i = 0; i < mWatchfaceBean.getWeight().size(); i++) {
            Watchface.ImageGroup iteratorImageGroup = mWatchfaceBean.getWeight().get(i);
            if (iteratorImageGroup.getId() != -1 && !iteratorImageGroup.getName().equals("wallpaper")) {
                QjsWidget qjsWidget = DIYManager.getQjsWidgetType(iteratorImageGroup.getName(), iteratorImageGroup.getColor(), iteratorImageGroup.getId(), watchWidth, watchHeight);
                widgetList.set(iteratorImageGroup.getX() - 1, qjsWidget);
            }
        }
        // A hidden date-time group removes its place outright, shifting the later places down.
        // Example: layout 1 on a round screen with dateTimeSmall at slot 3 hidden leaves three
        // places, and calories moves from index 3 to index 2.
        for (int i = 0; i < mWatchfaceBean.getWeight().size(); i++) {
            Watchface.ImageGroup iteratorImageGroup = mWatchfaceBean.getWeight().get(i);
            if (iteratorImageGroup.getId() == -1 && iteratorImageGroup.getName().contains("dateTime")) {
                widgetList.remove(iteratorImageGroup.getX() - 1);
            }
        }

        qjsWatchface.setWidgetList(widgetList);
        return qjsWatchface;
    }

    /**
     * Builds the package for devices without QJS. saveDao makes the record under the fixed name
     * CustomWatchface, the id is fixed at 100, and both sizes come from the bitmaps. Places that
     * are not overwritten stay Unknown widgets with colour -1.
     */
    private CustomWatchface watchFaceData(Bitmap watchfaceBitmap, Bitmap bitmap) {
        List<Widget> widgetList = new ArrayList<>();

        CustomWatchface customWatchface = new CustomWatchface();

        Watchface saveWatchfaceByDevice = saveDao(new Watchface(), watchfaceBitmap, "CustomWatchface");

        mWatchfaceBean = saveWatchfaceByDevice;

        int styleId = 0;
        for (Watchface.ImageGroup iteratorImageGroup : mWatchfaceBean.getWeight()) {
            if (!iteratorImageGroup.getName().contains("wallpaper")) {
                styleId = iteratorImageGroup.getY();
                break;
            }
        }

        customWatchface.setStyle(styleId);
        customWatchface.setId(100L);
        customWatchface.setImage(watchfaceBitmap);
        customWatchface.setThumbnail(bitmap);

        customWatchface.setSize(new Size(watchfaceBitmap.getWidth(), watchfaceBitmap.getHeight()));
        customWatchface.setThumbnailSize(new Size(bitmap.getWidth(), bitmap.getHeight()));


        int size = 4;

        for (Map.Entry<Integer, ImageGroup> iteratorImageGroup : mDecalImageGroupMap.entrySet()) {
            if (!iteratorImageGroup.getValue().name.equals("wallpaper") && iteratorImageGroup.getValue().bitmap != null) {
                if (iteratorImageGroup.getValue().position.y == 4) {
                    size = 7;
                }
                break;
            }
        }
        for (int i = 0; i < size; i++) {
            Widget widget = new Widget();
            widget.setType(WidgetType.Unknown);
            widget.setColor(-1);
            widgetList.add(widget);
        }
        for (int i = 0; i < mWatchfaceBean.getWeight().size(); i++) {
            Watchface.ImageGroup iteratorImageGroup = mWatchfaceBean.getWeight().get(i);
            if (iteratorImageGroup.getId() != -1 && !iteratorImageGroup.getName().equals("wallpaper")) {
                Widget widget = new Widget();
                widget.setType(DIYManager.getWidgetType(iteratorImageGroup.getName()));
                // ARGB -> RGBA
                int color = iteratorImageGroup.getColor() << 8 | iteratorImageGroup.getColor() >>> 24;
                widget.setColor(color);
                // The widget style is the group's id, the same index getData uses into the artwork
                // arrays.
                widget.setStyle(iteratorImageGroup.getId());
                widgetList.set(iteratorImageGroup.getX() - 1, widget);
            }
        }

        customWatchface.setWidgetList(widgetList);

        return customWatchface;
    }

    //保存数据库实体
    private Watchface saveDao(Watchface saveWatchfaceByDevice, Bitmap watchfaceBitmap, String name) {

        // Fills the given Watchface from the map: background file, id, decal image, owner and one
        // weight entry per group. The background is written only when the wallpaper entry exists;
        // a write error is printed and leaves it unset.
        String bgPath = "";
        try {
            if (watchfaceBitmap != null && mDecalImageGroupMap.containsKey(-1)) {
                saveWatchfaceByDevice.setBg(ImageUtils.convertToFile(watchfaceBitmap, getContext().getFilesDir().getAbsolutePath(), "decalBg" + System.currentTimeMillis()).getAbsolutePath());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The edited face's id is kept only for a positive saveId with a stored name; otherwise
        // the id stays as the new Watchface had it.
        if (saveId > 0 && (!saveName.equals(""))) {
            saveWatchfaceByDevice.setId((int) saveId);
        }
        File decalFile;

        // Animated faces store the path and render the decal image as PNG, others as JPEG; a
        // failed write leaves an empty path.
        if (!mGif.equals("")) {
            saveWatchfaceByDevice.setGif(mGif);

            decalFile = ImageUtils.createFile(getContext().getFilesDir(), "decal", ".png");
            bgPath = saveDecalViewPng(decalFile.getAbsolutePath(), watchfaceBitmap);
        } else {
            decalFile = ImageUtils.createFile(getContext().getFilesDir(), "decal", ".jpg");
            bgPath = saveDecalView(decalFile.getAbsolutePath(), watchfaceBitmap);
        }
        saveWatchfaceByDevice.setName(name);
        // The decal string is the path, the ON_MY_WATCH_FACE marker and a timestamp, and getData
        // splits on the marker to get the path back. getBindDevice has to return a device here,
        // since its deviceId is read directly.
        saveWatchfaceByDevice.setDecal(bgPath + WatchfaceRes.ON_MY_WATCH_FACE + (System.currentTimeMillis()));
        saveWatchfaceByDevice.setDeviceType(DeviceBindManager.getBindDevice().deviceId);
        saveWatchfaceByDevice.setUserId(SecurityContextHolder.getUser().userInfoId);

        //存列表
        ArrayList<Watchface.ImageGroup> arr = new ArrayList<>();
        // One entry per group in map order, hidden ones included with id -1, copying colour, id,
        // name, the matrix values and the (slot, layout) Point. getData and both widget builders
        // rely on x being the slot.
        for (Map.Entry<Integer, ImageGroup> iteratorImageGroup : mDecalImageGroupMap.entrySet()) {
            Watchface.ImageGroup imageGroup = new Watchface.ImageGroup();
            imageGroup.setColor(iteratorImageGroup.getValue().color);
            imageGroup.setId(iteratorImageGroup.getValue().id);
            imageGroup.setName(iteratorImageGroup.getValue().name);
            float[] floats = imageGroup.getFloats();
            iteratorImageGroup.getValue().matrix.getValues(floats);

            imageGroup.setX(iteratorImageGroup.getValue().position.x);
            imageGroup.setY(iteratorImageGroup.getValue().position.y);

            arr.add(imageGroup);
        }

        saveWatchfaceByDevice.setWeight(arr);

        return saveWatchfaceByDevice;
    }

    //获取列表数据
    public void getData(Watchface saveWatchfaceByDevice) {
        // Rebuilds the editor from a stored record: id and name, with the name also written
        // through SM under saveName for QjsWatchfaceData, then the paths, background and groups.
        // Any exception, including the one thrown for an unknown group name, is logged and stops
        // the load at that point; the view still redraws.
        try {
            saveId = saveWatchfaceByDevice.getId();
            saveName = saveWatchfaceByDevice.getName();
            SM.spSaveString(getContext(), "saveName", saveName);

            mDecalBgPath = saveWatchfaceByDevice.getBg();
            mDecalPath = saveWatchfaceByDevice.getDecal().split(WatchfaceRes.ON_MY_WATCH_FACE)[0];

            //获取背景图片
            if (getContext() != null) {
                // Glide loads the background asynchronously. setDecalBackground already puts a
                // wallpaper group at key -1, which the callback then replaces with another one
                // without a bitmap.
                Glide.with(getContext()).asBitmap().load(saveWatchfaceByDevice.getBg()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        setDecalBackground(resource);
                        ImageGroup imageGroup = new ImageGroup();
                        imageGroup.name = "wallpaper";
                        mDecalImageGroupMap.put(-1, imageGroup);
                    }
                });
            }

            // a "wallpaper" entry keeps the bitmap of the previous entry
            Bitmap bitmap = null;
            for (Watchface.ImageGroup iteratorImageGroup : saveWatchfaceByDevice.getWeight()) {
                // A hidden group still loads artwork at index 0 but keeps id -1, so it stays
                // hidden with a bitmap ready.
                int id = iteratorImageGroup.getId() != -1 ? iteratorImageGroup.getId() : 0;
                String name = iteratorImageGroup.getName();
                switch (name) {
                    case "weather":
                        // Weather artwork comes from a separate array on QJS devices.
                        bitmap = DeviceDifferenceManager.hasQJSFeature() ? ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(WatchfaceRes.weatherHR04ArrQJS[id])) : ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(WatchfaceRes.weatherHR04Arr[id]));
                        break;
                    case "wallpaper":
                        break;
                    case "clockHour":
                        bitmap = ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(WatchfaceRes.hourArr[id]));
                        break;
                    case "clockMinute":
                        bitmap = ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(WatchfaceRes.minuteArr[id]));
                        break;
                    case "clockSecond":
                        bitmap = ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(WatchfaceRes.secondHr04[id]));
                        break;
                    case "battery":
                        bitmap = ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(WatchfaceRes.batteryHR04Arr[id]));
                        break;
                    case "dateTime":
                    case "dateTimeBig":
                        // Date artwork is stretched to the widget boxes so it matches
                        // getBitmapPoint(entry): date-time artwork to the big box, date artwork to
                        // the small one.
                        bitmap = ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(WatchfaceRes.dateTimeHR04Arr[id]));
                        bitmap = getNewBitmap(bitmap, widgetBigWidth, widgetBigHeight);
                        break;
                    case "date":
                        bitmap = ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(WatchfaceRes.dateHR04Arr[id]));
                        bitmap = getNewBitmap(bitmap, widgetSmallWidth, widgetSmallHeight);
                        break;
                    case "exerciseStep":
                        bitmap = ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(WatchfaceRes.stepHR04Arr[id]));
                        break;
                    case "exerciseCalories":
                        bitmap = ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(WatchfaceRes.caloriesHR04Arr[id]));
                        break;
                    case "exerciseDistance":
                        bitmap = ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(WatchfaceRes.distanceHR04Arr[id]));
                        break;
                    case "exerciseTime":
                        bitmap = ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(WatchfaceRes.activeTimeHR04Arr[id]));
                        break;
                    case "heartRate":
                        bitmap = ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(WatchfaceRes.heartRateHR04Arr[id]));
                        break;
                    default:
                        // Unknown names throw here; the outer catch logs the error, which ends the
                        // load.
                        throw new IllegalStateException("Unexpected value: ");
                }

                //导入到实体列表
                ImageGroup imageGroup = new ImageGroup();
                imageGroup.id = iteratorImageGroup.getId();
                imageGroup.bitmap = bitmap;
                // The stored matrix values restore position, rotation and scale as they were
                // saved.
                imageGroup.matrix.setValues(iteratorImageGroup.getFloats());
                imageGroup.color = iteratorImageGroup.getColor();

                imageGroup.position = new Point(iteratorImageGroup.getX(), iteratorImageGroup.getY());

                imageGroup.id = iteratorImageGroup.getId();
                imageGroup.name = iteratorImageGroup.getName();

                // Entries are keyed by slot, so if a record holds the same slot twice, the later
                // group replaces the earlier one.
                mDecalImageGroupMap.put(iteratorImageGroup.getX(), imageGroup);

                // Non-white colours are applied again through setDecalColor, which tints the
                // freshly loaded bitmap and records the same colour.
                if (iteratorImageGroup.getColor() != Color.WHITE) {
                    setDecalColor(iteratorImageGroup.getX(), iteratorImageGroup.getColor(), iteratorImageGroup.getName());
                }

            }

        } catch (Exception e) {
            DeviceLogger.error("【customize】 watchfaceEdit getData", e);
        }
        invalidate();
    }


    //将背景和所有组件绘制到一张图上
    private Bitmap saveDecalView(Bitmap bitmap) {
        // Renders the decal image at the view size: the background stretched to fill,
        // mCropImageGroup when it has a bitmap and matrix, then each active group and the
        // hand-centre dots. Dot offsets differ on rectangular screens and use the dp sizes
        // saveData set.
        Bitmap drawableWatchface = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(drawableWatchface);


        bitmap = getNewBitmap(bitmap, getWidth(), getHeight());
        canvas.drawBitmap(bitmap, 0, 0, null);


        if (mCropImageGroup.bitmap != null && mCropImageGroup.matrix != null) {
            canvas.drawBitmap(mCropImageGroup.bitmap, mCropImageGroup.matrix, mPaintForBitmap);
        }

        //暴力添加表针中心点
        int color = Color.WHITE;

        for (Map.Entry<Integer, ImageGroup> iteratorImageGroup : mDecalImageGroupMap.entrySet()) {
            if (iteratorImageGroup.getValue().bitmap != null) {
                float[] pointColor = getBitmapPoint(iteratorImageGroup);

                //left top
                float x1 = pointColor[0];
                // Same edges as in onDraw: x1 left, y1 top from the right-top corner, y2 bottom
                // from the left-bottom corner, and x2 right.
                float y1 = pointColor[3];

                // right bottom
                float y2 = pointColor[5];
                float x2 = pointColor[6];

                if (iteratorImageGroup.getValue().id != -1) {
                    onDrawWeightBitmap(iteratorImageGroup.getValue(), x1, x2, y1, y2, canvas);
                }
            }
            // draw position center
            if (DeviceDifferenceManager.isRectangularScreen()) {
                if (iteratorImageGroup.getValue().name.equals("clockHour") && iteratorImageGroup.getValue().id != -1) {
                    canvas.drawBitmap(getPointCenterBitmap(10, iteratorImageGroup.getValue().color), decalWidth / 2 - CalendarUtil.dipToPx(getContext(), 9f), decalHeight / 2 - CalendarUtil.dipToPx(getContext(), 8f), mPaintForBitmap);
                }

                if (iteratorImageGroup.getValue().name.equals("clockMinute") && iteratorImageGroup.getValue().id != -1) {
                    canvas.drawBitmap(getPointCenterBitmap(9, iteratorImageGroup.getValue().color), decalWidth / 2 - CalendarUtil.dipToPx(getContext(), 9f), decalHeight / 2 - CalendarUtil.dipToPx(getContext(), 8f), mPaintForBitmap);
                    // The second-hand dot takes the minute colour only when the minute hand came
                    // earlier in the map; otherwise it stays white.
                    color = iteratorImageGroup.getValue().color;
                }

                if (iteratorImageGroup.getValue().name.equals("clockSecond") && iteratorImageGroup.getValue().id != -1) {
                    canvas.drawBitmap(getPointCenterBitmap(10, color), decalWidth / 2 - CalendarUtil.dipToPx(getContext(), 9f), decalHeight / 2 - CalendarUtil.dipToPx(getContext(), 8f), mPaintForBitmap);

                }

                if (iteratorImageGroup.getValue().name.equals("clockHour") && iteratorImageGroup.getValue().id != -1
                        || iteratorImageGroup.getValue().name.equals("clockMinute") && iteratorImageGroup.getValue().id != -1
                        || iteratorImageGroup.getValue().name.equals("clockSecond") && iteratorImageGroup.getValue().id != -1) {

                    canvas.drawBitmap(pointCenter, decalWidth / 2 - CalendarUtil.dipToPx(getContext(), 7f), decalHeight / 2 - CalendarUtil.dipToPx(getContext(), 6f), mPaintForBitmap);
                }
            } else {
                if (iteratorImageGroup.getValue().name.equals("clockHour") && iteratorImageGroup.getValue().id != -1) {
                    canvas.drawBitmap(getPointCenterBitmap(10, iteratorImageGroup.getValue().color), decalWidth / 2 - CalendarUtil.dipToPx(getContext(), 4f), decalHeight / 2 - CalendarUtil.dipToPx(getContext(), 3.8f), mPaintForBitmap);
                }

                if (iteratorImageGroup.getValue().name.equals("clockMinute") && iteratorImageGroup.getValue().id != -1) {
                    canvas.drawBitmap(getPointCenterBitmap(9, iteratorImageGroup.getValue().color), decalWidth / 2 - CalendarUtil.dipToPx(getContext(), 3.5f), decalHeight / 2 - CalendarUtil.dipToPx(getContext(), 3.3f), mPaintForBitmap);
                    color = iteratorImageGroup.getValue().color;
                }

                if (iteratorImageGroup.getValue().name.equals("clockSecond") && iteratorImageGroup.getValue().id != -1) {
                    canvas.drawBitmap(getPointCenterBitmap(10, color), decalWidth / 2 - CalendarUtil.dipToPx(getContext(), 4f), decalHeight / 2 - CalendarUtil.dipToPx(getContext(), 3.8f), mPaintForBitmap);

                }

                if (iteratorImageGroup.getValue().name.equals("clockHour") && iteratorImageGroup.getValue().id != -1
                        || iteratorImageGroup.getValue().name.equals("clockMinute") && iteratorImageGroup.getValue().id != -1
                        || iteratorImageGroup.getValue().name.equals("clockSecond") && iteratorImageGroup.getValue().id != -1) {

                    canvas.drawBitmap(pointCenter, decalWidth / 2 - CalendarUtil.dipToPx(getContext(), 2f), decalHeight / 2 - CalendarUtil.dipToPx(getContext(), 1.5f), mPaintForBitmap);
                }
            }
        }


        canvas.save();
        canvas.restore();
        // Returns a full-size copy of the canvas bitmap.
        return Bitmap.createBitmap(drawableWatchface, 0, 0, getWidth(), getHeight(), null, false);
    }

    /**
     * Clips a source into the ellipse that fills the view. Corner radii equal to the view size
     * turn the round rect into an oval, a circle for a square view, and SRC_IN keeps source pixels
     * only inside it. The source is stretched to the view size whatever its own size.
     */
    private Bitmap circleBitmapBg(Bitmap source) {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888); //这个参数是设置新生成的图片的模式，也是要比得到更加清楚的要点
        Canvas canvas = new Canvas(bitmap); //生成一个画布，要注意他的参数，必须有一个空的位图，

        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, getWidth(), getHeight());   //设置为整个位图
        RectF rectF = new RectF(new Rect(0, 0, getWidth(), getHeight()));
        paint.setAntiAlias(true);   //消除锯齿
        paint.setFilterBitmap(true);
        canvas.drawARGB(0, 0, 0, 0);

        paint.setColor(Color.WHITE);
        canvas.drawRoundRect(rectF, getWidth(), getHeight(), paint);   //画圆圈，这里就不是画矩形了，而是画一个能够容纳矩形的圆

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN)); //设置为SRC_IN，取两层绘图相交的部分
        Rect rectBg = new Rect(0, 0, source.getWidth(), source.getHeight());
        Bitmap scaleB = Bitmap.createScaledBitmap(source, source.getWidth(), source.getHeight(), true);
        canvas.drawBitmap(scaleB,
                rectBg, rect, paint);    //最后在圆形底上画上原图
        canvas.save();
        canvas.restore();
        return bitmap;
    }

    /**
     * Round-screen render: the background is clipped to the view's oval, then each active group
     * and the hand dots are drawn. Date kinds go through ImageUtils.translationBitmap with
     * vpIndex, and all other kinds through onDrawWeightBitmap.
     */
    private Bitmap saveCircleDecalView(Bitmap bitmap) {
        Bitmap drawableWatchface = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(drawableWatchface);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        // 画圆
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, getWidth(), getHeight());   //设置为整个位图
        RectF rectF = new RectF(new Rect(0, 0, getWidth(), getHeight()));
        paint.setAntiAlias(true);   //消除锯齿
        paint.setFilterBitmap(true);
        canvas.drawARGB(0, 0, 0, 0);


        paint.setColor(Color.WHITE);
        canvas.drawRoundRect(rectF, getWidth(), getHeight(), paint);   //画圆圈，这里就不是画矩形了，而是画一个能够容纳矩形的圆


        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN)); //设置为SRC_IN，取两层绘图相交的部分
        Rect rectBg = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        Bitmap scaleB = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
        canvas.drawBitmap(scaleB,
                rectBg, rect, paint);    //最后在圆形底上画上原图


        // Carries the minute colour to the second-hand dot, as in saveDecalView.
        int color = Color.WHITE;
        // loop draw
        for (Map.Entry<Integer, ImageGroup> iteratorImageGroup : mDecalImageGroupMap.entrySet()) {
            ImageGroup image = iteratorImageGroup.getValue();
            if (image.bitmap != null) {
                float[] pointColor = getBitmapPoint(iteratorImageGroup);

                //left top
                float x1 = pointColor[0];
                float y1 = pointColor[3];

                // right bottom
                float y2 = pointColor[5];
                float x2 = pointColor[6];

                if (image.id != -1) {
                    if (image.name.contains("dateTime") || image.name.contains("date")) {
                        ImageUtils.translationBitmap(image.matrix, image.bitmap, vpIndex, canvas, mPaintForBitmap, getContext());
                    } else {
                        onDrawWeightBitmap(image, x1, x2, y1, y2, canvas);
                    }
                }
            }

            // draw position center
            if (image.name.equals("clockHour") && image.id != -1) {
                canvas.drawBitmap(getPointCenterBitmap(10, image.color), decalWidth / 2 - CalendarUtil.dipToPx(getContext(), 4f), decalHeight / 2 - CalendarUtil.dipToPx(getContext(), 3.8f), mPaintForBitmap);
            }

            if (image.name.equals("clockMinute") && image.id != -1) {
                canvas.drawBitmap(getPointCenterBitmap(9, image.color), decalWidth / 2 - CalendarUtil.dipToPx(getContext(), 3.5f), decalHeight / 2 - CalendarUtil.dipToPx(getContext(), 3.3f), mPaintForBitmap);
                color = image.color;
            }

            if (image.name.equals("clockSecond") && image.id != -1) {
                canvas.drawBitmap(getPointCenterBitmap(10, color), decalWidth / 2 - CalendarUtil.dipToPx(getContext(), 4f), decalHeight / 2 - CalendarUtil.dipToPx(getContext(), 3.8f), mPaintForBitmap);

            }

            if (image.name.equals("clockHour") && image.id != -1
                    || image.name.equals("clockMinute") && image.id != -1
                    || image.name.equals("clockSecond") && image.id != -1) {

                canvas.drawBitmap(pointCenter, decalWidth / 2 - CalendarUtil.dipToPx(getContext(), 2f), decalHeight / 2 - CalendarUtil.dipToPx(getContext(), 1.5f), mPaintForBitmap);
            }
        }

        canvas.save();
        canvas.restore();
        return drawableWatchface;
    }

    /**
     * Rectangular render: the full-rect mask keeps the whole background, stretched to the view.
     * Groups and dots follow as in saveCircleDecalView, but date kinds go through
     * onDrawWeightBitmap and the dots use larger offsets.
     */
    private Bitmap saveCircleDecalViewRectangle(Bitmap bitmap) {

        Bitmap drawableWatchface = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(drawableWatchface);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        // 画矩形
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, getWidth(), getHeight());   //设置为整个位图
        RectF rectF = new RectF(new Rect(0, 0, getWidth(), getHeight()));
        paint.setAntiAlias(true);   //消除锯齿
        paint.setFilterBitmap(true);
        canvas.drawARGB(0, 0, 0, 0);


        paint.setColor(Color.WHITE);
        canvas.drawRect(rectF, paint);   //画矩形


        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN)); //设置为SRC_IN，取两层绘图相交的部分
        Rect rectBg = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        Bitmap scaleB = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
        canvas.drawBitmap(scaleB,
                rectBg, rect, paint);    //最后在矩形底上画上原图


        int color = Color.WHITE;
        // loop draw
        for (Map.Entry<Integer, ImageGroup> iteratorImageGroup : mDecalImageGroupMap.entrySet()) {
            if (iteratorImageGroup.getValue().bitmap != null) {
                float[] pointColor = getBitmapPoint(iteratorImageGroup);

                //left top
                float x1 = pointColor[0];
                float y1 = pointColor[3];

                // right bottom
                float y2 = pointColor[5];
                float x2 = pointColor[6];

                if (iteratorImageGroup.getValue().id != -1) {
                    onDrawWeightBitmap(iteratorImageGroup.getValue(), x1, x2, y1, y2, canvas);
                }
            }
            // draw position center
            if (iteratorImageGroup.getValue().name.equals("clockHour") && iteratorImageGroup.getValue().id != -1) {
                canvas.drawBitmap(getPointCenterBitmap(10, iteratorImageGroup.getValue().color), decalWidth / 2 - CalendarUtil.dipToPx(getContext(), 9f), decalHeight / 2 - CalendarUtil.dipToPx(getContext(), 8f), mPaintForBitmap);
            }

            if (iteratorImageGroup.getValue().name.equals("clockMinute") && iteratorImageGroup.getValue().id != -1) {
                canvas.drawBitmap(getPointCenterBitmap(9, iteratorImageGroup.getValue().color), decalWidth / 2 - CalendarUtil.dipToPx(getContext(), 9f), decalHeight / 2 - CalendarUtil.dipToPx(getContext(), 8f), mPaintForBitmap);
                color = iteratorImageGroup.getValue().color;
            }

            if (iteratorImageGroup.getValue().name.equals("clockSecond") && iteratorImageGroup.getValue().id != -1) {
                canvas.drawBitmap(getPointCenterBitmap(10, color), decalWidth / 2 - CalendarUtil.dipToPx(getContext(), 9f), decalHeight / 2 - CalendarUtil.dipToPx(getContext(), 8f), mPaintForBitmap);

            }

            if (iteratorImageGroup.getValue().name.equals("clockHour") && iteratorImageGroup.getValue().id != -1
                    || iteratorImageGroup.getValue().name.equals("clockMinute") && iteratorImageGroup.getValue().id != -1
                    || iteratorImageGroup.getValue().name.equals("clockSecond") && iteratorImageGroup.getValue().id != -1) {

                canvas.drawBitmap(pointCenter, decalWidth / 2 - CalendarUtil.dipToPx(getContext(), 7f), decalHeight / 2 - CalendarUtil.dipToPx(getContext(), 6f), mPaintForBitmap);
            }
        }
        canvas.save();
        canvas.restore();
        return drawableWatchface;
    }

    //导出照片
    private String saveDecalView(String file, Bitmap bitmap) {
        // Writes the composite from saveDecalView(bitmap) to the given path as JPEG at quality 100
        // and returns that path; try-with-resources closes the stream either way.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A write error is only printed, and an empty path is returned.
            saveDecalView(bitmap).compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    private String saveDecalViewPng(String file, Bitmap bitmap) {
        // PNG counterpart used for animated faces, which keeps transparency; a failure returns an
        // empty path in the same way.
        try (FileOutputStream out = new FileOutputStream(file)) {
            saveDecalView(bitmap).compress(Bitmap.CompressFormat.PNG, 100, out);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Before any handling, asks every parent not to intercept, so scrolling ancestors cannot
        // take over a gesture that starts here.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected float[] getBitmapPoint(BaseView.ImageGroup imageGroup) {
        // Bitmap-bound corners for BaseView groups: the four corners of the bitmap itself mapped
        // by its matrix, in the same order as the box variant.
        float[] pointScale = {0, 0, imageGroup.bitmap.getWidth(), 0, 0, imageGroup.bitmap.getHeight(), imageGroup.bitmap.getWidth(), imageGroup.bitmap.getHeight()};
        float[] dst = new float[8];

        imageGroup.matrix.mapPoints(dst, pointScale);

        return dst;
    }

    /**
     * The same for this class's groups, which need their own overload because this ImageGroup is a
     * separate class. The bitmap must be non-null.
     */
    protected float[] getBitmapPoint(WatchfaceHR04DecalView.ImageGroup imageGroup) {
        float[] pointScale;
        float[] dst = new float[8];

        pointScale = new float[]{0, 0, imageGroup.bitmap.getWidth(), 0, 0, imageGroup.bitmap.getHeight(), imageGroup.bitmap.getWidth(), imageGroup.bitmap.getHeight()};
        imageGroup.matrix.mapPoints(dst, pointScale);
        return dst;
    }

    /**
     * Maps a strip of the bitmap from 10 to 90 percent of its width and 60 to 70 percent of its
     * height. Example: a 360 by 207 bitmap gives x 36..324 and y 124.2..144.9 before the matrix
     * applies.
     */
    protected float[] getBitmapPointsDateAndTime(WatchfaceHR04DecalView.ImageGroup imageGroup) {
        float[] pointScale;
        float[] dst = new float[8];

        pointScale = new float[]{imageGroup.bitmap.getWidth() * 0.1f, imageGroup.bitmap.getHeight() * 0.6f, imageGroup.bitmap.getWidth() * 0.9f, imageGroup.bitmap.getHeight() * 0.6f, imageGroup.bitmap.getWidth() * 0.1f, imageGroup.bitmap.getHeight() * 0.7f, imageGroup.bitmap.getWidth() * 0.9f, imageGroup.bitmap.getHeight() * 0.7f};

        imageGroup.matrix.mapPoints(dst, pointScale);
        return dst;
    }

    /**
     * Chooses how a group is drawn from its name and style id. The wallpaper draws nothing, and
     * date, dateTime and hand groups draw through their matrix, so they follow rotation and scale.
     * Other groups are placed from the box edges x1, x2, y1 and y2 alone and ignore rotation.
     */
    public void onDrawWeightBitmap(WatchfaceHR04DecalView.ImageGroup imageGroup, float x1, float x2, float y1, float y2, Canvas canvas) {


        if (imageGroup.name.equals("wallpaper")) {
            return;
        }
        if (imageGroup.name.contains("dateTime") || imageGroup.name.contains("date") || imageGroup.name.contains("clock")) {
            canvas.drawBitmap(imageGroup.bitmap, imageGroup.matrix, mPaintForBitmap);
            return;
        }

        // Weather styles 0 and 1 start a third of the box width in, while other styles 0 and 1
        // start a quarter in. Example: a box over x 100..298 and y 50..140 puts a style 0 step
        // widget at (149.5, 55).
        if (imageGroup.name.contains("weather") && (imageGroup.id == 0 || imageGroup.id == 1)) {
            canvas.drawBitmap(imageGroup.bitmap, x1 + (x2 - x1) / 3, y1 + (y2 - y1) / 18, mPaintForBitmap);
            return;
        }

        if (imageGroup.id == 0 || imageGroup.id == 1) {
            canvas.drawBitmap(imageGroup.bitmap, x1 + (x2 - x1) / 4, y1 + (y2 - y1) / 18, mPaintForBitmap);
            return;
        }

        // Styles 2 and 3 are zoomed to the small width and 80 percent of its height, 198 by 72 at
        // density 3, and drawn from the left edge an eighth of the box height down, at (100,
        // 61.25) for the box above. Any other id draws nothing.
        if (imageGroup.id == 2 || imageGroup.id == 3) {
            Bitmap bitmap = ImageUtils.zoomBitmap(imageGroup.bitmap, widgetSmallWidth, (int) (widgetSmallHeight * 0.8));
            canvas.drawBitmap(bitmap, x1, y1 + (y2 - y1) / 8, mPaintForBitmap);
            return;
        }
    }

    /**
     * A filled black circle of offsetDpi dp diameter on a transparent bitmap. Example: 6 dp at
     * density 3 gives an 18 px bitmap with the circle centred at (9, 9) and radius 9; the diameter
     * is halved in int arithmetic.
     */
    private Bitmap getPointCenterBitmap(int offsetDpi) {
        Bitmap bitmap;
        int diameter;
        diameter = CalendarUtil.dipToPx(getContext(), offsetDpi);

        bitmap = Bitmap.createBitmap(diameter, diameter, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xFF000000);
        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawCircle(diameter / 2, diameter / 2, diameter / 2, paint);
        paint.reset();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        return bitmap;
    }

    /**
     * The same circle in the given colour, used for the hour and minute dots in each hand's
     * colour.
     */
    private Bitmap getPointCenterBitmap(int offsetDpi, int color) {
        Bitmap bitmap;
        int diameter;
        diameter = CalendarUtil.dipToPx(getContext(), offsetDpi);

        bitmap = Bitmap.createBitmap(diameter, diameter, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawCircle(diameter / 2, diameter / 2, diameter / 2, paint);
        paint.reset();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        return bitmap;
    }

    /**
     * Returns a same-size copy with corners rounded to radius ratio: a round rect is drawn first,
     * and SRC_IN keeps the bitmap only inside it.
     */
    private Bitmap setBitmapBorder(Bitmap bitmap, float ratio) {
        Bitmap _bitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(_bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(rect);
        canvas.drawRoundRect(rectF, ratio, ratio, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, null, rect, paint);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        canvas.save();
        canvas.restore();

        return _bitmap;
    }

    /**
     * bitmap 增加圆边和白色背景
     * <p> 获取白色背景
     *
     * @param bitmap      输入的bitmap
     * @param ratio       circle
     * @param mSIZE       border
     * @param borderColor color
     */

    private Bitmap addBitmapBorder(Bitmap bitmap, float ratio, int mSIZE, int borderColor) {
        // Frames a bitmap in borderColor. The output is 2 * mSIZE larger each way and filled with
        // a round rect of radius ratio; the bitmap, scaled to its own size, is clipped to an inner
        // round rect inset by mSIZE with radius ratio - mSIZE. Example: 244 by 300 with mSIZE 1
        // gives 246 by 302, with the image at (1, 1).
        int SIZE = 2 * mSIZE;
        Bitmap _bitmapBorder = Bitmap.createBitmap(bitmap.getWidth() + SIZE, bitmap.getHeight() + SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(_bitmapBorder);
        // 绘制圆边和白色背景(需要创建绘制[FILL]，否则无法显示白色背景)
        Paint paintBorder = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintBorder.setColor(borderColor);
        paintBorder.setStyle(Paint.Style.FILL);
        RectF rectF = new RectF(0, 0, _bitmapBorder.getWidth(), _bitmapBorder.getHeight());
        canvas.drawRoundRect(rectF, ratio, ratio, paintBorder);


        // 设定原始Bitamp显示区域-画笔
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setFilterBitmap(true);

        // 原始Bitmap显示区域
        Bitmap _bitmap = Bitmap.createBitmap(_bitmapBorder.getWidth(), _bitmapBorder.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas2 = new Canvas(_bitmap);

        RectF rectF2 = new RectF(mSIZE, mSIZE, _bitmapBorder.getWidth() - mSIZE, _bitmapBorder.getHeight() - mSIZE);

        canvas2.drawRoundRect(rectF2, ratio - mSIZE, ratio - mSIZE, paint);

        //设置为合成模式为：叠加模式，两图层都有效时才会显示情况，并且存在图层取值的排挤性
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        //绘制背景图片(拉伸至指定Width/Height)
        Bitmap bitmap1 = Bitmap.createScaledBitmap(bitmap, _bitmap.getWidth() - SIZE, _bitmap.getHeight() - SIZE, true);
        canvas2.drawBitmap(bitmap1, mSIZE, mSIZE, paint);

        //绘制原始图片
        canvas.drawBitmap(_bitmap, 0, 0, null);

        // Only the temporary layer is recycled; the input bitmap stays usable.
        _bitmap.recycle();
        return _bitmapBorder;
    }

    /**
     * An opaque white bitmap of the given size, filled pixel by pixel through one int array of
     * width * height entries, 69,696 for 264 by 264.
     */
    private Bitmap getBitmapByColor(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = 0xFFFFFFFF;
            }
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

        return bitmap;
    }

    /**
     * 绘制虚线矩形
     *
     * @param canvas
     * @param rect
     */
    private void drawDashedRect(Canvas canvas, RectF rect, Paint paint) {
        // Draws dashes by hand for layers without a path effect. The rect is inset by half the
        // stroke so lines stay inside, and each side repeats a 10 px dash every 15 px, with the
        // last dash cut at the corner. Example: left 0 and right 40 with a 2 px stroke give dashes
        // over 1..11, 16..26 and 31..39.
        float halfStroke = paint.getStrokeWidth() / 2;
        float left = rect.left + halfStroke;
        float top = rect.top + halfStroke;
        float right = rect.right - halfStroke;
        float bottom = rect.bottom - halfStroke;

        float unitLength = 15f;
        float dashLength = 10f;

        // 绘制顶部虚线
        for (float y = left; y < right; y += unitLength) {
            canvas.drawLine(y, top, Math.min(y + dashLength, right), top, paint);
        }

        // 绘制右侧虚线
        for (float x = top; x < bottom; x += unitLength) {
            canvas.drawLine(right, x, right, Math.min(x + dashLength, bottom), paint);
        }

        // 绘制底部虚线
        for (float y = left; y < right; y += unitLength) {
            canvas.drawLine(y, bottom, Math.min(y + dashLength, right), bottom, paint);
        }

        // 绘制左侧虚线
        for (float x = top; x < bottom; x += unitLength) {
            canvas.drawLine(left, x, left, Math.min(x + dashLength, bottom), paint);
        }
    }

    /**
     * One decal on the face. As an inner class, each instance holds a reference to the view;
     * matrix and position start as identity and (0, 0).
     */
    public class ImageGroup {

        /**
         * Artwork as drawn, already tinted; null for the wallpaper entry.
         */
        public Bitmap bitmap;
        public Matrix matrix;
        /**
         * x is the slot and map key, and y the layout index.
         */
        public Point position;
        /**
         * ARGB tint saved with the face; watchFaceData converts it to RGBA for CustomWatchface.
         */
        public int color;
        /**
         * Style index into the artwork arrays, or -1 while the group is hidden. It is never set
         * for the wallpaper entry, so it stays 0 there.
         */
        public int id;
        /**
         * Group kind, such as heartRate, dateTimeBig or clockHour; drawing, hit testing and saving
         * branch on it.
         */
        public String name;

        public ImageGroup() {
            this.matrix = new Matrix();
            this.position = new Point();
        }
    }

}
