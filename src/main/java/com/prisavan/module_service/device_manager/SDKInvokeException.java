/*
 * Wraps a numeric device SDK result code in a checked exception whose message starts with the code
 * in square brackets. getStringRes turns that code into a user-facing string resource. A fixed
 * chain of code checks picks a local resource for known codes, and any other code is handed to
 * GlobalTaskManager.getSDKInvokeCodeMessage.
 */
package com.prisavan.module_service.device_manager;

import com.prisavan.module_service.R;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.core.StringResProvider;

public class SDKInvokeException extends Exception implements StringResProvider {
    public final static int CODE_UNKNOWN = -1;
    public final static int CODE_BLUETOOTH_OFF = 9;
    public final static int CODE_DISCONNECTED = 13;
    public final static int CODE_WORKOUT_ING = 50;
    /**
     * 正在调用ota时，不能进行操作的错误码
     */
    public final static int CODE_CALLING_OTA_ERROR = 58;

    /**
     * 正在同步运动中
     */
    public static final int CODE_SYNCING_WORKOUT = -8;

    /**
     * Raw SDK code that getStringRes matches on; every constructor also puts it in the message as
     * a "[code]" prefix, e.g. code 37 with msg "x" gives the message "[37]x".
     */
    public final int code;

    public SDKInvokeException(int code){
        super("["+code+"]");
        this.code = code;
    }
    public SDKInvokeException(int code, String msg){
        super("["+code+"]"+msg);
        this.code = code;
    }

    public SDKInvokeException(int code, String msg, Throwable cause){
        super("["+code+"]"+msg, cause);
        this.code = code;
    }

    public SDKInvokeException(int code, Throwable cause){
        super("["+code+"]", cause);
        this.code = code;
    }

    /**
     * No code is tested in more than one branch, so the order of the checks does not change the
     * result. Several codes share one resource: 2, 6 and 38 give the sync-timeout text, 68 and 69
     * share one, 70 and 71 share one, 81 and 82 share one, and 77, 78, 79 and 190 share the
     * AI-watch text. Example: code 38 returns base_bluetooth_sdk_disconnection_sync_timeout, while
     * code 3 matches nothing and falls through to the shared lookup.
     */
    @Override
    public Integer getStringRes() {
        if(CODE_SYNCING_WORKOUT == code){
            return R.string.hw_synchronizing_exercise_data_please_wait;
        }
        if(64 == code){
            return R.string.base_bluetooth_sdk_watch_face_exercise_mode_is_not_operable;
        }
        if(65 == code){
            return R.string.base_bluetooth_sdk_code_watch_charge_ing;
        }
        if(37 == code){//存储空间不足
            return R.string.base_bluetooth_sdk_no_enough_storage;
        }
        if(2 == code ||
                6 == code ||
                38 == code
        ){
            return R.string.base_bluetooth_sdk_disconnection_sync_timeout;
        }
        if(CODE_CALLING_OTA_ERROR == code){
            return R.string.base_bluetooth_sdk_watch_call_is_not_operable;
        }
        if(66 == code){
            return R.string.base_bluetooth_sdk_watch_face_power_saving_mode_is_not_operable;
        }
        if(67 == code){
            return R.string.base_bluetooth_sdk_watch_face_pomodoro_timer_is_not_operable;
        }
        if(68 == code){
            return R.string.not_allowed_to_take_this_operation_when_the_installation_of_online_watch;
        }
        if(69 == code){
            return R.string.not_allowed_to_take_this_operation_when_the_installation_of_online_watch;
        }
        if(70 == code){
            return R.string.not_allowed_to_take_this_operation_when_the_installation_of_outher;
        }
        if(71 == code){
            return R.string.not_allowed_to_take_this_operation_when_the_installation_of_outher;
        }
        if(72 == code){
            return R.string.not_allowed_to_take_this_operation_when_the_installation_of_delete_photo;
        }
        if(76 == code){
            return R.string.not_allowed_to_take_this_operation_when_the_installation_of_lock_screen;
        }
        if(77 == code ||
                78 == code ||
                79 == code
        ){
            return R.string.not_allowed_to_take_this_operation_when_the_installation_of_ai_watch;
        }
        if(190 == code){
            return R.string.not_allowed_to_take_this_operation_when_the_installation_of_ai_watch;
        }
        if(888 == code){
            return R.string.not_allowed_to_take_this_operation_when_the_installation_of_ai_page;
        }
        if(999 == code){
            return R.string.device_ui_module_watch_face_sync;
        }
        if(99901 == code){
            return R.string.not_allowed_to_take_this_operation_when_the_installation_of_gps_ing;
        }

        if(81 == code || 82 == code ){
            return R.string.device_is_busy;
        }
        // Every code without a branch above, such as CODE_DISCONNECTED (13) or CODE_UNKNOWN (-1),
        // is passed to the shared code-to-message lookup with a null second argument, and its
        // answer is returned as is.
        return GlobalTaskManager.getSDKInvokeCodeMessage(code, null);
    }
}
