/*
 * Shows a list of BulletBean entries in a RecyclerView in one of two display modes, chosen by the
 * shared bulletStyleItem field. In scroll_scroll mode the rows alternate between a left and a
 * right layout by even or odd position, and each row's SimpleScrollTextView has start() called on
 * it after binding. In any other mode every row uses one middle layout, which pairs an image with
 * a text view. getItemViewType, onCreateViewHolder and onBindViewHolder all read the same mode
 * field, so the view type, the holder class and the cast made while binding stay consistent only
 * if the list is refreshed after the mode changes. Row clicks go to an optional
 * OnItemClickListener, which receives the adapter position.
 */
package com.prisavan.module_interaction.ui.page.bullet_comments.dialog;

import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.bullet_comments.BulletBean;
import com.prisavan.module_interaction.ui.page.bullet_comments.BulletStyleItem;
import com.prisavan.module_interaction.ui.page.bullet_comments.SimpleScrollTextView;
import com.prisavan.module_service.util.DeviceLogger;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import java.util.List;

public class BulletPopupAdapter extends RecyclerView.Adapter {
    /**
     * Backing list, read by position in onBindViewHolder and sized in getItemCount. It must be
     * non-null before the RecyclerView asks for the item count.
     */
    private List<BulletBean> mData;
    /**
     * Read at bind time, so only rows bound after setOnItemClickListener get a click handler from
     * it.
     */
    private OnItemClickListener mOnItemClickListener;
    private static final int TYPE_LEFT = 0;
    private static final int TYPE_RIGHT = 1;
    private static final int TYPE_MID = 2;


    /**
     * Display mode shared by type lookup, holder creation and binding. It defaults to the
     * alternating left/right scrolling layout.
     */
    private BulletStyleItem bulletStyleItem = BulletStyleItem.scroll_scroll;

    public BulletPopupAdapter(List<BulletBean> mData) {
        this.mData = mData;
    }


    /**
     * Swaps the list reference without notifying the RecyclerView, so the caller must trigger a
     * refresh for the new data to appear.
     */
    public void setBulletAdapter(List<BulletBean> dulletArrayList) {
        this.mData = dulletArrayList;
    }


    /**
     * Changing the mode changes which view types are reported. Without a refresh, onBindViewHolder
     * could cast a holder created under the old mode to the class of the new mode.
     */
    public void setScrollType(BulletStyleItem bulletStyleItem) {
        this.bulletStyleItem = bulletStyleItem;
    }


    @Override
    public int getItemViewType(int position) {
        // Even positions map to TYPE_LEFT and odd ones to TYPE_RIGHT. For example, position 3
        // gives 3 % 2 = 1, so TYPE_RIGHT and the right layout, while position 0 gives TYPE_LEFT.
        if (bulletStyleItem == BulletStyleItem.scroll_scroll) {
            if (position % 2 == 0) {
                return TYPE_LEFT;
            } else {
                return TYPE_RIGHT;
            }
        } else {
            // TYPE_MID is 2, distinct from 0 and 1, so the RecyclerView pools middle holders apart
            // from left and right ones.
            return TYPE_MID;
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The branch follows the current mode, not only viewType, so the two must agree. They do
        // when getItemViewType was computed under the same mode.
        if (bulletStyleItem == BulletStyleItem.scroll_scroll) {
            if (viewType == TYPE_LEFT) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_device_bullet_pre_item_left, parent, false);
                return new LeftViewHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_device_bullet_pre_item_right, parent, false);
                return new RightViewHolder(view);
            }
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_device_bullet_item, parent, false);
            return new MyViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Left and right rows share the same style table: each style sets a background drawable
        // and an opaque ARGB text colour on the scrolling text view itself.
        if (bulletStyleItem == BulletStyleItem.scroll_scroll) {
            if (holder.getItemViewType() == TYPE_LEFT) {
                LeftViewHolder myViewHolderLeft = (LeftViewHolder) holder;
                // A null entry skips styling, text and click setup, but start() below still runs
                // on the row's text view.
                BulletBean bulletBean = mData.get(position);
                if (bulletBean != null) {

                    // Only the seven listed styles change the look. Any other value leaves
                    // whatever background and colour the recycled view already had.
                    switch (bulletBean.getBulletStyleItem()) {
                        case style_small_1:
                            myViewHolderLeft.tv_bullet_content.setBackgroundResource(R.drawable.bullet_btn01_bg);
                            myViewHolderLeft.tv_bullet_content.setTextColor(0xFFFFFFFF);
                            break;
                        case style_small_2:
                            myViewHolderLeft.tv_bullet_content.setBackgroundResource(R.drawable.bullet_btn02_bg);
                            myViewHolderLeft.tv_bullet_content.setTextColor(0xFF8F8FFF);
                            break;
                        case style_small_3:
                            myViewHolderLeft.tv_bullet_content.setBackgroundResource(R.drawable.bullet_btn03_bg);
                            myViewHolderLeft.tv_bullet_content.setTextColor(0xFFD66100);
                            break;
                        case style_small_4:
                            myViewHolderLeft.tv_bullet_content.setBackgroundResource(R.drawable.bullet_btn04_bg);
                            myViewHolderLeft.tv_bullet_content.setTextColor(0xFFD80043);
                            break;
                        case style_small_5:
                            myViewHolderLeft.tv_bullet_content.setBackgroundResource(R.drawable.bullet_btn05_bg);
                            myViewHolderLeft.tv_bullet_content.setTextColor(0xFF1146CC);
                            break;
                        case style_small_6:
                            myViewHolderLeft.tv_bullet_content.setBackgroundResource(R.drawable.bullet_btn06_bg);
                            myViewHolderLeft.tv_bullet_content.setTextColor(0xFF00848E);
                            break;
                        case style_small_7:
                            myViewHolderLeft.tv_bullet_content.setBackgroundResource(R.drawable.bullet_btn07_bg);
                            myViewHolderLeft.tv_bullet_content.setTextColor(0xFFA32EFF);
                            break;
                    }


                    ((LeftViewHolder) holder).tv_bullet_content.setText(bulletBean.getText());

                    // 设置点击监听器
                    if (mOnItemClickListener != null) {
                        ((LeftViewHolder) holder).rootview.setOnClickListener(new ThrottledClickListener(v -> {
                            // The position is captured when the row is bound, so the click reports
                            // that bound position even if the list shifts later.
                            DeviceLogger.info("选中了"+position);
                            mOnItemClickListener.onItemClick(position);
                        }));
                    }
                }
                // Scrolling starts on every bind, including when the holder is rebound after
                // recycling.
                myViewHolderLeft.tv_bullet_content.start();

            } else {
                // Mirrors the left branch, using the right-side layout for odd positions.
                RightViewHolder myViewHolderRight = (RightViewHolder) holder;
                BulletBean bulletBean = mData.get(position);
                if (bulletBean != null) {

                    switch (bulletBean.getBulletStyleItem()) {
                        case style_small_1:
                            myViewHolderRight.tv_bullet_content.setBackgroundResource(R.drawable.bullet_btn01_bg);
                            myViewHolderRight.tv_bullet_content.setTextColor(0xFFFFFFFF);
                            break;
                        case style_small_2:
                            myViewHolderRight.tv_bullet_content.setBackgroundResource(R.drawable.bullet_btn02_bg);
                            myViewHolderRight.tv_bullet_content.setTextColor(0xFF8F8FFF);
                            break;
                        case style_small_3:
                            myViewHolderRight.tv_bullet_content.setBackgroundResource(R.drawable.bullet_btn03_bg);
                            myViewHolderRight.tv_bullet_content.setTextColor(0xFFD66100);
                            break;
                        case style_small_4:
                            myViewHolderRight.tv_bullet_content.setBackgroundResource(R.drawable.bullet_btn04_bg);
                            myViewHolderRight.tv_bullet_content.setTextColor(0xFFD80043);
                            break;
                        case style_small_5:
                            myViewHolderRight.tv_bullet_content.setBackgroundResource(R.drawable.bullet_btn05_bg);
                            myViewHolderRight.tv_bullet_content.setTextColor(0xFF1146CC);
                            break;
                        case style_small_6:
                            myViewHolderRight.tv_bullet_content.setBackgroundResource(R.drawable.bullet_btn06_bg);
                            myViewHolderRight.tv_bullet_content.setTextColor(0xFF00848E);
                            break;
                        case style_small_7:
                            myViewHolderRight.tv_bullet_content.setBackgroundResource(R.drawable.bullet_btn07_bg);
                            myViewHolderRight.tv_bullet_content.setTextColor(0xFFA32EFF);
                            break;
                    }
                    ((RightViewHolder) holder).tv_bullet_content.setText(bulletBean.getText());
                    if (mOnItemClickListener != null) {
                        ((RightViewHolder) holder).rootview.setOnClickListener(new ThrottledClickListener(v -> {
                            DeviceLogger.info("选中了"+position);
                            mOnItemClickListener.onItemClick(position);
                        }));
                    }
                }
                // Scrolling is restarted here in the same way as for left rows.
                myViewHolderRight.tv_bullet_content.start();
            }
        } else {
            // In the middle layout the style sets the drawable on the separate ImageView, not on
            // the text, while using the same text colours as the scrolling layouts.
            MyViewHolder myViewHolderMid = (MyViewHolder) holder;
            BulletBean bulletBean = mData.get(position);
            if (bulletBean != null) {

                switch (bulletBean.getBulletStyleItem()) {
                    case style_small_1:
                        myViewHolderMid.iv_bullet_img.setBackgroundResource(R.drawable.bullet_btn01);
                        myViewHolderMid.tv_bullet_content.setTextColor(0xFFFFFFFF);
                        break;
                    case style_small_2:
                        myViewHolderMid.iv_bullet_img.setBackgroundResource(R.drawable.bullet_btn02);
                        myViewHolderMid.tv_bullet_content.setTextColor(0xFF8F8FFF);
                        break;
                    case style_small_3:
                        myViewHolderMid.iv_bullet_img.setBackgroundResource(R.drawable.bullet_btn03);
                        myViewHolderMid.tv_bullet_content.setTextColor(0xFFD66100);
                        break;
                    case style_small_4:
                        myViewHolderMid.iv_bullet_img.setBackgroundResource(R.drawable.bullet_btn04);
                        myViewHolderMid.tv_bullet_content.setTextColor(0xFFD80043);
                        break;
                    case style_small_5:
                        myViewHolderMid.iv_bullet_img.setBackgroundResource(R.drawable.bullet_btn05);
                        myViewHolderMid.tv_bullet_content.setTextColor(0xFF1146CC);
                        break;
                    case style_small_6:
                        myViewHolderMid.iv_bullet_img.setBackgroundResource(R.drawable.bullet_btn06);
                        myViewHolderMid.tv_bullet_content.setTextColor(0xFF00848E);
                        break;
                    case style_small_7:
                        myViewHolderMid.iv_bullet_img.setBackgroundResource(R.drawable.bullet_btn07);
                        myViewHolderMid.tv_bullet_content.setTextColor(0xFFA32EFF);
                        break;
                }
                // Text is set after the colour, so both come from the same bean.
                myViewHolderMid.tv_bullet_content.setText(bulletBean.getText());
                if (mOnItemClickListener != null) {
                    myViewHolderMid.rootview.setOnClickListener(new ThrottledClickListener(v -> {
                        DeviceLogger.info("选中了"+position);
                        mOnItemClickListener.onItemClick(position);
                    }));
                }
            }
        }
    }


    @Override
    public int getItemCount() {
        // The count comes from the current list reference, so it reflects setBulletAdapter only
        // once the RecyclerView re-queries it.
        return mData.size();
    }

    /**
     * Holder for even positions in scrolling mode, holding the row root for clicks and the
     * scrolling text view.
     */
    public static class LeftViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rootview;
        SimpleScrollTextView tv_bullet_content;
        //弹幕平移动画
        private ObjectAnimator animator;


        /**
         * Holds a translation animator so that it can be cancelled later through clearAnimator.
         */
        public void setAnimator(ObjectAnimator animator) {
            this.animator = animator;
        }

        /**
         * Cancels first and then drops the reference, so a second call, or a call when no animator
         * is held, does nothing.
         */
        public void clearAnimator() {
            if (animator != null) {
                animator.cancel();
                animator = null;
            }
        }

        public LeftViewHolder(View itemView) {
            super(itemView);
            rootview = itemView.findViewById(R.id.rootview);
            tv_bullet_content = itemView.findViewById(R.id.tv_bullet_content);

        }
    }

    /**
     * Holder for odd positions in scrolling mode, with the same animator handling as
     * LeftViewHolder.
     */
    public static class RightViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rootview;
        SimpleScrollTextView tv_bullet_content;

        //弹幕平移动画
        private ObjectAnimator animator;


        public void setAnimator(ObjectAnimator animator) {
            this.animator = animator;
        }

        /**
         * Same cancel-then-null rule as in LeftViewHolder.
         */
        public void clearAnimator() {
            if (animator != null) {
                animator.cancel();
                animator = null;
            }
        }

        public RightViewHolder(View itemView) {
            super(itemView);
            rootview = itemView.findViewById(R.id.rootview);
            tv_bullet_content = itemView.findViewById(R.id.tv_bullet_content);
        }
    }


    /**
     * Holder for the middle layout, which keeps the style image apart from the plain TextView.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rootview;
        ImageView iv_bullet_img;
        TextView tv_bullet_content;

        public MyViewHolder(View itemView) {
            super(itemView);
            rootview = itemView.findViewById(R.id.rootview);
            iv_bullet_img = itemView.findViewById(R.id.iv_bullet_img);
            tv_bullet_content = itemView.findViewById(R.id.tv_bullet_content);
        }
    }

    // 定义接口
    public interface OnItemClickListener {
        /**
         * Receives the adapter position captured when the clicked row was bound.
         */
        void onItemClick(int position);
    }

    // 设置监听器
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // Rows that are already bound keep their old handler, or none, until they are bound again.
        mOnItemClickListener = onItemClickListener;
    }

}
