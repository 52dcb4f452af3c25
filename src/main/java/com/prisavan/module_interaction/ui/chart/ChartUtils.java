/*
 * Builds y-axis scales: getMostFitNum rounds a maximum up to a fixed ladder of values, and
 * getFourFrameValue splits a maximum into four evenly spaced tick labels.
 */
package com.prisavan.module_interaction.ui.chart;

import com.prisavan.module_service.util.NumberUtils;

import java.util.Locale;

public class ChartUtils {

    /**
     * Returns labels for a quarter, half, three quarters and all of the value. Below 4, two
     * decimals are formatted with Locale.ENGLISH so a dot is used on every device: 2 gives 0.50,
     * 1.00, 1.50, 2.00. From 4 up, the quarter is rounded to a whole number first, so 10 gives
     * round(2.5) = 3 and ticks 3, 6, 9, 12 passed to NumberUtils.appendSuffixK.
     */
    public static String[] getFourFrameValue(double value) {
        if (value < 4) {
            return new String[]{
                    String.format(Locale.ENGLISH, "%1.2f", value / 4 * 1),
                    String.format(Locale.ENGLISH, "%1.2f", value / 4 * 2),
                    String.format(Locale.ENGLISH, "%1.2f", value / 4 * 3),
                    String.format(Locale.ENGLISH, "%1.2f", value / 4 * 4)};
        } else {
            long v = Math.round(value / 4);
            return new String[]{
                    NumberUtils.appendSuffixK(v),
                    NumberUtils.appendSuffixK(v * 2),
                    NumberUtils.appendSuffixK(v * 3),
                    NumberUtils.appendSuffixK(v * 4)};
        }
    }

    /**
     * Returns the first ladder step strictly above num, so 4 gives 8 and 150 gives 200; values
     * under 1, including negatives, give 1, and anything from 400000 up gives 800000.
     */
    public static double getMostFitNum(double num){
        if(num < 1){
            return 1;
        } else if(num < 4) {
            return 4;
        } else if(num < 8){
            return 8;
        } else if(num < 20){
            return 20;
        } else if(num < 40){
            return 40;
        } else if(num < 80){
            return 80;
        } else if(num < 200){
            return 200;
        } else if(num < 400){
            return 400;
        } else if(num < 800){
            return 800;
        } else if(num < 2000){
            return 2000;
        } else if(num < 4000){
            return 4000;
        } else if(num < 8000){
            return 8000;
        } else if(num < 20000){
            return 20000;
        } else if(num < 40000){
            return 40000;
        } else if(num < 80000){
            return 80000;
        } else if(num < 200000){
            return 200000;
        } else if(num < 400000){
            return 400000;
        } else {
            return 800000;
        }
    }
}
