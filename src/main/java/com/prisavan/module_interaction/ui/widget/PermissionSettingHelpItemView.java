/*
 * A LinearLayout that shows one help entry for a permission setting: a title, a ">>"-joined path
 * of steps, a hint, a settings button and a list of screenshots. setResList fills the inflated
 * binding from an Item. It chooses the hint's visibility from a global disabled flag and a stored
 * boolean per item type, and hands the item's image ids to the nested adapter. The adapter loads
 * each id with Glide and opens a dialog on the tapped image. setGotoSet wires and shows or hides
 * the settings button. Only the two-argument constructor inflates the binding and stores the
 * context, and every method here reads them.
 */
package com.prisavan.module_interaction.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.core.PermissionWarnManager;
import com.prisavan.module_interaction.databinding.ViewPermissionSettingHelpItemBinding;
import com.prisavan.module_interaction.ui.page.permission.PhoneTypeSettingMethodRes;
import com.cydetro.android.scaffold.helper.SPHelper;
import com.cydetro.android.scaffold.support.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.utils.ConvertUtils;

public class PermissionSettingHelpItemView extends LinearLayout {

    /**
     * Set only by the two-argument constructor; the adapter uses it for Glide and for the dialog.
     */
    private Context context;
    ViewPermissionSettingHelpItemBinding binding;
    /**
     * Prefix of the stored boolean key; the item type is appended, so a type of 3 reads
     * "KEY_PERMISSION_HINT3".
     */
    private String SP_KEY_PERMISSION_HINT = "KEY_PERMISSION_HINT";

    public PermissionSettingHelpItemView(Context context) {
        super(context);
    }

    public PermissionSettingHelpItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Attaches the inflated layout directly to this view, so binding's views are children of
        // this LinearLayout.
        binding = ViewPermissionSettingHelpItemBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * A null item or null text array hides the entry instead of filling it.
     */
    public void setResList(PhoneTypeSettingMethodRes.Item mList) {
        if (mList != null && mList.text != null) {
            // The global disabled flag wins; only when it is off does the stored boolean for this
            // item type decide, with false (never stored) showing the hint.
            if (PermissionWarnManager.instance().getDisabled()) {
                binding.settingsHint.setVisibility(GONE);
            } else {
                if (SPHelper.Companion.getBoolean(SP_KEY_PERMISSION_HINT + mList.type, false)) {
                    binding.settingsHint.setVisibility(GONE);
                } else {
                    binding.settingsHint.setVisibility(VISIBLE);
                }
            }
            binding.permissionSettingHelpItem.setVisibility(View.VISIBLE);
            // Index 0 is the title and the remaining entries are path steps. An empty array hides
            // both the title row and the path.
            if (mList.text.length > 0) {
                binding.permissionSettingHelpItemTitle.setVisibility(View.VISIBLE);
                binding.title.setText(mList.text[0]);
                StringBuilder str = new StringBuilder();
                // Starts at 1 so the title is not repeated in the path.
                for (int i = 1; i < mList.text.length; i++) {
                    if (!mList.text[i].isEmpty()) {
                        // A separator is added only between non-empty entries, so
                        // {"T","A","B",""} gives "A>>B" with no trailing ">>".
                        if (str.length() > 0)
                            str.append(">>");
                        str.append(mList.text[i]);
                    }
                }
                // When every step is empty, e.g. {"Title", ""}, the path view is hidden instead of
                // showing blank text.
                if (str.toString().isEmpty()) {
                    binding.settingPermissionContent.setVisibility(GONE);
                } else {
                    binding.settingPermissionContent.setVisibility(VISIBLE);
                    binding.settingPermissionContent.setText(str);
                }
            } else {
                binding.permissionSettingHelpItemTitle.setVisibility(View.GONE);
                binding.settingPermissionContent.setVisibility(View.GONE);
            }
            List<Integer> items = new ArrayList<>();
            // Boxes each image id into a list because the adapter and the dialog work on
            // List<Integer>.
            for (int i : mList.img) {
                items.add(i);
            }
            // A new adapter is set on each call, replacing any earlier list.
            binding.details.setAdapter(new PermissionSettingHelpItemAdapter(items));
        } else {
            // Only the path and the container are hidden; the title and hint keep the state from
            // the last call.
            binding.settingPermissionContent.setVisibility(GONE);
            binding.permissionSettingHelpItem.setVisibility(GONE);
        }
    }

    /**
     * 设置点击事件
     */
    public void setGotoSet(OnClickListener gotoSet) {
        // A null argument hides the button and leaves any listener set earlier in place.
        if (gotoSet != null) {
            binding.settingsPermission.setOnClickListener(gotoSet);
        }
        binding.settingsPermission.setVisibility(gotoSet == null ? View.GONE : View.VISIBLE);
    }

    class PermissionSettingHelpItemAdapter extends RecyclerView.Adapter {

        /**
         * Image resource ids, one per row; the same list is passed to the dialog so it can page
         * from the tapped position.
         */
        private List<Integer> mData;

        public PermissionSettingHelpItemAdapter(List<Integer> data) {
            this.mData = data;
            List<String> data1 = new ArrayList<>();
            for (int a : data) {
                data1.add(String.valueOf(a));
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row itself.
            View view = LayoutInflater.from(BaseApplication.getInstance()).inflate(R.layout.rv_permission_setting_help_item, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            try {
                MyViewHolder viewHolder = (MyViewHolder) holder;
                if (context != null) {
                    // Both caches are skipped, so each bind decodes the resource again at 130 by
                    // 285 dp, converted to pixels.
                    Glide.with(context)
                            .load(mData.get(position))
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .override(ConvertUtils.dp2px(130), ConvertUtils.dp2px(285))
                            .into(viewHolder.mTvContent);
                }
                // The dialog gets the whole list plus the tapped position, not just the one image.
                viewHolder.mTvContent.setOnClickListener(v -> {
                    MyImageDialog myImageDialog = new MyImageDialog(context, R.style.AlertDialog_AppCompat, 0, 0, mData, position);
                    myImageDialog.show();
                });
            } catch (Exception e) {
                // Any bind failure is logged and swallowed, leaving that row without its image or
                // click handler.
                Logger.Companion.error(null, e);
            }
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            if (mData != null)
                return mData.size();
            else
                return 0;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView mTvContent;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                mTvContent = (ImageView) itemView.findViewById(R.id.rv_permission_help_item_content);
            }
        }
    }
}
