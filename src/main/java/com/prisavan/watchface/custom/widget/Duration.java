/*
 * Activity-time widget: an IconData with the time icon and the ACTIVITY_TIME value type, whose box
 * size follows the icon alignment.
 */
package com.prisavan.watchface.custom.widget;

import com.prisavan.watchface.qjs.QjsValueType;

/** 活动时间 */
public class Duration extends IconData {
    public Duration() {
        tintColor = 0xffffff;
        init();
    }

    /**
     * 构造函数
     *
     * @param tintColor 整体着色
     */
    public Duration(int tintColor) {
        this.tintColor = tintColor;
        init();
    }

    /**
     * Called after the IconData constructor has filled the glyphs. setIconAlign, called last, sets
     * the final box size.
     */
    private void init() {
        setName("Duration");
        this.width = 60;
        // 时间 icon
        setIcon("icon_time.png");
        setValueType(QjsValueType.ACTIVITY_TIME.getValue());
        setIconAlign(Alignment.LEFT);
    }

    @Override
    public void setIconAlign(Alignment iconAlign) {
        super.setIconAlign(iconAlign);
        switch (iconAlign) {
            case LEFT:
            case RIGHT:
                // Left or right icon: 60 + 20 * 2 = 100 wide, 26 tall. Top or bottom icon: 60
                // wide, 66 tall.
                width = 60 + (60 / 3) * 2;
                height = 26;
                break;
            case BOTTOM:
            case TOP:
                width = 60;
                height = 66;
                break;
        }
    }
}
