/*
 * Feeds a list of BulletBean items into a RecyclerView and draws each one as a small bullet, with
 * a background image and text colour chosen by the item's style. A scroll mode held in
 * bulletStyleItem decides the layout. In scroll_scroll mode, rows alternate between a left and a
 * right layout by position; in any other mode, every row uses one middle layout. getItemViewType,
 * onCreateViewHolder and onBindViewHolder all read that mode, so after setScrollType or
 * setBulletAdapter the caller must trigger a full refresh. Taps on a row are throttled and
 * reported by position through OnItemClickListener.
 */
package com.prisavan.module_interaction.ui.page.bullet_comments;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prisavan.module_interaction.R;
import com.prisavan.module_service.util.DeviceLogger;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import java.util.List;

public class BulletAdapter extends RecyclerView.Adapter {
    /**
     * Values 0 and 1 are used only in scroll_scroll mode and 2 only in the other modes. Because
     * RecyclerView pools recycled holders by view type, a holder built for one mode is not handed
     * to a row of the other mode.
     */
    private static final int TYPE_LEFT = 0;
    private static final int TYPE_RIGHT = 1;
    private static final int TYPE_MID = 2;

    /**
     * Held by reference, not copied, so later changes the caller makes to this list show up on the
     * next bind. It must be non-null whenever RecyclerView asks for the count or binds a row.
     */
    private List<BulletBean> mData;
    /**
     * Starts in scroll_scroll, so a new adapter alternates left and right rows until setScrollType
     * picks another mode.
     */
    private BulletStyleItem bulletStyleItem = BulletStyleItem.scroll_scroll;


    /**
     * Swaps the backing list without notifying RecyclerView; the caller follows this with
     * notifyDataSetChanged, as the activity does.
     */
    public void setBulletAdapter(List<BulletBean> mData) {
        this.mData = mData;
    }

    /**
     * Changes the mode read by all three layout methods. Rows already on screen keep their old
     * layout until a full refresh rebinds them.
     */
    public void setScrollType(BulletStyleItem bulletStyleItem) {
        this.bulletStyleItem = bulletStyleItem;
    }

    public BulletAdapter(List<BulletBean> mData) {
        this.mData = mData;
    }

    @Override
    public int getItemViewType(int position) {
        // In scroll_scroll mode, even positions go left and odd positions go right. For example,
        // position 3 gives 3 % 2 = 1, so it uses TYPE_RIGHT, while position 4 gives 0 and uses
        // TYPE_LEFT.
        if (bulletStyleItem == BulletStyleItem.scroll_scroll) {
            // 按奇偶来分.
            if (position % 2 == 0) {
                return TYPE_LEFT;
            } else {
                return TYPE_RIGHT;
            }
        } else {
            return TYPE_MID;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The mode is checked before viewType. In scroll_scroll mode, any type other than
        // TYPE_LEFT gets the right layout.
        if (bulletStyleItem == BulletStyleItem.scroll_scroll) {
            if (viewType == TYPE_LEFT) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_device_bullet_item_left, parent, false);
                return new LeftViewHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_device_bullet_item_right, parent, false);
                return new RightViewHolder(view);
            }
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_device_bullet_item, parent, false);
            return new MyViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The left, right and middle branches below do the same steps on their own holder type:
        // look up the bean, apply its style, set its text and wire the click.
        if (bulletStyleItem == BulletStyleItem.scroll_scroll) {
            if (holder.getItemViewType() == TYPE_LEFT) {
                LeftViewHolder leftViewHolder = (LeftViewHolder) holder;
                // A null entry leaves the holder untouched, so a recycled row keeps showing
                // whatever it last bound.
                BulletBean bulletBean = mData.get(position);
                if (bulletBean != null) {
                    // Each small style picks one drawable and one text colour. A style outside
                    // style_small_1 to style_small_7 matches no case, so the image and colour from
                    // the holder's previous binding stay in place.
                    switch (bulletBean.getBulletStyleItem()) {
                        case style_small_1:
                            leftViewHolder.iv_bullet_img.setBackgroundResource(R.drawable.bullet_btn01);
                            leftViewHolder.tv_bullet_content.setTextColor(Color.parseColor("#FFFFFF"));
                            break;
                        case style_small_2:
                            leftViewHolder.iv_bullet_img.setBackgroundResource(R.drawable.bullet_btn02);
                            leftViewHolder.tv_bullet_content.setTextColor(Color.parseColor("#FF8F8FFF"));
                            break;
                        case style_small_3:
                            leftViewHolder.iv_bullet_img.setBackgroundResource(R.drawable.bullet_btn03);
                            leftViewHolder.tv_bullet_content.setTextColor(Color.parseColor("#FFD66100"));
                            break;
                        case style_small_4:
                            leftViewHolder.iv_bullet_img.setBackgroundResource(R.drawable.bullet_btn04);
                            leftViewHolder.tv_bullet_content.setTextColor(Color.parseColor("#FFD80043"));
                            break;
                        case style_small_5:
                            leftViewHolder.iv_bullet_img.setBackgroundResource(R.drawable.bullet_btn05);
                            leftViewHolder.tv_bullet_content.setTextColor(Color.parseColor("#FF1146CC"));
                            break;
                        case style_small_6:
                            leftViewHolder.iv_bullet_img.setBackgroundResource(R.drawable.bullet_btn06);
                            leftViewHolder.tv_bullet_content.setTextColor(Color.parseColor("#FF00848E"));
                            break;
                        case style_small_7:
                            leftViewHolder.iv_bullet_img.setBackgroundResource(R.drawable.bullet_btn07);
                            leftViewHolder.tv_bullet_content.setTextColor(Color.parseColor("#FFA32EFF"));
                            break;
                    }
                    leftViewHolder.tv_bullet_content.setText(bulletBean.getText());
                    // The click is wired only if a listener was registered before this bind. The
                    // lambda captures the position at bind time, and that is the index sent to
                    // onItemClick. ThrottledClickListener drops taps that come too close together.
                    if (mOnItemClickListener != null) {
                        leftViewHolder.rootview.setOnClickListener(new ThrottledClickListener(view -> {
                            DeviceLogger.info("选中了" + position);
                            mOnItemClickListener.onItemClick(position);
                        }));
                    }
                }

            } else {
                RightViewHolder rightViewHolder = (RightViewHolder) holder;
                //查询Model
                BulletBean bulletBean = mData.get(position);
                if (bulletBean != null) {
                    switch (bulletBean.getBulletStyleItem()) {
                        case style_small_1:
                            rightViewHolder.iv_bullet_img.setBackgroundResource(R.drawable.bullet_btn01);
                            rightViewHolder.tv_bullet_content.setTextColor(Color.parseColor("#FFFFFF"));
                            break;
                        case style_small_2:
                            rightViewHolder.iv_bullet_img.setBackgroundResource(R.drawable.bullet_btn02);
                            rightViewHolder.tv_bullet_content.setTextColor(Color.parseColor("#FF8F8FFF"));
                            break;
                        case style_small_3:
                            rightViewHolder.iv_bullet_img.setBackgroundResource(R.drawable.bullet_btn03);
                            rightViewHolder.tv_bullet_content.setTextColor(Color.parseColor("#FFD66100"));
                            break;
                        case style_small_4:
                            rightViewHolder.iv_bullet_img.setBackgroundResource(R.drawable.bullet_btn04);
                            rightViewHolder.tv_bullet_content.setTextColor(Color.parseColor("#FFD80043"));
                            break;
                        case style_small_5:
                            rightViewHolder.iv_bullet_img.setBackgroundResource(R.drawable.bullet_btn05);
                            rightViewHolder.tv_bullet_content.setTextColor(Color.parseColor("#FF1146CC"));
                            break;
                        case style_small_6:
                            rightViewHolder.iv_bullet_img.setBackgroundResource(R.drawable.bullet_btn06);
                            rightViewHolder.tv_bullet_content.setTextColor(Color.parseColor("#FF00848E"));
                            break;
                        case style_small_7:
                            rightViewHolder.iv_bullet_img.setBackgroundResource(R.drawable.bullet_btn07);
                            rightViewHolder.tv_bullet_content.setTextColor(Color.parseColor("#FFA32EFF"));
                            break;
                    }
                    rightViewHolder.tv_bullet_content.setText(bulletBean.getText());
                    if (mOnItemClickListener != null) {
                        rightViewHolder.rootview.setOnClickListener(new ThrottledClickListener(view -> {
                            DeviceLogger.info("选中了" + position);
                            mOnItemClickListener.onItemClick(position);
                        }));
                    }
                }
            }
        } else {
            // In modes other than scroll_scroll, only MyViewHolder is ever created, so this cast
            // matches the layout inflated in onCreateViewHolder.
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            //查询Model
            BulletBean bulletBean = mData.get(position);
            if (bulletBean != null) {
                switch (bulletBean.getBulletStyleItem()) {
                    case style_small_1:
                        myViewHolder.iv_bullet_img.setBackgroundResource(R.drawable.bullet_btn01);
                        myViewHolder.tv_bullet_content.setTextColor(Color.parseColor("#FFFFFF"));
                        break;
                    case style_small_2:
                        myViewHolder.iv_bullet_img.setBackgroundResource(R.drawable.bullet_btn02);
                        myViewHolder.tv_bullet_content.setTextColor(Color.parseColor("#FF8F8FFF"));
                        break;
                    case style_small_3:
                        myViewHolder.iv_bullet_img.setBackgroundResource(R.drawable.bullet_btn03);
                        myViewHolder.tv_bullet_content.setTextColor(Color.parseColor("#FFD66100"));
                        break;
                    case style_small_4:
                        myViewHolder.iv_bullet_img.setBackgroundResource(R.drawable.bullet_btn04);
                        myViewHolder.tv_bullet_content.setTextColor(Color.parseColor("#FFD80043"));
                        break;
                    case style_small_5:
                        myViewHolder.iv_bullet_img.setBackgroundResource(R.drawable.bullet_btn05);
                        myViewHolder.tv_bullet_content.setTextColor(Color.parseColor("#FF1146CC"));
                        break;
                    case style_small_6:
                        myViewHolder.iv_bullet_img.setBackgroundResource(R.drawable.bullet_btn06);
                        myViewHolder.tv_bullet_content.setTextColor(Color.parseColor("#FF00848E"));
                        break;
                    case style_small_7:
                        myViewHolder.iv_bullet_img.setBackgroundResource(R.drawable.bullet_btn07);
                        myViewHolder.tv_bullet_content.setTextColor(Color.parseColor("#FFA32EFF"));
                        break;
                }
                myViewHolder.tv_bullet_content.setText(bulletBean.getText());
                if (mOnItemClickListener != null) {
                    myViewHolder.rootview.setOnClickListener(new ThrottledClickListener(view -> {
                        DeviceLogger.info("选中了" + position);
                        mOnItemClickListener.onItemClick(position);
                    }));
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the size of the current list, so setBulletAdapter changes it only after
        // the following notify.
        return mData.size();
    }

    /**
     * Read on every bind, so it should be set before data arrives for rows to become tappable.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Receives the adapter position of the tapped row as captured when that row was bound.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * All three holders look up the same three ids in their own layout. Each item layout must
     * therefore contain a RelativeLayout rootview, an ImageView iv_bullet_img and a TextView
     * tv_bullet_content, or these fields end up null or the assignments fail with a cast error.
     */
    public static class LeftViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rootview;
        ImageView iv_bullet_img;
        TextView tv_bullet_content;

        public LeftViewHolder(View itemView) {
            super(itemView);
            rootview = itemView.findViewById(R.id.rootview);
            iv_bullet_img = itemView.findViewById(R.id.iv_bullet_img);
            tv_bullet_content = itemView.findViewById(R.id.tv_bullet_content);
        }
    }

    /**
     * Holder for odd positions in scroll_scroll mode, built from the right layout.
     */
    public static class RightViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rootview;
        ImageView iv_bullet_img;
        TextView tv_bullet_content;

        public RightViewHolder(View itemView) {
            super(itemView);
            rootview = itemView.findViewById(R.id.rootview);
            iv_bullet_img = itemView.findViewById(R.id.iv_bullet_img);
            tv_bullet_content = itemView.findViewById(R.id.tv_bullet_content);
        }
    }

    /**
     * Holder for every row when the mode is not scroll_scroll, built from the middle layout.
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

}
