/*
 * Customises the base CalendarPicker by supplying localised "today" and weekday texts, recolouring
 * the dialog black on white, showing an optional back button and relabelling the buttons. It also
 * replaces the top divider, turns off the mask view and moves every selected date forward one
 * second before passing it on.
 */
package com.prisavan.module_interaction.ui.widget.android_picker;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.calendarpicker.core.MonthEntity;
import com.github.gzuliyujiang.calendarpicker.core.WeekAdapter;
import com.github.gzuliyujiang.dialog.DialogConfig;
import com.github.gzuliyujiang.dialog.DialogLog;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.widget.calendarpicker.CalendarPicker;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.ResourceUtils;

import java.util.Date;

public class DefaultCalendarPicker extends CalendarPicker {

    public DefaultCalendarPicker(Activity activity) {
        super(activity);
    }

    public DefaultCalendarPicker(Activity activity, int dateMode) {
        super(activity, dateMode);
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        // These are static fields, so the new texts apply to every calendar picker in the process.
        // They are set before super.onInit so the base initialisation already uses them.
        MonthEntity.STR_TODAY = ResourceUtils.getString(R.string.app_main_workouts_date_today);
        WeekAdapter.DATA = ResourceUtils.getWeekAbbrArray();
        super.onInit(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        //设置内容区域颜色
        setBackgroundColor(1, 8, getContext().getResources().getColor(R.color.white));

        ImageView dialog_modal_back = (ImageView) contentView.findViewById(R.id.dialog_modal_back);
        // The back button only exists in layouts that contain this id; a tap runs the same cancel
        // callback and then dismisses the dialog.
        if (dialog_modal_back != null) {
            dialog_modal_back.setVisibility(View.VISIBLE);
            dialog_modal_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DialogLog.print("cancel clicked");
                    onCancel();
                    dismiss();
                }
            });
        }

        //设置内容背景颜色
        bodyView.setBackgroundColor(Color.WHITE);
        cancelView.setTextColor(Color.BLACK);
        // The cancel view stays in place but shows no text.
        cancelView.setText("");
        titleView.setText(R.string.device_ui_module_watch_face_date);
        titleView.setTextColor(Color.BLACK);
        okView.setTextColor(Color.BLACK);
        okView.setText(R.string.device_ui_unbound_dialog_yes);
    }

    @Override
    protected View createTopLineView() {
        DeviceLogger.info("createTopLineView==" + DialogConfig.getDialogStyle());
        // Only dialog style 0 gets a divider: a white line one density-independent pixel tall, for
        // example 2 px at density 2.75 after int truncation. Other styles get null.
        if (DialogConfig.getDialogStyle() == 0x00) {
            View topLineView = new View(activity);
            topLineView.setLayoutParams(new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, (int) (1.0F * activity.getResources().getDisplayMetrics().density)));
            topLineView.setBackgroundColor(ResourceUtils.getColor(R.color.white));
            return topLineView;
        }
        return null;
    }

    @Override
    public void setSelectedDate(Date selectedDate) {
        // The date passed on is one second after the argument, so 00:00:00 becomes 00:00:01.
        super.setSelectedDate(new Date(selectedDate.getTime() + 1000));
    }

    @Override
    protected boolean enableMaskView(){
        return false;
    }
}
