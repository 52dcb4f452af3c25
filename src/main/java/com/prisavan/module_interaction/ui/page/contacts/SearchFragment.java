/*
 * Shows a searchable, indexed contact list in which the user checks entries up to a limit that
 * depends on the connected device. onCreateView watches the connected device to set maxContacts,
 * and bindData copies the full list into mData, builds the adapter and replays any query saved by
 * bindQueryText before the adapter existed. Each query runs through the adapter's Filter, which
 * fills filterData with matching entries and unchecks entries in mData that do not match. Row taps
 * and select-all change checked flags on the shared beans, then report counts to the host
 * EditContactsActivity and pass mData to the OnEventClickListener.
 */
package com.prisavan.module_interaction.ui.page.contacts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.FirmwareVersionUtils;
import com.prisavan.module_service.util.ResourceUtils;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.ui.dialog.TipDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import com.prisavan.module_interaction.ui.widget.indexablerv.IndexableAdapter;
import com.prisavan.module_interaction.ui.widget.indexablerv.IndexableLayout;

/**
 * The host activity must be an EditContactsActivity, because getActivity() is cast to it.
 * setOnEventClickListener must be called before any row can be tapped, because the tap handler
 * calls the listener with no null check.
 */
public class SearchFragment extends Fragment {
    //=================布局中控件===========================
    private IndexableLayout mIndexLayout;
    private TextView mTvNoResult;//未查询到
    //=================数据相关===========================
    private SearchCityAdapter mAdapter;  //  adapter
    /**
     * Holds every contact given to bindData. Filtering never removes entries from it; it only
     * unchecks them.
     */
    private List<ContactsBean> mData = new ArrayList<>();  //原数据
    /**
     * Refilled on each filter result. All select-all and visible-count figures are computed from
     * this list, not from mData.
     */
    public List<ContactsBean> filterData = new ArrayList<>();  //过滤后数据
    /**
     * Kept lower-cased until bindData creates the adapter. Replaying it does not clear it.
     */
    private String mQueryText;  //未初始化完毕保存输入框内容
    private TipDialog tipDialog;
    /**
     * Cap on checked contacts. It stays 80 until a connected device with the contact feature is
     * observed.
     */
    private int maxContacts = 80;
    private OnEventClickListener onClickListener;

    public void setOnEventClickListener(OnEventClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @SuppressLint("CheckResult")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_contacts, container, false);
        mTvNoResult = view.findViewById(R.id.tv_no_result);
        mIndexLayout = view.findViewById(R.id.index_layout);
        // One dialog serves both the empty-phone message and the limit message; resetMetadata
        // clears the previous content before each use.
        tipDialog = DialogSupport.tipDialog(requireActivity());
        try {
            // The limit is chosen in priority order. SOS mode forces 1 even on a QJS device,
            // HR02_AB on firmware 1.0.0 gets 20, QJS gets 150, and any other device gets 80. A
            // null device, or one without the contact feature, keeps the previous value.
            DeviceConnectManager.getConnectDeviceLiveData().observe(getViewLifecycleOwner(), connectDevice -> {
                if (connectDevice != null) {
                    if (DeviceDifferenceManager.hasContactFeature()) {
                        String version = FirmwareVersionUtils.extractV(connectDevice.firmwareVersion);
                        if (EditContactsActivity.isSos) {
                            maxContacts = 1;
                        } else if (DeviceDifferenceManager.isHR02_AB() && version.equals("1.0.0")) {
                            maxContacts = 20;
                        } else if (DeviceDifferenceManager.hasQJSFeature()) {
                            maxContacts = 150;
                        } else {
                            maxContacts = 80;
                        }
                        Logger.Companion.info("[Contacts] connectDevice" + connectDevice + ",isHR02_AB:" + DeviceDifferenceManager.isHR02_AB() + ",version:" + version + ",maxContacts:" + maxContacts);
                    }
                }
            });
        } catch (Exception e) {
            Logger.Companion.error(e);
        }
        return view;
    }

    /**
     * 绑定数据
     *
     * @param cities 联系人列表
     */
    public void bindData(List<ContactsBean> cities, Context context) {
        mData.clear();
        if (cities != null) {
            mData.addAll(cities);
        }
        mIndexLayout.setLayoutManager(new LinearLayoutManager(context));
        // 设置拼音转换器
        Pinyin.init(Pinyin.newConfig()
                .with(CnCityDict.getInstance(context)));
        //设置比较模式
        mIndexLayout.setCompareMode(0);
        mAdapter = new SearchCityAdapter(context);
        mIndexLayout.setAdapter(mAdapter);
        // The adapter first shows the caller's list, while filtering always reads the mData copy.
        mAdapter.setDatas(cities);
        mIndexLayout.setOverlayStyle_Center();
        // Replays a query typed before the adapter existed. For example, "Li" typed early is saved
        // as "li" and filtered here.
        if (mQueryText != null) {  //若队列有缓存的查询文字，执行查询
            if (mAdapter != null && mAdapter.getFilter() != null) {
                mAdapter.getFilter().filter(mQueryText);
            }
        }
    }

    /**
     * mAdapter为null时无法进行查询，先保存输入框文字
     *
     * @param queryText，，，，查询文字
     */
    public void bindQueryText(String queryText) {
        // queryText must be non-null, since trim is called on it. A whitespace-only query does
        // nothing in either branch. The text is lower-cased but not trimmed, so " li" keeps its
        // leading space.
        if (mAdapter == null) {
            if (!TextUtils.isEmpty(queryText.trim())) {//这里可以去空格==查询
                mQueryText = queryText.toLowerCase();//转小写
            }
        } else {
            if (!TextUtils.isEmpty(queryText.trim())) {
                if (mAdapter != null && mAdapter.getFilter() != null) {
                    mAdapter.getFilter().filter(queryText.toLowerCase());
                }
            }
        }
    }

    /**
     * Works like the adapter branch of bindQueryText, but saves nothing while the adapter is null.
     */
    public void bindSubmitQueryText(String query) {
        if (!TextUtils.isEmpty(query.trim())) {
            if (mAdapter != null && mAdapter.getFilter() != null) {
                mAdapter.getFilter().filter(query.toLowerCase());
            }
        }
    }

    /**
     * Sends the activity the checked count and the visible cap. For example, with maxContacts 80
     * and 30 rows visible, maxNumber is 30.
     */
    private void setActivitySelectStatus() {
        int checked = getSelectNumber();
        int all = filterData.size();
        int maxNumber = Math.min(maxContacts, all);
        DeviceLogger.info("Contacts=SearchFragment=checked=" + checked + "==maxNumber==" + maxNumber);
        EditContactsActivity activity = (EditContactsActivity) getActivity();
        if (activity != null) {
            activity.refreshSelectAllStatus(maxNumber, checked);
        }
    }

    /**
     * Toggles select-all over the visible rows only. If the checked count is not yet
     * min(maxContacts, visible), it checks unchecked rows until maxContacts is reached. Otherwise
     * it unchecks every visible row.
     */
    public void changeSelectStatus() {
        int maxSize = getMaxSize();
        int selectNumber = getSelectNumber();
        DeviceLogger.info("Contacts=SearchFragment=selectNumber=" + selectNumber + "=maxSize=" + maxSize);
        EditContactsActivity activity = (EditContactsActivity) getActivity();
        if (selectNumber != maxSize) {
            // index counts only rows newly checked. For example, with a limit of 80, 100 visible
            // rows and 10 checked, it checks 70 more and stops. With 30 visible and 10 checked,
            // the target of 70 is never met, so all 20 remaining rows get checked. Rows with an
            // empty id are checked here but are not counted by getSelectNumber.
            int index = 0;
            for (ContactsBean bean : filterData) {
                if (!bean.isChecked()) {
                    bean.setChecked(true);
                    index++;
                }
                if (index == maxContacts - selectNumber) {
                    break;
                }
            }
            if (activity != null) {
                activity.setSelectStatusByFragment(R.drawable.photo_select_status_all);
            }
        } else {
            for (ContactsBean bean : filterData) {
                if (bean.isChecked()) {
                    bean.setChecked(false);
                }
            }
            if (activity != null) {
                activity.setSelectStatusByFragment(R.drawable.photo_select_status_none);
            }
        }
        // Redraws the check icons. The counts are not sent to the activity here; only the icon is
        // set.
        if (mAdapter != null) mAdapter.notifyDataSetChanged();
    }

    private int getMaxSize() {
        int all = filterData.size();
        int maxSize = Math.min(maxContacts, all);
        DeviceLogger.info("Contacts=SearchFragment=getMaxSize=" + maxSize);
        return maxSize;
    }

    /**
     * Counts only checked visible entries with a non-empty id, so checked entries with an empty id
     * never count toward the limit. getId must not return null.
     */
    private int getSelectNumber() {
        int selectNumber = 0;
        int size = filterData.size();
        for (int i = 0; i < size; i++) {
            ContactsBean bean = filterData.get(i);
            if (bean.isChecked() && !bean.getId().isEmpty()) {
                selectNumber++;
            }
        }
        DeviceLogger.info("Contacts=SearchFragment=getSelectNumber=" + selectNumber);
        return selectNumber;
    }

    /**
     * 适配模糊搜索
     */
    class SearchCityAdapter extends IndexableAdapter<ContactsBean> implements Filterable {
        private LayoutInflater mInflater;

        public SearchCityAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
            return new IndexVH(mInflater.inflate(R.layout.item_index_select_contacts_title, parent, false));
        }

        @Override
        public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
            return new ContentVH(mInflater.inflate(R.layout.item_index_select_contacts_content, parent, false));
        }

        @Override
        public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
            // This cast holds because onCreateTitleViewHolder only creates IndexVH.
            IndexVH indexVH = (IndexVH) holder;
            indexVH.tv.setText(indexTitle);
        }

        @SuppressLint("CheckResult")
        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, ContactsBean entity) {
            ContentVH contentVH = (ContentVH) holder;
            contentVH.tvName.setText(entity.getNote());
            contentVH.tvPhone.setText(entity.getPhone());
            contentVH.checkBox.setImageResource(entity.isChecked() ? R.drawable.photo_select_status_all : R.drawable.photo_select_status_none);
            // The same name-equals-note test picks the grouping branch in the tap handler and in
            // getSelectContent.
            if (entity.getName().equals(entity.getNote())) {
                contentVH.iv.setVisibility(View.VISIBLE);
            } else {
                contentVH.iv.setVisibility(View.GONE);
            }
            contentVH.ll.setOnClickListener(v -> {
                // With no phone, the row only redraws its current state and shows a message;
                // nothing is toggled.
                if (entity.getPhone() == null) {
                    contentVH.checkBox.setImageResource(entity.isChecked() ? R.drawable.photo_select_status_all : R.drawable.photo_select_status_none);
                    tipDialog.resetMetadata()
                            .setMessageResource(R.string.device_ui_module_contacts_edit_phone_empty)
                            .show();
                } else {
                    // The count is computed on the io scheduler and delivered on the main thread,
                    // so every check change and redraw below happens on the UI thread.
                    getSelectContent(entity).observeOn(AndroidSchedulers.mainThread()).subscribe(checkedNUmber -> {
                        // Only a tap that would check an entry is limited, and reaching the limit
                        // exactly is allowed. For example, with limit 20 and 19 counted, a plain
                        // entry predicts 20 and passes. A name-equals-note entry with 3 matching
                        // unchecked entries predicts 22 and is refused.
                        if (!entity.isChecked() && checkedNUmber > maxContacts) {
                            contentVH.checkBox.setImageResource(entity.isChecked() ? R.drawable.photo_select_status_all : R.drawable.photo_select_status_none);
                            tipDialog.resetMetadata()
                                    .setMessage(ResourceUtils.getString(R.string.device_ui_module_contacts_edit_limit_count_two, "" + maxContacts))
                                    .show();
                        } else {
                            boolean isChecked = !entity.isChecked();
                            // The tapped entry is set first. iseq stays true only when no
                            // unchecked entry with an id shares its name and phone. Every entry
                            // whose note equals that name, with the same phone, then takes iseq,
                            // so it is checked once all its id-bearing entries are checked.
                            if (!entity.getName().equals(entity.getNote())) {
                                entity.setChecked(isChecked);
                                boolean iseq = true;
                                for (ContactsBean all : (mData)) {
                                    if (all.getName().equals(entity.getName()) && !all.getId().isEmpty() && !all.isChecked() && entity.getPhone().equals(all.getPhone())) {
                                        iseq = false;
                                        break;
                                    }
                                }
                                for (ContactsBean data : mData) {
                                    if (entity.getName().equals(data.getNote()) && entity.getPhone().equals(data.getPhone())) {
                                        data.setChecked(iseq);
                                    }
                                }
                            } else {
                                // With an empty id, every entry with the same name and phone takes
                                // the new state, including the tapped bean itself, since
                                // filterData holds the same objects as mData.
                                if (entity.getId().isEmpty()) {
                                    for (ContactsBean data : mData) {
                                        if (data.getName().equals(entity.getName()) && entity.getPhone().equals(data.getPhone())) {
                                            data.setChecked(isChecked);
                                        }
                                    }
                                } else {
                                    // With an id, only entries that match on id, name and phone
                                    // change.
                                    for (ContactsBean data : mData) {
                                        if (entity.getId().equals(data.getId()) && entity.getName().equals(data.getName()) && entity.getPhone().equals(data.getPhone())) {
                                            data.setChecked(isChecked);
                                        }
                                    }

                                }
                            }
                            // The listener gets the whole mData list, hidden entries included, not
                            // only the visible rows.
                            onClickListener.onContactClick(mData);
                            this.notifyDataSetChanged();
                        }
                        // Runs after a refused tap as well, so the activity's counts are refreshed
                        // in either case.
                        setActivitySelectStatus();
                    });
                }
            });
        }

        @NonNull
        @Override
        public Filter getFilter() {
            // A new Filter is made on each call. Filter runs performFiltering on a worker thread
            // and publishResults on the UI thread. Callers lower-case the query, but the name
            // contains-test uses it as given, so a name with capitals matches only when the query
            // has the same case.
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {//子线程
                    DeviceLogger.info("Contacts=SearchFragment==Filter==输入框有内容进来=");
                    FilterResults filterResults = new FilterResults();
                    List<ContactsBean> matched = new ArrayList<>();
                    for (ContactsBean city : mData) {
                        // Matches when the pinyin starts with the lower-cased query or the name
                        // contains it; any entry that does not match is unchecked on the main
                        // thread, so filtering drops the selection of hidden contacts.
                        if (city.getPinyin().startsWith(constraint.toString()) || city.getName().contains(constraint)) {
                            matched.add(city);
                        }
                    }
                    // The count decides below whether the no-result text replaces the list.
                    filterResults.count = matched.size();
                    filterResults.values = matched;
                    return filterResults;
                }

                @SuppressWarnings("unchecked")
                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {//mainUi
                    // filterData is refilled in place and also handed to the adapter, so both
                    // share one list.
                    filterData.clear();
                    filterData.addAll((List<ContactsBean>) results.values);
                    // The match test is run again here instead of reusing the matched list, so it
                    // must stay identical to the one in performFiltering.
                    for (ContactsBean city : mData) {
                        if (!(city.getPinyin().startsWith(constraint.toString()) || city.getName().contains(constraint))) {
                            city.setChecked(false);
                        }
                    }
                    SearchCityAdapter.this.setDatas(filterData);
                    // The select-all counts are recomputed against the new filterData.
                    setActivitySelectStatus();
                    if (results.count == 0) {
                        mTvNoResult.setVisibility(View.VISIBLE);
                        mIndexLayout.setVisibility(View.GONE);
                    } else {
                        // INVISIBLE rather than GONE keeps the space the text occupies in the
                        // layout.
                        mTvNoResult.setVisibility(View.INVISIBLE);
                        mIndexLayout.setVisibility(View.VISIBLE);
                    }
                    notifyDataSetChanged();
                }
            };

        }

        /**
         * Emits, once and without completing, the number of id-bearing checked entries there would
         * be if the tap checked this bean. For example, with 5 counted and a plain entry tapped,
         * it emits 6.
         */
        public Observable<Integer> getSelectContent(ContactsBean bean) {
            return Observable.<Integer>create(emitter -> {
                        int number = 0;
                        for (ContactsBean data : mData) {
                            if (data.isChecked() && !data.getId().isEmpty()) {
                                number++;
                            }
                        }
                        // When name equals note, the tap checks every matching entry. With an
                        // empty id, matches are unchecked entries with a non-empty id and the same
                        // name and phone. Otherwise matches are unchecked and share id, name and
                        // phone. Any other entry adds
                        // exactly one.
                        if (bean.getName().equals(bean.getNote())) {
                            if (bean.getId().isEmpty()) {
                                for (ContactsBean data : mData) {
                                    if (!data.getId().isEmpty() && !data.isChecked() && data.getName().equals(bean.getName()) && bean.getPhone().equals(data.getPhone())) {
                                        number++;
                                    }
                                }
                            } else {
                                for (ContactsBean data : mData) {
                                    if (!data.isChecked() && bean.getId().equals(data.getId()) && bean.getName().equals(data.getName()) && bean.getPhone().equals(data.getPhone())) {
                                        number++;
                                    }
                                }
                            }
                        } else {
                            number++;
                        }
                        emitter.onNext(number);
                    })
                    .subscribeOn(Schedulers.io());
        }

        private class IndexVH extends RecyclerView.ViewHolder {
            TextView tv;

            public IndexVH(View itemView) {
                super(itemView);
                tv = itemView.findViewById(R.id.tv_index_title);
            }
        }

        private class ContentVH extends RecyclerView.ViewHolder {
            TextView tvPhone;
            TextView tvName;
            ImageView checkBox;
            ImageView iv;
            LinearLayout ll;

            public ContentVH(View itemView) {
                super(itemView);
                checkBox = itemView.findViewById(R.id.mcb_select_contacts);
                iv = itemView.findViewById(R.id.mcb_select_contacts_iv);
                tvName = itemView.findViewById(R.id.mcb_select_contacts_name);
                tvPhone = itemView.findViewById(R.id.item_contacts_tv_phone);
                ll = itemView.findViewById(R.id.mcb_select_contacts_ll);
            }
        }
    }

    /**
     * 点击回调
     */
    public interface OnEventClickListener {
        /**
         * Receives the fragment's own mData list, not a copy.
         */
        void onContactClick(List<ContactsBean> list);    //联系人列表的点击事件
    }
}
