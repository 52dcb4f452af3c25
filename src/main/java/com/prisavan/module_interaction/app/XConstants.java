/*
 * Holds string keys whose values equal their names, mostly for the bullet display settings
 * (switch, scroll, size and size values), plus drawable resource ids for success, failure and
 * warning tip icons. The keys carry no behaviour of their own; what each one stores depends on the
 * code that reads and writes it.
 */
package com.prisavan.module_interaction.app;

import com.prisavan.module_interaction.R;

public class XConstants {
    //日程、告别寄件本、滚动控时间点击本地存储
    public static final String BULLET_SWITCH = "BULLET_SWITCH";
    //日程、告别寄件本、滚动开关
    public static final String BULLET_SCROLL = "BULLET_SCROLL";
    //日程、告别寄件本、大小切换
    public static final String BULLET_SIZE = "BULLET_SIZE";
    //大
    public static final String BULLET_SIZE_BIG = "BULLET_SIZE_BIG";
    public static final String BULLET_SIZE_BIG_TEXT = "BULLET_SIZE_BIG_TEXT";
    //小
    public static final String BULLET_SIZE_SMALL = "BULLET_SIZE_SMALL";

    public static final String OPEN_IMAGE_DEAL = "OPEN_IMAGE_DEAL";

    public static final String HR04_SELECT_INDEX = "HR04_SELECT_INDEX";
    //扫描设备的来源页面
    public static final String SCAN_COME_FROM = "SCAN_COME_FROM";

    public static final int TIPS_RESOURCE_SUCCESS = R.drawable.icon_tips_success; //成功
    public static final int TIPS_RESOURCE_FAIL = R.drawable.icon_tips_fail; //失败
    public static final int TIPS_RESOURCE_WARNING = R.drawable.app_main_activity_physiological_cycle_info; //警告
}
