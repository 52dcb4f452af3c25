/*
 * Holds the meeting rows for the bulk-delete screen and carries out the deletion. The constructor
 * loads every AiMeeting stored for the current user, user info and bound device into mettingItems.
 * clickItem flips a row's uploaded flag as its selection mark, and confirmDelete removes all
 * flagged rows in one database call, then reports the outcome through state for the activity.
 * Database work runs on the RxJava io scheduler and results are applied on the main thread, so the
 * observable list and the LiveData are only changed there.
 */
package com.prisavan.module_interaction.ui.page.ai.meeting;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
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
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class
AIMeetingEditModel extends MyBaseViewModel {
    public Activity mActivity;
    public final MutableLiveData<ProcessUiState<?>> state = new MutableLiveData<>();
    public final MyObservableArrayList<AiMeeting> mettingItems = new MyObservableArrayList<>();
    /**
     * Binds each AiMeeting to the item variable of item_meeting_edit and also gives every row this
     * model as vm.
     */
    public final ItemBinding<AiMeeting> worldClockItemItemBinding = ItemBinding.<AiMeeting>of(BR.item, R.layout.item_meeting_edit)
            .bindExtra(BR.vm, this);

    public AIMeetingEditModel( Activity activity, Application application) {
        super(application);
        this.mActivity = activity;
        initData();
    }

    public void initData() {
        // The query keys are read from the logged-in user and the bound device at call time.
        // clearAndAddAll replaces the whole list, so reloading never stacks rows. On error the
        // list is left as it was and only a log entry is written.
        DatabaseManager.database().aiMeetingLocal().select(SecurityContextHolder.getUser().id, SecurityContextHolder.getUser().userInfoId, DeviceBindManager.getBindDevice().getDeviceId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((items) -> {
                    mettingItems.clearAndAddAll(items);
                    DeviceLogger.info("【AIMeetingEditModel】"+" success" + items.toString());
                }, (throwable) -> {
                    DeviceLogger.error("【AIMeetingEditModel】"+" error", throwable);
                });
    }

    public void clickItem(AiMeeting aiMeeting) {
        DeviceLogger.info("【AIMeetingEditModel】"+" success9999999" + aiMeeting.toString());
        for (int i = 0; i < mettingItems.size(); i++) {
            // Rows are matched by id, not by reference. The flag is flipped on the passed object,
            // which is then stored at the matching index so the list sees a replacement there. If
            // two rows share an id, the flag flips once per match.
            if (aiMeeting.id == mettingItems.get(i).id) {
                aiMeeting.uploaded = !aiMeeting.uploaded;
                mettingItems.set(i, aiMeeting);
            }
        }
    }

    public void confirmDelete() {
        List<AiMeeting> list = new ArrayList<>();
        for (int i = 0; i < mettingItems.size(); i++) {
            if (mettingItems.get(i).uploaded) {
                list.add(mettingItems.get(i));
            }
        }
        // All flagged rows go into a single delete call. A failure posts a fail state wrapping
        // SDKInvokeException(124), which the activity hands to getErrorMessage.
        DatabaseManager.database().aiMeetingLocal().delete(list)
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
     * Builds a label for a millisecond timestamp. If its DateUtils day string equals today's, the
     * localized today text is used; otherwise the day is written as yyyy-MM-dd with an English
     * locale. A space and the DateUtils hour-minute text follow, so a timestamp from today gives
     * the today text, a space, then its time. A null date throws when it is unboxed.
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
}
