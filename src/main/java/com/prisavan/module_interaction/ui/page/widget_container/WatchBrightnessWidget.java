/*
 * Shows the watch brightness as a level from 1 to 5 and lets the user step it down or up, writing
 * each change to the device. Once setWatchWidgetContainerViewModel receives a BRIGHTNESS view
 * model, it loads the cached brightness and then a refreshed one on an IO thread, turning each raw
 * value into a level and reporting progress through loadState. The minus and plus buttons change
 * the level and save level times 20, reporting through saveState. The view model must be set
 * before any click, because every click path reads it.
 */
package com.prisavan.module_interaction.ui.page.widget_container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.ObservableInt;

import com.prisavan.module_interaction.databinding.ViewWidgetWatchBrightnessBinding;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.device_manager.DeviceManager;
import com.prisavan.module_service.device_manager.SDKInvokeException;
import com.prisavan.module_service.util.CodeWrapper;
import com.prisavan.module_service.util.ProcessSpeedUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WatchBrightnessWidget extends FrameLayout {

    private ViewWidgetWatchBrightnessBinding binding;

    private WatchWidgetContainerViewModel viewModel;

    /**
     * Level bound to the layout, so setting it redraws the view; it stays 0 until a loaded value
     * arrives.
     */
    private ObservableInt level = new ObservableInt();

    public WatchBrightnessWidget(Context context) {
        super(context);
        initView(context, null);
    }

    public WatchBrightnessWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * Inflates the layout attached to this frame, then hands it the bound level and the two click
     * listeners; attrs is not read.
     */
    private void initView(Context context, AttributeSet attrs) {
        binding = ViewWidgetWatchBrightnessBinding.inflate(LayoutInflater.from(context), this, true);

        binding.setLevel(level);

        binding.setOnMinusLevelClickListener(view -> {
            // With no connected device the level is left alone and saveState gets a failure
            // carrying SDKInvokeException(2), which the activity shows as an error tip.
            if (DeviceConnectManager.getConnectDevice() != null) {
                minusLevel();
            } else {
                viewModel.saveState.setValue(ProcessUiState.fail(new SDKInvokeException(2)));
            }
        });

        binding.setOnPlusLevelClickListener(view -> {
            if (DeviceConnectManager.getConnectDevice() != null) {
                plusLevel();
            } else {
                viewModel.saveState.setValue(ProcessUiState.fail(new SDKInvokeException(2)));
            }
        });
    }

    /**
     * Stores the view model and starts loading only when its type is BRIGHTNESS; for any other
     * type the widget stays idle.
     */
    public void setWatchWidgetContainerViewModel(WatchWidgetContainerViewModel viewModel) {
        this.viewModel = viewModel;

        if (WatchWidgetType.BRIGHTNESS != this.viewModel.watchWidgetType) {
            return;
        }

        // When mayFast is true the activity skips its wait dialog; the same flag is also passed to
        // CodeWrapper.speedLimit.
        boolean mayFast = ProcessSpeedUtil.mayFast();
        this.viewModel.loadState.setValue(ProcessUiState.running().withMayFast(mayFast));

        // Emit the cached value first, then the value refreshed from the device
        CodeWrapper.speedLimit(mayFast, Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
            try {
                Integer value = DeviceManager.getCachedDeviceIntegerProperty(DeviceManager.DeviceIntegerProperty.BRIGHTNESS).blockingGet();

                if (value != null) {
                    // Each emitted raw value becomes a level by integer division by 20, with no
                    // clamping: 100 gives 5, 59 gives 2 and 15 gives 0.
                    emitter.onNext(value);
                }

                // Blocks the IO thread until the device refresh finishes; if it throws, the error
                // reaches onError.
                DeviceManager.refreshDeviceIntegerProperty(DeviceManager.DeviceIntegerProperty.BRIGHTNESS).blockingAwait();

                value = DeviceManager.getCachedDeviceIntegerProperty(DeviceManager.DeviceIntegerProperty.BRIGHTNESS).blockingGet();

                if (value != null) {
                    emitter.onNext(value);
                }

                emitter.onComplete();
            } catch (Exception e) {
                // The main-thread observer delays errors, so a cached value emitted before a
                // failure is still shown before loadState turns to fail.
                emitter.onError(e);
            }
        }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribe(integer -> {
                    // Each level corresponds to 20 brightness units on the device
                    level.set(integer / 20);
                }, throwable -> {
                    this.viewModel.loadState.setValue(ProcessUiState.fail(throwable));
                }, () -> {
                    // Reached after both reads; the activity then dismisses its wait dialog and
                    // clears loadState.
                    this.viewModel.loadState.setValue(ProcessUiState.success());
                });
    }

    /**
     * Does nothing at level 1 or below, so a level of 0 from loading cannot be lowered.
     */
    private void minusLevel() {
        if (level.get() > 1) {
            level.set(level.get() - 1);

            updateDeviceBrightness();
        }
    }

    /**
     * Does nothing at level 5; for example, level 3 becomes 4 and 80 is saved.
     */
    private void plusLevel() {
        if (level.get() < 5) {
            level.set(level.get() + 1);

            updateDeviceBrightness();
        }
    }

    /**
     * Saves level times 20, so level 4 is written as 80. The on-screen level is changed before the
     * save and is not restored if the save fails.
     */
    private void updateDeviceBrightness() {
        boolean mayFast = ProcessSpeedUtil.mayFast();
        viewModel.saveState.setValue(ProcessUiState.running().withMayFast(mayFast));

        CodeWrapper.speedLimit(mayFast, DeviceManager.saveDeviceIntegerProperty(DeviceManager.DeviceIntegerProperty.BRIGHTNESS, level.get() * 20))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    viewModel.saveState.setValue(ProcessUiState.success());
                }, throwable -> {
                    viewModel.saveState.setValue(ProcessUiState.fail(throwable));
                });
    }
}
