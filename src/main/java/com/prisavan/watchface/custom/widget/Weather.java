/*
 * Sets up a temperature readout with an icon on the left and sizes its box from the side the icon
 * is on; the widgets come from the inherited IconData code.
 */
package com.prisavan.watchface.custom.widget;

import com.prisavan.watchface.qjs.QjsValueType;

public class Weather extends IconData {
    public Weather() {
        tintColor = 0xFFFFFF;
        init();
    }

    public Weather(int tintColor) {
        this.tintColor = tintColor;
        init();
    }

    private void init() {
        setName("Weather");
        width = 60;
        setIcon("icon_weather.png");
        setValueType(QjsValueType.TEMPERATURE_NUM.getValue());
        setIconAlign(Alignment.LEFT);
    }

    @Override
    public void setIconAlign(Alignment align) {
        super.setIconAlign(align);

        switch (align) {
            case LEFT:
            case RIGHT:
                width = 100;
                height = 26;
                break;

            case TOP:
            case BOTTOM:
                width = 60;
                height = 26 + 40;
                break;
        }
    }
}
