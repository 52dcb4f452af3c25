/*
 * Binds a list of music entries to checkable rows in a RecyclerView and keeps the selection state
 * on the entries themselves. onBindViewHolder fills each row from its MusciBean. It also wires a
 * row click that flips the entry's checked flag, redraws the list and then calls the registered
 * MusicClickListener. selectAll, clearAll and getSelectStatus work on the same shared list, so a
 * caller can change the selection in bulk and read back whether none, some or all entries are
 * checked. Entries whose isValid() returns true are drawn greyed and are never toggled by a click
 * or by selectAll.
 */
package com.prisavan.module_interaction.ui.page.music;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.prisavan.module_interaction.R;

import java.util.List;

public class MusicSelectAdapter extends RecyclerView.Adapter {

    /**
     * The list is stored by reference, so getData and the selection methods act on the caller's
     * own list and its checked flags.
     */
    private List<MusciBean> mData;
    private MusicClickListener mListener;
    /**
     * Return values of getSelectStatus, ordered from no entry checked to every entry checked.
     */
    public static final int SELECT_NONE = 1;
    public static final int SELECT_PART = 2;
    public static final int SELECT_ALL = 3;

    /**
     * Called after a row click has changed a checked flag and the list has been redrawn, so the
     * listener can read the new selection.
     */
    interface MusicClickListener {
        void doAfterClick();
    }

    public MusicSelectAdapter(List<MusciBean> mData) {
        this.mData = mData;
    }

    public List<MusciBean> getData() {
        return mData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        View item_view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_music_select_item, parent, false);
        return new MyViewHolder(item_view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        // Each row reads and writes this one bean; the click listener below captures it, and
        // rebinding a recycled holder replaces that listener.
        final MusciBean contactsBean = mData.get(position);

        if (contactsBean != null) {
            // An empty or null title falls back to the file name.
            if (TextUtils.isEmpty(contactsBean.getTitle())) {
                myViewHolder.tvName.setText(contactsBean.getFileName());
            } else {
                myViewHolder.tvName.setText(contactsBean.getTitle());
            }
            myViewHolder.musicSize.setText(formatSize(contactsBean.getFileSize()));
            myViewHolder.tvPhone.setText(contactsBean.getArtist());
            myViewHolder.cbDelete.setChecked(contactsBean.isChecked());
            // For entries marked valid the icon is fixed and the name grey; for the rest the icon
            // follows the checked flag.
            if (contactsBean.isValid()) {
                myViewHolder.ivSelectMusic.setImageResource(R.drawable.photo_select_status_invalid);
                myViewHolder.tvName.setTextColor(0xFF999999);
            } else {
                myViewHolder.tvName.setTextColor(0xFF333333);
                myViewHolder.ivSelectMusic.setImageResource(contactsBean.isChecked() ? R.drawable.photo_select_status_all : R.drawable.photo_select_status_none);
            }
            //外层整个点击事件
            myViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    if (!contactsBean.isValid()) {
                        contactsBean.setChecked(!contactsBean.isChecked());
                        // Redrawing lets the icon pick up the new flag; the listener runs only
                        // after that, so it sees the updated state.
                        notifyDataSetChanged();
                        if (mListener != null) {
                            mListener.doAfterClick();
                        }
                    }
                }
            });
            final int itemCount = getData().size();
            // Holders are recycled, so the divider is reset to visible before the last row hides
            // it; with 5 items only position 4 hides it.
            myViewHolder.lineBottom.setVisibility(View.VISIBLE);
            if (itemCount == position + 1) {
                myViewHolder.lineBottom.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Checks every entry except those whose isValid() is true, then redraws once; a null or empty
     * list is left untouched.
     */
    public void selectAll() {
        if (mData != null && mData.size() > 0) {
            final int size = mData.size();
            for (int i = 0; i < size; i++) {
                final MusciBean musciBean = mData.get(i);
                if (!musciBean.isValid()) {
                    musciBean.setChecked(true);
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Unlike selectAll, this also unchecks entries marked valid.
     */
    public void clearAll() {
        if (mData != null && mData.size() > 0) {
            final int size = mData.size();
            for (int i = 0; i < size; i++) {
                final MusciBean contactsBean = mData.get(i);
                contactsBean.setChecked(false);
            }
            notifyDataSetChanged();
        }
    }

    public void setClick(final MusicClickListener listener) {
        mListener = listener;
    }

    /**
     * Counts checked flags on all entries, including ones marked valid. With 3 entries and 1
     * checked it gives SELECT_PART; with an empty list count and size are both 0, so it gives
     * SELECT_ALL.
     */
    public int getSelectStatus() {
        final int size = getItemCount();
        int count = 0;
        for (int i = 0; i < size; i++) {
            final MusciBean contactsBean = mData.get(i);
            if (contactsBean.isChecked()) {
                count++;
            }
        }
        if (count == size) {
            return SELECT_ALL;
        } else if (count == 0) {
            return SELECT_NONE;
        } else {
            return SELECT_PART;
        }

    }

    /**
     * 单位MB
     */
    private String formatSize(final long fileSize) {
        // Divides once by 1024 and prints two decimals, so 1536 gives "1.50 MB".
        final double ds = 1024;
        final double v = fileSize / Math.pow(ds, 1);
        return String.format("%.2f MB", v);
    }

    /**
     * Looks up each row's views once at creation, so binding only sets values.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        CheckBox cbDelete;
        TextView tvName;
        ImageView ivExistInWatch;
        ImageView ivSelectMusic;
        TextView tvPhone;
        ConstraintLayout rootView;
        View lineBottom;
        TextView musicSize;

        public MyViewHolder(final @NonNull View itemView) {
            super(itemView);
            cbDelete = itemView.findViewById(R.id.item_select_music);
            rootView = itemView.findViewById(R.id.rootview);
            tvName = itemView.findViewById(R.id.item_contacts_tv_name);
            ivExistInWatch = itemView.findViewById(R.id.iv_exist_in_watch);
            ivSelectMusic = itemView.findViewById(R.id.iv_select_music);
            tvPhone = itemView.findViewById(R.id.item_contacts_tv_phone);
            lineBottom = itemView.findViewById(R.id.line_bottom);
            musicSize = itemView.findViewById(R.id.music_siz);
        }
    }
}
