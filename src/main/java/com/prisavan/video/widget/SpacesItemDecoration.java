package com.prisavan.video.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds horizontal edge spacing to a RecyclerView of thumbnails. The item at position 0 gets space
 * on its left. The last item gets space on its right only when there are more than 10 thumbnails.
 * Every other item gets zero offsets. Example: with 12 thumbnails, position 11 gets right spacing;
 * with 10 thumbnails, no item does.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int space;
    private int thumbnailsCount;

    public SpacesItemDecoration(int space,int thumbnailsCount) {
        this.space = space;
        this.thumbnailsCount = thumbnailsCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view without an adapter position does not match any check, so it gets zero offsets.
        int pos = parent.getChildAdapterPosition(view);
        if(pos == 0){
            outRect.left = space;
            outRect.right = 0;
        }else{
            if(thumbnailsCount > 10){
                if(pos == thumbnailsCount - 1){
                    outRect.left = 0;
                    outRect.right = space;
                }else{
                    outRect.left = 0;
                    outRect.right = 0;
                }
            }else{
                outRect.left = 0;
                outRect.right = 0;
            }
        }
    }
}
