/*
 * Shows the watch display timeout and saves the value chosen in the layout to the device. Once
 * setWatchWidgetContainerViewModel receives a DISPLAY_TIMEOUT view model, it loads the cached
 * value and then a refreshed one on an IO thread, mapping each value onto the allowed choices
 * before display and reporting progress through loadState. The layout sends new choices through
 * onChangeValueCommand, which updates the shown value at once and reports the save through
 * saveState.
 */
package com.prisavan.module_interaction.ui.page.widget_container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.ObservableInt;

import com.prisavan.module_interaction.databinding.ViewWidgetWatchDisplayTimeoutBinding;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_service.device_manager.DeviceManager;
import com.prisavan.module_service.util.CodeWrapper;
import com.prisavan.module_service.util.ProcessSpeedUtil;
import com.prisavan.module_service.util.ThresholdUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class WatchDisplayTimeoutWidget extends FrameLayout {

    /**
     * Allowed choices given to ThresholdUtils.upperLimit whenever a loaded value is displayed.
     */
    private static int[] DURATION_LIMIT_ARR = new int[]{5, 10, 15, 30, 45, 60, 65535};

    private ViewWidgetWatchDisplayTimeoutBinding binding;

    private WatchWidgetContainerViewModel viewModel;

    /**
     * Value bound to the layout as the current choice.
     */
    private ObservableInt currentValue = new ObservableInt();

    /**
     * Called by the layout with the chosen value. The choice is shown at once and saved unchanged
     * to the device; on failure saveState reports it, but the shown value is not reverted. The
     * view model must already be set.
     */
    private BindingCommand<Integer> onChangeValueCommand = new BindingCommand<>(value -> {
        currentValue.set(value);

        boolean mayFast = ProcessSpeedUtil.mayFast();
        viewModel.saveState.setValue(ProcessUiState.running().withMayFast(mayFast));

        CodeWrapper.speedLimit(mayFast, DeviceManager.saveDeviceIntegerProperty(DeviceManager.DeviceIntegerProperty.DISPLAY_TIMEOUT, value))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    viewModel.saveState.setValue(ProcessUiState.success());
                }, throwable -> {
                    viewModel.saveState.setValue(ProcessUiState.fail(throwable));
                });
    });

    public WatchDisplayTimeoutWidget(Context context) {
        super(context);
        initView(context, null);
    }

    public WatchDisplayTimeoutWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * Inflates the layout attached to this frame and gives it the bound value and the change
     * command; attrs is not read.
     */
    private void initView(Context context, AttributeSet attrs) {
        binding = ViewWidgetWatchDisplayTimeoutBinding.inflate(LayoutInflater.from(context), this, true);

        binding.setCurrentValue(currentValue);

        binding.setOnChangeValueCommand(onChangeValueCommand);
    }

    /**
     * Stores the view model and loads only for the DISPLAY_TIMEOUT type; for any other type
     * nothing is read.
     */
    public void setWatchWidgetContainerViewModel(WatchWidgetContainerViewModel viewModel) {
        this.viewModel = viewModel;

        if (WatchWidgetType.DISPLAY_TIMEOUT != this.viewModel.watchWidgetType) {
            return;
        }

        boolean mayFast = ProcessSpeedUtil.mayFast();
        this.viewModel.loadState.setValue(ProcessUiState.running().withMayFast(mayFast));

        // Emit the cached value first, then the value refreshed from the device
        CodeWrapper.speedLimit(mayFast, Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
            try {
                // A cached value, if present, is shown at once, before the slower device refresh.
                Integer value = DeviceManager.getCachedDeviceIntegerProperty(DeviceManager.DeviceIntegerProperty.DISPLAY_TIMEOUT).blockingGet();

                if (value != null) {
                    emitter.onNext(value);
                }

                // Blocks the IO thread until the refresh ends; a thrown error goes to onError and
                // ends the stream.
                DeviceManager.refreshDeviceIntegerProperty(DeviceManager.DeviceIntegerProperty.DISPLAY_TIMEOUT).blockingAwait();

                value = DeviceManager.getCachedDeviceIntegerProperty(DeviceManager.DeviceIntegerProperty.DISPLAY_TIMEOUT).blockingGet();

                if (value != null) {
                    emitter.onNext(value);
                }

                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribe(integer -> {
                    // The shown value is the loaded value passed through ThresholdUtils.upperLimit
                    // with the allowed choices, not the raw device value.
                    currentValue.set(ThresholdUtils.upperLimit(integer, DURATION_LIMIT_ARR));
                }, throwable -> {
                    // Errors are delayed on the main thread, so a value already emitted is
                    // displayed before this failure.
                    this.viewModel.loadState.setValue(ProcessUiState.fail(throwable));
                }, () -> {
                    // Sent after both reads; the activity then dismisses its wait dialog and
                    // clears loadState.
                    this.viewModel.loadState.setValue(ProcessUiState.success());
                });
    }
}
