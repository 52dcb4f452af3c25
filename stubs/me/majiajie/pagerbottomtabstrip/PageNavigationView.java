/*
 * Stand-in for PagerBottomTabStrip's PageNavigationView (not served): a bottom bar of
 * icon-and-title items; the checked item shows its checked icon and colour, a click selects an
 * item and tells the listeners (index, old index).
 */
package me.majiajie.pagerbottomtabstrip;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.listener.SimpleTabItemSelectedListener;

public class PageNavigationView extends FrameLayout {
    final List<Item> items = new ArrayList<>();
    final List<SimpleTabItemSelectedListener> listeners = new ArrayList<>();
    int selected = -1;
    private int defaultColor = 0x56000000, checkedColor = 0xFF009688;
    private boolean tintIcon = true;

    public PageNavigationView(Context context) {
        this(context, null);
    }

    public PageNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialBuilder material() {
        return new MaterialBuilder();
    }

    void select(int index, boolean notify) {
        if (index < 0 || index >= items.size()) return;
        int old = selected;
        selected = index;
        for (int i = 0; i < items.size(); i++) items.get(i).setChecked(i == index);
        if (notify && old != index) {
            for (SimpleTabItemSelectedListener l : new ArrayList<>(listeners)) l.onSelected(index, old);
        }
    }

    final class Item extends LinearLayout {
        final ImageView icon;
        final TextView title;
        final View dot;
        final int drawable, checkedDrawable;

        Item(int drawable, int checkedDrawable, String text) {
            super(PageNavigationView.this.getContext());
            this.drawable = drawable;
            this.checkedDrawable = checkedDrawable;
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER);
            FrameLayout iconBox = new FrameLayout(getContext());
            icon = new ImageView(getContext());
            iconBox.addView(icon);
            int size = (int) (6 * getResources().getDisplayMetrics().density);
            dot = new View(getContext());
            GradientDrawable red = new GradientDrawable();
            red.setShape(GradientDrawable.OVAL);
            red.setColor(0xFFFF3B30);
            dot.setBackground(red);
            dot.setVisibility(GONE);
            iconBox.addView(dot, new FrameLayout.LayoutParams(size, size, Gravity.END | Gravity.TOP));
            addView(iconBox);
            title = new TextView(getContext());
            title.setText(text);
            addView(title);
        }

        void setChecked(boolean checked) {
            icon.setImageResource(checked ? checkedDrawable : drawable);
            if (tintIcon) icon.setColorFilter(checked ? checkedColor : defaultColor);
            else icon.clearColorFilter();
            title.setTextColor(checked ? checkedColor : defaultColor);
            setSelected(checked);
        }
    }

    public class MaterialBuilder {
        private final List<Object[]> specs = new ArrayList<>();

        public MaterialBuilder addItem(int drawable, int checkedDrawable, String title) {
            specs.add(new Object[]{drawable, checkedDrawable, title});
            return this;
        }

        public MaterialBuilder setDefaultColor(int color) {
            defaultColor = color;
            return this;
        }

        public MaterialBuilder setSelectedColor(int color) {
            checkedColor = color;
            return this;
        }

        public MaterialBuilder dontTintIcon() {
            tintIcon = false;
            return this;
        }

        public NavigationController build() {
            removeAllViews();
            items.clear();
            LinearLayout bar = new LinearLayout(getContext());
            bar.setOrientation(LinearLayout.HORIZONTAL);
            for (int i = 0; i < specs.size(); i++) {
                Object[] s = specs.get(i);
                Item item = new Item((Integer) s[0], (Integer) s[1], (String) s[2]);
                final int index = i;
                item.setOnClickListener(v -> select(index, true));
                items.add(item);
                bar.addView(item, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            }
            addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            select(0, false);
            return new NavigationController(PageNavigationView.this);
        }
    }
}
