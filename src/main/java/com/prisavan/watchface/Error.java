/*
 * Numeric error codes that the SDK classes pass to Callback.onError, each constant holding its
 * code; valueOf turns a code back into its constant.
 */
package com.prisavan.watchface;

public enum Error {
    NONE(0),
    UNKNOWN_ERROR(4000),  // 未知错误（fallback）
    CREATE_DIR_ERROR(4100),    // 创建目录失败
    SAVE_BIN_FILE_ERROR(4102), // 保存 bin 文件失败
    ZIP_ERROR(4200),    // 压缩 zip 失败
    EXPORT_BIN_ERROR(4300),    // 导出 bin 失败
    SAVE_QJS_FILE_ERROR(4400),
    MISSING_THUMNAIL(4501), // 缺失缩略图
    MISSING_WIDGET_IMAGES(4504), // 缺失了小部件图片
    MANUAL_STOP(4766);
    private int value;

    Error(int value) {
        this.value = value;
    }

    // 根据错误码获取枚举值
    public static Error valueOf(int value) {
        // Because this takes an int, it overloads rather than replaces the valueOf(String) that
        // every enum gets for constant names.
        if (value == 0) {
            return NONE;
        } else if (value == 4000) {
            return UNKNOWN_ERROR;
        } else if (value == 4100) {
            return CREATE_DIR_ERROR;
        } else if (value == 4102) {
            return SAVE_BIN_FILE_ERROR;
        } else if (value == 4200) {
            return ZIP_ERROR;
        } else if (value == 4300) {
            return EXPORT_BIN_ERROR;
        } else if (value == 4400) {
            return SAVE_QJS_FILE_ERROR;
        } else if (value == 4501) {
            return MISSING_THUMNAIL;
        } else if (value == 4504) {
            return MISSING_WIDGET_IMAGES;
        } else if (value == 4766) {
            return MANUAL_STOP;
        }
        // Any code without a case, such as 190 or 4101, ends here, so the method never returns
        // null.
        return UNKNOWN_ERROR;
    }

    public int getValue() {
        return value;
    }
}
