/*
 * An exception that carries an integer status code and puts that code in brackets at the front of
 * its message. getStringRes turns the code into a displayable text id. A fixed set of codes each
 * map to a specific id, and some codes share one. Every other code is handed to
 * GlobalTaskManager.getSDKInvokeCodeMessage with a null second argument.
 */
package com.prisavan.module_service.device_manager;

import com.prisavan.module_service.R;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.core.StringResProvider;

/**
 * Descï¼šDevice exception class
 */
public class NetworkException extends Exception implements StringResProvider {
    /**
     * Public and final, so callers can read it directly or through getCode, and it never changes
     * after construction.
     */
    public final int code;


    public NetworkException(int code) {
        super("[" + code + "]");
        this.code = code;
    }

    /**
     * Every constructor builds the message as the bracketed code followed by the optional text,
     * with no separator between them. For example, code 37 with text "full" gives "[37]full", and
     * the code-only form gives just "[37]".
     */
    public NetworkException(int code, String message) {
        super("[" + code + "]" + message);
        this.code = code;
    }

    public NetworkException(int code, String message, Throwable cause) {
        super("[" + code + "]" + message, cause);
        this.code = code;
    }

    public NetworkException(int code, Throwable cause) {
        super("[" + code + "]", cause);
        this.code = code;
    }

    /**
     * Checks run in order and the first match returns. Each code appears in only one check, so
     * reordering them does not change any result.
     */
    @Override
    public Integer getStringRes() {
        if (64 == code) {
            return R.string.base_bluetooth_sdk_watch_face_exercise_mode_is_not_operable;
        }
        if (65 == code) {
            return R.string.base_bluetooth_sdk_code_watch_charge_ing;
        }
        if (37 == code) {
            return R.string.base_bluetooth_sdk_no_enough_storage;
        }
        // Three separate codes share this one text id.
        if (2 == code || 6 == code || 38 == code) {
            return R.string.base_bluetooth_sdk_disconnection_sync_timeout;
        }
        if (58 == code) {
            return R.string.base_bluetooth_sdk_watch_call_is_not_operable;
        }
        if (66 == code) {
            return R.string.base_bluetooth_sdk_watch_face_power_saving_mode_is_not_operable;
        }
        if (67 == code) {
            return R.string.base_bluetooth_sdk_watch_face_pomodoro_timer_is_not_operable;
        }
        if (68 == code) {
            // Codes 68 and 69 return the same id. So do 70 and 71, and further down 77, 78, 79 and
            // 190.
            return R.string.not_allowed_to_take_this_operation_when_the_installation_of_online_watch;
        }
        if (69 == code) {
            return R.string.not_allowed_to_take_this_operation_when_the_installation_of_online_watch;
        }
        if (70 == code) {
            return R.string.not_allowed_to_take_this_operation_when_the_installation_of_outher;
        }
        if (71 == code) {
            return R.string.not_allowed_to_take_this_operation_when_the_installation_of_outher;
        }
        if (72 == code) {
            return R.string.not_allowed_to_take_this_operation_when_the_installation_of_delete_photo;
        }
        if (76 == code) {
            return R.string.not_allowed_to_take_this_operation_when_the_installation_of_lock_screen;
        }
        if (77 == code) {
            return R.string.not_allowed_to_take_this_operation_when_the_installation_of_ai_watch;
        }
        if (78 == code) {
            return R.string.not_allowed_to_take_this_operation_when_the_installation_of_ai_watch;
        }
        if (79 == code) {
            return R.string.not_allowed_to_take_this_operation_when_the_installation_of_ai_watch;
        }
        if (190 == code) {
            return R.string.not_allowed_to_take_this_operation_when_the_installation_of_ai_watch;
        }
        if (888 == code) {
            return R.string.not_allowed_to_take_this_operation_when_the_installation_of_ai_page;
        }
        if (999 == code) {
            return R.string.device_ui_module_watch_face_sync;
        }
        if (99901 == code) {
            return R.string.not_allowed_to_take_this_operation_when_the_installation_of_gps_ing;
        }

        // Any code not listed above, including 0 or a negative value, falls through to this
        // lookup. A new fixed mapping therefore needs its check placed before this line.
        return GlobalTaskManager.getSDKInvokeCodeMessage(code, null);
    }

    public int getCode() {
        return code;
    }

}
