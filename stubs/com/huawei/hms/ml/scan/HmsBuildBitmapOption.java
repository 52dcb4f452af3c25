/* Stand-in for HMS Scan Kit HmsBuildBitmapOption (not served): colours of a generated code. */
package com.huawei.hms.ml.scan;

public class HmsBuildBitmapOption {
    public final int bitmapColor, backgroundColor, margin;

    private HmsBuildBitmapOption(int bitmapColor, int backgroundColor, int margin) {
        this.bitmapColor = bitmapColor;
        this.backgroundColor = backgroundColor;
        this.margin = margin;
    }

    public static class Creator {
        private int bitmapColor = 0xFF000000, backgroundColor = 0xFFFFFFFF, margin = 1;

        public Creator setBitmapColor(int color) { bitmapColor = color; return this; }
        public Creator setBitmapBackgroundColor(int color) { backgroundColor = color; return this; }
        public Creator setBitmapMargin(int margin) { this.margin = margin; return this; }

        public HmsBuildBitmapOption create() {
            return new HmsBuildBitmapOption(bitmapColor, backgroundColor, margin);
        }
    }
}
