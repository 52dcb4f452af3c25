package com.prisavan.watchface.qjs.widgets;


/**
 * A widget that can show a watch value: valueType is a QjsValueType code, -1 when none is bound.
 */
public abstract class ValueWidget extends Widget {
    private int valueType = -1;

    public int getValueType() {
        return valueType;
    }

    public void setValueType(int valueType) {
        this.valueType = valueType;
    }
}
