package com.prisavan.module_interaction.ui.page.customize;

import android.graphics.drawable.Drawable;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

/**
 * One selectable icon of the watch-face editor lists: its id (the index in its list), the icon,
 * the frame behind it and whether it is checked.
 */
public class SelectItem {
    public final ObservableInt id = new ObservableInt();
    public final ObservableField<Drawable> iconUrl = new ObservableField<>();
    public final ObservableField<Drawable> iconBg = new ObservableField<>();
    public final ObservableBoolean isChecked = new ObservableBoolean(false);

    public SelectItem(int id, Drawable icon, Drawable bg) {
        this.id.set(id);
        this.iconUrl.set(icon);
        this.iconBg.set(bg);
    }
}
