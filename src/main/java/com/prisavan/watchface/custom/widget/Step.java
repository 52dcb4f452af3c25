/*
 * Sets up a step-count readout with an icon on the left and sizes its box from the side the icon
 * is on; the widgets themselves come from the inherited IconData code.
 */
package com.prisavan.watchface.custom.widget;

import com.prisavan.watchface.qjs.QjsValueType;

public class Step extends IconData {
    public Step() {
        tintColor = 0xFFFFFF;
        init();
    }

    public Step(int tintColor) {
        this.tintColor = tintColor;
        init();
    }

    private void init() {
        setName("Step");
        width = 100;
        setIcon("icon_steps.png");
        setValueType(QjsValueType.STEPS_NUM.getValue());
        setIconAlign(Alignment.LEFT);
    }

    @Override
    public void setIconAlign(Alignment align) {
        super.setIconAlign(align);

        switch (align) {
            case LEFT:
            case RIGHT:
                width = 140;
                height = 26;
                break;

            case TOP:
            case BOTTOM:
                width = 100;
                height = 26 + 40;
                break;
        }
    }
}
