/*
 * RecyclerView adapter that shows each DeviceLanguageBean as a row with two names and a check box,
 * and reports taps by row position to one optional listener. The list is kept by reference, so
 * changes the caller makes to it show once the adapter is notified.
 */
package com.prisavan.module_interaction.ui.page.system;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.prisavan.module_interaction.R;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.ResourceUtils;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter{
    private List<DeviceLanguageBean> mData;
    private OnItemClickListener mOnItemClickListener;

    /**
     * 为RecyclerView的Item添加点击事件
     */
    public interface OnItemClickListener {
        /**
         * pos is the adapter position the row had when it was last bound.
         */
        void onItemClick(int pos);
    }
    public LanguageAdapter(List<DeviceLanguageBean> datas){
        this.mData = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_device_language_item_new,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        DeviceLanguageBean languageBean = mData.get(position);
        if (languageBean != null) {
            myViewHolder.tvName1.setText(languageBean.getName1());
            myViewHolder.tvName2.setText(languageBean.getName2());
            myViewHolder.checkboxLanguage.setChecked(languageBean.isSelected());
            myViewHolder.tvName2.setVisibility(languageBean.isSelected() ? View.GONE : View.VISIBLE);
            if (ResourceUtils.getString(R.string.device_ui_module_device_language_follow).equals(languageBean.getName1())) {
                myViewHolder.tvName2.setVisibility(View.GONE);
            }
        }
        // The click listener is attached at bind time, so setOnItemClickListener must be called
        // before rows are bound for them to respond.
        if (mOnItemClickListener != null) {
            //为ItemView设置监听器
            myViewHolder.rootview.setOnClickListener(new ThrottledClickListener(view -> {
                DeviceLogger.info("选中了");
                mOnItemClickListener.onItemClick(position);
            }));
        }
    }

    @Override
    public int getItemCount() {
        // mData must not be null; an empty list gives no rows.
        return mData.size();
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.mOnItemClickListener = onItemClickListener;
    }


    /**
     * Holds the four views looked up once from view_device_language_item_new, so binding does not
     * search the layout again.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvName1;
        TextView tvName2;
        CheckBox checkboxLanguage;
        ConstraintLayout rootview;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvName1 = itemView.findViewById(R.id.tv_name1);
            tvName2 = itemView.findViewById(R.id.tv_name2);
            checkboxLanguage = itemView.findViewById(R.id.checkbox_language);
            rootview = itemView.findViewById(R.id.rootview);
        }
    }

}
