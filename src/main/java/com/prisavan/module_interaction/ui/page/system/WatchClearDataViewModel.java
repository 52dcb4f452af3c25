/*
 * Clears stored data in two steps for WatchClearDataActivity: local period data first, then the
 * device's data through an asynchronous call whose outcome goes both to processState and to
 * EventBus subscribers.
 */
package com.prisavan.module_interaction.ui.page.system;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_interaction.ui.page.menstrual.HomeMenstrualPresenter;
import com.prisavan.module_service.device_manager.DeviceManager;
import com.prisavan.module_service.device_manager.PhysiologicalPeriodManager;
import com.prisavan.module_service.util.CodeWrapper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class WatchClearDataViewModel extends MyBaseViewModel {

    public final MutableLiveData<ProcessUiState<?>> processState = new MutableLiveData<ProcessUiState<?>>();

    public WatchClearDataViewModel(Application application) {
        super(application);
    }

    /**
     * Must be called on the main thread. The local clear runs synchronously before the device call
     * starts and is not undone if that call fails. On success the view state is set before the two
     * events are posted; on failure only ClearDataEvent.FAIL is posted, with no refresh event.
     */
    public void delete() {
        processState.setValue(ProcessUiState.running().withMayFast(false));
        PhysiologicalPeriodManager.getInstance().clearData();
        CodeWrapper.speedLimit(false, DeviceManager.cleanData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    processState.setValue(ProcessUiState.success());
                    EventBus.getDefault().post(ClearDataEvent.CLEAR_DATA_SUCCESS);
                    EventBus.getDefault().post(new HomeMenstrualPresenter.RefreshEvent());
                }, (Throwable error) -> {
                    processState.setValue(ProcessUiState.fail(error));
                    EventBus.getDefault().post(ClearDataEvent.FAIL);
                });
    }

}
