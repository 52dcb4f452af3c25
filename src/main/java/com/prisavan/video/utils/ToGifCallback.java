package com.prisavan.video.utils;

/**
 * Receives an error code and message on failure, or the output path.
 */
public interface ToGifCallback {
  /**
   * 失败
   *
   * @param code : 错误码
   */
  void failed(int code, String message);

  /**
   * 成功
   *
   * @param outputPath : 输出路径
   */
  void success(String outputPath);
}
