package com.prisavan.module_interaction.ui.chart;

/**
 * One entry of a BaseChart: its data, and the focus line and popup shown when it is selected
 * (either may be null).
 */
public class ChartData<T extends ChartData.Data> {

    public final T data;
    public final FocusLine focusLine;
    public final PopupWindow popupWindow;

    public ChartData(T data, FocusLine focusLine, PopupWindow popupWindow) {
        this.data = data;
        this.focusLine = focusLine;
        this.popupWindow = popupWindow;
    }

    /**
     * What an entry draws; hasValue tells whether there is anything to select.
     */
    public abstract static class Data {
        public final boolean hasValue;

        protected Data(boolean hasValue) {
            this.hasValue = hasValue;
        }
    }
}
