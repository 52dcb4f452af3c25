/*
 * Shows a list of pictures, each with a checked or unchecked badge. A tap flips the bean's checked
 * flag in place, redraws every row and then calls the registered listener, which can query
 * getSelectStatus for the new state. selectAll and clearAll set every non-null bean at once. Null
 * entries are drawn empty, ignore taps and are left out of the status count. The list is held by
 * reference, so flag changes show up in the caller's list too.
 */
package com.prisavan.module_interaction.ui.page.photo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prisavan.module_interaction.R;

import java.util.ArrayList;

public class PictureSelectAdapter extends RecyclerView.Adapter{
    private ArrayList<PictureBean> mData;
    private MusicClickListener mListener;
    /**
     * These three values are what getSelectStatus returns.
     */
    public final static int SELECT_NONE = 1;
    public final static int SELECT_PART = 2;
    public final static int SELECT_ALL = 3;
    /**
     * The list is not copied; getData later returns this same list with its current checked flags.
     */
    public PictureSelectAdapter(ArrayList<PictureBean> data) {
        mData = data;
    }

    //获取数据
    public ArrayList<PictureBean> getData() {
        return mData;
    }

    public void setData(ArrayList<PictureBean> data) {
        mData = data;
        // Rebinds every row because the whole list may differ.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_picture_select_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        PictureBean pictureBean = this.mData.get(position);
        // Null entries are shown empty and do nothing on tap.
        if (null != pictureBean) {
            // Recycled holders keep their old image, so a null path clears the view rather than
            // leaving the previous picture.
            if (pictureBean.getFilePath() != null)
                Glide.with(myViewHolder.ivPicture.getContext())
                        .load(pictureBean.getFilePath())
                        .into(myViewHolder.ivPicture);
            else
                Glide.with(myViewHolder.ivPicture.getContext()).clear(myViewHolder.ivPicture);


            myViewHolder.ivSelectPicture.setImageResource(pictureBean.isChecked() ? R.drawable.photo_select_status_all : R.drawable.photo_select_status_none);

            // A new listener is made on each bind so it captures the bean now at this position,
            // not one from an earlier binding of this holder.
            myViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pictureBean.setChecked(!pictureBean.isChecked());
                    // Rebinds every row instead of only this one, so badges stay in line with the
                    // flags.
                    PictureSelectAdapter.this.notifyDataSetChanged();
                    if (mListener != null) {
                        mListener.doAfterClick();
                    }

                }
            });
        } else {
            Glide.with(myViewHolder.ivPicture.getContext()).clear(myViewHolder.ivPicture);
            myViewHolder.ivSelectPicture.setImageDrawable(null);
            // Removes any listener from an earlier binding so a tap cannot toggle a bean that no
            // longer sits in this row.
            myViewHolder.rootView.setOnClickListener(null);
        }
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPicture;
        ImageView ivSelectPicture;
        ConstraintLayout rootView;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.rootview);
            ivSelectPicture = itemView.findViewById(R.id.iv_select_picture);
            ivPicture = itemView.findViewById(R.id.iv_picture);
        }

    }

    //点击图片之后，做某些动作接口
    interface MusicClickListener{
        void doAfterClick();
    }

    public void setClick(MusicClickListener mListener){
        this.mListener =mListener;
    }

    /**
     * Null entries reduce the item count and checked entries are counted. Example: 5 entries, one
     * null, 2 checked gives itemCount 4 and selectCount 2, so SELECT_PART. An empty or all-null
     * list gives SELECT_NONE, not SELECT_ALL.
     */
    public int getSelectStatus(){
        int itemCount = getItemCount();
        int selectCount =0;
        for(int i=0;i<getItemCount();i++){
            if(mData.get(i)==null){
                itemCount--;
            }else if(mData.get(i).isChecked()){
                selectCount++;
            }
        }
        if(itemCount==0){
            return SELECT_NONE;
        }
        if(selectCount==itemCount){
            return SELECT_ALL;
        }
        return selectCount!=0?SELECT_PART:SELECT_NONE;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void selectAll(){
        // With a null or empty list nothing changes and no refresh is sent.
        if(mData!=null&&mData.size()>0){
            int size = mData.size();
            for(int i=0;i<size;i++){
                if(mData.get(i)!=null) mData.get(i).setChecked(true);
            }
            notifyDataSetChanged();
        }
    }
    public void clearAll(){
        if(mData!=null&&mData.size()>0){
            int size = mData.size();
            for(int i=0;i<size;i++){
                if(mData.get(i)!=null) mData.get(i).setChecked(false);
            }
            notifyDataSetChanged();
        }
    }
}
