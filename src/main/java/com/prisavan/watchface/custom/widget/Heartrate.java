/*
 * Heart-rate widget: an IconData with the heart icon and the HEARTRATE_NUM value type, whose box
 * size follows the icon alignment.
 */
package com.prisavan.watchface.custom.widget;

import com.prisavan.watchface.qjs.QjsValueType;

/** 心率 */
public class Heartrate extends IconData {
    public Heartrate() {
        tintColor = 0xffffff;
        init();
    }

    /**
     * 构造函数
     *
     * @param tintColor 整体着色
     */
    public Heartrate(int tintColor) {
        this.tintColor = tintColor;
        init();
    }

    /**
     * Runs after the IconData constructor. The final setIconAlign call replaces the width of 60
     * with the size for its alignment.
     */
    private void init() {
        setName("Heartrate");
        this.width = 60;
        // 心率 icon
        setIcon("icon_heart.png");
        setValueType(QjsValueType.HEARTRATE_NUM.getValue());
        setIconAlign(Alignment.LEFT);
    }

    @Override
    public void setIconAlign(Alignment iconAlign) {
        super.setIconAlign(iconAlign);
        switch (iconAlign) {
            case LEFT:
            case RIGHT:
                // Icon beside the number: 60 + 20 * 2 = 100 by 26. Icon above or below: 60 by 66.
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
