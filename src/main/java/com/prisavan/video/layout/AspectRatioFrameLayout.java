/*
 * Gives its children a height derived from the incoming width, so the box keeps a fixed shape as
 * the width changes; setting a new ratio triggers a fresh layout pass.
 */
package com.prisavan.video.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A layout that resizes its child to match a specified aspect ratio.
 */
public class AspectRatioFrameLayout extends FrameLayout {

  private float aspectRatio = 1f;

  public AspectRatioFrameLayout(Context context) {
    super(context);
  }

  public AspectRatioFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setAspectRatio(float widthHeightRatio) {
    this.aspectRatio = widthHeightRatio;
    requestLayout();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Height is forced EXACTLY to width times aspectRatio, truncated: width 1080 with 0.5625 gives
    // 607.5, so 607.
    super.onMeasure(
        widthMeasureSpec,
        MeasureSpec.makeMeasureSpec(
            (int) (MeasureSpec.getSize(widthMeasureSpec) * aspectRatio), MeasureSpec.EXACTLY));
  }
}
