/*
 * Provides the drag-and-drop canvas of a watch face editor. Each placed element (wallpaper marker,
 * clock hands, date, time, battery, weather and activity readouts) is an entry in an
 * insertion-ordered map keyed by element name, and each is drawn in that order through its own
 * matrix. Touch picks the topmost element, drags it within bounds (inside the circle on HA02), and
 * deletes it on a tap of its corner icon; the arrow methods nudge the selection one pixel. Nearly
 * every method shares the selected key in moveTag and the on-screen size in
 * decalWidth/decalHeight, which only onDraw or getData set, so a draw or getData must come before
 * addDecal and saveData. getData rebuilds the map from a saved Watchface; saveData renders the
 * face, builds a thumbnail, converts each element to watch pixels as a Widget and opens the
 * install screen with the serialized face.
 */
package com.prisavan.module_interaction.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Size;
import android.view.MotionEvent;

import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.app.XConstants;
import com.prisavan.module_interaction.core.WatchfaceRes;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_interaction.ui.page.customize.DIYManager;
import com.prisavan.module_interaction.ui.page.customize.WatchfaceDiyInstallActivity;
import com.prisavan.module_interaction.ui.page.customize.WatchfaceEditActivity;
import com.prisavan.module_interaction.util.DeviceWatchfaceUtil;
import com.prisavan.module_service.bean.Watchface;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.CustomWatchface;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Widget;
import com.cydetro.android.scaffold.ui.dialog.TipDialog;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import me.goldze.mvvmhabit.utils.ImageUtils;

public class WatchfaceHADecalView extends BaseView {
    /**
     * Key of the selected entry, or empty when none; hit testing, dragging, the arrow moves and
     * the outline in onDraw all follow it. While it names a hand (clockHour, clockMinute,
     * clockSecond), no entry gets an outline.
     */
    private String moveTag = "";
    //删除标签
    private String deleteTag = "";
    //移动标签
    private String moveTag2 = "";

    /**
     * Element name to its bitmap, matrix, center position, style id and color. LinkedHashMap
     * iteration follows first insertion, which is both the draw order (later entries on top) and,
     * walked backwards, the hit-test priority; a put on an existing key replaces the value but
     * keeps its place. The wallpaper entry has no bitmap and only marks that a wallpaper exists.
     */
    private Map<String, ImageGroup> mDecalImageGroupMap = new LinkedHashMap<>();
    //表盘宽度
    public int watchWidth = 368;
    //表盘高度
    public int watchHeight = 448;
    /**
     * Pixel size of the saved-face thumbnail; the constructor picks it together with
     * watchWidth/watchHeight, and saveData builds the thumbnail at exactly this size.
     */
    public int thumbnailWidth = 180;
    public int thumbnailHeight = 219;
    //画布宽度
    private float decalWidth = 0;
    //画布高度
    private float decalHeight = 0;
    /**
     * Told which entry is selected after each touch-up and after delete(); the touch path checks
     * it for null before calling.
     */
    private OnEventClickListener onClickListener;
    /**
     * Id of the face loaded by getData; 0 means a new face, and saveDao copies it onto the saved
     * Watchface only when non-zero, narrowed to int.
     */
    private long saveId = 0;
    /**
     * Record built by the last saveData through watchFaceData and saveDao; it is what gets
     * serialized to JSON for the install screen.
     */
    private Watchface mWatchfaceBean;
    private final MutableLiveData<ProcessUiState<?>> proLiveData = new MutableLiveData<>();
    private String mDecalBgPath;
    private String mDecalPath;
    //移动x
    private int moveX = 0;
    //移动y
    private int moveY = 0;
    //控件宽
    private int widgetWidth = 0;
    //控件高
    private int widgetHeight = 0;
    //删除icon
    private Bitmap deleteIcon = ImageUtils.zoomBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.device_ui_module_customize_delete), 30, 30);

    /**
     * Translucent cyan for the selection outline and corner dot, configured in the constructor.
     */
    private final Paint mPaintForLineAndCircle = new Paint();

    public WatchfaceHADecalView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Alpha 170 of 255 makes the outline and dot about two-thirds opaque.
        mPaintForLineAndCircle.setAntiAlias(true);
        mPaintForLineAndCircle.setColor(Color.parseColor("#26D3FC"));
        mPaintForLineAndCircle.setAlpha(170);

        // With no bound device the field defaults stay, and they equal the last branch: a 368 x
        // 448 watch with a 180 x 219 thumbnail.
        if (DeviceBindManager.getBindDevice() == null) {
            return;
        } else {
            // The round HA02 gets 454 x 454 with a 320 x 320 thumbnail; is48Radius devices get 410
            // x 502 with 200 x 244.
            if (DeviceWatchfaceUtil.getHA02()) {
                watchWidth = 454;
                watchHeight = 454;
                thumbnailWidth = 320;
                thumbnailHeight = 320;
            } else if (DeviceDifferenceManager.is48Radius()) {
                watchWidth = 410;
                watchHeight = 502;
                thumbnailWidth = 200;
                thumbnailHeight = 244;
            } else {
                watchWidth = 368;
                watchHeight = 448;
                thumbnailWidth = 180;
                thumbnailHeight = 219;
            }
        }
    }

    public void setOnEventClickListener(OnEventClickListener onEventClickListener) {
        this.onClickListener = onEventClickListener;
    }

    /**
     * Draws every entry with a bitmap through its own matrix, in map order, so later entries cover
     * earlier ones; the wallpaper entry has no bitmap and is skipped, since the wallpaper is the
     * view background. Only the selected entry gets the outline and delete icon.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Map.Entry<String, ImageGroup> entry : mDecalImageGroupMap.entrySet()) {
            if (entry.getValue() != null) {
                if (entry.getValue().bitmap != null) {
                    // The four corners are joined 0-1-3-2 to outline the bitmap as its matrix
                    // places it, so the frame follows every move; corner 1 carries the delete icon
                    // and is the point circleCheck tests.
                    float[] bitmapPoints = getBitmapPoint(entry.getValue());
                    float x0 = bitmapPoints[0];
                    float y0 = bitmapPoints[1];
                    float x1 = bitmapPoints[2];
                    float y1 = bitmapPoints[3];
                    float x2 = bitmapPoints[4];
                    float y2 = bitmapPoints[5];
                    float x3 = bitmapPoints[6];
                    float y3 = bitmapPoints[7];
                    canvas.drawBitmap(entry.getValue().bitmap, entry.getValue().matrix, mPaintForBitmap);

                    if (moveTag.equals("clockSecond")) {
                        //秒
                    } else if (moveTag.equals("clockMinute")) {
                        //分
                    } else if (moveTag.equals("clockHour")) {
                        //时
                    } else {
                        if (entry.getKey().equals(moveTag)) {
                            canvas.drawLine(x0, y0, x1, y1, mPaintForLineAndCircle);
                            canvas.drawLine(x1, y1, x3, y3, mPaintForLineAndCircle);
                            canvas.drawLine(x3, y3, x2, y2, mPaintForLineAndCircle);
                            canvas.drawLine(x2, y2, x0, y0, mPaintForLineAndCircle);
                            canvas.drawCircle(x1, y1, 1f, mPaintForLineAndCircle);
                            // The 30 x 30 icon is centered on corner 1 by subtracting half its
                            // size; example: a corner at (200, 80) puts the icon's top-left at
                            // (185, 65).
                            canvas.drawBitmap(deleteIcon, x1 - deleteIcon.getWidth() / 2f, y1 - deleteIcon.getHeight() / 2f, mPaintForBitmap);
                        }
                    }
                }
            }
        }
        // Stored after drawing, so the first frame already sets decalWidth/decalHeight, which
        // addDecal, the drag bounds, the arrow moves and watchFaceData divide by or compare with;
        // getData sets them too, before any draw.
        decalWidth = getWidth();
        decalHeight = getHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Tap-select, drag and tap-to-delete. DOWN snapshots the touch point and the selected entry's
     * center, half size and matrix; MOVE rebuilds the matrix from that snapshot plus the total
     * finger offset, so per-event rounding does not build up; UP treats a move under 10 px as a
     * tap, then settles the selection and reports it. Every event is consumed by returning true.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                anchorX = event.getX();
                anchorY = event.getY();
                // The previous selection is kept because the delete icon belongs to it: a tap on
                // the icon may select something else first, and deleteCheck on UP looks at
                // moveTag2.
                moveTag2 = moveTag;
                // decalCheck falls back to a hand or the wallpaper when no widget is hit, so
                // tapping empty space selects the newest hand or, failing that, the wallpaper; it
                // returns empty only when neither exists.
                moveTag = decalCheck(anchorX, anchorY);
                if (!moveTag.isEmpty()) {
                    ImageGroup decal = mDecalImageGroupMap.get(moveTag);
                    if (decal != null && decal.bitmap != null) {
                        moveX = decal.position.x;
                        moveY = decal.position.y;
                        // Half sizes are the margin for the MOVE bounds check; an entry without a
                        // bitmap does not set them.
                        widgetWidth = decal.bitmap.getWidth() / 2;
                        widgetHeight = decal.bitmap.getHeight() / 2;
                        // downMatrix keeps the matrix as it was at touch-down; each MOVE starts
                        // again from it.
                        downMatrix.set(mDecalImageGroupMap.get(moveTag).matrix);
                    }
                }
                break;

            case MotionEvent.ACTION_MOVE:
                ImageGroup imageGroup = mDecalImageGroupMap.get(moveTag);
                if (imageGroup != null) {
                    // Proposed center is the center at touch-down plus the finger's offset from
                    // the down point; example: center (100, 120), down at (90, 130), finger now at
                    // (140, 150) gives (150, 140).
                    float x = (event.getX() - anchorX) + moveX;
                    float y = (event.getY() - anchorY) + moveY;
                    //超出边界判断
                    if (!(x > widgetWidth && x < (getWidth() - widgetWidth) && y > widgetHeight && y < (getHeight() - widgetHeight))) {
                        return true;
                    }
                    // On the round HA02 the corner farthest from the middle must also stay inside
                    // the circle of radius half the view width. Moving the reference point half a
                    // bitmap toward the middle gives the same distance as from the middle to that
                    // outer corner; example: view 320, half size 30 x 20, center (250, 200) gives
                    // reference (130, 140), distance about 134, under 160, so the move is kept.
                    if (DeviceWatchfaceUtil.getHA02()) {
                        float mWidth = decalWidth / 2;
                        float mX = decalWidth / 2;
                        float mY = decalHeight / 2;
                        if (x > mWidth) {
                            mX -= widgetWidth;
                        } else if (x < mWidth) {
                            mX += widgetWidth;
                        }
                        if (y > mWidth) {
                            mY -= widgetHeight;
                        } else if (y < mWidth) {
                            mY += widgetHeight;
                        }
                        float a = Math.abs(mX - x);
                        float b = Math.abs(mY - y);
                        double d = Math.sqrt(Math.pow(a, 2) + Math.pow(b, 2));
                        if ((int) d < mWidth) {
                            // Matrix and stored center change together; position is what saveDao
                            // writes out and what watchFaceData converts to watch pixels.
                            moveMatrix.set(downMatrix);
                            moveMatrix.postTranslate(event.getX() - anchorX, event.getY() - anchorY);
                            imageGroup.matrix.set(moveMatrix);
                            imageGroup.position.set((int) x, (int) y);
                            invalidate();
                        }
                    } else {
                        moveMatrix.set(downMatrix);
                        moveMatrix.postTranslate(event.getX() - anchorX, event.getY() - anchorY);
                        imageGroup.matrix.set(moveMatrix);
                        imageGroup.position.set((int) x, (int) y);
                        invalidate();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                float offsetX = event.getX() - anchorX;
                float offsetY = event.getY() - anchorY;
                if (offsetX > -10 && offsetX < 10 && offsetY > -10 && offsetY < 10) {//移动误差小于10算点击事件
                    // The delete test uses the down point, not the up point, and only the entry
                    // selected before this touch.
                    deleteTag = deleteCheck(anchorX, anchorY);
                    if (!deleteTag.isEmpty()) {
                        // The removed entry's release is called once it is out of the map; moveTag
                        // may still name it, which the next step handles.
                        mDecalImageGroupMap.remove(deleteTag).release();
                    }
                }
                // If the selected key has no entry (just deleted, or empty because nothing could
                // be selected), the most recently inserted entry of any kind becomes the
                // selection; with an empty map moveTag keeps its old value.
                ImageGroup mDecalImageGroup = mDecalImageGroupMap.get(moveTag);
                if (mDecalImageGroup == null) {
                    ArrayList<Map.Entry<String, ImageGroup>> items = new ArrayList<>(mDecalImageGroupMap.entrySet());
                    ListIterator listIterator = items.listIterator(mDecalImageGroupMap.size());
                    while (listIterator.hasPrevious()) {
                        Map.Entry<String, ImageGroup> entry = (Map.Entry<String, ImageGroup>) listIterator.previous();
                        moveTag = entry.getKey();
                        break;
                    }
                }
                // The listener gets the selected key, its style id or -1 when the key has no
                // entry, and the live map; with an empty map it gets an empty key and -1.
                if (onClickListener != null) {
                    if (mDecalImageGroupMap.size() > 0) {
                        onClickListener.onSelectItem(moveTag, mDecalImageGroupMap.get(moveTag) != null ? mDecalImageGroupMap.get(moveTag).id : -1, mDecalImageGroupMap);
                    } else {
                        onClickListener.onSelectItem("", -1, mDecalImageGroupMap);
                    }
                }
                invalidate();
                // Cleared so a following gesture that starts on an entry without a bitmap, which
                // does not set them, uses a zero margin.
                widgetWidth = 0;
                widgetHeight = 0;
                moveTag2 = moveTag;
                break;
        }
        return true;
    }

    /**
     * 判断点击的坐标位置是否在图像中
     */
    private boolean pointCheck(String key, ImageGroup group, float x, float y) {
        // Picks the corner helper by element and style: time and date styles 1 and 3 share one,
        // date styles 0 and 2 use another, battery its own, the rest getBitmapPoints. Each fills
        // the same eight-value corner layout read below.
        float[] bitmapPoints;
        if (key.equals("time") || (key.equals("date") && (group.id == 1 || group.id == 3))) {
            bitmapPoints = getBitmapPointsDateAndTime(group);
        } else {
            if (key.equals("date") && (group.id == 0 || group.id == 2)) {
                bitmapPoints = getBitmapPointsDate(group);
            } else if (key.equals("battery")) {
                bitmapPoints = getBitmapPointsBattery(group);
            } else {
                bitmapPoints = getBitmapPoints(group);
            }
        }
        float x0 = bitmapPoints[0];
        float y0 = bitmapPoints[1];
        float x1 = bitmapPoints[2];
        float y1 = bitmapPoints[3];
        float x2 = bitmapPoints[4];
        float y2 = bitmapPoints[5];
        float x3 = bitmapPoints[6];
        float y3 = bitmapPoints[7];
        //通过布尔值判断点击位置是否在区域内
        float edge1 = (float) Math.sqrt(Math.pow(x0 - x1, 2) + Math.pow(y0 - y3, 2));

        double edge5 = Math.sqrt(Math.pow(x - x0, 2) + Math.pow(y - y0, 2));
        double edge6 = Math.sqrt(Math.pow(x - x1, 2) + Math.pow(y - y1, 2));
        double edge7 = Math.sqrt(Math.pow(x - x2, 2) + Math.pow(y - y2, 2));
        double edge8 = Math.sqrt(Math.pow(x - x3, 2) + Math.pow(y - y3, 2));
        return ((2 + Math.sqrt(2)) * edge1) >= (edge5 + edge6 + edge7 + edge8);
    }

    /**
     * 判断点击的坐标位置是否在删除按钮
     */
    private boolean circleCheck(ImageGroup imageGroup, float x, float y) {
        // Only corner 1 matters: the touch hits the delete icon when its distance from that
        // corner, truncated to int, is under 40 px, a wider target than the 30 px icon; example:
        // 39.9 px counts, 40.2 px does not.
        float[] bitmapPoints = getBitmapPoint(imageGroup);
        float x1 = bitmapPoints[2];
        float y1 = bitmapPoints[3];

        int geval = (int) (Math.sqrt(Math.pow(x - x1, 2) + Math.pow(y - y1, 2)));
        return geval < 40;
    }

    /**
     * 判断删除的坐标位置
     */
    private String deleteCheck(float x, float y) {
        // Checks only the entry selected before this touch, which is the one showing the delete
        // icon, never the wallpaper or hands, returning it if its delete corner is in range.
        for (Map.Entry<String, ImageGroup> entry : mDecalImageGroupMap.entrySet()) {
            if (entry.getKey().equals(moveTag2) && !entry.getKey().equals("wallpaper") && !entry.getKey().equals("clockSecond") && !entry.getKey().equals("clockMinute") && !entry.getKey().equals("clockHour")) {
                if (circleCheck(entry.getValue(), x, y)) {
                    return entry.getKey();
                }
            }
        }
        return "";
    }

    /**
     * 判断画布位置
     */
    private String decalCheck(float x, float y) {
        // First pass, newest to oldest: the first widget whose area contains the point, skipping
        // hands and wallpaper, so the one drawn on top wins when widgets overlap.
        ArrayList<Map.Entry<String, ImageGroup>> items = new ArrayList<>(mDecalImageGroupMap.entrySet());
        ListIterator listIterator = items.listIterator(mDecalImageGroupMap.size());

        while (listIterator.hasPrevious()) {
            Map.Entry<String, ImageGroup> entry = (Map.Entry<String, ImageGroup>) listIterator.previous();
            if (!entry.getKey().equals("clockSecond") && !entry.getKey().equals("clockMinute") && !entry.getKey().equals("clockHour") && !entry.getKey().equals("wallpaper")) {
                if (pointCheck(entry.getKey(), entry.getValue(), x, y)) {
                    return entry.getKey();
                }
            }
        }
        // Second pass ignores the point: the newest hand is returned as soon as one exists, which
        // makes the hands selectable by touching anywhere outside a widget.
        ArrayList<Map.Entry<String, ImageGroup>> items2 = new ArrayList<>(mDecalImageGroupMap.entrySet());
        ListIterator listIterator2 = items2.listIterator(mDecalImageGroupMap.size());
        while (listIterator2.hasPrevious()) {
            Map.Entry<String, ImageGroup> entry = (Map.Entry<String, ImageGroup>) listIterator2.previous();

            if (entry.getKey().equals("clockSecond") || entry.getKey().equals("clockMinute") || entry.getKey().equals("clockHour")) {
                return entry.getKey();
            }
        }
        // Last resort is the wallpaper entry, again whatever the point.
        ImageGroup mDecalImageGroup2 = mDecalImageGroupMap.get("wallpaper");
        if (mDecalImageGroup2 != null) {
            return "wallpaper";
        }
        return "";
    }

    /**
     * 添加element
     */
    //region 新增下方
    public void addDecal(String key, Bitmap bitmap, int id) {
        {
            // Adds a widget, or swaps the style of one already present under the key, and selects
            // it. The watch-pixel size from getWidgetSize is scaled by view size over watch size;
            // example: view 300 wide, watch 368, time style 0 at 148 px gives 148 × 300 / 368 ≈
            // 120.7, truncated to 120 for date and time. decalWidth must already be set by a draw
            // or getData, or the ratio is 0.
            moveTag = key;
            Size size = getWidgetSize(key, id);
            float decalProportionWidth = decalWidth / watchWidth;
            float decalProportionHeight = decalHeight / watchHeight;
            Bitmap bitmapEdit;
            // Date and time go through getNewBitmap with the target truncated to int; the other
            // widgets use ImageUtils.zoomBitmap with the float size.
            if (key.equals("date") || key.equals("time")) {
                bitmapEdit = getNewBitmap(bitmap, (int) (size.getWidth() * decalProportionWidth), (int) (size.getHeight() * decalProportionHeight));
            } else {
                bitmapEdit = ImageUtils.zoomBitmap(bitmap, size.getWidth() * decalProportionWidth, size.getHeight() * decalProportionHeight);
            }
            if (!mDecalImageGroupMap.containsKey(key)) {
                ImageGroup mDecalImageGroup = new ImageGroup();
                mDecalImageGroup.bitmap = bitmapEdit;
                //初始位置居中
                float x0 = (getWidth() - mDecalImageGroup.bitmap.getWidth()) / 2;
                float y0 = (getHeight() - mDecalImageGroup.bitmap.getHeight()) / 2;
                mDecalImageGroup.matrix.postTranslate(x0, y0);
                // A scale of 1 about the view center leaves the matrix as it is, so only the
                // translation takes effect.
                mDecalImageGroup.matrix.postScale(1f, 1f, getWidth() / 2f, getHeight() / 2f);
                mDecalImageGroup.id = id;
                // Both branches store -1: #FFFFFF parses to opaque white, 0xFFFFFFFF, the same int
                // as -1. getData tints on reload only when the color is not -1.
                if (!key.equals("weather") && !key.equals("battery")) {
                    mDecalImageGroup.color = Color.parseColor("#FFFFFF");
                } else {
                    mDecalImageGroup.color = -1;
                }
                // position is the bitmap's center in view pixels, kept in step with the matrix by
                // every move.
                mDecalImageGroup.position.set(getWidth() / 2, getHeight() / 2);
                mDecalImageGroupMap.put(key, mDecalImageGroup);
            } else {
                // Restyling: the old bitmap's corners give its top-left (ltX, ltY), right edge x1
                // and bottom edge y1. cutX and cutY are half the size change, so translating by
                // them keeps the old center; example: old 60 wide, new 80 wide gives cutX = -10.
                ImageGroup mDecalImageGroup = mDecalImageGroupMap.get(key);
                float[] bitmapPoints = getBitmapPoint(mDecalImageGroup);
                int x0 = (int) bitmapPoints[0];
                int x1 = (int) bitmapPoints[2];
                int y0 = (int) bitmapPoints[1];
                int y1 = (int) bitmapPoints[5];
                int ltX = x0;
                int ltY = y0;
                mDecalImageGroup.id = id;
                int cutX = (mDecalImageGroup.bitmap.getWidth() - bitmapEdit.getWidth()) / 2;
                int cutY = (mDecalImageGroup.bitmap.getHeight() - bitmapEdit.getHeight()) / 2;
                // On the round HA02 a test point is taken on the side of the new bitmap away from
                // the middle and checked against the circle of radius half the view width. Only
                // when it lies outside are cutX, cutY and the center changed, case by case per
                // side, to pull the widget back inward; otherwise the swap keeps the old center,
                // which position already holds.
                if (DeviceWatchfaceUtil.getHA02()) {
                    float mWidth = decalWidth / 2;
                    float mX = decalWidth / 2;
                    float mY = decalHeight / 2;
                    float mW = bitmapEdit.getWidth() / 2f;
                    float mH = bitmapEdit.getHeight() / 2f;
                    int x;
                    int y;
                    if (ltX + mW > mWidth) {
                        x = ltX + bitmapEdit.getWidth();
                    } else if (ltX + mW < mWidth) {
                        x = ltX + cutX;
                    } else {
                        x = cutX;
                    }
                    if (ltY + mH > mWidth) {
                        y = ltY + bitmapEdit.getHeight();
                    } else if (ltY + mH < mWidth) {
                        y = ltY + cutY;
                    } else {
                        y = cutY;
                    }
                    float a = Math.abs(mX - x);
                    float b = Math.abs(mY - y);
                    double d = Math.sqrt(Math.pow(a, 2) + Math.pow(b, 2));
                    if (!(d < mWidth)) {
                        int newCutY;
                        if (mWidth < y0) {
                            newCutY = (int) -mH;
                            mDecalImageGroup.position.y = y0;
                            if (bitmapEdit.getWidth() < decalWidth - x1) {
                                mDecalImageGroup.position.x = (int) (ltX + mW);
                            }
                        } else if (mWidth > y0) {
                            mDecalImageGroup.position.y = y0 + (int) mH + cutY;
                            if (bitmapEdit.getWidth() < decalWidth - x1) {
                                mDecalImageGroup.position.x = (int) (ltX + mW);
                            }
                            newCutY = cutY;
                        } else {
                            newCutY = 0;
                        }
                        if (mWidth < ltX) {
                            cutX *= 2;
                            mDecalImageGroup.position.x = (int) (ltX + cutX + mW);
                            cutY = newCutY;
                        } else if (!(ltX + mW > mWidth)) {
                            cutY = newCutY;
                            cutX = 0;
                        } else {
                            if (y0 < mWidth) {
                                mDecalImageGroup.position.y = (int) (ltY + mH + cutY) + bitmapEdit.getHeight();
                                cutY = bitmapEdit.getHeight();
                            } else {
                                mDecalImageGroup.position.y = (int) (y0 - mH - cutY);
                                cutY = -bitmapEdit.getHeight() - cutY;
                            }
                        }
                    }
                } else {
                    // Rectangular models clamp each axis: if the new half size reaches past the
                    // left edge the left edge is kept, if the right edge would pass the view width
                    // the bitmap is shifted left, and otherwise the old center stays. Example: old
                    // 60 x 20 at (100, 50), new 80 x 30 gives cutX -10, cutY -5 and center (130,
                    // 60), the same as before.
                    int bitmapHalfW = bitmapEdit.getWidth() / 2;
                    int bitmapHalfH = bitmapEdit.getHeight() / 2;
                    if (bitmapHalfW > ltX) {
                        //拖动到左上角位置超出屏幕左边，标签中心点X改为bitmap的一半宽度
                        mDecalImageGroup.position.x = ltX + bitmapHalfW;
                        cutX = 0;
                    } else if (x1 - cutX > decalWidth) {
                        mDecalImageGroup.position.x = ltX + cutX;
                        cutX = -(bitmapHalfW - cutX);
                    } else {
                        mDecalImageGroup.position.x = ltX + cutX + bitmapHalfW;
                    }
                    if (bitmapHalfH > ltY) {
                        mDecalImageGroup.position.y = ltY + bitmapHalfH;
                        cutY = 0;
                    } else if (y1 - cutY > decalHeight) {
                        // Near the bottom the center becomes the old top edge and the bitmap moves
                        // up by half its new height.
                        mDecalImageGroup.position.y = ltY;
                        cutY = -bitmapHalfH;
                    } else {
                        mDecalImageGroup.position.y = ltY + cutY + bitmapHalfH;
                    }
                }
                // The shift is applied after the old corners were read; the new bitmap then
                // replaces the old one, with the stored color reapplied except for weather and
                // battery, which stay untinted.
                mDecalImageGroup.matrix.postTranslate(cutX, cutY);
                if (key.equals("weather") || key.equals("battery")) {
                    mDecalImageGroup.bitmap = bitmapEdit;
                } else {
                    mDecalImageGroup.bitmap = DIYManager.makeTintBitmap(bitmapEdit, mDecalImageGroup.color);
                }
            }
            moveTag = key;
            invalidate();
        }
    }

    /**
     * Adds the hour hand once: a later call with the same key only reselects it and redraws,
     * keeping the first bitmap. The hand is shrunk by 30 px in each dimension and centered in the
     * view, with style id 0 and color -1; its position is not set here.
     */
    public void addDecalHour(String key, Bitmap bitmap) {
        {
            moveTag = key;
            if (mDecalImageGroupMap.get(key) == null) {
                ImageGroup mDecalImageGroup = new ImageGroup();
                mDecalImageGroup.id = 0;
                mDecalImageGroup.bitmap = ImageUtils.zoomBitmap(bitmap, bitmap.getWidth() - 30, bitmap.getHeight() - 30);
                if (mDecalImageGroup.matrix == null) {
                    mDecalImageGroup.matrix = new Matrix();
                }
                //初始位置居中
                float x0 = (getWidth() - mDecalImageGroup.bitmap.getWidth()) / 2f;
                float y0 = (getHeight() - mDecalImageGroup.bitmap.getHeight()) / 2f;
                mDecalImageGroup.matrix.postTranslate(x0, y0);
                mDecalImageGroup.matrix.postScale(1f, 1f, getWidth() / 2f, getHeight() / 2f);
                mDecalImageGroup.color = -1;
                mDecalImageGroupMap.put(key, mDecalImageGroup);
            }
            invalidate();
        }
    }

    /**
     * Same steps as addDecalHour, for the minute hand.
     */
    public void addDecalMinute(String key, Bitmap bitmap) {
        {
            moveTag = key;
            if (mDecalImageGroupMap.get(key) == null) {
                ImageGroup mDecalImageGroup = new ImageGroup();
                mDecalImageGroup.id = 0;
                mDecalImageGroup.bitmap = ImageUtils.zoomBitmap(bitmap, bitmap.getWidth() - 30, bitmap.getHeight() - 30);
                if (mDecalImageGroup.matrix == null) {
                    mDecalImageGroup.matrix = new Matrix();
                }
                //初始位置居中
                float x0 = (getWidth() - mDecalImageGroup.bitmap.getWidth()) / 2f;
                float y0 = (getHeight() - mDecalImageGroup.bitmap.getHeight()) / 2f;
                mDecalImageGroup.matrix.postTranslate(x0, y0);
                mDecalImageGroup.matrix.postScale(1f, 1f, getWidth() / 2f, getHeight() / 2f);
                mDecalImageGroup.color = -1;
                mDecalImageGroupMap.put(key, mDecalImageGroup);
            }
            invalidate();
        }
    }

    /**
     * Same steps as addDecalHour, for the second hand.
     */
    public void addDecalSecond(String key, Bitmap bitmap) {
        {
            moveTag = key;
            if (mDecalImageGroupMap.get(key) == null) {
                ImageGroup mDecalImageGroup = new ImageGroup();
                mDecalImageGroup.id = 0;
                mDecalImageGroup.bitmap = ImageUtils.zoomBitmap(bitmap, bitmap.getWidth() - 30, bitmap.getHeight() - 30);
                if (mDecalImageGroup.matrix == null) {
                    mDecalImageGroup.matrix = new Matrix();
                }
                //初始位置居中
                float x0 = (getWidth() - mDecalImageGroup.bitmap.getWidth()) / 2f;
                float y0 = (getHeight() - mDecalImageGroup.bitmap.getHeight()) / 2f;
                mDecalImageGroup.matrix.postTranslate(x0, y0);
                mDecalImageGroup.matrix.postScale(1f, 1f, getWidth() / 2f, getHeight() / 2f);
                mDecalImageGroup.color = -1;
                mDecalImageGroupMap.put(key, mDecalImageGroup);
            }
            invalidate();
        }
    }

    /**
     * Scales through a matrix with filtering on, so the result is the source size times the two
     * factors; example: a 200 x 50 source to 120 x 30 uses factors 0.6 and 0.6.
     */
    public Bitmap getNewBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidth = ((float) newWidth / width);
        float scaleHeight = ((float) newHeight / height);
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }
    //endregion

    /**
     * 删除layer
     */
    public boolean delete() {
        // Removes only a hand or the wallpaper, never a widget: whichever of clockSecond,
        // clockMinute, clockHour and wallpaper sits nearest the end of the map. Afterwards the
        // next such entry from the end is reported to the listener and true returned; if none is
        // left, an empty key and false. Exceptions are logged and give false.
        try {
            String removeTag = "";
            ArrayList<Map.Entry<String, ImageGroup>> items = new ArrayList<>(mDecalImageGroupMap.entrySet());
            ListIterator listIterator = items.listIterator(mDecalImageGroupMap.size());
            while (listIterator.hasPrevious()) {
                Map.Entry<String, ImageGroup> entry = (Map.Entry<String, ImageGroup>) listIterator.previous();
                if (entry.getKey().equals("clockSecond") || entry.getKey().equals("clockMinute") || entry.getKey().equals("clockHour") || entry.getKey().equals("wallpaper")) {
                    removeTag = entry.getKey();
                    if (entry.getKey().equals("wallpaper")) {
                        removeTag = entry.getKey();
                        // Deleting the wallpaper turns the background into an opaque black bitmap
                        // at watch size, also stored in WatchfaceEditActivity.BgDrawable.
                        Bitmap bgEdit = Bitmap.createBitmap(watchWidth, watchHeight, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bgEdit);
                        // -0x1000000 is 0xFF000000, opaque black.
                        canvas.drawColor(-0x1000000);
                        canvas.save();
                        setBackground(ImageUtils.bitmapToDrawable(bgEdit));
                        WatchfaceEditActivity.BgDrawable = bgEdit;
                    }
                    break;
                }
            }
            // With no hand or wallpaper present removeTag is empty and nothing is removed.
            mDecalImageGroupMap.remove(removeTag);
            invalidate();
            ArrayList<Map.Entry<String, ImageGroup>> items2 = new ArrayList<>(mDecalImageGroupMap.entrySet());
            ListIterator listIterator2 = items2.listIterator(mDecalImageGroupMap.size());
            while (listIterator2.hasPrevious()) {
                Map.Entry<String, ImageGroup> entry = (Map.Entry<String, ImageGroup>) listIterator2.previous();
                if (entry.getKey().equals("clockSecond") || entry.getKey().equals("clockMinute") || entry.getKey().equals("clockHour") || entry.getKey().equals("wallpaper")) {
                    onClickListener.onSelectItem(entry.getKey(), -1, mDecalImageGroupMap);
                    return true;
                }
            }
            onClickListener.onSelectItem("", -1, mDecalImageGroupMap);
            return false;
        } catch (Exception e) {
            DeviceLogger.error("【customize】 watchfaceEdit delete", e);
        }
        return false;
    }

    /** A system face's preview as the background only: no wallpaper entry, it is not edited. */
    public void setBackgroundBitmap(Bitmap bitmap) {
        setBackground(ImageUtils.bitmapToDrawable(bitmap));
    }

    /**
     * The wallpaper itself becomes the view background; the map only gets an empty entry under the
     * key, which onDraw skips and which decalCheck, delete and saveDao use to know a wallpaper
     * exists. If the key is already present it keeps its slot in the order.
     */
    public void setWatchfaceBackground(String key, Bitmap bitmap) {
        setBackground(ImageUtils.bitmapToDrawable(bitmap));
        mDecalImageGroupMap.put(key, new ImageGroup());
        invalidate();
    }

    /**
     * 方向键移动标签
     */
    //region 移动方向
    public void setDown() {
        // Moves the selection 1 px down while its bottom edge (corner value 5) is above the view
        // height; nothing happens with no selection or an entry without a bitmap. On the HA02 a
        // test point at the bottom edge, 10 px beyond the side edge away from the middle, must
        // also be inside the circle of radius half the view width. Matrix and center move
        // together.
        try {
            if (mDecalImageGroupMap.get(moveTag) != null) {
                if (!moveTag.isEmpty()) {
                    if (mDecalImageGroupMap.get(moveTag).bitmap != null) {
                        ImageGroup mDecalImageGroup = mDecalImageGroupMap.get(moveTag);
                        float[] bitmapPoints = getBitmapPoint(mDecalImageGroup);
                        int x0 = (int) bitmapPoints[0];
                        int x2 = (int) bitmapPoints[2];
                        int y7 = (int) bitmapPoints[5];
                        int x = x0;
                        if (DeviceWatchfaceUtil.getHA02()) {
                            float width = decalWidth / 2;
                            float mX = decalWidth / 2;
                            float mY = decalHeight / 2;
                            float mcX = x0 + mDecalImageGroup.bitmap.getWidth() / 2f;
                            if (mcX > width) {
                                x = x2 + 10;
                            } else if (mcX < width) {
                                x = x0 - 10;
                            }
                            float a = Math.abs(mX - x);
                            float b = Math.abs(mY - y7);
                            double d = Math.sqrt(Math.pow(a, 2) + Math.pow(b, 2));
                            // Example on HA02: view 320, right edge 250, bottom 230, bitmap right
                            // of the middle: test point (260, 230), distance from (160, 160) ≈
                            // 122, under 160, so the move is made.
                            if (d < width && y7 < decalHeight) {
                                mDecalImageGroup.matrix.postTranslate(0, 1);
                                mDecalImageGroup.position.y += 1;
                                invalidate();
                            }
                        } else {
                            if (y7 < decalHeight) {
                                mDecalImageGroup.matrix.postTranslate(0, 1);
                                mDecalImageGroup.position.y += 1;
                                invalidate();
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            DeviceLogger.error("【customize】 watchfaceEdit setDown", e);
        }
    }

    /**
     * Moves the selection 1 px up while its top edge is below 0, that is greater than 0; on the
     * HA02 the test point sits on the top edge, 10 px beyond the side edge away from the middle.
     */
    public void setUp() {
        try {
            if (mDecalImageGroupMap.get(moveTag) != null) {
                if (!moveTag.isEmpty()) {
                    if (mDecalImageGroupMap.get(moveTag).bitmap != null) {
                        ImageGroup mDecalImageGroup = mDecalImageGroupMap.get(moveTag);
                        float[] bitmapPoints = getBitmapPoint(mDecalImageGroup);
                        int x0 = (int) bitmapPoints[0];
                        int x2 = (int) bitmapPoints[2];
                        int y = (int) bitmapPoints[1];
                        int x = x0;
                        if (DeviceWatchfaceUtil.getHA02()) {
                            float width = decalWidth / 2;
                            float mX = decalWidth / 2;
                            float mY = decalHeight / 2;
                            float mcX = x0 + mDecalImageGroup.bitmap.getWidth() / 2f;
                            if (mcX > width) {
                                x = x2 + 10;
                            } else if (mcX < width) {
                                x = x0 - 10;
                            }
                            float a = Math.abs(mX - x);
                            float b = Math.abs(mY - y);
                            double d = Math.sqrt(Math.pow(a, 2) + Math.pow(b, 2));
                            if (d < width && y > 0) {
                                mDecalImageGroup.matrix.postTranslate(0, -1);
                                mDecalImageGroup.position.y -= 1;
                                invalidate();
                            }
                        } else {
                            if (y > 0) {
                                mDecalImageGroup.matrix.postTranslate(0, -1);
                                mDecalImageGroup.position.y -= 1;
                                invalidate();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            DeviceLogger.error("【customize】 watchfaceEdit setUp", e);
        }
    }

    /**
     * Moves the selection 1 px left while its left edge is right of 0; on the HA02 the test point
     * sits on the left edge, 10 px above or below the bitmap on the side away from the middle.
     */
    public void setLeft() {
        try {
            if (mDecalImageGroupMap.get(moveTag) != null) {
                if (!moveTag.isEmpty()) {
                    if (mDecalImageGroupMap.get(moveTag).bitmap != null) {
                        ImageGroup mDecalImageGroup = mDecalImageGroupMap.get(moveTag);
                        float[] bitmapPoints = getBitmapPoint(mDecalImageGroup);
                        int x = (int) bitmapPoints[0];
                        int y1 = (int) bitmapPoints[1];
                        int y7 = (int) bitmapPoints[5];
                        int y = y1;
                        if (DeviceWatchfaceUtil.getHA02()) {
                            float width = decalWidth / 2;
                            float mX = decalWidth / 2;
                            float mY = decalHeight / 2;
                            float mcY = y1 + mDecalImageGroup.bitmap.getHeight() / 2f;
                            if (mcY > width) {
                                y = y7 + 10;
                            } else if (mcY < width) {
                                y = y1 - 10;
                            }
                            float a = Math.abs(mX - x);
                            float b = Math.abs(mY - y);
                            double d = Math.sqrt(Math.pow(a, 2) + Math.pow(b, 2));
                            if (d < width && x > 0) {
                                mDecalImageGroup.matrix.postTranslate(-1, 0);
                                mDecalImageGroup.position.x -= 1;
                                invalidate();
                            }
                        } else {
                            if (x > 0) {
                                mDecalImageGroup.matrix.postTranslate(-1, 0);
                                mDecalImageGroup.position.x -= 1;
                                invalidate();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            DeviceLogger.error("【customize】 watchfaceEdit setLeft", e);
        }
    }

    /**
     * Moves the selection 1 px right while its right edge (corner value 2) is left of the view
     * width; the HA02 test point sits on the right edge, 10 px beyond the top or bottom edge away
     * from the middle.
     */
    public void setRight() {
        try {
            if (mDecalImageGroupMap.get(moveTag) != null) {
                if (!moveTag.isEmpty()) {
                    if (mDecalImageGroupMap.get(moveTag).bitmap != null) {
                        ImageGroup mDecalImageGroup = mDecalImageGroupMap.get(moveTag);
                        float[] bitmapPoints = getBitmapPoint(mDecalImageGroup);
                        int x2 = (int) bitmapPoints[2];
                        int y1 = (int) bitmapPoints[1];
                        int y7 = (int) bitmapPoints[5];
                        int y = y1;
                        if (DeviceWatchfaceUtil.getHA02()) {
                            float width = decalWidth / 2;
                            float mX = decalWidth / 2;
                            float mY = decalHeight / 2;
                            float mcY = y1 + mDecalImageGroup.bitmap.getHeight() / 2f;
                            if (mcY > width) {
                                y = y7 + 10;
                            } else if (mcY < width) {
                                y = y1 - 10;
                            }
                            float a = Math.abs(mX - x2);
                            float b = Math.abs(mY - y);
                            double d = Math.sqrt(Math.pow(a, 2) + Math.pow(b, 2));
                            if (d < width && x2 < decalWidth) {
                                mDecalImageGroup.matrix.postTranslate(+1, 0);
                                mDecalImageGroup.position.x += 1;
                                invalidate();
                            }
                        } else {
                            if (x2 < decalWidth) {
                                mDecalImageGroup.matrix.postTranslate(+1, 0);
                                mDecalImageGroup.position.x += 1;
                                invalidate();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            DeviceLogger.error("【customize】 watchfaceEdit setRight", e);
        }
    }//endregion

    /**
     * @param tag   改变颜色的标签
     * @param color 颜色
     */
    public void setDecalColor(String tag, int color) {
        // Tints the entry's current bitmap and records the color, which saveDao stores and
        // addDecal reapplies on a style change; an unknown tag is ignored. It also tints weather
        // and battery, which addDecal otherwise leaves untinted.
        if (mDecalImageGroupMap.get(tag) != null) {
            Bitmap mBitmap = DIYManager.makeTintBitmap(mDecalImageGroupMap.get(tag).bitmap, color);
            mDecalImageGroupMap.get(tag).bitmap = mBitmap;
            mDecalImageGroupMap.get(tag).color = color;
            invalidate();
        }
    }

    /**
     * 保存数据
     */
    public void saveData(Bitmap bgBitmap, TipDialog tipDialog, WatchfaceEditActivity mainActivity) {
        // Without a background an opaque black bitmap of view size is used.
        if (bgBitmap == null) {
            bgBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bgBitmap);
            canvas.drawColor(-0x1000000);
            canvas.save();
        }

        // At least one entry, wallpaper or hand included, is required; otherwise a failure dialog
        // is shown and nothing is saved.
        if (mDecalImageGroupMap.size() < 1) {
            //当专题编辑画布内标签少于1时提示保存失败
            tipDialog.resetMetadata().setIconResource(XConstants.TIPS_RESOURCE_FAIL).setMessageResource(R.string.device_ui_module_watch_face_dialog_edit_msg).show();
            DeviceLogger.info("【customize】 watchfaceEdit mDecalImageGroupMap.size() < 1 -" + mDecalImageGroupMap.size());
            return;
        }
        // The face image sent is the background alone, scaled to watch pixels; the widgets travel
        // as the Widget list, not in this image.
        Bitmap image = ImageUtils.zoomBitmap(bgBitmap, watchWidth, watchHeight);
        Bitmap saveBitmap;
        Bitmap thumbnail;
        // HA02 thumbnail: the circular render shrunk by 2 px, then shrunk again to 58 px under the
        // thumbnail size and centered on the thumbnail background; example: a 320 px thumbnail
        // holds a 262 px face at offset 29.
        if (DeviceWatchfaceUtil.getHA02()) {
            saveBitmap = saveCircleDecalView(bgBitmap);
            Bitmap imageSave = ImageUtils.zoomBitmap(saveBitmap, thumbnailWidth - 2, thumbnailHeight - 2);
            Bitmap mainBg = ImageUtils.zoomBitmap(ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(R.drawable.device_ui_watchface_ha_thumbnail_bg)), thumbnailWidth, thumbnailHeight);
            thumbnail = composeBitmap(mainBg, ImageUtils.zoomBitmap(imageSave, thumbnailWidth - 58, thumbnailHeight - 58));
        } else {
            // Rectangular thumbnail with corner radius 30, or 48 on is48Radius devices. A white
            // rounded plate of full thumbnail size gets the render, 2 px smaller and equally
            // rounded, centered on it, leaving a 1 px white rim; example 180 x 219: a 178 x 217
            // image placed at (1, 1). That is then centered on the thumbnail background.
            int radius = 30;
            if (DeviceDifferenceManager.is48Radius()) {
                radius = 48;
            }
            saveBitmap = saveDecalView(bgBitmap);
            Bitmap imageSave = ImageUtils.zoomBitmap(saveBitmap, thumbnailWidth - 2, thumbnailHeight - 2);
            Bitmap icon = getBitmapByColor(thumbnailWidth, thumbnailHeight);
            icon = setBitmapBorder(icon, radius);
            imageSave = setBitmapBorder(imageSave, radius);
            // composeBitmap recycles both inputs, so icon, mainBg and the shrunk images must not
            // be used after it.
            icon = composeBitmap(icon, imageSave);
            Bitmap mainBg = ImageUtils.zoomBitmap(ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(R.drawable.device_ui_watchface_ha_thumbnail_bg)), thumbnailWidth, thumbnailHeight);
            thumbnail = composeBitmap(mainBg, icon);
        }

        // watchFaceData also fills mWatchfaceBean through saveDao, writing the wallpaper and
        // composite files, before the bean is serialized below.
        CustomWatchface customWatchface = watchFaceData(image, thumbnail);
        DIYManager.setCustomWatchface(customWatchface);
        DIYManager.setFinalDecalBitmap(saveBitmap);
        String str = new Gson().toJson(mWatchfaceBean);
        DeviceLogger.info("【customize】 6666666666666666666666" + str.toString());
        // The install screen gets the face as JSON; the CustomWatchface and the full-size render
        // are handed over through DIYManager.
        getContext().startActivity(WatchfaceDiyInstallActivity.newDIYIntent(getContext(), str));
    }

    /**
     * Fills every pixel with 0xFFFFFFFF, opaque white; the parameters shadow the fields of the
     * same name.
     */
    private Bitmap getBitmapByColor(int thumbnailWidth, int thumbnailHeight) {
        Bitmap bitmap = Bitmap.createBitmap(thumbnailWidth, thumbnailHeight, Bitmap.Config.ARGB_8888);
        int[] bgColorArr = new int[thumbnailWidth * thumbnailHeight];
        for (int i = 0; i < thumbnailHeight; i++) {
            for (int j = 0; j < thumbnailWidth; j++) {
                //ARGB
                bgColorArr[i * thumbnailWidth + j] = 0xFFFFFFFF;
            }
        }
        bitmap.setPixels(bgColorArr, 0, thumbnailWidth, 0, 0, thumbnailWidth, thumbnailHeight);
        return bitmap;
    }

    /**
     * Rounds the corners: an opaque rounded rectangle is drawn first, then SRC_IN keeps the source
     * only where that mask is, so pixels outside the radius stay transparent. The source is drawn
     * at its own size, so a radius of 30 cuts 30 px arcs at each corner.
     */
    private Bitmap setBitmapBorder(Bitmap srcMap, float radius) {
        Bitmap desMap = Bitmap.createBitmap(srcMap.getWidth(), srcMap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(desMap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Rect rect = new Rect(0, 0, srcMap.getWidth(), srcMap.getHeight());
        RectF rectF = new RectF(rect);//转换为RectF
        canvas.drawRoundRect(rectF, radius, radius, paint); //参数一是边界矩形，二三是圆角的弧度，四是画笔

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(srcMap, null, rect, paint);

        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        canvas.save();
        canvas.restore();
        return desMap;
    }

    /**
     * Draws the small bitmap centered on a copy of the main one: subtraction binds tighter than
     * the shift, so each offset is half the size difference; example: 180 - 178 = 2, shifted right
     * once gives 1. Both inputs are recycled before returning, so callers must not use them again.
     */
    private Bitmap composeBitmap(Bitmap mainBitmap, Bitmap smallBitmap) {
        int width = mainBitmap.getWidth();
        int height = mainBitmap.getHeight();
        Bitmap newImg = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(newImg);
        //抗锯齿
        cv.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        cv.drawBitmap(mainBitmap, 0, 0, null);
        cv.drawBitmap(smallBitmap, width - smallBitmap.getWidth() >> 1, height - smallBitmap.getHeight() >> 1, null);
        cv.save();
        cv.restore();
        mainBitmap.recycle();
        smallBitmap.recycle();
        return newImg;
    }

    /**
     * Builds the device payload: fixed id 100, the background image and thumbnail with their
     * sizes, and one Widget per saved element. Non-hand widgets come first and the hands last, in
     * map order within each group; the wallpaper has no bitmap, so saveDao leaves it out.
     */
    private CustomWatchface watchFaceData(Bitmap bgBitmap, Bitmap image) {
        CustomWatchface customWatchface = new CustomWatchface();
        List<Widget> widgetsList = new ArrayList<>();
        mWatchfaceBean = saveDao(new Watchface(), bgBitmap);

        customWatchface.setId(100L);
        customWatchface.setImage(bgBitmap);
        customWatchface.setThumbnail(image);
        // The face size is the background image size, which saveData makes the watch size.
        customWatchface.setSize(new Size(bgBitmap.getWidth(), bgBitmap.getHeight()));
        customWatchface.setThumbnailSize(new Size(image.getWidth(), image.getHeight()));
        for (int i = 0; i < mWatchfaceBean.getWeight().size(); i++) {
            Widget widget = new Widget();
            Watchface.ImageGroup imageGroup = mWatchfaceBean.getWeight().get(i);
            if (imageGroup.getName().equals("clockHour") || imageGroup.getName().equals("clockMinute") || imageGroup.getName().equals("clockSecond")) {
                continue;
            }
            widget.setType(DIYManager.getWidgetType(imageGroup.getName()));
            // View pixels back to watch pixels, the inverse of addDecal's scaling; example: watch
            // 368, view 300, center x 150 gives 184.
            float decalProportionWidth = watchWidth / decalWidth;
            float decalProportionHeight = watchHeight / decalHeight;
            Point point = new Point();
            widget.setSize(getWidgetSize(imageGroup.getName(), imageGroup.getId()));
            int tempX = (int) (decalProportionWidth * imageGroup.getX());
            int tempY = (int) (decalProportionHeight * imageGroup.getY());
            // Clamped to 0 before and after the per-style offset, so no coordinate sent is
            // negative.
            if (tempX < 1) {
                tempX = 0;
            }
            if (tempY < 1) {
                tempY = 0;
            }
            // The per-style offsets turn the stored center into the coordinate sent and pull
            // widgets near an edge back inside.
            tempX += offsetX(tempX, imageGroup.getName(), imageGroup.getId());
            tempY += offsetY(tempY, imageGroup.getName(), imageGroup.getId());
            if (tempX < 1) {
                tempX = 0;
            }
            if (tempY < 1) {
                tempY = 0;
            }
            point.x = tempX;
            point.y = tempY;
            widget.setPosition(point);
            int color = imageGroup.getColor();
            // Rotates ARGB into RGBA by moving the alpha byte to the bottom; example: opaque red
            // 0xFFFF0000 becomes 0xFF0000FF, and -1 stays -1.
            color = color >>> 24 | color << 8;
            widget.setColor(color);
            widget.setStyle(imageGroup.getId());
            widgetsList.add(widget);
        }
        for (int i = 0; i < mWatchfaceBean.getWeight().size(); i++) {
            Watchface.ImageGroup imageGroup = mWatchfaceBean.getWeight().get(i);
            if (imageGroup.getName().equals("clockHour") || imageGroup.getName().equals("clockMinute") || imageGroup.getName().equals("clockSecond")) {
                Widget widget = new Widget();
                widget.setType(DIYManager.getWidgetType(imageGroup.getName()));
                widget.setSize(getWidgetSize(imageGroup.getName(), imageGroup.getId()));
                // Hands are always sent centered on the watch, whatever their position on screen.
                widget.setPosition(new Point(watchWidth / 2, watchHeight / 2));
                int color = imageGroup.getColor();
                color = color >>> 24 | color << 8;
                widget.setColor(color);
                widget.setStyle(imageGroup.getId());
                widgetsList.add(widget);
            } else {
                continue;
            }
        }
        customWatchface.setWidgetList(widgetsList);
        return customWatchface;
    }

    /**
     * Size in watch pixels of each element and style, used to scale bitmaps for the screen and
     * sent as the Widget size. Hands and wallpaper cover the whole watch; an unknown key or style
     * gives 0 x 0. Battery's initial 29 x 29 is replaced in every branch of its switch.
     */
    public Size getWidgetSize(String key, int id) {
        int width;
        int height;
        switch (key) {
            case "date":
                height = 32;
                switch (id) {
                    case 0:
                        width = 168;
                        break;
                    case 1:
                        width = 100;
                        break;
                    case 2:
                        width = 236;
                        break;
                    case 3:
                        width = 151;
                        break;
                    default:
                        height = 0;
                        width = 0;
                        break;
                }
                break;
            case "time":
                switch (id) {
                    case 0:
                        width = 148;
                        height = 35;
                        break;
                    case 1:
                        width = 173;
                        height = 43;
                        break;
                    case 2:
                        width = 203;
                        height = 45;
                        break;
                    case 3:
                        width = 248;
                        height = 75;
                        break;
                    default:
                        width = 0;
                        height = 0;
                        break;
                }
                break;
            case "clockHour":
            case "clockMinute":
            case "clockSecond":
            case "wallpaper":
                height = watchHeight;
                width = watchWidth;
                break;
            case "heartRate":
            case "exerciseStep":
            case "exerciseTime":
            case "exerciseDistance":
            case "exerciseCalories":
                height = 0;
                width = 0;
                switch (id) {
                    case 0:
                        width = 50;
                        height = 66;
                        break;
                    case 1:
                        width = 50;
                        height = 66;
                        break;
                    case 2:
                        width = 86;
                        height = 36;
                        break;
                    case 3:
                        width = 86;
                        height = 36;
                        break;
                    default:
                        width = 0;
                        height = 0;
                        break;
                }
                break;
            case "battery":
                width = 29;
                height = 29;
                switch (id) {
                    case 0:
                        width = 12;
                        height = 29;
                        break;
                    case 1:
                        width = 29;
                        height = 14;
                        break;
                    case 2:
                        width = 59;
                        height = 33;
                        break;
                    case 3:
                        width = 33;
                        height = 59;
                        break;
                    default:
                        width = 0;
                        height = 0;
                        break;
                }
                break;
            case "weather":
                height = 0;
                width = 0;
                switch (id) {
                    case 0:
                        width = 89;
                        height = 91;
                        break;
                    case 1:
                        width = 89;
                        height = 91;
                        break;
                    case 2:
                        width = 145;
                        height = 56;
                        break;
                    case 3:
                        width = 145;
                        height = 56;
                        break;
                    default:
                        width = 0;
                        height = 0;
                        break;
                }
                break;
            default:
                height = 0;
                width = 0;
                break;
        }
        return new Size(width, height);
    }

    /**
     * Turns a widget's center x in watch pixels into the x sent for it, per element and style.
     * Near the left edge the value is raised to a minimum, near the right edge it is lowered so
     * the widget fits, otherwise a fixed shift applies. Example for exerciseStep style 0 on a 368
     * px watch: 20 becomes 36, 200 becomes 182, and 340 becomes 291, since 368 - (340 + 77) = -49.
     */
    private int offsetX(int tempX, String key, int id) {
        switch (key) {
            case "exerciseStep":
            case "exerciseCalories":
                switch (id) {
                    case 0:
                    case 1:
                        if (tempX <= 36) {
                            return 36 - tempX;
                        } else if (tempX + 36 >= watchWidth) {
                            return watchWidth - (tempX + 36 + 41);
                        } else {
                            return -18;
                        }
                    case 2:
                        if (tempX <= 90) {
                            return 90 - tempX;
                        } else if (tempX + 41 >= watchWidth) {
                            return watchWidth - (tempX + 41 + 36);
                        } else {
                            return 0;
                        }
                    case 3:
                        // Style 3 near the left edge returns 5 - tempX, which sets the result to
                        // 5.
                        if (tempX <= 41) {
                            return 5 - tempX;
                        } else if (tempX + 90 >= watchWidth) {
                            return watchWidth - (tempX + 90 + 41);
                        } else {
                            return -36;
                        }
                    default:
                        return 0;
                }
            case "weather":
                switch (id) {
                    case 0:
                    case 1:
                        return offsetX(tempX, 28, 5);
                    case 2:
                        if (tempX <= 56) {
                            return 56 - tempX + 2;
                        } else if (tempX + 56 >= watchWidth) {
                            return watchWidth - (tempX + 56 + 2);
                        } else {
                            return 0;
                        }
                    case 3:
                        return offsetX(tempX, 56, 9);
                    default:
                        return 0;
                }
            case "time":
                switch (id) {
                    case 0:
                        return offsetX(tempX, 68, 2);
                    case 1:
                        return offsetX(tempX, 78, 2);
                    case 2:
                        return offsetX(tempX, 96, 2);
                    case 3:
                        // Time style 3 on HA02 uses a different width on each side of the middle:
                        // 124 right of it, 100 left of it, 110 exactly on it.
                        if (DeviceWatchfaceUtil.getHA02()) {
                            if (tempX > watchWidth / 2) {
                                return offsetX(tempX, 124, 2);
                            } else if (tempX < watchWidth / 2) {
                                return offsetX(tempX, 100, 2);
                            } else {
                                return offsetX(tempX, 110, 2);
                            }
                        } else {
                            return offsetX(tempX, 110, 2);
                        }
                    default:
                        return 0;
                }
            case "exerciseDistance":
            case "exerciseTime":
            case "heartRate":
                switch (id) {
                    case 0:
                    case 1:
                        if (tempX <= 36) {
                            return 36 - tempX;
                        } else if (tempX + 36 >= watchWidth) {
                            return watchWidth - (tempX + 36 + 41);
                        } else {
                            return -18;
                        }
                    case 2:
                        if (tempX <= 72) {
                            return 72 - tempX;
                        } else if (tempX + 41 >= watchWidth) {
                            return watchWidth - (tempX + 41 + 36);
                        } else {
                            return 0;
                        }
                    case 3:
                        if (tempX <= 41) {
                            return 5 - tempX;
                        } else if (tempX + 72 >= watchWidth) {
                            return watchWidth - (tempX + 72 + 41);
                        } else {
                            return -36;
                        }
                    default:
                        return 0;
                }
            case "date":
                switch (id) {
                    case 0:
                        return offsetX(tempX, 84, 2);
                    case 1:
                        return offsetX(tempX, 50, 2);
                    case 2:
                        return offsetX(tempX, 118, 2);
                    case 3:
                        return offsetX(tempX, 81, 16);
                    default:
                        return 0;
                }
            case "battery":
                switch (id) {
                    case 0:
                        return offsetX(tempX, 7, 3);
                    case 1:
                        return offsetX(tempX, 15, 5);
                    case 2:
                        return offsetX(tempX, 30, 5);
                    case 3:
                        return offsetX(tempX, 16, 5);
                    default:
                        return 0;
                }
            default:
                return 0;
        }
    }

    /**
     * Same idea for y, per element and style. Activity widgets of style 0 have their own edge
     * rule: a y of 36 or less becomes 41, one within 36 px of the bottom becomes the watch height
     * minus 41, otherwise unchanged; weather style 0 works alike with 56 and 60. Date uses one
     * rule for all styles, and an unknown time style falls back to date's.
     */
    private int offsetY(int tempY, String key, int id) {
        switch (key) {
            case "heartRate":
            case "exerciseStep":
            case "exerciseCalories":
            case "exerciseDistance":
            case "exerciseTime":
                switch (id) {
                    case 0:
                        if (tempY <= 36) {
                            return 41 - tempY;
                        } else if (tempY + 36 >= watchHeight) {
                            return watchHeight - (tempY + 41);
                        } else {
                            return 0;
                        }
                    case 1:
                        return offsetY(tempY, 33, 5);
                    case 2:
                    case 3:
                        return offsetY(tempY, 18, 5);
                    default:
                        return 0;
                }
            case "date":
                return offsetY(tempY, 16, 4);
            case "time":
                switch (id) {
                    case 0:
                        return offsetY(tempY, 17, 3);
                    case 1:
                        return offsetY(tempY, 21, 3);
                    case 2:
                        return offsetY(tempY, 22, 3);
                    case 3:
                        return offsetY(tempY, 37, 3);
                    default:
                        return offsetY(tempY, 16, 4);
                }
            case "battery":
                switch (id) {
                    case 0:
                        return offsetY(tempY, 15, 5);
                    case 1:
                        return offsetY(tempY, 7, 3);
                    case 2:
                        return offsetY(tempY, 16, 5);
                    case 3:
                        return offsetY(tempY, 29, 5);
                    default:
                        return 0;
                }
            case "weather":
                switch (id) {
                    case 0:
                        if (tempY <= 56) {
                            return 60 - tempY;
                        } else if (tempY + 56 >= watchHeight) {
                            return watchHeight - (tempY + 60);
                        } else {
                            return 0;
                        }
                    case 1:
                        return offsetY(tempY, 44, 5);
                    case 2:
                    case 3:
                        return offsetY(tempY, 28, 5);
                    default:
                        return 0;
                }
            default:
                return 0;
        }
    }

    /**
     * Normally shifts left by wWidth. If tempX + wWidth reaches the watch width, the result lands
     * at watchWidth - gap - 2 × wWidth. Example, time style 0 (68, 2) on 368: 200 becomes 132, 320
     * becomes 368 - 2 - 136 = 230. There is no left-edge rule here; watchFaceData clamps a
     * negative result to 0.
     */
    private int offsetX(int tempX, int wWidth, int gap) {
        int width = tempX + wWidth;
        if (width >= watchWidth) {
            return watchWidth - (width + gap + wWidth);
        } else {
            return -wWidth;
        }
    }

    /**
     * Vertical twin of the helper above, against watchHeight; example, date (16, 4) on 448: 100
     * becomes 84, 440 becomes 448 - 4 - 32 = 412.
     */
    private int offsetY(int tempY, int wHeight, int gap) {
        int height = tempY + wHeight;
        if (height >= watchHeight) {
            return watchHeight - (height + gap + wHeight);
        } else {
            return -wHeight;
        }
    }

    /**
     * Fills the Watchface record. The wallpaper file is written only when a background is given
     * and the map has a wallpaper entry; a write failure is printed and leaves the background path
     * unset.
     */
    private Watchface saveDao(Watchface watchface, Bitmap bgBitmap) {
        try {
            if (bgBitmap != null) {
                if (mDecalImageGroupMap.containsKey("wallpaper")) {
                    watchface.setBg(ImageUtils.convertToFile(bgBitmap, getContext().getFilesDir().getAbsolutePath(), "decalBg" + System.currentTimeMillis()).getAbsolutePath());
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A new face keeps the record's default id.
        if (saveId != 0) {
            watchface.setId((int) saveId);
        }
        // The composite is written as JPEG, and the decal field gets its path, the
        // WatchfaceRes.ON_MY_WATCH_FACE marker and the current time; getData splits on that marker
        // to get the path back, so the path itself must not contain it. A failed write leaves an
        // empty path before the marker.
        watchface.setDecal(saveDecalView(ImageUtils.createFile(getContext().getFilesDir(), "decal", ".jpg").getAbsolutePath(), bgBitmap) + WatchfaceRes.ON_MY_WATCH_FACE + System.currentTimeMillis());
        watchface.setDeviceType(WatchfaceEditActivity.deviceId);
        watchface.setUserId(SecurityContextHolder.getUser().userInfoId);
        ArrayList<Watchface.ImageGroup> widgetList = new ArrayList<>();
        // Only entries with a bitmap are saved, so the wallpaper entry is left out; each keeps its
        // 9 matrix values, its center in view pixels and its bitmap size.
        for (Map.Entry<String, ImageGroup> entry : mDecalImageGroupMap.entrySet()) {
            if (entry.getValue().bitmap != null) {
                Watchface.ImageGroup imageGroup = new Watchface.ImageGroup();
                imageGroup.setColor(entry.getValue().color);
                imageGroup.setId(entry.getValue().id);
                imageGroup.setName(entry.getKey());
                entry.getValue().matrix.getValues(imageGroup.getFloats());
                imageGroup.setX(entry.getValue().position.x);
                imageGroup.setY(entry.getValue().position.y);
                imageGroup.setSize(new Size(entry.getValue().bitmap.getWidth(), entry.getValue().bitmap.getHeight()));
                widgetList.add(imageGroup);
            }
        }
        watchface.setWeight(widgetList);
        return watchface;
    }

    /**
     * 获取元素部件
     */
    public void getData(Watchface watchface, int decalUpdateWidth, int decalUpdateHeight) {
        // Restores a saved face for editing. The screen size is taken from the arguments first,
        // because the bitmap scaling below divides by it and no draw may have happened yet. Any
        // exception, including an unknown element name, is logged; entries added before it stay,
        // and the view is redrawn either way.
        this.decalWidth = decalUpdateWidth;
        this.decalHeight = decalUpdateHeight;
        try {
            saveId = watchface.getId();
            mDecalBgPath = watchface.getBg();
            // Cuts the composite's path off the marker and timestamp that saveDao appended.
            mDecalPath = watchface.getDecal().split(WatchfaceRes.ON_MY_WATCH_FACE)[0];
            //添加背景
            //region 添加背景
            if (getContext() != null) {
                // Glide delivers the wallpaper through the callback, possibly after the loop below
                // has run, so the wallpaper entry may sit after the widgets in the map; it has no
                // bitmap, so drawing is unaffected, but delete() searches from the end and may
                // find it first.
                Glide.with(getContext()).asBitmap().load(watchface.getBg()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        setWatchfaceBackground("wallpaper", bitmap);
                        // setWatchfaceBackground already put the entry; this second put replaces
                        // it with another empty one in the same slot.
                        mDecalImageGroupMap.put("wallpaper", new ImageGroup());
                        WatchfaceEditActivity.BgDrawable = bitmap;
                    }
                });
            }//endregion
            //添加元素部件的图片
            //region 添加元素部件的图片，除墙纸
            for (Watchface.ImageGroup imageGroup : watchface.getWeight()) {
                Bitmap bitmap;
                // Resource arrays are indexed by the saved style id; an id outside an array's
                // range throws and ends the loop through the catch below.
                switch (imageGroup.getName()) {
                    case "battery":
                        bitmap = ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(WatchfaceRes.batteryArr[imageGroup.getId()]));
                        break;
                    case "date":
                        bitmap = ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(WatchfaceRes.dateArr[imageGroup.getId()]));
                        break;
                    case "time":
                        bitmap = ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(WatchfaceRes.timeArr[imageGroup.getId()]));
                        break;
                    case "exerciseStep":
                        bitmap = ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(WatchfaceRes.stepArr[imageGroup.getId()]));
                        break;
                    case "exerciseCalories":
                        bitmap = ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(WatchfaceRes.caloriesArr[imageGroup.getId()]));
                        break;
                    case "exerciseDistance":
                        bitmap = ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(WatchfaceRes.distanceArr[imageGroup.getId()]));
                        break;
                    case "exerciseTime":
                        bitmap = ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(WatchfaceRes.activeTimeArr[imageGroup.getId()]));
                        break;
                    case "clockHour":
                        bitmap = ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(WatchfaceRes.hourArr[imageGroup.getId()]));
                        break;
                    case "clockMinute":
                        bitmap = ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(WatchfaceRes.minuteArr[imageGroup.getId()]));
                        break;
                    case "clockSecond":
                        bitmap = ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(WatchfaceRes.secondArr[imageGroup.getId()]));
                        break;
                    case "heartRate":
                        bitmap = ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(WatchfaceRes.heartRateArr[imageGroup.getId()]));
                        break;
                    case "weather":
                        bitmap = ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(WatchfaceRes.weatherArr[imageGroup.getId()]));
                        break;
                    default:
                        throw new IllegalStateException("Unexpected value: " + "");
                }
                Size size = getWidgetSize(imageGroup.getName(), imageGroup.getId());
                ImageGroup mDecalImageGroup = new ImageGroup();
                mDecalImageGroup.id = imageGroup.getId();
                float decalProportionWidth = decalWidth / watchWidth;
                float decalProportionHeight = decalHeight / watchHeight;
                // The matrix and position come back exactly as saved, in the view pixels of that
                // time; only the bitmap is scaled to the current size, the same way addDecal and
                // addDecalHour scale them.
                mDecalImageGroup.matrix.setValues(imageGroup.getFloats());
                if (imageGroup.getName().equals("date") || imageGroup.getName().equals("time")) {
                    mDecalImageGroup.bitmap = getNewBitmap(bitmap, (int) (size.getWidth() * decalProportionWidth), (int) (size.getHeight() * decalProportionHeight));
                } else if (imageGroup.getName().equals("clockHour") || imageGroup.getName().equals("clockSecond") || imageGroup.getName().equals("clockMinute")) {
                    // Hands are shrunk by 30 px as in addDecalHour, whatever the view size.
                    mDecalImageGroup.bitmap = ImageUtils.zoomBitmap(bitmap, bitmap.getWidth() - 30, bitmap.getHeight() - 30);
                } else {
                    mDecalImageGroup.bitmap = ImageUtils.zoomBitmap(bitmap, size.getWidth() * decalProportionWidth, size.getHeight() * decalProportionHeight);
                }
                mDecalImageGroup.color = imageGroup.getColor();
                int positionX = imageGroup.getX();
                int positionY = imageGroup.getY();
                mDecalImageGroup.position = new Point(positionX, positionY);
                mDecalImageGroup.id = imageGroup.getId();
                mDecalImageGroupMap.put(imageGroup.getName(), mDecalImageGroup);
                // An entry saved with -1 keeps the untinted resource bitmap; otherwise
                // setDecalColor tints it.
                if (imageGroup.getColor() != -1) {
                    setDecalColor(imageGroup.getName(), imageGroup.getColor());
                }
            }//endregion
        } catch (Exception e) {
            DeviceLogger.error("【customize】 watchfaceEdit getData", e);
        }
        invalidate();
    }

    /**
     * 保存元素部件
     */
    //region 保存方法
    private Bitmap saveDecalView(Bitmap bgDrawable) {
        // Renders the face at view size: the background stretched to fill, then mCropImageGroup if
        // it has a bitmap and matrix, then each entry with a bitmap in map order through the same
        // matrices as on screen, without the selection outline.
        Bitmap view = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(view);
        bgDrawable = ImageUtils.zoomBitmap(bgDrawable, getWidth(), getHeight());
        canvas.drawBitmap(bgDrawable, 0, 0, null);
        if (mCropImageGroup.bitmap != null && mCropImageGroup.matrix != null) {
            canvas.drawBitmap(mCropImageGroup.bitmap, mCropImageGroup.matrix, mPaintForBitmap);
        }
        for (Map.Entry<String, ImageGroup> entry : mDecalImageGroupMap.entrySet()) {
            if (entry.getValue().bitmap != null) {
                canvas.drawBitmap(entry.getValue().bitmap, entry.getValue().matrix, mPaintForBitmap);
            }
        }
        canvas.save();
        canvas.restore();
        return Bitmap.createBitmap(view, 0, 0, getWidth(), getHeight(), null, false);
    }


    /**
     * Round render for the HA02: a white shape with corner radii as large as the view becomes an
     * oval, a circle on a square view, and SRC_IN draws the background only inside it, leaving the
     * corners transparent. mCropImageGroup and the entries are drawn with mPaintForBitmap, so they
     * are not cut to the circle.
     */
    private Bitmap saveCircleDecalView(Bitmap bgDrawable) {
        RectF rectF;
        Rect rect;
        Bitmap view = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(view);
        Paint paint = new Paint();
        rect = new Rect(0, 0, getWidth(), getHeight());
        rectF = new RectF(new Rect(0, 0, getWidth(), getHeight()));
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(Color.WHITE);
        canvas.drawRoundRect(rectF, getWidth(), getHeight(), paint);//参数一是边界矩形，二三是圆角的弧度，四是画笔
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bgDrawable, new Rect(0, 0, bgDrawable.getWidth(), bgDrawable.getHeight()), rect, paint);
        if (mCropImageGroup.bitmap != null && mCropImageGroup.matrix != null) {
            canvas.drawBitmap(mCropImageGroup.bitmap, mCropImageGroup.matrix, mPaintForBitmap);
        }
        for (Map.Entry<String, ImageGroup> entry : mDecalImageGroupMap.entrySet()) {
            if (entry.getValue().bitmap != null) {
                canvas.drawBitmap(entry.getValue().bitmap, entry.getValue().matrix, mPaintForBitmap);
            }
        }
        canvas.save();
        canvas.restore();
        return view;
    }

    /**
     * JPEG at quality 100. If the file cannot be written, that is only printed and an empty path
     * is returned.
     */
    private String saveDecalView(String saveDecalPath, Bitmap srcBitmap) {
        // The stream is closed by try-with-resources on both paths.
        try (FileOutputStream out = new FileOutputStream(saveDecalPath)) {
            saveDecalView(srcBitmap).compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return saveDecalPath;
    }//endregion

    /**
     * Runs for every event before normal dispatch, so a scrolling parent does not take over a drag
     * that starts in this view.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        getParent().requestDisallowInterceptTouchEvent(true);  //不允许父view拦截子view的滑动事件
        return super.dispatchTouchEvent(ev);
    }

    public interface OnEventClickListener {
        void onFinish();

        /**
         * Receives the view's own map, not a copy, so changes the listener makes show up in
         * drawing and saving.
         */
        void onSelectItem(String key, int id, Map<String, ImageGroup> mDecalImageGroupMap);
    }
}
