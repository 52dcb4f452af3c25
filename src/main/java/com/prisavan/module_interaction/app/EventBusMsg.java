/*
 * String constants whose values equal their names, used to tag event bus messages.
 */
package com.prisavan.module_interaction.app;

public class EventBusMsg {
    //告别弹幕过来的一个引导点击后 再回到主页面会 进行刷新
    public static final String REFRESH_BULLET_SCROLL = "REFRESH_BULLET_SCROLL";
    public static final String BIND_SCAN_COME_TYPE = "BIND_SCAN_COME_TYPE";
}
