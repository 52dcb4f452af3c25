/*
 * Shows one on/off switch for a watch feature (stress, SpO2, lift-wrist wake or always-on display)
 * and keeps it in step with the device. setWatchWidgetContainerViewModel picks the label and
 * device property from the view model's type, then loads the cached state and a refreshed one,
 * reporting through loadState. When the user flips the switch, the listener saves the new state
 * through saveState and puts the switch back if the save fails. Turning always-on display on first
 * needs a confirmation dialog. The value field and setDefaultSwitchViewValue let the listener tell
 * user changes from changes made in code.
 */
package com.prisavan.module_interaction.ui.page.widget_container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.device.DeviceInterceptor;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_interaction.ui.widget.DefaultSwitchView;
import com.prisavan.module_service.device_manager.DeviceManager;
import com.prisavan.module_service.util.CodeWrapper;
import com.prisavan.module_service.util.ProcessSpeedUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WatchSwitcherWidget extends FrameLayout {

    /**
     * Switch built in code and added to this frame in initView.
     */
    private DefaultSwitchView defaultSwitchView;

    private WatchWidgetContainerViewModel viewModel;

    /**
     * Last known state; null until the first load or user change. The listener compares against it
     * to skip changes it already knows.
     */
    private Boolean value;

    public WatchSwitcherWidget(Context context) {
        super(context);
        initView(context, null);
    }

    public WatchSwitcherWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * Creates the switch, attaches the listener and adds it full width; attrs is not read.
     */
    private void initView(Context context, AttributeSet attrs) {
        defaultSwitchView = new DefaultSwitchView(context);

        defaultSwitchView.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Ignore changes that only reflect the value already known
            if (value != null && value == isChecked) {
                return;
            }
            value = isChecked;

            // Maps the widget type to its device property; for any other type it stays null.
            DeviceManager.DeviceBooleanProperty deviceBooleanProperty = null;

            if (WatchWidgetType.STRESS == viewModel.watchWidgetType) {
                deviceBooleanProperty = DeviceManager.DeviceBooleanProperty.STRESS;
            } else if (WatchWidgetType.SPO2 == viewModel.watchWidgetType) {
                deviceBooleanProperty = DeviceManager.DeviceBooleanProperty.SPO2;
            } else if (WatchWidgetType.LIFT_WRIST_AWAKEN == viewModel.watchWidgetType) {
                deviceBooleanProperty = DeviceManager.DeviceBooleanProperty.LIFT_WRIST_AWAKEN;
            } else if (WatchWidgetType.ALWAYS_ON_DISPLAY == viewModel.watchWidgetType) {
                deviceBooleanProperty = DeviceManager.DeviceBooleanProperty.ALWAYS_ON_DISPLAY;
            }

            // Only turning always-on display on needs confirmation; turning it off, and every
            // other type, saves straight away in the else branch.
            if (WatchWidgetType.ALWAYS_ON_DISPLAY == viewModel.watchWidgetType && isChecked) {
                DeviceManager.DeviceBooleanProperty finalDeviceBooleanProperty = deviceBooleanProperty;
                // The switch stays off until the user confirms.
                setDefaultSwitchViewValue(false);
                // The confirmation dialog is opened on the top activity through
                // DeviceInterceptor.interceptIfNotConnect.
                DeviceInterceptor.interceptIfNotConnect(MyBaseActivity.getTopActivity(), () -> {
                    DialogSupport.ConfirmDialog(MyBaseActivity.getTopActivity(), DialogSupport.AlertDialogType.NORMAL)
                            .setTitleResource(R.string.app_main_activity_tips)
                            .setContentResource(R.string.device_ui_widget_switcherwidget_always_on_display_dialog_msg)
                            .setNegativeButtonTextResource(() -> {
                                // Cancelling keeps the switch off.
                                setDefaultSwitchViewValue(false);
                            })
                            .setPositiveButtonTextResource(() -> {
                                // The switch shows on before the save finishes; the failure
                                // handler sets it back to off.
                                setDefaultSwitchViewValue(true);
                                boolean mayFast = ProcessSpeedUtil.mayFast();
                                viewModel.saveState.setValue(ProcessUiState.running().withMayFast(mayFast));

                                CodeWrapper.speedLimit(mayFast, DeviceManager.saveDeviceBooleanProperty(finalDeviceBooleanProperty, true))
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(() -> {
                                            viewModel.saveState.setValue(ProcessUiState.success());
                                        }, throwable -> {
                                            viewModel.saveState.setValue(ProcessUiState.fail(throwable));
                                            setDefaultSwitchViewValue(false);
                                        });
                            });
                });
            } else {
                // Saves the new state at once; on failure the switch goes back to the opposite of
                // isChecked, and value is reset with it.
                boolean mayFast = ProcessSpeedUtil.mayFast();
                viewModel.saveState.setValue(ProcessUiState.running().withMayFast(mayFast));

                CodeWrapper.speedLimit(mayFast, DeviceManager.saveDeviceBooleanProperty(deviceBooleanProperty, isChecked))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(() -> {
                            viewModel.saveState.setValue(ProcessUiState.success());
                        }, throwable -> {
                            viewModel.saveState.setValue(ProcessUiState.fail(throwable));
                            setDefaultSwitchViewValue(!isChecked);
                        });
            }
        });

        addView(defaultSwitchView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Value is set before the view, so if setValue notifies the change listener, its guard finds
     * the states equal and returns without saving again.
     */
    private void setDefaultSwitchViewValue(boolean value) {
        this.value = value;
        this.defaultSwitchView.setValue(value);
    }

    /**
     * Stores the view model, sets the label for the four switch types and loads the device state;
     * for any other type it returns before loading.
     */
    public void setWatchWidgetContainerViewModel(WatchWidgetContainerViewModel viewModel) {
        this.viewModel = viewModel;

        DeviceManager.DeviceBooleanProperty deviceBooleanProperty = null;

        if (WatchWidgetType.STRESS == this.viewModel.watchWidgetType) {
            deviceBooleanProperty = DeviceManager.DeviceBooleanProperty.STRESS;
            defaultSwitchView.setCenterText(getContext().getString(R.string.device_ui_widget_switcherwidget_stress));
        } else if (WatchWidgetType.SPO2 == this.viewModel.watchWidgetType) {
            deviceBooleanProperty = DeviceManager.DeviceBooleanProperty.SPO2;
            defaultSwitchView.setCenterText(getContext().getString(R.string.device_ui_widget_switcherwidget_spo2));
        } else if (WatchWidgetType.LIFT_WRIST_AWAKEN == this.viewModel.watchWidgetType) {
            deviceBooleanProperty = DeviceManager.DeviceBooleanProperty.LIFT_WRIST_AWAKEN;
            defaultSwitchView.setCenterText(getContext().getString(R.string.device_ui_widget_switcherwidget_lift_wrist_awaken));
        } else if (WatchWidgetType.ALWAYS_ON_DISPLAY == this.viewModel.watchWidgetType) {
            deviceBooleanProperty = DeviceManager.DeviceBooleanProperty.ALWAYS_ON_DISPLAY;
            defaultSwitchView.setCenterText(getContext().getString(R.string.device_ui_widget_switcherwidget_always_on_display));
        } else {
            return;
        }

        boolean mayFast = ProcessSpeedUtil.mayFast();
        this.viewModel.loadState.setValue(ProcessUiState.running().withMayFast(mayFast));

        // Final copy so the emitter lambda can capture the chosen property.
        DeviceManager.DeviceBooleanProperty finalDeviceBooleanProperty = deviceBooleanProperty;

        // Emit the cached value first, then the value refreshed from the device
        CodeWrapper.speedLimit(mayFast, Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            try {
                // A cached state, if present, is shown before the slower device refresh.
                Boolean value = DeviceManager.getCachedDeviceBooleanProperty(finalDeviceBooleanProperty).blockingGet();

                if (value != null) {
                    emitter.onNext(value);
                }

                // Blocks the IO thread until the refresh ends; a thrown error goes to onError.
                DeviceManager.refreshDeviceBooleanProperty(finalDeviceBooleanProperty).blockingAwait();

                value = DeviceManager.getCachedDeviceBooleanProperty(finalDeviceBooleanProperty).blockingGet();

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
                .subscribe(booleanValue -> {
                    // Loaded states go through setDefaultSwitchViewValue, so showing them triggers
                    // no save.
                    setDefaultSwitchViewValue(booleanValue);
                }, throwable -> {
                    // Errors are delayed on the main thread, so a state already emitted is shown
                    // before this failure.
                    this.viewModel.loadState.setValue(ProcessUiState.fail(throwable));
                }, () -> {
                    // Sent after both reads; the activity then clears loadState.
                    this.viewModel.loadState.setValue(ProcessUiState.success());
                });
    }
}
