/*
 * Calorie widget: an IconData with the kcal icon and the CALORIE_NUM value type, whose box size
 * follows the icon alignment.
 */
package com.prisavan.watchface.custom.widget;

import com.prisavan.watchface.qjs.QjsValueType;

/** 卡路里 */
public class Calorie extends IconData {
    public Calorie() {
        tintColor = 0xffffff;
        init();
    }

    /**
     * 构造函数
     *
     * @param tintColor 整体着色
     */
    public Calorie(int tintColor) {
        this.tintColor = tintColor;
        init();
    }

    /**
     * Called from both constructors after the IconData constructor. The final setIconAlign call
     * replaces the width of 80 set here.
     */
    private void init() {
        setName("Calorie");
        this.width = 80;
        // 卡路里 icon
        setIcon("icon_kcal.png");
        setValueType(QjsValueType.CALORIE_NUM.getValue());
        setIconAlign(Alignment.LEFT);
    }

    @Override
    public void setIconAlign(Alignment iconAlign) {
        super.setIconAlign(iconAlign);
        switch (iconAlign) {
            case LEFT:
            case RIGHT:
                // With the icon beside the number the box is 80 + 20 * 2 = 120 wide and 26 tall.
                // With the icon above or below it is 80 by 66.
                width = 80 + (80 / 4) * 2;
                height = 26;
                break;
            case BOTTOM:
            case TOP:
                width = 80;
                height = 66;
                break;
        }
    }
}
