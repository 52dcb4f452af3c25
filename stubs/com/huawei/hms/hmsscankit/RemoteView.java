/*
 * Plain stand-in for HMS Scan Kit RemoteView (not served; no camera here). It shows a dark
 * viewfinder with the scan box. Camera frames are handed in through onFrame(Bitmap) (the seam the
 * watch-free start and tests use); a QR code found in a frame is reported to the result callback
 * while the view is resumed, once unless continuous scanning is on.
 */
package com.huawei.hms.hmsscankit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.huawei.hms.ml.scan.HmsScan;

public class RemoteView extends FrameLayout {
    private final Paint boxPaint = new Paint();
    private final boolean continuous;
    private final Rect boundingBox;
    private OnResultCallback callback;
    private boolean resumed, paused, delivered;

    private RemoteView(Context context, boolean continuous, Rect boundingBox) {
        super(context);
        this.continuous = continuous;
        this.boundingBox = boundingBox;
        setBackgroundColor(0xFF101010);
        setWillNotDraw(false);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(4);
        boxPaint.setColor(0xFF4CAF50);
    }

    public void setOnResultCallback(OnResultCallback callback) {
        this.callback = callback;
    }

    public void onCreate(Bundle savedInstanceState) { }
    public void onStart() { }
    public void onResume() { resumed = true; }
    public void onPause() { resumed = false; }
    public void onStop() { resumed = false; }
    public void onDestroy() { callback = null; }
    public void pauseContinuouslyScan() { paused = true; }
    public void resumeContinuouslyScan() { paused = false; }

    /** One camera frame: decoded and, if it holds a QR code, reported. */
    public void onFrame(Bitmap frame) {
        if (!resumed || paused || callback == null || (delivered && !continuous)) return;
        HmsScan scan = ScanUtil.decode(frame);
        if (scan == null) return;
        delivered = true;
        callback.onResult(new HmsScan[]{scan});
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (boundingBox != null) canvas.drawRect(boundingBox, boxPaint);
    }

    public static class Builder {
        private Context context;
        private boolean continuous;
        private Rect boundingBox;

        public Builder setContext(Context context) { this.context = context; return this; }
        public Builder setContinuouslyScan(boolean continuous) { this.continuous = continuous; return this; }
        public Builder setBoundingBox(Rect rect) { boundingBox = rect; return this; }
        public Builder setFormat(int format, int... formats) { return this; }

        public RemoteView build() {
            if (context == null) throw new IllegalStateException("context must be set");
            return new RemoteView(context, continuous, boundingBox);
        }
    }
}
