/*
 * Holds the meeting shown on the share page as an observable field for data binding, and renders a
 * laid-out view into a bitmap for saving and sharing. The activity sets aiMeeting after reading
 * its intent and calls getBitmap on the thumbnail layout each time it saves or shares.
 */
package com.prisavan.module_interaction.ui.page.ai.meeting;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.databinding.ObservableField;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_service.bean.AiMeeting;
import com.prisavan.module_service.util.DateUtils;
import com.prisavan.module_service.util.ResourceUtils;
import com.cydetro.android.scaffold.support.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AIMeetingDetailShareModel extends MyBaseViewModel {


    public final ObservableField<AiMeeting> aiMeeting = new ObservableField<>();

    /**
     * Both flags start as false; nothing in this class changes them.
     */
    public final ObservableField<Boolean> playing = new ObservableField<>(false);
    public final ObservableField<Boolean> showMediaPlayer = new ObservableField<>(false);

    public AIMeetingDetailShareModel(Application application) {
        super(application);
        initData();
    }

    public void initData() {
    }


    /**
     * Formats the instant as yyyy-MM-dd in the English locale, then adds a space and
     * DateUtils.formatDateHHmm of the same Date. A null argument fails when it is unboxed for new
     * Date.
     */
    public String formatDate_MM_HH_mm(Long date) {
        String format = "yyyy-MM-dd";
        Date date1 = new Date(date);
        return new SimpleDateFormat(format, Locale.ENGLISH).format(date1) + " " + DateUtils.formatDateHHmm(date1);
    }

    /**
     * Draws the view into a new bitmap sized from its layout bounds. For example, left 0, right
     * 720, top 0 and bottom 1280 give a 720×1280 bitmap. Returns null for a null view or for any
     * exception, such as createBitmap rejecting a zero width or height before layout.
     */
    public Bitmap getBitmap(View shareView) {
        if (shareView == null) {
            return null;
        }
        try {
            int top = shareView.getTop();
            int left = shareView.getLeft();
            int bottom = shareView.getBottom();
            int right = shareView.getRight();
            int width = right - left;
            int height = bottom - top;
            // A view counts as opaque when its drawing-cache background color is non-zero or it
            // reports isOpaque. Opaque views get RGB_565 with no alpha; all others get ARGB_8888
            // whatever their cache quality.
            boolean isOpaque = shareView.getDrawingCacheBackgroundColor() != 0 || shareView.isOpaque();
            Bitmap.Config quality;
            if (!isOpaque) {
                switch (shareView.getDrawingCacheQuality()) {
                    case View.DRAWING_CACHE_QUALITY_LOW:
                        quality = Bitmap.Config.ARGB_8888;
                        break;
                    case View.DRAWING_CACHE_QUALITY_HIGH:
                    case View.DRAWING_CACHE_QUALITY_AUTO:
                    default:
                        quality = Bitmap.Config.ARGB_8888;
                        break;
                }
            } else {
                quality = Bitmap.Config.RGB_565;
            }
            Bitmap bitmap = Bitmap.createBitmap(shareView.getResources().getDisplayMetrics(), width, height, quality);
            // Density comes from the display, so the bitmap scales the same way the view does.
            bitmap.setDensity(shareView.getResources().getDisplayMetrics().densityDpi);
            if (isOpaque)
                bitmap.setHasAlpha(false);
            boolean clear = true;
            int color = 0;
            if ((shareView.getDrawingCacheBackgroundColor()) != 0) {
                color = shareView.getDrawingCacheBackgroundColor();
                //清空画布
                clear = true;
            }

            Canvas canvas = new Canvas(bitmap);
            if (clear) {
                // The canvas is first filled with the transparent color resource.
                canvas.drawColor(ResourceUtils.getColor(R.color.transparent));
            }
            // computeScroll brings scroll state up to date. The canvas is then shifted by minus
            // the scroll offsets so the visible content lands at the bitmap's origin, and
            // restoreToCount undoes that shift.
            shareView.computeScroll();
            int restoreCount = canvas.save();
            canvas.translate(-shareView.getScrollX(), -shareView.getScrollY());
            shareView.draw(canvas);
            canvas.restoreToCount(restoreCount);
            // Detaching the bitmap from the canvas leaves the caller as its only holder.
            canvas.setBitmap(null);
            return bitmap;
        } catch (Exception e) {
            Logger.Companion.error(null, e);
        }
        return null;
    }
}
