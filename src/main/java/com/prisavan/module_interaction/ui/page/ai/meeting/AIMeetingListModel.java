/*
 * Holds the meeting list and handles taps on it in two modes. In normal mode clickItem opens the
 * detail screen for the tapped AiMeeting. Once deletable is set, the same tap goes through
 * deleteItem, which asks for confirmation, and then confirmDelete, which removes that one row and
 * posts the outcome on state. initData fills the list from the local database for the logged-in
 * user and the bound device, with the query on the io scheduler and results applied on the main
 * thread.
 */
package com.prisavan.module_interaction.ui.page.ai.meeting;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.app.XConstants;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_interaction.ui.base.AlertDialogSingle;
import com.prisavan.module_service.bean.AiMeeting;
import com.prisavan.module_service.core.MyObservableArrayList;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.db.DatabaseManager;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.SDKInvokeException;
import com.prisavan.module_service.util.DateUtils;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.ResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class
AIMeetingListModel extends MyBaseViewModel {
    /**
     * Used as the context for the confirm dialog and for starting the detail screen, so it has to
     * be the hosting activity.
     */
    public FragmentActivity mActivity;
    public final MutableLiveData<ProcessUiState<?>> state = new MutableLiveData<>();
    public final MyObservableArrayList<AiMeeting> mettingItems = new MyObservableArrayList<>();
    /**
     * Delete-mode flag. It starts off and is turned on by the list activity's first app bar
     * action.
     */
    public final ObservableBoolean deletable=new ObservableBoolean(false);
    /**
     * Binds each row to item_meeting, with the AiMeeting as item and this model as vm.
     */
    public final ItemBinding<AiMeeting> worldClockItemItemBinding = ItemBinding.<AiMeeting>of(BR.item, R.layout.item_meeting)
            .bindExtra(BR.vm, this);

    public AIMeetingListModel(FragmentActivity activity, Application application) {
        super(application);
        this.mActivity = activity;
        initData();
    }

    public void initData() {
        DatabaseManager.database().aiMeetingLocal().select(SecurityContextHolder.getUser().id, SecurityContextHolder.getUser().userInfoId, DeviceBindManager.getBindDevice().getDeviceId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((items) -> {
                    // Replaces the whole list, so repeated loads from onResume and after a
                    // deletion do not stack rows. On error the old rows stay.
                    mettingItems.clearAndAddAll(items);
                    DeviceLogger.info("【AIMeetingListModel】"+" success" + items.toString());
                }, (throwable) -> {
                    DeviceLogger.error("【AIMeetingListModel】"+" error", throwable);
                });
    }

    public void clickItem(AiMeeting aiMeeting) {
        // In delete mode the tap never navigates. The dialog is shown instead and deletable stays
        // on, so every later tap also asks to delete.
        if (deletable.get()){
            deleteItem(aiMeeting);
            return;
        }
        DeviceLogger.info("【healthDataAnalysisCompleted】"+" success9999999" + aiMeeting.toString());
        // newIntent receives the tapped AiMeeting, and the detail screen is started from
        // mActivity.
        mActivity.startActivity(AIMeetingDetailActivity.newIntent(mActivity,aiMeeting));
    }


    public void deleteItem(AiMeeting aiMeeting) {
        // Cancel does nothing, so the row and delete mode stay as they were. Only the positive
        // button leads to confirmDelete.
        DialogSupport.ConfirmDialog(mActivity, DialogSupport.AlertDialogType.DELETE)
                .setContentResource(R.string.device_ui_module_meeting_tip2)
                .setNegativeButtonTextResource(R.string.device_ui_module_list_container_dialog_delete_no, new AlertDialogSingle.OnCancelListener() {
                    @Override
                    public void onCancel() {
                    }
                })
                .setPositiveButtonTextResource(R.string.device_ui_module_music_delete, dialog -> {
                     confirmDelete(aiMeeting);
                }).show();

    }

    public void confirmDelete(AiMeeting aiMeeting) {
        // Deletes only this row, not every flagged one. Success and failure both land on state,
        // where the list activity either reloads or shows the error built from
        // SDKInvokeException(124).
        DatabaseManager.database().aiMeetingLocal().delete(aiMeeting)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    state.setValue(ProcessUiState.success());
                    DeviceLogger.info("【AIMeetingEditModel】"+" confirmDelete success");
                }, (throwable) -> {
                    state.setValue(ProcessUiState.fail(new SDKInvokeException(124)));
                    DeviceLogger.error("【AIMeetingEditModel】"+" "+ " confirmDelete error", throwable);
                });
    }

    /**
     * Same label rule as the edit model: today's timestamps get the localized today text, and
     * others get yyyy-MM-dd with an English locale. Each is followed by a space and the
     * hour-minute text.
     */
    public String formatDate_MM_HH_mm(Long date) {
        Date dateTime = new Date(date);
        StringBuffer mStringBuffer = new StringBuffer();
        String mScheduleDate = DateUtils.formatDate_yyyy_MM_dd(dateTime);
        String today = DateUtils.formatDate_yyyy_MM_dd(new Date());
        boolean isToday = mScheduleDate.equals(today);
        if(isToday){
            mStringBuffer.append(ResourceUtils.getString(R.string.app_main_workouts_date_today));
        }else{
            SimpleDateFormat mYearMonthDayRowFormat=new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            mStringBuffer.append(mYearMonthDayRowFormat.format(dateTime));
        }
        mStringBuffer.append(" ").append(DateUtils.formatDateHHmm(dateTime));
        return mStringBuffer.toString();
    }

    public void finishActivity(){
        // Only leaves delete mode. No activity is closed here, so the next tap opens the detail
        // screen again.
        deletable.set(false);
    }

}
