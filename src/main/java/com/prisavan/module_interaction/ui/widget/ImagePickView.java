/*
 * Shows a wrapping grid of image thumbnails, each with a remove icon, followed by an optional add
 * button. Each call to setImages or setAddable throws away all child views and rebuilds them from
 * the stored list, loading each image with Glide. A remove click runs the remove command with that
 * item's image string, and a click on the add button calls the add listener. The view never edits
 * the list itself; the owner must call setImages again to show a change.
 */
package com.prisavan.module_interaction.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.prisavan.module_interaction.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.ConvertUtils;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;
import net.steamcrafted.materialiconlib.MaterialIconView;

public class ImagePickView extends FlexboxLayout {

    private boolean addable = false;

    /**
     * Holds its own list of the strings, so changes to the caller's list do not affect the shown
     * images until setImages is called again.
     */
    private List<String> images = new ArrayList<>();

    private View.OnClickListener onAddClickListener;

    private BindingCommand<String> onRemoveClickCommand;

    public ImagePickView(Context context) {
        super(context);
    }

    public ImagePickView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAddable(boolean addable) {
        this.addable = addable;
        notifyDataChanged();
    }

    /**
     * Null is treated as an empty list.
     */
    public void setImages(List<String> images) {
        this.images.clear();
        if (images != null) {
            this.images.addAll(images);
        }
        notifyDataChanged();
    }

    /**
     * Neither listener setter rebuilds the views; the click lambdas read these fields at click
     * time, so setting them before or after the images gives the same result.
     */
    public void setOnAddClickListener(View.OnClickListener listener) {
        this.onAddClickListener = listener;
    }

    public void setOnRemoveClickCommand(BindingCommand<String> command) {
        this.onRemoveClickCommand = command;
    }

    private void notifyDataChanged() {
        // Clears every existing child first, so repeated calls never duplicate thumbnails or the
        // add button.
        removeAllViews();
        for (final String image : images) {
            // Inflated without a parent, so the layout params are set by hand below before
            // addView.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.view_image_pick_item, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, -2.0F);
            // Ten dp converted to pixels for the current screen density and used on all four
            // sides.
            int margin = ConvertUtils.dp2px(10);
            layoutParams.setMargins(margin, margin, margin, margin);
            view.setLayoutParams(layoutParams);
            RoundedImageView imageView = view.findViewById(R.id.image_view);
            Glide.with(this)
                    .load(image)
                    .into(imageView);
            MaterialIconView removeView = view.findViewById(R.id.image_remove_view);
            removeView.setOnClickListener(v -> {
                if (onRemoveClickCommand != null) {
                    // The lambda captures this item's string, so the command receives the exact
                    // image whose remove icon was tapped.
                    onRemoveClickCommand.execute(image);
                }
            });
            addView(view);
        }

        // 添加按钮
        if (addable) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.view_image_pick_add, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, -2.0F);
            int margin = ConvertUtils.dp2px(10);
            // The extra 10 is in pixels and is added to the dp-based margin: with a margin of 30
            // px, the top margin is 40 px.
            layoutParams.setMargins(margin, margin + 10, margin, margin);
            view.setLayoutParams(layoutParams);
            ImageView imageView = view.findViewById(R.id.image);
            imageView.setBackground(MaterialDrawableBuilder.with(getContext())
                    .setIcon(MaterialDrawableBuilder.IconValue.PLUS)
                    .setColor(0xFF979797)
                    .setToActionbarSize().build());
            view.setOnClickListener(v -> {
                if (onAddClickListener != null) {
                    onAddClickListener.onClick(v);
                }
            });
            addView(view);
        }
    }
}
