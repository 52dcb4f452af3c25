/*
 * Maps numeric result codes to user-facing message text with a single switch. Codes below 140001
 * read string resources from the module's own R class, and codes from 140001 up read them from
 * com.prisavan.ai. Three codes return fixed literals instead of resources. Any code without a
 * case, such as 15, 16, 17 or 144, gets the error_default message.
 */
package com.prisavan.module_interaction.ui.page.customize.ai;

import com.prisavan.module_interaction.R;
import com.prisavan.module_service.util.ResourceUtils;

public class ErrorMessageUtil {

    /**
     * Each call resolves its resource afresh through ResourceUtils. The "" + prefix makes every
     * branch yield a String, and a null lookup would become the text "null".
     */
    public static String getErrorMessage(int code) {
        switch (code) {
            // Codes 1 to 14 each map to their own hw_ string; 15 to 17 have no case and fall
            // through to the default.
            case 1:
                return "" + ResourceUtils.getString(R.string.hw_server_error1);
            case 2:
                return "" + ResourceUtils.getString(R.string.hw_server_error2);
            case 3:
                return "" + ResourceUtils.getString(R.string.hw_server_error3);
            case 4:
                return "" + ResourceUtils.getString(R.string.hw_identification_is_empty);
            case 5:
                return "" + ResourceUtils.getString(R.string.hw_request_parameter_error);
            case 6:
                return "" + ResourceUtils.getString(R.string.hw_tts_is_not_supported);
            case 7:
                return "" + ResourceUtils.getString(R.string.hw_stt_is_not_supported);
            case 8:
                return "" + ResourceUtils.getString(R.string.hw_insufficient_times);
            case 9:
                return "" + ResourceUtils.getString(R.string.hw_today_free_times_used_up);
            case 10:
                return "" + ResourceUtils.getString(R.string.hw_free_times_used_up);
            case 11:
                return "" + ResourceUtils.getString(R.string.hw_paid_function);
            case 12:
                return "" + ResourceUtils.getString(R.string.hw_sensitive_words_involved);
            case 13:
                return "" + ResourceUtils.getString(R.string.hw_language_not_supported);
            case 14:
                return "" + ResourceUtils.getString(R.string.hw_generating);
            case 18:
                return "" + ResourceUtils.getString(R.string.hw_meeting_creation_failed);
            case 19:
                return "" + ResourceUtils.getString(R.string.hw_health_analysis_failed);
            case 20:
                return "" + ResourceUtils.getString(R.string.hw_binding_limit_reached);
            case 50:
                return "" + ResourceUtils.getString(R.string.hw_server_error4);
            case 61:
                return "" + ResourceUtils.getString(R.string.hw_user_verification_failed);
            case 1101:
                return "" + ResourceUtils.getString(R.string.hw_request_timeout);
            case 1102:
                return "" + ResourceUtils.getString(R.string.hw_unable_to_access_server);
            case 1103:
                return "" + ResourceUtils.getString(R.string.hw_unknown_error);
            case 1104:
                return "" + ResourceUtils.getString(R.string.hw_file_upload_failed);
            // 10416 and 10516 share the error_10416 string, so both show the same text, and
            // changing that resource changes both.
            case 10416:
                return "" + ResourceUtils.getString(R.string.error_10416);
            case 10516:
                return "" + ResourceUtils.getString(R.string.error_10416);
            // 80002 reads error_4 rather than a string named after its code, so a search of the
            // resources by code number will not find it.
            case 80002:
                return "" + ResourceUtils.getString(R.string.error_4);
            case 80031:
                return "" + ResourceUtils.getString(R.string.error_ai_model);
            case 80041:
                return "" + ResourceUtils.getString(R.string.error_80041);
            // 80301 uses a descriptive resource name instead of an error_ one.
            case 80301:
                return "" + ResourceUtils.getString(R.string.not_allowed_to_take_this_operation_when_microphone_permission);
            case 80321:
                return "" + ResourceUtils.getString(R.string.error_80321);
            // From 140001 on, messages come from the com.prisavan.ai R class, including the default.
            case 140001:
                // These resources belong to the com.prisavan.ai package, so that R class must be
                // available for this class to compile.
                return "" + ResourceUtils.getString(com.prisavan.ai.R.string.error_140001);
            case 140008:
                return "" + ResourceUtils.getString(com.prisavan.ai.R.string.error_140008);
            case 140011:
                return "" + ResourceUtils.getString(com.prisavan.ai.R.string.error_140011);
            case 140013:
                return "" + ResourceUtils.getString(com.prisavan.ai.R.string.error_140013);
            case 140900:
                return "" + ResourceUtils.getString(com.prisavan.ai.R.string.error_140900);
            case 140901:
                return "" + ResourceUtils.getString(com.prisavan.ai.R.string.error_140901);
            case 140903:
                return "" + ResourceUtils.getString(com.prisavan.ai.R.string.error_140903);
            case 140908:
                return "" + ResourceUtils.getString(com.prisavan.ai.R.string.error_140908);
            case 140910:
                return "" + ResourceUtils.getString(com.prisavan.ai.R.string.error_140910);
            case 144002:
                return "" + ResourceUtils.getString(com.prisavan.ai.R.string.error_144002);
            case 144003:
                return "" + ResourceUtils.getString(com.prisavan.ai.R.string.error_144003);
            case 144004:
                return "" + ResourceUtils.getString(com.prisavan.ai.R.string.error_144004);
            case 144006:
                return "" + ResourceUtils.getString(com.prisavan.ai.R.string.error_144006);
            case 144103:
                return "" + ResourceUtils.getString(com.prisavan.ai.R.string.error_144103);
            case 170008:
                return "" + ResourceUtils.getString(com.prisavan.ai.R.string.error_170008);
            case 170806:
                return "" + ResourceUtils.getString(com.prisavan.ai.R.string.error_170806);
            case 170807:
                return "" + ResourceUtils.getString(com.prisavan.ai.R.string.error_170807);
            case 240005:
                return "" + ResourceUtils.getString(com.prisavan.ai.R.string.error_240005);
            case 240011:
                return "" + ResourceUtils.getString(com.prisavan.ai.R.string.error_240011);
            // These three return fixed literals rather than resources, so they show the same text
            // in every locale and need no string entry.
            case 240020:
                return "Memory Allocate Error";
            case 240021:
                return "Workspace can not write or read【FILE_ACCESS_FAIL, 检查文件是否提供读写权限。】";
            case 240022:
                return "Create path failed";
            case 240040:
                return "" + ResourceUtils.getString(com.prisavan.ai.R.string.error_240040);
            case 240052:
                return "" + ResourceUtils.getString(com.prisavan.ai.R.string.error_240052);
            case 240063:
                return "" + ResourceUtils.getString(com.prisavan.ai.R.string.error_240063);
            case 240068:
                return "" + ResourceUtils.getString(com.prisavan.ai.R.string.error_240068);
            case 240070:
                return "" + ResourceUtils.getString(com.prisavan.ai.R.string.error_240070);
            case 999999:
                return "" + ResourceUtils.getString(com.prisavan.ai.R.string.error_999999);
            case 41010105:
                return "" + ResourceUtils.getString(com.prisavan.ai.R.string.error_41010105);
            // Reached by any unlisted code, including 0 and negative values.
            default:
                return "" + ResourceUtils.getString(com.prisavan.ai.R.string.error_default);

        }
    }
}
