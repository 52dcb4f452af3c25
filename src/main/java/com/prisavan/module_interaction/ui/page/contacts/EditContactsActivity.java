/*
 * Lets the user choose which phone contacts go into a contact list, or pick a single SOS contact,
 * and returns the choice to the caller as an activity result. onCreate copies the contacts passed
 * in the intent into viewModel.contactsList, sets up the indexed list and a hidden search
 * fragment, and then loads every contact through viewModel.getAllContacts. The adapter indexes the
 * loaded contacts, and doAfterBindData sorts them into display order and publishes the same list
 * to the adapter, to viewModel.contactsData and to the search fragment. Row taps, the select-all
 * row and search changes all edit checked flags on that shared list, within the current
 * maxContacts limit. The done button calls viewModel.saveData, and a FINISH value on
 * editContactsState packs the result and closes the screen.
 */
package com.prisavan.module_interaction.ui.page.contacts;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict;
import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.app.XConstants;
import com.prisavan.module_interaction.databinding.ActivityEditContactsBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_interaction.ui.page.telephone.SosTelephoneActivity;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.FirmwareVersionUtils;
import com.prisavan.module_service.util.ResourceUtils;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import com.prisavan.module_interaction.ui.widget.indexablerv.EntityWrapper;
import com.prisavan.module_interaction.ui.widget.indexablerv.IndexableAdapter;
import com.prisavan.module_interaction.ui.widget.indexablerv.IndexableLayout;

public class EditContactsActivity extends MyBaseActivity<BMAC<ActivityEditContactsBinding, EditContactsViewModel>> {
    private ActivityEditContactsBinding binding;
    private EditContactsViewModel viewModel;
    /**
     * Static, so it is shared by every instance of this class. It is set in onCreate from
     * whichever intent extra was present, read when packing the result and when recomputing the
     * limit, and cleared in onDestroy.
     */
    public static boolean isSos;
    /**
     * Upper bound on checked contacts. It is first set in onCreate from the QJS feature, then
     * recomputed each time the connected device emits.
     */
    private int maxContacts = 80;

    @Override
    protected BMAC<ActivityEditContactsBinding, EditContactsViewModel> newAC() {
        return new BMAC<>(this, R.layout.activity_edit_contacts, null, this, () -> new EditContactsViewModel(getApplication()), BR.vm);
    }

    private SearchFragment mSearchFragment;

    private SearchView mSearchView;

    private EditContactsViewModel.SelectContactsAdapter adapter;
    /**
     * Holds the wrappers produced by the indexing pass. Wrappers whose data is null are index
     * headers, not contacts.
     */
    List<EntityWrapper<ContactsBean>> entityWrapperList = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = getAc().getBinding();
        viewModel = getAc().getViewModel();
        // Gives an initial limit of 150 or 80 before the device observer below has emitted.
        maxContacts = DeviceDifferenceManager.hasQJSFeature() ? 150 : 80;

        try {
            binding.appBar.setOnCancelClickListener(v -> finish());
            // The list extra takes precedence. The SOS extra is read only when the list is missing
            // or empty, and if neither is present contactsList stays empty and isSos keeps its
            // previous value.
            ArrayList<ContactsBean> contactsList = getIntent().getParcelableArrayListExtra("BUNDLE_KEY_CONTACT");
            if (contactsList != null && contactsList.size() > 0){
                // The delete flag is taken from the first contact alone and applies to the whole
                // edit session.
                viewModel.isShowDelete = contactsList.get(0).isShowDelete();
                viewModel.contactsList.addAll(contactsList);
                // The select-all row appears only in list mode, because SOS mode works with a
                // single contact.
                binding.llSelectAll.setVisibility(View.VISIBLE);
                isSos = false;
            }else{
                ContactsBean sosContact = getIntent().getParcelableExtra(SosTelephoneActivity.BUNDLE_KEY_SOS_CONTACT);
                if (sosContact != null){
                    viewModel.isShowDelete = sosContact.isShowDelete();
                    viewModel.contactsList.add(sosContact);
                    binding.llSelectAll.setVisibility(View.GONE);
                    isSos = true;
                }
            }
            //搜索fragment
            mSearchFragment = (SearchFragment) getSupportFragmentManager().findFragmentById(R.id.picker_search_fragment);

            IndexableLayout indexableLayout = findViewById(R.id.indexableLayouts);
            indexableLayout.setLayoutManager(new LinearLayoutManager(this));

            // Pinyin is configured with the city dictionary before the adapter is created and
            // given any data.
            Pinyin.init(Pinyin.newConfig().with(CnCityDict.getInstance(this)));

            indexableLayout.setCompareMode(0);

            adapter = new EditContactsViewModel.SelectContactsAdapter(this);
            indexableLayout.setAdapter(adapter);

            indexableLayout.setOverlayStyle_Center();

            mSearchView = (SearchView) findViewById(R.id.picker_searchviews);
            initSearch();

            // Each handled step resets the LiveData to null, so an observer attached later does
            // not act on the same value again. The null check skips those cleared values.
            viewModel.state.observe(this, it -> {
                if (it == null) {
                    return;
                }
                switch (it.step) {
                    case running: {
                        // The value is cleared before the dialog is shown, so a running state only
                        // ever shows the wait dialog once.
                        viewModel.state.setValue(null);
                        defaultWaitDialog.show();
                        break;
                    }
                    case fail: {
                        defaultWaitDialog.dismiss();
                        defaultTipDialog.resetMetadata()
                                .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                                .setMessageResource(GlobalTaskManager.getErrorMessage(it.error, R.string.base_wait_tip_dialog_error))
                                .show();
                        viewModel.state.setValue(null);
                        break;
                    }
                    case success: {
                        defaultWaitDialog.dismiss();
                        viewModel.state.setValue(null);
                        break;
                    }
                }
            });

            // Handles the outcome of editing. FINISH returns SOS mode's first contact under the
            // SOS key, or else the whole contactsList under the same key the caller used to pass
            // it in.
            viewModel.editContactsState.observe(this, it -> {
                if (it == null) {
                    return;
                }
                switch (it) {
                    case FINISH: {
                        mSearchView.clearFocus();
                        Intent data = new Intent();
                        if (isSos){
                            data.putExtra(SosTelephoneActivity.BUNDLE_KEY_SOS_CONTACT, viewModel.contactsList.get(0));
                        }else{
                            data.putParcelableArrayListExtra("BUNDLE_KEY_CONTACT", viewModel.contactsList);
                        }
                        setResult(RESULT_OK, data);
                        finish();
                        // The value is reset after finish() so the same state is not handled
                        // twice.
                        viewModel.editContactsState.setValue(null);
                        break;
                    }
                    case PhoneEmpty: {
                        viewModel.editContactsState.setValue(null);
                        defaultTipDialog.resetMetadata()
                                .setMessageResource(R.string.device_ui_module_contacts_edit_phone_empty)
                                .show();
                        break;
                    }
                    case LimitCount: {
                        viewModel.editContactsState.setValue(null);
                        defaultTipDialog.resetMetadata()
                                .setMessage(ResourceUtils.getString(R.string.device_ui_module_contacts_edit_limit_count_two, "" + maxContacts))
                                .show();
                        break;
                    }
                }
            });

            // The wait dialog stays up until doAfterBindData posts success, or until a load or
            // indexing error posts fail.
            defaultWaitDialog.show();

            // Contacts arrive on the main thread. setDatas with a callback runs the indexing, and
            // onFinished passes the indexed wrappers on. Exceptions from setDatas and errors from
            // the stream both end in a fail state, which dismisses the dialog and shows an error
            // tip.
            viewModel.getAllContacts(this).observeOn(AndroidSchedulers.mainThread()).subscribe(contactsList1 -> {
                try {
                    adapter.setDatas(contactsList1, new IndexableAdapter.IndexCallback<ContactsBean>() {
                        @Override
                        public void onFinished(List<EntityWrapper<ContactsBean>> datas) {
                            doAfterBindData(contactsList1, datas);
                        }
                    });
                } catch (Exception e) {
                    DeviceLogger.info("EditContactsActivity getAllContacts setDatas ", e);
                    viewModel.state.setValue(ProcessUiState.fail(e));
                }
            }, throwable -> {
                viewModel.state.setValue(ProcessUiState.fail(throwable));
                DeviceLogger.info("EditContactsActivity getAllContacts onCreate ", throwable);
            }, () -> {
            });

            // A row tap first asks the view model for a count, which is compared with maxContacts.
            // Only a tap that would check a row is limited: with maxContacts 80 and a count of 81,
            // the bean stays unchecked and LimitCount is posted.
            adapter.setOnEventClickListener(bean -> {
                viewModel.getSelectContent(bean).observeOn(AndroidSchedulers.mainThread()).subscribe(maxSelectNumber -> {
                    DeviceLogger.info("setOnEventClickListener===activity");
                    boolean isChecked = bean.isChecked();
                    // isChecked now holds the state the tap should apply, which is the opposite of
                    // the bean's current flag.
                    isChecked = !isChecked;
                    List<ContactsBean> contactsBeans = viewModel.contactsData;

                    if (!bean.isChecked() && maxSelectNumber > maxContacts) {
                        bean.setChecked(false);
                        viewModel.editContactsState.setValue(EditContactsViewModel.EditContacts.LimitCount);
                    } else {

                        // For a row whose name differs from its note, the bean is toggled first.
                        // Then any unchecked contact with the same name and phone and a non-empty
                        // id makes isCheckedAll false. Every contact whose note equals this bean's
                        // name, with the same phone, then takes that value, so such entries end up
                        // checked only when all matching members are checked.
                        if (!bean.getName().equals(bean.getNote())) {
                            bean.setChecked(isChecked);
                            boolean isCheckedAll = true;
                            for (ContactsBean contactsBean : contactsBeans) {
                                if (contactsBean.getName().equals(bean.getName()) && !contactsBean.getId().isEmpty() && !contactsBean.isChecked() && contactsBean.getPhone().equals(bean.getPhone())) {
                                    isCheckedAll = false;
                                    break;
                                }
                            }

                            for (ContactsBean contactsBean : contactsBeans) {
                                if (bean.getName().equals(contactsBean.getNote()) && contactsBean.getPhone().equals(bean.getPhone())) {
                                    contactsBean.setChecked(isCheckedAll);
                                }
                            }
                        } else {
                            // With an empty id, matching is by name and phone only. With an id,
                            // matching also needs the same id, so different ids sharing a name and
                            // phone are left alone.
                            if (bean.getId().isEmpty()) {
                                for (ContactsBean contactsBean : contactsBeans) {
                                    if (contactsBean.getName().equals(bean.getName()) && contactsBean.getPhone().equals(bean.getPhone())) {
                                        contactsBean.setChecked(isChecked);
                                    }
                                }
                            } else {
                                for (ContactsBean contactsBean : contactsBeans) {
                                    if (bean.getId().equals(contactsBean.getId()) && bean.getName().equals(contactsBean.getName()) && contactsBean.getPhone().equals(bean.getPhone())) {
                                        contactsBean.setChecked(isChecked);
                                    }
                                }
                            }
                        }
                    }
                    // After any tap, whether accepted or refused, the list is redrawn, the
                    // changed-selection icon is recomputed and the select-all indicator is
                    // refreshed.
                    adapter.notifyDataSetChanged();
                    viewModel.selectIcon.set(isSelectIcon());
                    refreshSelectAllStatus();
                });
            });

            // After a selection in the search fragment, the main list is redrawn and the
            // changed-selection icon is recomputed.
            mSearchFragment.setOnEventClickListener(list -> {
                adapter.notifyDataSetChanged();
                viewModel.selectIcon.set(isSelectIcon());
            });

            // The save runs through ThrottledClickListener, so rapid repeated taps on done are
            // throttled.
            binding.appBar.setOnDoneClickListener(new ThrottledClickListener(view -> {
                viewModel.saveData();
            }));

            binding.llSelectAll.setOnClickListener(v -> onSelectAllClickListener());

            // Recomputes the limit for each emitted device, but only when it is non-null and has
            // the contact feature. For example, an HR02_AB device whose extracted version is
            // "1.0.0" gets 20, while SOS mode always gets 1.
            DeviceConnectManager.getConnectDeviceLiveData().observe(this, connectDevice -> {
                if (connectDevice != null && DeviceDifferenceManager.hasContactFeature()) {
                    String extracted = FirmwareVersionUtils.extractV(connectDevice.firmwareVersion);

                    if (isSos){//sos 仅支持一个联系人
                        maxContacts = 1;
                    }else{
                        maxContacts = DeviceDifferenceManager.hasQJSFeature() ? 150 : 80;

                        if (DeviceDifferenceManager.isHR02_AB() && extracted.equals("1.0.0")) {
                            maxContacts = 20;
                        }
                    }

                    Logger.Companion.info("[Contacts] connectDevice" + connectDevice + ",isHR02_AB:" + DeviceDifferenceManager.isHR02_AB() + ",version:" + extracted +",maxContacts:"+maxContacts);
                }
            });
        } catch (Exception e) {
            Logger.Companion.error(e);
        }
    }

    //按索引列表顺序排序联系人并绑定数据
    private void doAfterBindData(List<ContactsBean> allContacts, List<EntityWrapper<ContactsBean>> datas) {
        // The index of each wrapper's position minus the headers seen so far is stored on every
        // matching contact. For wrappers [header, c1, c2, header, c3], c1 gets 0, c2 gets 1 and c3
        // gets 4−2=2.
        entityWrapperList.clear();
        entityWrapperList.addAll(datas);
        int size = entityWrapperList.size();
        int allContactsSize = allContacts.size();
        int headerNum = 0;
        for (int i = 0; i < size; i++) {
            ContactsBean data = entityWrapperList.get(i).getData();
            if (data != null) {
                String nameTemp = data.getName();
                String phoneTemp = data.getPhone();
                String idTemp = data.getId();

                // Contacts with an empty name, phone or id are not matched here and keep their
                // previous index.
                if (!TextUtils.isEmpty(nameTemp) && !TextUtils.isEmpty(phoneTemp) && !TextUtils.isEmpty(idTemp)) {
                    for (int j = 0; j < allContactsSize; j++) {
                        ContactsBean contactsBean = allContacts.get(j);
                        String name = contactsBean.getName();
                        String id = contactsBean.getId();
                        String phone = contactsBean.getPhone();


                        if (nameTemp.equals(name) && idTemp.equals(id) && phoneTemp.equals(phone)) {
                            contactsBean.setIndex(Math.max(i - headerNum, 0));
                        }
                    }

                }
            } else {
                // Counting headers keeps the stored indexes dense across section breaks, and
                // Math.max keeps them from going negative.
                headerNum += 1;
            }
        }
        // An ascending sort by index puts allContacts into the same order as the indexed list.
        Collections.sort(allContacts, new Comparator<ContactsBean>() {
            @Override
            public int compare(ContactsBean o1, ContactsBean o2) {
                return o1.getIndex() - o2.getIndex();
            }
        });

        // The sorted list is now shared by the adapter, viewModel.contactsData and the search
        // fragment, so a checked flag changed through any of them shows up in the others.
        adapter.setDatas(allContacts);
        viewModel.contactsData = allContacts;

        viewModel.state.setValue(ProcessUiState.success());

        mSearchFragment.bindData(allContacts, this);

        refreshSelectAllStatus();
    }


    //判断当前选择是否与原有联系人列表不同
    private boolean isSelectIcon() {
        // Returns true when the current checked state differs from the initial contactsList. A
        // loaded contact matched by id, name and phone whose checked flag differs returns true at
        // once.
        try {
            EditContactsViewModel viewModel = getAc().getViewModel();
            List<ContactsBean> contactsData = viewModel.contactsData;
            List<ContactsBean> contactsList1 = viewModel.contactsList;
            List<ContactsBean> contactsList = new ArrayList<>();
            List<ContactsBean> isShowContactsList = new ArrayList<>();
            contactsList.addAll(contactsList1);
            // Only the first entry with a null id is marked as accounted for, because of the
            // break.
            for (ContactsBean contactsBean : contactsList1) {
                if (contactsBean.getId() == null) {
                    isShowContactsList.add(contactsBean);
                    break;
                }
            }
            for (ContactsBean contactsData1 : contactsData) {
                for (ContactsBean contactsBean : contactsList1) {
                    if (contactsBean.getId() == null) continue;
                    if (contactsBean.getId().equals(contactsData1.getId()) && contactsBean.getName().equals(contactsData1.getName()) && contactsBean.getPhone().equals(contactsData1.getPhone())) {
                        isShowContactsList.add(contactsBean);
                        if (contactsBean.isChecked() != contactsData1.isChecked()) {
                            return true;
                        }
                    }
                }

            }
            // Any initial entry with no loaded match left after removal counts as a change.
            contactsList.removeAll(isShowContactsList);
            if (contactsList.size() > 0) {
                return true;
            }

            // The count starts at 1. With 3 initial entries and 2 checked loaded contacts the
            // count is 3, so no change is reported.
            int index = 1;
            for (ContactsBean contactsData1 : contactsData) {
                if (contactsData1.isChecked()) {
                    ++index;
                }
            }
            int size = contactsList1.size();
            return index != size;
        } catch (Exception e) {
            // Any exception is logged and treated as no change.
            Logger.Companion.error(e);
        }
        return false;
    }

    private void initSearch() {
        try {
            // The search fragment starts hidden, so the indexed list is what shows first.
            getSupportFragmentManager().beginTransaction().hide(mSearchFragment).commit();
            mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    if (mSearchFragment != null) {
                        mSearchFragment.bindSubmitQueryText(query);
                        mSearchView.clearFocus();
                    }
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {

                    // A query that is blank after trimming hides the fragment again and refreshes
                    // the main list, the select-all indicator and the changed-selection icon to
                    // reflect picks made while searching.
                    if (newText.trim().length() > 0) {
                        if (mSearchFragment.isHidden()) {
                            getSupportFragmentManager().beginTransaction().show(mSearchFragment).commit();
                        }
                        mSearchFragment.bindQueryText(newText);
                    } else {
                        if (!mSearchFragment.isHidden()) {
                            getSupportFragmentManager().beginTransaction().hide(mSearchFragment).commit();
                        }
                        adapter.notifyDataSetChanged();
                        refreshSelectAllStatus();
                        viewModel.selectIcon.set(isSelectIcon());
                    }
                    // Returning false leaves the SearchView's default handling in place.
                    return false;
                }

            });
        } catch (Exception e) {
            Logger.Companion.error(e);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static flag stops a later launch that has no extras from inheriting SOS
        // mode.
        isSos = false;
    }

    public void setSelectStatusByFragment(int selectStatus) {

        // Sets the select-all indicator image directly from the given drawable resource id.
        binding.ivSelectStatus.setImageResource(selectStatus);
    }

    /**
     * 全选时取消全部选择，否则选中联系人直至上限
     */
    private void onSelectAllClickListener() {
        // While search is hidden, a click when the selected count equals the maximum clears every
        // checked flag. Otherwise it checks more contacts up to the maximum and warns if more
        // contacts are loaded than maxContacts. While search is shown, the fragment handles the
        // click.
        int maxSize;
        int selectNumber;
        if (mSearchFragment == null || mSearchFragment.isHidden()) {
            maxSize = getMaxSize();
            selectNumber = getSelectNumber();
            DeviceLogger.info("onSelectAllClickListener==selectNumber==" + selectNumber);
            DeviceLogger.info("onSelectAllClickListener==selectNumber==" + maxSize);
            if (selectNumber == maxSize) {
                selectContacts(0, selectNumber);

                binding.ivSelectStatus.setImageResource(R.drawable.photo_select_status_none);
            } else {
                selectContacts(maxSize, selectNumber);

                binding.ivSelectStatus.setImageResource(R.drawable.photo_select_status_all);
                if (viewModel.contactsData.size() > maxContacts) {
                    defaultTipDialog.resetMetadata()
                            .setMessage(ResourceUtils.getString(R.string.device_ui_module_contacts_edit_limit_count_two, "" + maxContacts))
                            .show();
                }
            }
            adapter.notifyDataSetChanged();
        } else {
            mSearchFragment.changeSelectStatus();
        }
        viewModel.selectIcon.set(isSelectIcon());
    }

    /**
     * Checks unchecked contacts in list order until size − maxCount have been added. For example,
     * with a maximum of 80 and 30 already selected, 50 more are checked. A size of 0 clears every
     * flag instead.
     */
    private void selectContacts(int size, int maxCount) {
        List<ContactsBean> contactsData = viewModel.contactsData;
        int j = 0;
        if (size == 0) {
            for (int i = 0, len = contactsData.size(); i < len; i++) {
                contactsData.get(i).setChecked(false);
            }
        } else {
            for (int i = 0, len = contactsData.size(); i < len; i++) {
                ContactsBean bean = contactsData.get(i);
                if (!bean.isChecked()) {
                    bean.setChecked(true);
                    j++;
                }
                if (j == size - maxCount) {
                    return;
                }
            }
        }

    }

    private int getMaxSize() {
        int contactCount = viewModel.contactsData.size();

        // Caps the maximum at the number of loaded contacts. With a limit of 80 and 35 contacts,
        // the maximum is 35.
        int allNumber = Math.min(maxContacts, contactCount);
        DeviceLogger.info("Contacts=EditContactsActivity==getMaxSize==" + allNumber);
        return allNumber;
    }

    private int getSelectNumber() {
        // Counts only checked contacts with a non-empty id.
        List<ContactsBean> contactsData = viewModel.contactsData;
        int j = 0;
        for (int i = 0, len = contactsData.size(); i < len; i++) {
            ContactsBean contactsBean = contactsData.get(i);
            if (contactsBean.isChecked() && !contactsBean.getId().isEmpty()) {
                j++;
            }
        }
        DeviceLogger.info("Contacts=EditContactsActivity==getSelectNumber==" + j);
        return j;
    }

    private void refreshSelectAllStatus() {
        int maxSize = getMaxSize();
        int selectNumber = getSelectNumber();
        refreshSelectAllStatus(maxSize, selectNumber);
    }

    public void refreshSelectAllStatus(int maxSize, int selectNumber) {
        // A nonzero count equal to the maximum shows the all icon, zero shows none, and anything
        // else shows half. With no contacts at all, both values are 0 and none is shown.
        if (selectNumber == maxSize && selectNumber != 0) {
            binding.ivSelectStatus.setImageResource(R.drawable.photo_select_status_all);
        } else if (selectNumber == 0) {
            binding.ivSelectStatus.setImageResource(R.drawable.photo_select_status_none);
        } else {
            binding.ivSelectStatus.setImageResource(R.drawable.photo_select_status_half);
        }
    }

}
