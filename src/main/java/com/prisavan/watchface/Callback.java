package com.prisavan.watchface;

import java.io.File;

/**
 * Only onSuccess and onError must be implemented. The other methods default to no-ops.
 */
public interface Callback {
    /**
     * 执行成功回调
     */
    void onSuccess();

    /**
     * 执行失败
     *
     * @param code 错误码
     */
    void onError(int code);

    /**
     * 设备所处的状态改变回调
     *
     * @param status 设备状态
     */
    default void onManagerStatusChanged(int status) {
    }

    /**
     * 进度回调
     *
     * @param progress 当前传输进度
     * @param total    总的传输量
     */
    default void onProgress(long progress, long total) {
    }

    /**
     * 取消
     */
    default void onCancel() {
    }

    /**
     * 完成打包任务
     */
    default void onZipCompleted(File zipFile) {
    }

    /**
     * Forwarded by both SDK classes when the custom watchface build reports it.
     */
    default void onQjsSaved() {
    }

}
