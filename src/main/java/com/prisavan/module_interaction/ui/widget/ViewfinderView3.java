/*
 * Draws a scan overlay: a dark mask around a square frame, white corner brackets on the frame, and
 * extra white bars with two text labels above and to the left of it. The constructor fixes the
 * frame once from the screen's display metrics rather than from this view's measured size, and
 * onDraw only reads it. setText1 and setText2 replace the labels and invalidate the view so the
 * next draw shows them.
 */
package com.prisavan.module_interaction.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.prisavan.module_interaction.R;

/**
 * This view is overlaid on top of the camera preview. It adds the viewfinder rectangle and partial
 * transparency outside it.
 */
public final class ViewfinderView3 extends View {

  public  LinearGradient linearGradient;
  public  int[] colors = {0x00000000, 0xFF27B14D, 0x0027B14D};
  public  float[] position = {0, 0.50f, 1f};

  //定义画笔
  private final Paint paint;

  //画笔效果
  private final int maskColor;
  private final int resultColor;

  private static final int CURRENT_POINT_OPACITY = 0xA0;//透明度

  // 屏幕比例
  private int ScreenRate;

  //样式
  final int SCAN_FRAME_WIDTH = 270;
  final int SCAN_FRAME_HEIGHT = 270;

  private String text1 = "- -";
  private String text2 = "- -";
  int mScreenWidth;
  int mScreenHeight;
  Rect frame;

  //设置参数
  public ViewfinderView3(Context context, AttributeSet attrs) {
    super(context, attrs);
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Resources resources = getResources();
    // 画笔效果
    maskColor = resources.getColor(R.color.viewfinder_mask);
    resultColor = resources.getColor(R.color.result_view);

    // 得到屏幕密度
    float density = context.getResources().getDisplayMetrics().density;
    // 将扫描框的长宽转换成px
    ScreenRate = (int) (30 * density);
    // At density 3 on a 1080 x 2340 screen, the frame is 810 px. Its left is 135, right 945, top
    // 1170 - 405 - 200 = 565 and bottom 1375, and the bracket arms are 90 px.
    int frameWidthPx = (int) (SCAN_FRAME_WIDTH * density + 0.5f);

    // Rect对象,需要扫描的框
    mScreenWidth = getResources().getDisplayMetrics().widthPixels;
    mScreenHeight = getResources().getDisplayMetrics().heightPixels;
    frame = new Rect();
    frame.left = mScreenWidth / 2 - frameWidthPx / 2;
    frame.right = mScreenWidth / 2 + frameWidthPx / 2;
    // 上移动200先看
    frame.top = mScreenHeight / 2 - frameWidthPx / 2 - 200;
    frame.bottom = frame.top + frameWidthPx;
  }

  @Override
  public void onDraw(Canvas canvas) {
    int width = canvas.getWidth();
    int height = canvas.getHeight();


    // Four mask bands cover everything outside the frame: full-width bands above and below, plus
    // left and right bands between frame.top and frame.bottom + 1. The frame area itself stays
    // unpainted.
    paint.setColor(maskColor);
    canvas.drawRect(0, 0, width, frame.top, paint);
    canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
    canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1,
            paint);
    canvas.drawRect(0, frame.bottom + 1, width, height, paint);


    // 画扫描框边上的角,总共8个部分
    paint.setColor(Color.parseColor("#ffffff"));
    // Each corner is two 5 px bars of ScreenRate length, one horizontal and one vertical, drawn
    // just inside the frame edge.
    canvas.drawRect(frame.left, frame.top, frame.left + ScreenRate, frame.top + 5, paint);
    canvas.drawRect(frame.left, frame.top, frame.left + 5, frame.top + ScreenRate, paint);
    canvas.drawRect(frame.right - ScreenRate, frame.top, frame.right, frame.top + 5, paint);
    canvas.drawRect(frame.right - 5, frame.top, frame.right, frame.top + ScreenRate, paint);
    canvas.drawRect(frame.left, frame.bottom - 5, frame.left + ScreenRate, frame.bottom, paint);
    canvas.drawRect(frame.left, frame.bottom - ScreenRate, frame.left + 5, frame.bottom, paint);
    canvas.drawRect(frame.right - ScreenRate, frame.bottom - 5, frame.right, frame.bottom, paint);
    canvas.drawRect(frame.right - 5, frame.bottom - ScreenRate, frame.right, frame.bottom, paint);

    //上下左右中间线和四个角
    canvas.drawRect(frame.left, frame.top - 60, frame.left + 5, frame.top - 12, paint);//上左
    canvas.drawRect(frame.left, frame.top - 40, frame.left + 200, frame.top - 35, paint);
    canvas.drawRect(frame.right, frame.top - 60, frame.right - 5, frame.top - 12, paint);//上右
    canvas.drawRect(frame.right, frame.top - 40, frame.right - 200, frame.top - 35, paint);

    canvas.drawRect(frame.left - 60, frame.top, frame.left - 12, frame.top + 5, paint);//左上
    canvas.drawRect(frame.left - 40, frame.top, frame.left - 35, frame.top + 200, paint);
    canvas.drawRect(frame.left - 60, frame.bottom, frame.left - 12, frame.bottom - 5, paint);//左下
    canvas.drawRect(frame.left - 40, frame.bottom, frame.left - 35, frame.bottom - 200, paint);

    paint.setColor(Color.WHITE);
    paint.setTextSize(25.0f);
    paint.setTextAlign(Paint.Align.CENTER);
    // text1 is centred over the frame, with its baseline 30 px above the top edge.
    float x = frame.left + (float) frame.width() / 2;
    float y = frame.top - 30;
    canvas.drawText(text1, x, y, paint);

    // 绘制垂直文本
    float rotationX = frame.left - 30;
    float rotationY = frame.top + (float) frame.height() / 2;
    canvas.save();
    // Rotating -90 degrees around the anchor makes text2 read bottom to top, centred on the
    // frame's vertical midpoint 30 px to its left. save and restore keep the rotation off later
    // draws.
    canvas.rotate(-90, rotationX, rotationY);
    canvas.drawText(text2, rotationX, rotationY, paint);
    canvas.restore();

  }


  public void setText1(String text1) {
    this.text1 = text1;
    invalidate();
  }

  public void setText2(String text2) {
    this.text2 = text2;
    invalidate();
  }
}
