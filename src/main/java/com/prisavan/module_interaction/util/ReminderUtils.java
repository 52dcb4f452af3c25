/*
 * Turns reminder data into display pieces: a type name, a type icon, the time as HH:mm text and
 * the repeat days as a line of weekday abbreviations. Type names come from the service-module
 * class of the same name, while icons and day labels come from ResourceUtils.
 */
package com.prisavan.module_interaction.util;

import android.graphics.drawable.Drawable;

import com.prisavan.module_interaction.R;
import com.prisavan.module_service.device_bean.MyReminder;
import com.prisavan.module_service.util.DateUtils;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.ReminderType;

public class ReminderUtils {
    public static final String getTypeName(ReminderType type) {
        return com.prisavan.module_service.util.ReminderUtils.getTypeName(type);
    }

    public static Drawable getTypeIcon(ReminderType type) {
        // A null type yields a null icon rather than the custom one.
        if (type == null) {
            return null;
        }
        switch (type) {
           case Meet:
               return ResourceUtils.getDrawable(R.drawable.device_ui_module_list_container_reminder_meeting);
           case Sleep:
               return ResourceUtils.getDrawable(R.drawable.device_ui_module_list_container_reminder_sleep);
           case Personal:
               return ResourceUtils.getDrawable(R.drawable.device_ui_module_list_container_reminder_event);
           case TakeExercises:
               return ResourceUtils.getDrawable(R.drawable.device_ui_module_list_container_reminder_sport);
           case TakePills:
               return ResourceUtils.getDrawable(R.drawable.device_ui_module_list_container_reminder_medicine);
           case Eat:
               return ResourceUtils.getDrawable(R.drawable.device_ui_module_list_container_reminder_eat);
           case BillingDate:
               return ResourceUtils.getDrawable(R.drawable.device_ui_module_list_container_reminder_bill);
           // Any other type falls back to the custom icon.
           default:
               return ResourceUtils.getDrawable(R.drawable.device_ui_module_list_container_reminder_custom);
        }
    }


    public static String getInfo_Time(MyReminder reminder){
        StringBuilder builder = new StringBuilder();
        // Only the formatted hour and minute are appended; the empty string concatenation adds
        // nothing.
        builder.append(""  + DateUtils.formatDateHHmm(reminder.hour,reminder.minute));

        return builder.toString();
    }

    public static String getInfo_Repeat(MyReminder reminder) {
        StringBuilder builder = new StringBuilder();
        // Stored day 6 is printed first with abbreviation index 1, then days 0 to 5 with indexes 2
        // to 7, so the output order is fixed whatever the set order. For example, week {0, 6}
        // gives a space, abbr(1), a space, abbr(2). An empty week yields an empty string, and
        // every other result starts with a space.
        if (reminder.week.contains(6)) {
            builder.append(" ").append(ResourceUtils.getWeekAbbr(1));
        }
        if (reminder.week.contains(0)) {
            builder.append(" ").append(ResourceUtils.getWeekAbbr(2));
        }
        if (reminder.week.contains(1)) {
            builder.append(" ").append(ResourceUtils.getWeekAbbr(3));
        }
        if (reminder.week.contains(2)) {
            builder.append(" ").append(ResourceUtils.getWeekAbbr(4));
        }
        if (reminder.week.contains(3)) {
            builder.append(" ").append(ResourceUtils.getWeekAbbr(5));
        }
        if (reminder.week.contains(4)) {
            builder.append(" ").append(ResourceUtils.getWeekAbbr(6));
        }
        if (reminder.week.contains(5)) {
            builder.append(" ").append(ResourceUtils.getWeekAbbr(7));
        }

        return builder.toString();
    }
}
