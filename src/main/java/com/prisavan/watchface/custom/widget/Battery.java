/*
 * Battery-level widget: an IconData with the battery icon and the BATTERY_NUM value type, whose
 * box size follows the icon alignment.
 */
package com.prisavan.watchface.custom.widget;

import com.prisavan.watchface.qjs.QjsValueType;

/** 电池 */
public class Battery extends IconData {
    public Battery() {
        tintColor = 0xffffff;
        init();
    }

    /**
     * 构造函数
     *
     * @param tintColor 整体着色
     */
    public Battery(int tintColor) {
        this.tintColor = tintColor;
        init();
    }

    /**
     * Both constructors call this after the IconData constructor has filled the glyph map.
     * setIconAlign runs last and overwrites the width set here.
     */
    private void init() {
        setName("Battery");
        this.width = 60;
        // 电池 icon
        setIcon("icon_battery.png");
        setValueType(QjsValueType.BATTERY_NUM.getValue());
        setIconAlign(Alignment.LEFT);
    }

    @Override
    public void setIconAlign(Alignment iconAlign) {
        super.setIconAlign(iconAlign);
        switch (iconAlign) {
            case LEFT:
            case RIGHT:
                // Side-by-side layouts widen the box for the icon: 60 + 20 * 2 = 100 wide, 26
                // tall. Stacked layouts are 60 by 66.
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
