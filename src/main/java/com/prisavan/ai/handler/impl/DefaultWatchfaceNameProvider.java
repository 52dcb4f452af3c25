/*
 * Hands out watch face names AIFace1 to AIFace10 in rotation, keeping the last index in SpUtils so
 * numbering continues between calls.
 */
package com.prisavan.ai.handler.impl;

import com.prisavan.ai.handler.IWatchfaceNameProvider;
import com.prisavan.ai.utils.SpUtils;

/**
 * 默认的创建文件名
 */
public class DefaultWatchfaceNameProvider implements IWatchfaceNameProvider {
    @Override
    public String name() {
        int index = SpUtils.getInt("AiWatchfaceIndex", 0);
        // A stored 10 wraps to 1, and an unset key reads 0 and yields AIFace1.
        if (index < 10) {
            index++;
        } else {
            index = 1;
        }
        SpUtils.putInt("AiWatchfaceIndex", index);
        return "AIFace" + index;
    }
}
