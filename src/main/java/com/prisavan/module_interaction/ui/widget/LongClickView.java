/*
 * Turns a press-and-hold into a custom long click: while the finger is down, an arc fills over
 * about 1.5 seconds, and the listener fires once when the arc nearly closes. Touch events drive a
 * main-thread Handler. ACTION_DOWN schedules animation ticks, and ACTION_UP or ACTION_CANCEL
 * cancels them and queues a reset. A trigger flag stops a second firing until the next reset.
 */
package com.prisavan.module_interaction.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.prisavan.module_interaction.R;
import com.cydetro.android.scaffold.ui.canvas.ArcCanvasView;

public class LongClickView extends FrameLayout {

    private static final int DURATION = 1500;
    /**
     * Integer division gives 16, so one tick runs every 32 ms.
     */
    private static final int INTERVAL_ANIMATION = (1000 / 60) * 2;
    private static final int WHAT_ANIMATION = 1;
    private static final int WHAT_RESET = 2;

    /**
     * Set when the listener fires and cleared only by a reset message, so one press triggers at
     * most once.
     */
    private boolean isLongClickTriggered = false;

    private ArcCanvasView arcCanvasView;
    private View.OnClickListener onCtmLongClickListener;

    private final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        if (WHAT_ANIMATION == msg.what) {
            // A pending reset means the finger was lifted, so this tick is dropped and no further
            // tick is scheduled.
            if (!msg.getTarget().hasMessages(WHAT_RESET)) {
                // Each tick adds 360 × 32 / 1500 = 7.68 degrees; after 47 ticks the sweep reaches
                // 360.96, about 1.5 seconds after the press.
                arcCanvasView.setArcSweepAngle(arcCanvasView.getArcSweepAngle() + 360f * INTERVAL_ANIMATION / DURATION);
                if (arcCanvasView.getArcSweepAngle() < 359f) {
                    msg.getTarget().sendEmptyMessageDelayed(WHAT_ANIMATION, INTERVAL_ANIMATION);
                } else {
                    if (!isLongClickTriggered && onCtmLongClickListener != null) {
                        isLongClickTriggered = true;
                        onCtmLongClickListener.onClick(this);
                    }
                    // The arc is cleared and no further tick is scheduled, so holding longer does
                    // nothing more.
                    arcCanvasView.setArcSweepAngle(0f);
                }
            }
        } else if (WHAT_RESET == msg.what) {
            isLongClickTriggered = false;
            arcCanvasView.setArcSweepAngle(0f);
        }
        return true;
    });

    public LongClickView(Context context) {
        super(context);
        initView(context, null);
    }

    public LongClickView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, @Nullable AttributeSet attrs) {
        arcCanvasView = new ArcCanvasView(context);
        arcCanvasView.setArcStartAngle(270);
        arcCanvasView.setCvPaintColor(ContextCompat.getColor(context, R.color.primary_color));
        addView(arcCanvasView, -2, -2);
    }

    public void setOnCtmLongClickListener(View.OnClickListener onCtmLongClickListener) {
        this.onCtmLongClickListener = onCtmLongClickListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        if (MotionEvent.ACTION_DOWN == action) {
            handler.removeMessages(WHAT_ANIMATION);
            handler.removeMessages(WHAT_RESET);
            handler.sendEmptyMessageDelayed(WHAT_ANIMATION, INTERVAL_ANIMATION);
        } else if (MotionEvent.ACTION_UP == action || MotionEvent.ACTION_CANCEL == action) {
            handler.removeMessages(WHAT_ANIMATION);
            handler.removeMessages(WHAT_RESET);
            handler.sendEmptyMessage(WHAT_RESET);
        }
        // Returns true for every event so that, after a down, this view keeps receiving the move,
        // up and cancel events.
        return true;
    }

}
