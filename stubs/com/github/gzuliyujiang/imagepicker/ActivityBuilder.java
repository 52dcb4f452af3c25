/* Stand-in for AndroidPicker ImagePicker's crop ActivityBuilder (not served): collects the crop options ImagePicker applies. */
package com.github.gzuliyujiang.imagepicker;

/**
 * This builder only stores options. The stub crop in ImagePicker reads the aspect ratio, requested
 * size and shape; multi-touch, guidelines, auto-zoom and padding ratio have no effect.
 */
public class ActivityBuilder {
    boolean multiTouchEnabled;
    boolean autoZoomEnabled = true;
    boolean fixAspectRatio;
    int aspectRatioX = 1, aspectRatioY = 1;
    int requestedWidth, requestedHeight;
    float initialCropWindowPaddingRatio = 0.1f;
    CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON_TOUCH;
    CropImageView.CropShape cropShape = CropImageView.CropShape.RECTANGLE;

    public ActivityBuilder setMultiTouchEnabled(boolean enabled) { multiTouchEnabled = enabled; return this; }
    public ActivityBuilder setGuidelines(CropImageView.Guidelines value) { guidelines = value; return this; }
    public ActivityBuilder setCropShape(CropImageView.CropShape value) { cropShape = value; return this; }
    public ActivityBuilder setFixAspectRatio(boolean fix) { fixAspectRatio = fix; return this; }
    public ActivityBuilder setAutoZoomEnabled(boolean enabled) { autoZoomEnabled = enabled; return this; }
    public ActivityBuilder setInitialCropWindowPaddingRatio(float ratio) { initialCropWindowPaddingRatio = ratio; return this; }

    public ActivityBuilder setAspectRatio(int x, int y) {
        aspectRatioX = x;
        aspectRatioY = y;
        fixAspectRatio = true;
        return this;
    }

    public ActivityBuilder setRequestedSize(int width, int height) {
        requestedWidth = width;
        requestedHeight = height;
        return this;
    }
}
