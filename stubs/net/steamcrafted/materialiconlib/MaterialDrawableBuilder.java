/*
 * Stand-in for materialiconlib's MaterialDrawableBuilder (not served). Without the icon font it
 * draws the used icons as shapes of the given colour and size: CIRCLE a filled disc,
 * CIRCLE_OUTLINE a ring, PLUS a cross; other icons a small filled square.
 */
package net.steamcrafted.materialiconlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class MaterialDrawableBuilder {
    private final Context context;
    private IconValue icon = IconValue.CIRCLE;
    private int color = 0xFF000000;
    private int sizePx;

    private MaterialDrawableBuilder(Context context) {
        this.context = context;
        sizePx = dp(24);
    }

    public static MaterialDrawableBuilder with(Context context) {
        return new MaterialDrawableBuilder(context);
    }

    private int dp(float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public MaterialDrawableBuilder setIcon(IconValue icon) { this.icon = icon; return this; }
    public MaterialDrawableBuilder setColor(int color) { this.color = color; return this; }
    public MaterialDrawableBuilder setSizeDp(int size) { sizePx = dp(size); return this; }
    public MaterialDrawableBuilder setSizePx(int size) { sizePx = size; return this; }
    public MaterialDrawableBuilder setToActionbarSize() { sizePx = dp(24); return this; }

    public Drawable build() {
        return new IconDrawable(icon, color, sizePx);
    }

    /**
     * Only these five icons exist in this stub, unlike the library's IconValue, which has a value
     * for each icon of the Material Design icon font.
     */
    public enum IconValue { CIRCLE, CIRCLE_OUTLINE, PLUS, CHECK, CLOSE }

    static final class IconDrawable extends Drawable {
        private final IconValue icon;
        private final int size;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        IconDrawable(IconValue icon, int color, int size) {
            this.icon = icon;
            this.size = size;
            paint.setColor(color);
        }

        IconValue getIcon() {
            return icon;
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float cx = b.exactCenterX(), cy = b.exactCenterY(), r = Math.min(b.width(), b.height()) * 0.4f;
            paint.setStrokeWidth(r / 4);
            switch (icon) {
                case CIRCLE:
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawCircle(cx, cy, r, paint);
                    break;
                case CIRCLE_OUTLINE:
                    paint.setStyle(Paint.Style.STROKE);
                    canvas.drawCircle(cx, cy, r, paint);
                    break;
                case PLUS:
                    canvas.drawLine(cx - r, cy, cx + r, cy, paint);
                    canvas.drawLine(cx, cy - r, cx, cy + r, paint);
                    break;
                default:
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawRect(cx - r / 2, cy - r / 2, cx + r / 2, cy + r / 2, paint);
            }
        }

        @Override public int getIntrinsicWidth() { return size; }
        @Override public int getIntrinsicHeight() { return size; }
        @Override public void setAlpha(int alpha) { paint.setAlpha(alpha); }
        @Override public void setColorFilter(ColorFilter colorFilter) { paint.setColorFilter(colorFilter); }
        @Override public int getOpacity() { return PixelFormat.TRANSLUCENT; }
    }
}
