/* Stand-in for TitleBar (com.hjq.bar, not served): a bar with left, centred title and right texts. */
package com.hjq.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TitleBar extends FrameLayout {
    private final TextView leftView, titleView, rightView;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        // The attrs go only to FrameLayout; this stub reads none of the library's own TitleBar XML
        // attributes, such as the title.
        super(context, attrs);
        leftView = add(Gravity.START | Gravity.CENTER_VERTICAL);
        titleView = add(Gravity.CENTER);
        rightView = add(Gravity.END | Gravity.CENTER_VERTICAL);
    }

    private TextView add(int gravity) {
        TextView view = new TextView(getContext());
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    public TitleBar setTitle(CharSequence title) { titleView.setText(title); return this; }
    public TitleBar setLeftTitle(CharSequence text) { leftView.setText(text); return this; }
    public TitleBar setRightTitle(CharSequence text) { rightView.setText(text); return this; }
    public CharSequence getTitle() { return titleView.getText(); }
    public TextView getTitleView() { return titleView; }
    public TextView getLeftView() { return leftView; }
    public TextView getRightView() { return rightView; }
}
