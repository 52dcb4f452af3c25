/*
 * Assembles a device-sized custom watchface from one bitmap. It sets a rounded full-size
 * background, a thumbnail built from a fit-size preview, and time, date and week widgets laid out
 * from the top. Depending on isNeedPreviewBorder, the thumbnail is either framed by
 * BitmapUtils.addBitmapBorder or rounded by cropAndScaleRoundedImage.
 */
package com.prisavan.ai.handler.impl;

import android.graphics.Bitmap;

import com.prisavan.ai.AiCenter;
import com.prisavan.ai.handler.IQjsWatchfaceProvider;
import com.prisavan.ai.handler.model.AiDeviceInfo;
import com.prisavan.ai.utils.BitmapUtils;
import com.prisavan.watchface.custom.LordanixCustomWatchface;
import com.prisavan.watchface.custom.widget.Date;
import com.prisavan.watchface.custom.widget.Time;
import com.prisavan.watchface.custom.widget.Week;

public class DefaultQjsWatchfaceProvider implements IQjsWatchfaceProvider {
    private static String TAG = "DefaultQjsWatchfaceProvider";

    @Override
    public LordanixCustomWatchface generate(Bitmap bitmap, AiDeviceInfo aiDeviceInfo) {
        LordanixCustomWatchface ret = new LordanixCustomWatchface(aiDeviceInfo.getWidth(), aiDeviceInfo.getHeight());
        ret.setName(AiCenter.getInstance().getWatchfaceName());
        // The background is cropped from the original bitmap, not from the fit-size preview used
        // for the thumbnail.
        ret.setBackgroundImage(BitmapUtils.cropAndScaleRoundedImage(bitmap, aiDeviceInfo.getWidth(), aiDeviceInfo.getHeight(), aiDeviceInfo.getCornerRadius()));

        Bitmap tmb = BitmapUtils.generateFitsizePreviewImage(AiCenter.getInstance().getContext(), bitmap, aiDeviceInfo.getWidth(), aiDeviceInfo.getHeight());

        if (aiDeviceInfo.isNeedPreviewBorder()){
            tmb = BitmapUtils.addBitmapBorder(
                    tmb,
                    aiDeviceInfo.getThumbnailWidth(),
                    aiDeviceInfo.getThumbnailHeight(),
                    aiDeviceInfo.getThumbnailCornerRadius(),
                    aiDeviceInfo.getPreviewBorderWidth(),
                    aiDeviceInfo.getPreviewBorderColor()
            );
            ret.setThumbnailImage(tmb);

        }else {
            tmb = BitmapUtils.cropAndScaleRoundedImage(
                    tmb,
                    aiDeviceInfo.getThumbnailWidth(),
                    aiDeviceInfo.getThumbnailHeight(),
                    aiDeviceInfo.getThumbnailCornerRadius()
            );
            ret.setThumbnailImage(tmb);
        }

        // Pixel offset of the time widget from the top edge.
        final int refWidgetMargin = 60;

        Time time = new Time(-1);
        // Centres the time widget horizontally, e.g. a 466 px screen and a 200 px widget give x =
        // 133.
        int timeX = (aiDeviceInfo.getWidth() - time.getWidth()) / 2;
        time.setX(timeX);
        time.setY(refWidgetMargin);
        ret.addWidget(time);

        int dateWeekInterval = 10;

        Date date = new Date(-1);
        date.setX(timeX);
        // Date and week share one row, 10 px below the bottom edge of the time widget.
        date.setY(refWidgetMargin + time.getHeight() + dateWeekInterval);
        ret.addWidget(date);

        Week week = new Week(-1);
        week.setX(timeX + date.getWidth());
        week.setY(refWidgetMargin + time.getHeight() + dateWeekInterval);
        ret.addWidget(week);

        // x is recomputed once both widths are known, so the date and week pair is centred as a
        // unit; e.g. widths 120 and 80 on 466 px give dateX 133 and week x 253.
        int dateAndWeekWidth = date.getWidth() + week.getWidth();
        int dateX = (aiDeviceInfo.getWidth() - dateAndWeekWidth) / 2;
        date.setX(dateX);
        week.setX(dateX + date.getWidth());

        return ret;
    }
}
