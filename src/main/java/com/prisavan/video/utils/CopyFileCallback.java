package com.prisavan.video.utils;

/**
 * Receives an error code on failure or the output path on success.
 */
public interface CopyFileCallback {
  /**
   * 失败
   *
   * @param code : 错误码
   */
  void onFailed(int code);

  /**
   * 成功
   *
   * @param outputPath : 输出路径
   */
  void success(String outputPath);
}
