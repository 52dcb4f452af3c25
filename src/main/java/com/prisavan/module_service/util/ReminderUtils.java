/*
 * Maps a watch reminder type to its localised display label through the app's string resources,
 * with one case per named type.
 */
package com.prisavan.module_service.util;

import com.prisavan.module_service.R;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.ReminderType;

/**
 * Display names of the watch's reminder types.
 */
public class ReminderUtils {

    /** null for null; types without a name of their own read as custom. */
    public static String getTypeName(ReminderType type) {
        if (type == null) {
            return null;
        }
        // Each case reads its string resource on every call, so nothing is cached here. A new enum
        // constant without its own case falls through to the custom label, not to null.
        switch (type) {
            case Meet:
                return ResourceUtils.getString(R.string.service_reminder_type_meet);
            case Sleep:
                return ResourceUtils.getString(R.string.service_reminder_type_sleep);
            case Personal:
                return ResourceUtils.getString(R.string.service_reminder_type_personal);
            case TakeExercises:
                return ResourceUtils.getString(R.string.service_reminder_type_take_exercises);
            case TakePills:
                return ResourceUtils.getString(R.string.service_reminder_type_take_pills);
            case Eat:
                return ResourceUtils.getString(R.string.service_reminder_type_eat);
            case BillingDate:
                return ResourceUtils.getString(R.string.service_reminder_type_billing_date);
            default:
                return ResourceUtils.getString(R.string.service_reminder_type_custom);
        }
    }
}
