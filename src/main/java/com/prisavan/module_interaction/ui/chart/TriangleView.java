package com.prisavan.module_interaction.ui.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a filled triangle with its apex at the top centre and its base across the full width at
 * two thirds of the height, so the bottom third of the view stays empty.
 */
public class TriangleView extends View {

    private Paint paint;

    public TriangleView(Context context) {
        super(context);
        init();
    }

    public TriangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TriangleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor calls this, so the paint exists before the first onDraw.
     */
    private void init() {
        // Initialize paint object for drawing
        paint = new Paint();
        paint.setColor(Color.BLACK); // Default color, can be changed
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL); // Change to STROKE if you want a border
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Get view width and height
        float width = getWidth();
        float height = getHeight();

        // The base sits at two thirds of the view height
        float heghts = height-height / 3;

        // Calculate vertices of the triangle
        float startX = 0;
        // For a 90 px tall view the base lies at y = 60.
        float startY = heghts; // Starting point

        float vertex1X = width / 2; // Apex, horizontally centered
        float vertex1Y = 0; // Top point

        float vertex2X = width; // End point of the base
        float vertex2Y = heghts; // Base line

        // Create a Path object for the triangle
        Path path = new Path();
        path.moveTo(startX, startY); // Move to the starting point
        path.lineTo(vertex1X, vertex1Y); // Draw line to the top point
        path.lineTo(vertex2X, vertex2Y); // Draw line to the end point
        path.close(); // Close the path to finish the triangle

        // Draw the triangle
        canvas.drawPath(path, paint);
    }
}
