/*
 * Carries one event as a string key plus an optional untyped payload. The public constants supply
 * the key values for the AI-related events. Senders build an instance with one of the constants
 * and, when needed, a payload object. Receivers read getMessage to pick the case and cast
 * getObject themselves.
 */
package com.prisavan.module_service.util;

public class MessageEventAI {
    /**
     * Compared against the constants below to tell events apart; nothing here checks that it
     * matches one of them.
     */
    private String message;
    /**
     * Untyped payload whose real type depends on the message, so readers must cast it themselves.
     */
    private Object object;

    public static final String DEVICE_AI_ANSWER_ENTER = "device_ai_answer_enter";
    public static final String DEVICE_AI_ANSWER_EXIT = "device_ai_answer_exit";
    public static final String DEVICE_AI_PICTURE_ENTER = "device_ai_picture_enter";
    public static final String DEVICE_AI_PICTURE_EXIT = "device_ai_picture_exit";
    public static final String DEVICE_GENERATE_AI_ANSWER = "device_generate_ai_answer";
    public static final String DEVICE_GENERATE_AI_VIDEO = "device_generate_ai_video";
    public static final String DEVICE_PUSH_AI_VIDEO = "device_push_ai_video";

    public static final String DEVICE_AI_GENERATE_WATCHFACE_PREVIEW = "device_ai_generate_watchface_preview";
    public static final String DEVICE_AI_GENERATE_WATCHFACE = "device_ai_generate_watchface";

    public static final String DEVICE_AI_RECORD_START = "device_ai_record_start";
    public static final String DEVICE_AI_RECORD_END = "device_ai_record_end";
    public static final String DEVICE_AI_APP_RECORDING = "device_ai_app_recording";
    public static final String DEVICE_AI_RECORD_ERROR = "device_ai_record_error";
    public static final String DEVICE_AI_CROP_WATCHFACEVIDEO = "device_ai_crop_watchfacevideo";
    public static final String DEVICE_AI_SAVEBACKGROUND = "device_ai_savebackground";
    public static final String DEVICE_AI_DECALBACKGROUND = "device_ai_decalbackground";
    public static final String DEVICE_AI_DECALBACKGROUND_ONHR04 = "device_ai_decalbackground_onhr04";

    public MessageEventAI(String message, Object object) {
        this.message = message;
        this.object = object;
    }

    /**
     * Leaves the payload null, for events that carry only their key.
     */
    public MessageEventAI(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
