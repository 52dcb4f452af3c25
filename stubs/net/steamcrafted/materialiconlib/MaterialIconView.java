/* Stand-in for materialiconlib's MaterialIconView (not served): an ImageView showing a MaterialDrawableBuilder icon. */
package net.steamcrafted.materialiconlib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MaterialIconView extends ImageView {
    private MaterialDrawableBuilder.IconValue icon = MaterialDrawableBuilder.IconValue.CIRCLE;
    private int color = 0xFF000000;

    public MaterialIconView(Context context) {
        this(context, null);
    }

    /**
     * Icon and colour attributes in attrs are ignored here, unlike the library's view, which reads
     * them.
     */
    public MaterialIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getDrawable() == null) update();
    }

    public void setIcon(MaterialDrawableBuilder.IconValue icon) {
        this.icon = icon;
        update();
    }

    public MaterialDrawableBuilder.IconValue getIcon() {
        return icon;
    }

    public void setColor(int color) {
        this.color = color;
        update();
    }

    private void update() {
        setImageDrawable(MaterialDrawableBuilder.with(getContext()).setIcon(icon).setColor(color).build());
    }
}
