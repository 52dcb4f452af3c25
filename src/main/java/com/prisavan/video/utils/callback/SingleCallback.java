/*
 * Generic callback interface that hands over two values, of independent types, in one call.
 */
package com.prisavan.video.utils.callback;

/**
 * 双参数回调接口
 */
public interface SingleCallback<T, V>{

    void onSingleCallback(T t,V v);

}
