/*
 * Shows the notification apps a watch can take, lets the user tick which ones should be installed,
 * and saves that choice. onCreate attaches the adapter and fast scroller to the RecyclerView and
 * registers observers for the view model's LiveData fields. It then starts the first load, and
 * both app bar actions call save. The adapter sorts the apps by the uppercased pinyin of each
 * name's first character. Apps already installed come first with no header, and the rest sit under
 * letter headers that also feed the fast scroller. Ticking a row goes back to the view model,
 * which may refuse it, and then the box is set back.
 */
package com.prisavan.module_interaction.ui.page.notification;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.promeg.pinyinhelper.Pinyin;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.app.XConstants;
import com.prisavan.module_interaction.databinding.ActivityWatchNotificationAppEditBinding;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.device_bean.NotificationApp;
import com.prisavan.module_service.util.ResourceUtils;
import com.lxj.xpopup.XPopup;
import com.reddit.indicatorfastscroll.FastScrollItemIndicator;
import com.reddit.indicatorfastscroll.FastScrollerView;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.ui.dialog.TipDialog;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class WatchNotificationAppEditActivity extends MyBaseActivity<BMAC<ActivityWatchNotificationAppEditBinding, WatchNotificationAppEditViewModel>> {

    private TipDialog tipDialog;
    /**
     * Kept for the whole activity and reused on every save. It is shown with
     * isDestroyOnDismiss(false), so it can be shown again after being dismissed.
     */
    private MoreAppPopup popup;
    /**
     * Stored in a field because the fast scroller's indicator lambda and the list observer both
     * reach it after onCreate returns.
     */
    private MyAdapter adapter;

    @Override
    protected BMAC<ActivityWatchNotificationAppEditBinding, WatchNotificationAppEditViewModel> newAC() {
        return new BMAC<>(this, R.layout.activity_watch_notification_app_edit, null, this, () -> new WatchNotificationAppEditViewModel(getApplication()), BR.vm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tipDialog = DialogSupport.tipDialog(this);
        popup = new MoreAppPopup(this);

        final RecyclerView recyclerView = getAc().getBinding().recyclerView;
        recyclerView.setAdapter(adapter = new MyAdapter());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        final FastScrollerView fastScrollerView = getAc().getBinding().fastScrollerView;
        // The indicator lambda asks the adapter for each position's letter. Rows in the installed
        // block return null, so they add no letter to the scroller.
        fastScrollerView.setupWithRecyclerView(recyclerView, (i) -> adapter.getFastScrollItemIndicator(i), null, true);
        getAc().getBinding().fastScrollerThumbView.setupWithFastScroller(fastScrollerView);

        // Only finish is handled; the view model sets it through finishActivity.
        getAc().getViewModel().state.observe(this, v -> {
            if (v == null) {
                return;
            }
            switch (v) {
                case finish:
                    finish();
                    break;
            }
        });

        getAc().getViewModel().loadState.observe(this, v -> {
            if (v == null) {
                return;
            }
            switch (v.step) {
                case running:
                    // The wait dialog stays up until the load ends in success or fail.
                    defaultWaitDialog.show();
                    break;
                case success:
                    defaultWaitDialog.dismiss();
                    // Setting the value back to null stops the finished state from being delivered
                    // again when LiveData replays its last value to an observer, for example after
                    // recreation. The null guard above then ignores it.
                    getAc().getViewModel().loadState.setValue(null);
                    break;
                case fail:
                    defaultWaitDialog.dismiss();
                    tipDialog.resetMetadata()
                            .setMessageResource(GlobalTaskManager.getErrorMessage(v.error, R.string.base_wait_tip_dialog_error))
                            .show();
                    getAc().getViewModel().loadState.setValue(null);
                    break;
            }
        });

        getAc().getViewModel().installState.observe(this, v -> {
            if (v == null) {
                return;
            }
            switch (v.step) {
                case running:
                    // A non-null progress is an update from the install stream. A null progress is
                    // the plain running() that save posts first, and it opens the popup. The
                    // fraction is scaled and truncated: 0.427 becomes 42.
                    if (v.progress != null) {
                        if (popup != null) {
                            popup.setProgress((int) (v.progress * 100.0F));
                        }
                    } else {
                        if (popup == null) {
                            popup = new MoreAppPopup(this);
                        }
                        popup.resetProgress();
                        final XPopup.Builder builder = new XPopup.Builder(this);
                        // Dragging, touching outside and back press are all disabled, so only the
                        // success or fail branch below closes the popup.
                        builder.isViewMode(true)
                                .isDestroyOnDismiss(false)
                                .dismissOnTouchOutside(false)
                                .dismissOnBackPressed(false)
                                .enableDrag(false)
                                .asCustom(popup)
                                .show();
                    }
                    break;
                case success:
                    if (popup != null) {
                        popup.dismiss();
                    }
                    // Success is reported only after the view model has reloaded the list, so the
                    // rows already show the new installed state.
                    tipDialog.resetMetadata()
                            .setMessageResource(R.string.device_ui_module_notification_app_edit_save_success)
                            .show();
                    getAc().getViewModel().installState.setValue(null);
                    break;
                case fail:
                    if (popup != null) {
                        popup.dismiss();
                    }
                    tipDialog.resetMetadata()
                            .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                            .setMessageResource(GlobalTaskManager.getErrorMessage(v.error, R.string.base_wait_tip_dialog_error))
                            .show();
                    getAc().getViewModel().installState.setValue(null);
                    break;
            }
        });

        // Each new list from the view model rebuilds every adapter row.
        getAc().getViewModel().notificationAppWrappers.observe(this, list -> {
            adapter.updateData(list);
        });
        // Starts the first fetch. Its rows arrive through the notificationAppWrappers observer,
        // and its progress through loadState.
        getAc().getViewModel().loadData();

        // Both the app bar action and the edit bar's done button send the current selection to the
        // device.
        getAc().getBinding().appBar.setOnAction1ClickListener(new ThrottledClickListener(view -> {
            getAc().getViewModel().save();
        }));
        getAc().getBinding().appBarEdit.setOnDoneClickListener(new ThrottledClickListener(view -> {
            getAc().getViewModel().save();
        }));
    }

    /**
     * Each row layout holds its own letter header, so headers are shown or hidden per row rather
     * than being a separate view type.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public final ImageView iconView;
        public final TextView nameView;
        public final MaterialCheckBox checkView;
        public final View dividerView;
        public final LinearLayout headerView;
        public final TextView headerLabelView;
        public final View headerDividerView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            this.iconView = itemView.findViewById(R.id.icon);
            this.nameView = itemView.findViewById(R.id.name);
            this.checkView = itemView.findViewById(R.id.check);
            this.dividerView = itemView.findViewById(R.id.divider);
            this.headerView = itemView.findViewById(R.id.header);
            this.headerLabelView = itemView.findViewById(R.id.header_label);
            this.headerDividerView = itemView.findViewById(R.id.header_divider);
        }
    }

    public class MyAdapter extends RecyclerView.Adapter<MyViewHolder> {

        /**
         * The flattened display list. Its indices are the adapter positions used by binding and by
         * the fast scroller.
         */
        private final List<EnhancedNotificationAppWrapper> enhancedNotificationAppWrappers = new ArrayList<>();

        /**
         * Sorts the given list in place, so the view model's list takes on the same order. A null
         * name sorts as an empty string and so comes before all other names. The sort is stable,
         * so names whose first character has the same pinyin keep their incoming order.
         */
        public void updateData(final List<WatchNotificationAppEditViewModel.NotificationAppWrapper> notificationAppWrappers) {
            try {
                enhancedNotificationAppWrappers.clear();
                if (notificationAppWrappers != null) {
                    Collections.sort(notificationAppWrappers, (lhs, rhs) -> {
                        String leftFirstPinyin = getNameFirstPinyin(lhs.notificationApp);
                        leftFirstPinyin = leftFirstPinyin == null ? "" : leftFirstPinyin;
                        String rightFirstPinyin = getNameFirstPinyin(rhs.notificationApp);
                        rightFirstPinyin = rightFirstPinyin == null ? "" : rightFirstPinyin;
                        return leftFirstPinyin.compareTo(rightFirstPinyin);
                    });

                    // Installed apps come first, without letter grouping
                    for (final WatchNotificationAppEditViewModel.NotificationAppWrapper notificationAppWrapper : notificationAppWrappers) {
                        // Grouping uses the installed flag, not expectInstalled, so ticking or
                        // unticking a box never moves a row between the two blocks.
                        if (notificationAppWrapper.notificationApp.installed) {
                            enhancedNotificationAppWrappers.add(new EnhancedNotificationAppWrapper(notificationAppWrapper, null, false));
                        }
                    }

                    // The remaining apps are grouped by the first letter of their pinyin name
                    String lastFirstLetter = null;
                    for (final WatchNotificationAppEditViewModel.NotificationAppWrapper notificationAppWrapper : notificationAppWrappers) {
                        if (!notificationAppWrapper.notificationApp.installed) {
                            final String firstLetter = getNamePinyinFirstLetter(notificationAppWrapper.notificationApp);
                            // A row starts a group when its letter differs from the previous
                            // grouped row. For example, the pinyin WANG and WEI both give W, so
                            // they sit next to each other after sorting and only the first one
                            // gets the W header. An empty name gives a null letter. Because
                            // lastFirstLetter also starts as null, such rows get no header.
                            enhancedNotificationAppWrappers.add(new EnhancedNotificationAppWrapper(notificationAppWrapper, firstLetter, !Objects.equals(lastFirstLetter, firstLetter)));
                            lastFirstLetter = firstLetter;
                        }
                    }
                }
                // The whole list is rebuilt, so every row is rebound.
                notifyDataSetChanged();
            } catch (Exception e) {
                // A failure is logged and swallowed. When that happens, notifyDataSetChanged is
                // skipped.
                Logger.Companion.error(null, e);
            }
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_notification_app_edit_item, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            final EnhancedNotificationAppWrapper enhancedNotificationAppWrapper = enhancedNotificationAppWrappers.get(position);
            if (enhancedNotificationAppWrapper.notificationAppWrapper.notificationApp.iconResId != null) {
                // Clearing any Glide request still pending on this recycled view stops a late URL
                // load from a previous binding from replacing the resource icon.
                Glide.with(holder.iconView.getContext()).clear(holder.iconView);
                holder.iconView.setImageResource(enhancedNotificationAppWrapper.notificationAppWrapper.notificationApp.iconResId);
            } else if (!TextUtils.isEmpty(enhancedNotificationAppWrapper.notificationAppWrapper.notificationApp.iconUrl)) {
                if (holder.iconView.getContext() != null) {
                    Glide.with(holder.iconView.getContext())
                            .load(enhancedNotificationAppWrapper.notificationAppWrapper.notificationApp.iconUrl)
                            .into(holder.iconView);
                }
            }
            // A string resource takes priority over the plain name string, the same order
            // getNotificationAppName uses for sorting.
            if (enhancedNotificationAppWrapper.notificationAppWrapper.notificationApp.nameResId != null) {
                holder.nameView.setText(enhancedNotificationAppWrapper.notificationAppWrapper.notificationApp.nameResId);
            } else if (!TextUtils.isEmpty(enhancedNotificationAppWrapper.notificationAppWrapper.notificationApp.nameStr)) {
                holder.nameView.setText(enhancedNotificationAppWrapper.notificationAppWrapper.notificationApp.nameStr);
            }

            // The listener is replaced before setChecked below, so the previous row's listener
            // cannot change that row's wrapper. If setChecked then flips the box to the bound
            // value, the call sees no change and returns true.
            holder.checkView.setOnCheckedChangeListener((b, c) -> {
                if (!getAc().getViewModel().changeExpectInstalledValue(enhancedNotificationAppWrapper.notificationAppWrapper, c)) {
                    // The limit was hit, so the box is set back. This fires the listener again
                    // with the wrapper's unchanged value, which is accepted as a no-op.
                    holder.checkView.setChecked(!c);
                    tipDialog.resetMetadata()
                            .setMessageResource(R.string.device_ui_module_notification_app_edit_limit_count)
                            .show();
                }
            });
            holder.checkView.setChecked(enhancedNotificationAppWrapper.notificationAppWrapper.expectInstalled);

            // Only the first row of a letter group shows the header.
            if (enhancedNotificationAppWrapper.first) {
                holder.headerLabelView.setText(enhancedNotificationAppWrapper.firstLetter);
                holder.headerView.setVisibility(View.VISIBLE);
            } else {
                holder.headerView.setVisibility(View.GONE);
            }

            // The last row hides its bottom divider.
            if (position >= getItemCount() - 1) {
                holder.dividerView.setVisibility(View.GONE);
            } else {
                holder.dividerView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            return enhancedNotificationAppWrappers.size();
        }

        /**
         * Returns the row's group letter, or null for installed rows, which have no letter.
         */
        public FastScrollItemIndicator getFastScrollItemIndicator(int position) {
            final EnhancedNotificationAppWrapper enhancedNotificationAppWrapper = enhancedNotificationAppWrappers.get(position);
            if (enhancedNotificationAppWrapper.firstLetter != null) {
                return new FastScrollItemIndicator.Text(enhancedNotificationAppWrapper.firstLetter);
            } else {
                return null;
            }
        }

        private String getNamePinyinFirstLetter(final NotificationApp notificationApp) {
            final String firstPinyin = getNameFirstPinyin(notificationApp);
            if (!TextUtils.isEmpty(firstPinyin)) {
                // Takes the first letter of the pinyin, for example WEI gives W.
                return String.valueOf(firstPinyin.charAt(0));
            } else {
                return null;
            }
        }

        private String getNameFirstPinyin(final NotificationApp notificationApp) {
            final String name = getNotificationAppName(notificationApp);
            if (!TextUtils.isEmpty(name)) {
                // Only the first character is converted, so sorting and grouping depend on that
                // character alone. Uppercasing makes lowercase and uppercase letters compare
                // equal.
                return Pinyin.toPinyin(name.charAt(0)).toUpperCase();
            } else {
                return null;
            }
        }

        private String getNotificationAppName(final NotificationApp notificationApp) {
            if (notificationApp.nameResId != null) {
                return ResourceUtils.getString(notificationApp.nameResId);
            } else {
                return notificationApp.nameStr;
            }
        }
    }

    /**
     * One display row. firstLetter is null for rows in the installed block, and first is true only
     * for the row that shows a letter header.
     */
    public static class EnhancedNotificationAppWrapper {

        public final WatchNotificationAppEditViewModel.NotificationAppWrapper notificationAppWrapper;
        public final String firstLetter;
        public final boolean first;

        public EnhancedNotificationAppWrapper(final WatchNotificationAppEditViewModel.NotificationAppWrapper notificationAppWrapper, final String firstLetter, final boolean first) {
            this.notificationAppWrapper = notificationAppWrapper;
            this.firstLetter = firstLetter;
            this.first = first;
        }
    }
}
