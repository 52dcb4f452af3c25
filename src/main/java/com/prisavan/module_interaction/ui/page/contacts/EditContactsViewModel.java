/*
 * Backs a contact-picker screen. getAllContacts reads phone numbers from the device contacts
 * provider on an io thread, cleans and sorts them, and pre-checks rows that already appear in
 * contactsList. The screen keeps the rows it shows in contactsData. getSelectContent counts how
 * many rows would be selected if one more bean were picked, and saveData copies the checked rows
 * back into contactsList and signals FINISH through editContactsState. contactsList is both the
 * input that decides pre-checked rows and the output of a save, so getAllContacts reads whatever
 * the last saveData wrote, while SelectContactsAdapter draws the indexed list and forwards row
 * taps to a listener.
 */
package com.prisavan.module_interaction.ui.page.contacts;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_service.util.DeviceLogger;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import com.prisavan.module_interaction.ui.widget.indexablerv.IndexableAdapter;

public class EditContactsViewModel extends MyBaseViewModel {
    public ObservableBoolean selectIcon = new ObservableBoolean(false);

    /**
     * Carries the outcome of a save; saveData only ever posts FINISH to it.
     */
    public final MutableLiveData<EditContacts> editContactsState = new MutableLiveData<>();
    /**
     * Receives a failure wrapper when saveData throws.
     */
    public final MutableLiveData<ProcessUiState<?>> state = new MutableLiveData<>();
    /**
     * Rows shown on screen, each with its own checked flag; read by saveData and getSelectContent.
     */
    public List<ContactsBean> contactsData = new ArrayList<>();
    /**
     * Saved selection: rewritten by saveData and used by getAllContacts to decide which fresh rows
     * start checked.
     */
    public ArrayList<ContactsBean> contactsList = new ArrayList<>();
    /**
     * Copied into each saved bean's show-delete flag at save time, so changing it later does not
     * touch beans already in contactsList.
     */
    public boolean isShowDelete = false;

    public EditContactsViewModel(@NonNull Application application) {
        super(application);

    }

    public void saveData() {
        try {
            // Clearing first means contactsList holds only the current selection, never rows left
            // from an earlier save.
            contactsList.clear();
            for (ContactsBean contactsBean : contactsData) {
                // Only checked rows with a non-empty id are kept; a checked row with an empty id
                // is dropped.
                if (contactsBean.isChecked() && !contactsBean.getId().isEmpty()) {
                    // A new bean is built for each row, and isShowDelete replaces the row's own
                    // show-delete flag.
                    contactsList.add(new ContactsBean(contactsBean.getId(), contactsBean.getName(), contactsBean.getPhone(), contactsBean.getNote(), contactsBean.isChecked(), isShowDelete, contactsBean.getPinyin(), contactsBean.getIndex()));
                }
            }
            // An empty bean is always appended after the selected ones, so contactsList is never
            // empty after a save; for example, two checked rows give a list of three.
            contactsList.add(new ContactsBean());
            // LiveData.setValue must run on the main thread, so saveData has to be called from it.
            editContactsState.setValue(EditContacts.FINISH);
        } catch (Exception e) {
            state.setValue(ProcessUiState.fail(e));
        }
    }

    enum EditContacts {
        LimitCount,
        FINISH,
        PhoneEmpty
    }

    class ContactsList {
        public String id;
        public String name;
        public String note;
        public String pinyin;
        public boolean isChecked;
        public boolean isShowDelete;

        public List<ContactsBean> phone;
    }

    /**
     * item被选中数量
     */

    public Observable<Integer> getSelectContent(ContactsBean contactsBean) {
        // Emits one count on an io thread and does not call onComplete.
        return Observable.<Integer>create(e -> {
            // Starts from the rows already checked with an id, then adds what picking contactsBean
            // would add; for example, three checked rows and a bean whose name differs from its
            // note give 3 + 1 = 4.
            int i = 0;
            for (ContactsBean bean : contactsData) {
                if (bean.isChecked() && !bean.getId().isEmpty()) {
                    i++;
                }
            }
            // Name equal to note marks a row built from the phone book; such a bean adds one for
            // every unchecked entry it matches (checked ones are counted above), not a flat one.
            if (contactsBean.getName().equals(contactsBean.getNote())) {
                // Without an id, matches are unchecked entries with an id and the same name and
                // phone.
                if (contactsBean.getId().isEmpty()) {
                    for (ContactsBean bean : contactsData) {
                        if (!bean.getId().isEmpty()) {
                            if (!bean.isChecked() && bean.getName().equals(contactsBean.getName()) && bean.getPhone().equals(contactsBean.getPhone())) {
                                i++;
                            }
                        }
                    }
                } else {
                    for (ContactsBean bean : contactsData) {

                        // Matching by id as well as name and phone keeps other contacts that share
                        // a name from being counted.
                        if (contactsBean.getId().equals(bean.getId())) {
                            if (!bean.isChecked() && contactsBean.getName().equals(bean.getName()) && bean.getPhone().equals(contactsBean.getPhone())) {
                                i++;
                            }
                        }
                    }
                }
            } else {
                // A bean whose name differs from its note always counts as exactly one extra
                // selection.
                i++;
            }
            e.onNext(i);
        }).subscribeOn(Schedulers.io());
    }


    /**
     * Column order must match the PHONES_*_INDEX constants below: 0 is the display name, 1 the
     * number and 3 the contact id, while column 2 is queried but not read.
     */
    private final static String[] PHONES_PROJECTION = new String[]{
            Phone.DISPLAY_NAME, Phone.NUMBER, Photo.PHOTO_ID, Phone.CONTACT_ID};

    /**
     * 得到手机通讯录联系人信息
     **/
    public Observable<List<ContactsBean>> getAllContacts(Context context) {
        // On an io thread, emits the list and completes. On an exception it logs and calls
        // onError.
        return Observable.<List<ContactsBean>>create(e -> {
            try {
                List<ContactsBean> list = new ArrayList<>();
                // No selection, arguments or sort order are given, so every phone row of every
                // contact is read; a contact with two numbers yields two beans.
                Cursor phoneCursor = context.getContentResolver().query(Phone.CONTENT_URI, PHONES_PROJECTION,
                        null, null, null);

                if (phoneCursor != null) {
                    while (phoneCursor.moveToNext()) {
                        ContactsBean bean = new ContactsBean();
                        // Columns are read by fixed index, so the projection order must not
                        // change.
                        Long contactId = phoneCursor.getLong(PHONES_CONTACT_ID_INDEX);
                        String name = phoneCursor.getString(PHONES_DISPLAY_NAME_INDEX);
                        //得到手机号码
                        String phoneNumber = phoneCursor.getString(PHONES_NUMBER_INDEX);
                        //当手机号码为空或者电话本号码超过20或者为空时当作一个无效数据,跳过
                        if (TextUtils.isEmpty(phoneNumber) || phoneNumber.length() >= 20 || TextUtils.isEmpty(name))
                            continue;

                        // Dashes and spaces are removed so the same number written differently
                        // compares equal with saved entries.
                        bean.setPhone(phoneNumber.replace("-", "").replace(" ", ""));
                        bean.setName(name);
                        // The id is the contact id as text, so beans for one contact share an id
                        // and differ only by phone.
                        bean.setId(contactId + "");
                        // Note is set to the name; a name equal to its note is what
                        // getSelectContent and the adapter treat as a phone-book row.
                        bean.setNote(name);
                        bean.setChecked(false);
                        bean.setShowDelete(false);
                        bean.setPinyin(null);
                        list.add(bean);
                    }

                    if (phoneCursor != null) {
                        phoneCursor.close();
                    }

                    // A collator for the China locale orders names by locale rules rather than by
                    // raw char codes.
                    Collator cmp = Collator.getInstance(Locale.CHINA);

                    Collections.sort(list, new Comparator<ContactsBean>() {
                        @Override
                        public int compare(ContactsBean o1, ContactsBean o2) {
                            // Reduces the collator result to -1, 0 or 1; equal names keep their
                            // provider order because Collections.sort is stable.
                            if (cmp.compare(o1.getName(), o2.getName()) > 0) {
                                return 1;
                            } else if (cmp.compare(o1.getName(), o2.getName()) < 0) {
                                return -1;
                            } else
                                return 0;
                        }
                    });
                    // Pre-checks a fresh row when contactsList holds an entry with the same phone,
                    // name and id; entries in contactsList whose id is null are skipped.
                    for (ContactsBean contactsBean : list) {
                        if (!contactsBean.getId().isEmpty()) {
                            for (ContactsBean contee : contactsList) {
                                if (contee.getId() != null) {
                                    if (contactsBean.getPhone().equals(contee.getPhone()) && contactsBean.getName().equals(contee.getName()) && contactsBean.getId().equals(contee.getId())) {
                                        contactsBean.setChecked(true);
                                    }
                                }
                            }
                        }
                    }
                    // For each row with an empty id, every empty-id row whose note equals that
                    // row's name gets checked only if all same-named rows with an id are already
                    // checked.
                    for (ContactsBean contactsBean : list) {
                        if (contactsBean.getId().isEmpty()) {
                            // checked only when no same-named entry with an id is left unchecked
                            boolean checked = true;
                            for (ContactsBean contee : list) {
                                if (contee.getName().equals(contactsBean.getName())) {
                                    if (!contee.getId().isEmpty()) {
                                        if (!contee.isChecked()) {
                                            checked = false;
                                            break;
                                        }
                                    }
                                }
                            }
                            for (ContactsBean contee : list) {
                                if (contee.getId().isEmpty()) {
                                    if (contactsBean.getName().equals(contee.getNote())) {
                                        contee.setChecked(checked);
                                    }
                                }
                            }
                        }
                    }
                    // The list is emitted only when the cursor was non-null; a null cursor logs
                    // and completes with no list.
                    e.onNext(list);
                } else {
                    DeviceLogger.info("EditContactsViewModel getAllContacts cursor is null");
                }
            } catch (Exception ex) {
                DeviceLogger.info("EditContactsViewModel getAllContacts catch: ",ex);
                e.onError(ex);
            }
            e.onComplete();
        }).subscribeOn(Schedulers.io());
    }

    private final static int PHONES_DISPLAY_NAME_INDEX = 0;
    private final static int PHONES_NUMBER_INDEX = 1;

    private final static int PHONES_CONTACT_ID_INDEX = 3;


    /**
     * Binds ContactsBean rows into an index-titled list: title rows show the index text, content
     * rows show note, phone and a checked icon, and taps go to the listener.
     */
    public static class SelectContactsAdapter extends IndexableAdapter<ContactsBean> {
        private LayoutInflater mInflater;
        private SelectContactsAdapter.OnEventClickListener onClickListener;

        public interface OnEventClickListener {
            void onContactClick(ContactsBean bean);
        }

        /**
         * Must be set before any row is tapped, because the click handler calls it without a null
         * check.
         */
        public void setOnEventClickListener(SelectContactsAdapter.OnEventClickListener aOnClickListener) {
            onClickListener = aOnClickListener;
        }

        public SelectContactsAdapter(Context context) {
            // The inflater comes from the given context, so the layouts use that context's theme.
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
            View contactsLayout = mInflater.inflate(R.layout.item_index_select_contacts_title, parent, false);
            return new SelectContactsAdapter.IndexVH(contactsLayout);
        }

        @Override
        public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {

            View videoLayout = mInflater.inflate(R.layout.item_index_select_contacts_content, parent, false);
            return new SelectContactsAdapter.ContentVH(videoLayout);
        }

        @Override
        public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
            SelectContactsAdapter.IndexVH vh = (SelectContactsAdapter.IndexVH) holder;
            vh.tv.setText(indexTitle);
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, ContactsBean entity) {
            SelectContactsAdapter.ContentVH vh = (SelectContactsAdapter.ContentVH) holder;
            ImageView checkBox = vh.checkBox;
            ImageView iv = vh.iv;

            TextView tvName = vh.tvName;
            TextView tvPhone = vh.tvPhone;
            // The extra icon shows only for rows whose name equals their note.
            if (entity.getName().equals(entity.getNote())) {
                iv.setVisibility(View.VISIBLE);
            } else {
                iv.setVisibility(View.GONE);
            }
            // The displayed name is the note, not the name.
            tvName.setText(entity.getNote());
            tvPhone.setText(entity.getPhone());

            // The icon is reset on every bind because recycled holders keep the previous row's
            // image.
            checkBox.setImageResource(entity.isChecked() ? R.drawable.photo_select_status_all : R.drawable.photo_select_status_none);
            // The handler is set on each bind so a tap reports the entity currently in this
            // holder; the bean's checked state is not changed here.
            vh.ll.setOnClickListener(v -> {
                onClickListener.onContactClick(entity);
            });
        }


        private class IndexVH extends RecyclerView.ViewHolder {

            TextView tv;

            public IndexVH(View itemView) {
                super(itemView);
                tv = itemView.findViewById(R.id.tv_index_title);
            }
        }

        /**
         * Holds the views of one content row, looked up once when the holder is created.
         */
        private class ContentVH extends RecyclerView.ViewHolder {
            LinearLayout ll;
            ImageView checkBox;
            ImageView iv;
            TextView tvName;
            TextView tvPhone;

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
}
