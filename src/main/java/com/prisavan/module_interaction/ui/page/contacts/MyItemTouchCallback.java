/*
 * Lets the user reorder a list of ContactsBean by long-press drag, swapping items in the data list
 * and moving them in the adapter, while the last item stays fixed. No swipe direction is enabled,
 * so onSwiped is never reached. isSwiped tracks whether a drag or swipe is active, and the
 * listener is told after each swap.
 */
package com.prisavan.module_interaction.ui.page.contacts;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

public class MyItemTouchCallback extends ItemTouchHelper.Callback {
    private OnItemClickListener mOnItemClickListener;
    private ContactsAdapter adapter;
    /**
     * Swapped in place, so it must be the list the adapter displays for positions to stay in step.
     */
    private List<ContactsBean> mData;

    public boolean isSwiped = false;

    public MyItemTouchCallback(ContactsAdapter adapter, List<ContactsBean> data) {
        this.adapter = adapter;
        mData = data;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView,
                                @NonNull RecyclerView.ViewHolder viewHolder) {
        //设置拖动方向
        if (viewHolder != null && (viewHolder.getAdapterPosition() == mData.size() - 1)) {
            return makeMovementFlags(0, 0);
        } else {
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            return makeMovementFlags(dragFlags, 0);
        }

    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView,
                          @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        int fromPosition = viewHolder.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        //回调接口，刷新adapter
        if (toPosition < mData.size() - 1) {
            Collections.swap(mData, fromPosition, toPosition);
            adapter.notifyItemMoved(fromPosition, toPosition);
            // The listener must be set before a drag starts, because it is called without a null
            // check.
            mOnItemClickListener.onItemClick();
        }

        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        //长按选中Item的时候开始调用
        //长按高亮
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            // Any non-idle state, drag or swipe, sets the flag.
            isSwiped = true;
            if (viewHolder != null) {
                viewHolder.itemView.setBackgroundColor(0x10000000);
            }
        } else {
            isSwiped = false;
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        //手指松开的时候还原高亮
        viewHolder.itemView.setBackgroundColor(0);
        super.clearView(recyclerView, viewHolder);
    }

    public interface OnItemClickListener {
        void onItemClick();
    }
}
