/*
 * Builds a ViewPager2 whose pages are image views for the given drawable resource ids, makes it
 * the dialog's content and jumps to the start page. The window is then stretched to full size,
 * centred and shifted by the x and y offsets in pixels.
 */
package com.prisavan.module_interaction.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

/**
 * Shows the help pictures full size, one page each, starting at the tapped one; a tap closes it.
 * x and y move the window from the centre.
 */
public class MyImageDialog extends Dialog {

    private final int x;
    private final int y;
    /**
     * Drawable resource ids, one page each.
     */
    private final List<Integer> images;
    private final int position;

    public MyImageDialog(Context context, int themeResId, int x, int y, List<Integer> images, int position) {
        super(context, themeResId);
        this.x = x;
        this.y = y;
        this.images = images;
        this.position = position;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewPager2 pager = new ViewPager2(getContext());
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(v -> dismiss());
                return new RecyclerView.ViewHolder(image) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int index) {
                ((ImageView) holder.itemView).setImageResource(images.get(index));
            }

            @Override
            public int getItemCount() {
                // A null list is treated as empty, so the pager shows no pages instead of failing.
                return images == null ? 0 : images.size();
            }
        });
        setContentView(pager);
        // Passing false jumps straight to the start page without a scroll animation.
        pager.setCurrentItem(position, false);
        Window window = getWindow();
        if (window != null) {
            // Window settings are applied after setContentView; with centre gravity, lp.x and lp.y
            // act as offsets from the centre.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.x = x;
            lp.y = y;
            window.setAttributes(lp);
        }
    }
}
