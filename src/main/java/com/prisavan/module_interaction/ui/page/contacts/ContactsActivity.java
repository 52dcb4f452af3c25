/*
 * Shows the cached contact list for the connected device, lets the user add, edit and delete
 * entries, and sends the list to the device. The activity and ContactsViewModel work on one shared
 * ArrayList, viewModel.contactsList, which is also handed to ContactsAdapter and
 * MyItemTouchCallback. Adding goes through a contacts permission request to EditContactsActivity,
 * which gets a parcelled copy of the list; onActivityResult then replaces the shared list's
 * contents. Syncing calls uploadContacts, whose progress on installState drives the wait and tip
 * dialogs. onPause stores a blank placeholder entry when the list is empty.
 */
package com.prisavan.module_interaction.ui.page.contacts;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.app.XConstants;
import com.prisavan.module_interaction.databinding.ActivityContactsBinding;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.util.NewPermissionUtils;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.device_manager.DeviceManager;
import com.prisavan.module_service.util.DeviceCacheUtils;
import com.prisavan.module_service.util.DeviceLogger;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.ui.dialog.AlertDialog;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import org.json.JSONArray;

public class ContactsActivity extends MyBaseActivity<BMAC<ActivityContactsBinding, ContactsViewModel>> {

    /**
     * Identifies results from EditContactsActivity in onActivityResult; any other request code is
     * ignored there.
     */
    public static final int REQUEST_CODE_CONTACT = 0x0691;
    /**
     * Kept as a field so onActivityResult can refresh the list, which is why that code checks it
     * for null before use.
     */
    private ContactsAdapter mAdapter;

    @Override
    protected BMAC<ActivityContactsBinding, ContactsViewModel> newAC() {
        return new BMAC<>(this, R.layout.activity_contacts, null, this, () -> new ContactsViewModel(getApplication()), BR.vm);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final ContactsViewModel viewModel = getAc().getViewModel();

        // Runs before the adapter is created, so the list the adapter wraps already holds the
        // cached entries when it is first drawn.
        viewModel.initData();

        final ActivityContactsBinding binding = getAc().getBinding();
        binding.appBar.setOnBackClickListener(v -> finish());
        // The edit screen opens only after the contacts permission is granted; a refusal or error
        // is only logged. The whole current list is parcelled into the intent so the edit screen
        // starts from it.
        binding.addContacts.setOnClickListener(new ThrottledClickListener(v ->
                NewPermissionUtils.requestForContacts(this).subscribe(() -> {
                    Intent intent = new Intent(this, EditContactsActivity.class);
                    intent.putParcelableArrayListExtra(ContactsViewModel.BUNDLE_KEY_CONTACT, viewModel.contactsList);
                    startActivityForResult(intent, REQUEST_CODE_CONTACT);
                }, throwable -> Logger.Companion.error(null, throwable))));
        binding.completeContacts.setOnClickListener(new ThrottledClickListener(v -> {
            // A list of at most one entry needs confirmation in a dangerous-style dialog before
            // uploading. That single entry may be only the blank placeholder from checkedContacts.
            // Longer lists upload straight away.
            if (viewModel.contactsList.size() <= 1) {
                DialogSupport.alertDialog(this, DialogSupport.AlertDialogType.DANGEROUS)
                        .setMessageResource(R.string.device_ui_module_contacts_dialog_sync_msg)
                        .setPositiveButtonTextResource(R.string.device_ui_module_contacts_dialog_sync_yes, (AlertDialog mDialog) -> {
                            mDialog.dismiss();
                            viewModel.uploadContacts();
                            // The dialog listener is a Kotlin function type, so the Java lambda
                            // must return Unit.
                            return Unit.INSTANCE;
                        })
                        .setNegativeButtonTextResource(R.string.device_ui_module_contacts_dialog_sync_cancel, DialogSupport.DEFAULT_ALERT_DIALOG_LISTENER)
                        .show();
            } else {
                viewModel.uploadContacts();
            }
        }));
        // The adapter is given the view model's own list instance. Later in-place changes to it
        // are shown through notifyDataSetChanged rather than by creating a new adapter.
        mAdapter = new ContactsAdapter(viewModel.contactsList);
        binding.rvContacts.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new ContactsAdapter.OnItemClickListener() {
            @Override
            public void onItemDeleteClick() {
                // Called when an item's delete control is used. With more than one entry, edit and
                // delete mode stay on. With one or none left, delete mode is switched off.
                if (viewModel.contactsList.size() > 1) {
                    viewModel.showEdit.set(true);
                    viewModel.showDelete.set(true);
                } else {
                    viewModel.showDelete.set(false);
                }
            }

            @Override
            public void onAddClick() {
                NewPermissionUtils.requestForContacts(ContactsActivity.this).subscribe(() -> {
                    Intent intent = new Intent(ContactsActivity.this, EditContactsActivity.class);
                    intent.putParcelableArrayListExtra(ContactsViewModel.BUNDLE_KEY_CONTACT, viewModel.contactsList);
                    startActivityForResult(intent, REQUEST_CODE_CONTACT);
                }, throwable -> Logger.Companion.error(null, throwable));
            }
        });
        binding.rvContacts.setItemAnimator(new DefaultItemAnimator());

        // The swipe helper receives the same adapter and list. It is attached to the RecyclerView
        // only while delete mode is on.
        MyItemTouchCallback callback = new MyItemTouchCallback(mAdapter, viewModel.contactsList);
        final ItemTouchHelper helper = new ItemTouchHelper(callback);

        binding.appBar.setOnAction1ClickListeners(view -> {
            // Toggling is ignored while the callback reports a swipe in progress.
            if (callback.isSwiped) {
                return;
            }
            // Delete mode cannot be entered with fewer than two entries. For example, a list
            // holding only the placeholder leaves delete mode off.
            if (viewModel.contactsList.size() < 2) {
                viewModel.showDelete.set(false);
                return;
            }
            viewModel.showComplete.set(true);
            // Flips every bean's delete flag. initData and getContactList reset all flags to
            // false, so the flags stay equal and the first item's flag gives the new mode. For
            // example, all false becomes all true, so showDelete becomes true and the helper is
            // attached.
            for (ContactsBean bean : viewModel.contactsList) {
                bean.setShowDelete(!bean.isShowDelete());
            }
            boolean isShowDelete = viewModel.contactsList.get(0).isShowDelete();
            viewModel.showDelete.set(isShowDelete);
            if (isShowDelete) {
                helper.attachToRecyclerView(binding.rvContacts);
            } else {
                helper.attachToRecyclerView(null);
            }
            mAdapter.notifyDataSetChanged();
        });
        // Any swipe-callback event marks the list as changed. This lets updateContacts persist it
        // after the next upload.
        callback.setOnItemClickListener(() -> viewModel.showComplete.set(true));
        // state carries failures from initData and updateContacts. The wait dialog is skipped when
        // the process may run fast. After a fail or success result is shown, the value is reset to
        // null. Otherwise LiveData would hand it to the next observer and show the tip again.
        viewModel.state.observe(this, state -> {
            if (state != null) {
                switch (state.step) {
                    case running:
                        if (!state.isMayFast()) {
                            defaultWaitDialog.show();
                        }
                        break;
                    case fail:
                        defaultWaitDialog.dismiss();
                        defaultTipDialog.resetMetadata()
                                .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                                .setMessageResource(GlobalTaskManager.getErrorMessage(state.error, R.string.base_wait_tip_dialog_error))
                                .show();
                        viewModel.state.setValue(null);
                        break;
                    case success:
                        defaultWaitDialog.dismiss();
                        defaultTipDialog.resetMetadata()
                                .setIconResource(XConstants.TIPS_RESOURCE_SUCCESS)
                                .setMessageResource(R.string.base_wait_tip_dialog_success)
                                .show();
                        viewModel.state.setValue(null);
                        break;
                }
            }
        });
        // installState is driven by uploadContacts. Unlike state, its running step always shows
        // the wait dialog.
        viewModel.installState.observe(this, state -> {
            if (state != null) {
                switch (state.step) {
                    case running:
                        defaultWaitDialog.show();
                        break;
                    case fail:
                        defaultWaitDialog.dismissNow();
                        defaultTipDialog.setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                                .setMessageResource(GlobalTaskManager.getErrorMessage(state.error, R.string.device_ui_module_notification_app_edit_save_fail))
                                .show();
                        getAc().getViewModel().installState.setValue(null);
                        break;
                    case success:
                        defaultWaitDialog.dismissNow();
                        defaultTipDialog.resetMetadata()
                                .setMessageResource(R.string.device_ui_module_contacts_sync_success)
                                .show();
                        // After a successful sync, delete mode ends and the swipe helper is
                        // detached. The beans' delete flags were already cleared in
                        // getContactList, so the refresh shows plain rows.
                        viewModel.showDelete.set(false);
                        helper.attachToRecyclerView(null);
                        mAdapter.notifyDataSetChanged();
                        getAc().getViewModel().installState.setValue(null);
                        break;
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stores a placeholder entry if the list was left empty, so the cache keeps at least one
        // element.
        getAc().getViewModel().checkedContacts();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an accepted result from the edit screen changes the list; a cancel leaves it as it
        // was.
        if (REQUEST_CODE_CONTACT == requestCode && RESULT_OK == resultCode) {
            if (data != null) {
                ContactsViewModel viewModel = getAc().getViewModel();
                ArrayList<ContactsBean> contactsList = data.getParcelableArrayListExtra(ContactsViewModel.BUNDLE_KEY_CONTACT);
                DeviceLogger.info("ContactsActivity == viewModel.contactsList.size()" + viewModel.contactsList.size());
                DeviceLogger.info("ContactsActivity == contactsList.size()" + contactsList.size());
                // Contents are replaced in place, so the adapter and swipe callback that hold this
                // same list see the new entries.
                viewModel.contactsList.clear();
                viewModel.contactsList.addAll(contactsList);
                // If exactly one entry came back, the edit action is hidden. Otherwise the edit
                // action is shown for a non-empty list, and showComplete is set so the next upload
                // also writes the cache.
                if (viewModel.contactsList.size() == 1 && contactsList != null && contactsList.size() == 1) {
                    viewModel.showEdit.set(false);
                    if (null != mAdapter) {
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    viewModel.showEdit.set(!contactsList.isEmpty());
                    viewModel.showComplete.set(true);
                    if (null != mAdapter) {
                        mAdapter.notifyDataSetChanged();
                    }
                }//数据是否超过一条

                // Reads the cached list on an io thread and compares it with the result on the
                // main thread. Suppose the cache still held more than one entry while the edit
                // screen returned one, for example three cached and one returned. Then the edit
                // and complete actions are shown again.
                Observable.fromCallable((Callable<List<ContactsBean>>) () -> {
                    Gson gson = new Gson();
                    return DeviceCacheUtils.getOnJSONArray(DeviceManager.CK_CONTACTS_APPS,
                            (JSONArray source) -> {
                                List<ContactsBean> Contacts = gson.fromJson(source.toString(), new TypeToken<List<ContactsBean>>() {
                                }.getType());
                                return Contacts;
                            });
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        entities -> {
                            if (entities != null && entities.size() > 1 && contactsList != null && contactsList.size() == 1) {
                                viewModel.showEdit.set(true);
                                viewModel.showComplete.set(true);
                                if (null != mAdapter) {
                                    mAdapter.notifyDataSetChanged();
                                }
                            }//第二次编辑，显示修改删除
                        },
                        throwable -> DeviceLogger.error("ContactsActivity == Error loading local contacts: " + throwable.getMessage())
                );
            }
        }
    }
}
