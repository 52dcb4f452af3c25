/* Stand-in for AndroidPicker ImagePicker's CropImageView (not served): only the crop option enums the callers pass. */
package com.github.gzuliyujiang.imagepicker;

public final class CropImageView {
    private CropImageView() {
    }

    public enum Guidelines { OFF, ON_TOUCH, ON }

    public enum CropShape { RECTANGLE, OVAL }
}
