/*
 * Hosts the menstrual calendar screen. It wires the calendar view to its `MenstrualViewModel`,
 * opens the first-use dialog or loads data depending on a per-user preference flag, and links the
 * app bar to the settings and help screens. It turns one-shot `menstrualState` values into a
 * detail screen or confirmation dialogs. While alive, it listens on `EventBus` for a string that
 * asks it to reload data and redraw the calendar.
 */
package com.prisavan.module_interaction.ui.page.menstrual;

import android.content.Intent;
import android.os.Bundle;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityMenstrualBinding;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.ui.page.menstrual.calendarview.CalendarView;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.util.CheckDoubleClick;
import com.prisavan.module_service.util.ResourceUtils;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import kotlin.Unit;

import me.goldze.mvvmhabit.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MenstrualActivity extends MyBaseActivity<BMAC<ActivityMenstrualBinding, MenstrualViewModel>> {
    public static final String UPDATE_MENSTRUAL_DATA = "UPDATE_MENSTRUAL_DATA";

    @Override
    protected BMAC<ActivityMenstrualBinding, MenstrualViewModel> newAC() {
        // The factory builds the view model on demand, and `BR.vm` is the binding variable it is
        // bound to.
        return new BMAC<>(this, R.layout.activity_menstrual, null, this, () -> {
            return new MenstrualViewModel(getApplication());
        }, BR.vm);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        MenstrualViewModel menstrualViewModel = getAc().getViewModel();
        ActivityMenstrualBinding binding = getAc().getBinding();

        menstrualViewModel.initYearMonthListener(binding.calendarView);
        menstrualViewModel.uc.onUpdateUI.observe(this, o -> binding.calendarView.update());
        binding.calendarView.setRange(2016, 1, 1, 2050, 1, 1);
        // When there is no user, or the user has no `userInfoId`, neither the dialog nor the data
        // load runs.
        if (SecurityContextHolder.getUser() != null && SecurityContextHolder.getUser().userInfoId != null) {
            // A false flag for this user means no initial record exists yet. In that case the
            // dialog data is prepared before the dialog asks for the last period.
            if (!SPUtils.getInstance("com.prisavan.physiologicalPeriod.MenstrualInit").getBoolean("MENSTRUAL_INIT" + SecurityContextHolder.getUser().userInfoId)) {
                menstrualViewModel.initDialogData();
                Logger.Companion.info("【Menstrual】 showLastMenstrualDialog");
                menstrualViewModel.showLastMenstrualDialog(this);
            } else {
                menstrualViewModel.getData();
            }
        }
        binding.actMenstrualNouns.setOnClickListener(new ThrottledClickListener(view -> {
            Intent intent = new Intent(this, MenstrualNounsActivity.class);
            startActivity(intent);
        }));
        binding.appBar.setOnBackClickListener(new ThrottledClickListener(view -> MenstrualActivity.this.finish()));
        binding.appBar.setAction1Icon(ResourceUtils.getDrawable(R.drawable.device_ui_module_menstrual_setting));
        binding.appBar.setOnAction1ClickListener(view -> {
            startActivity(new Intent(this, SettingMenstrualActivity.class));
        });
        binding.appBar.setAction2Icon(ResourceUtils.getDrawable(R.drawable.device_ui_module_telephone_help));
        binding.appBar.setOnAction2ClickListener(view -> {
            startActivity(new Intent(this, MenstrualHelpActivity.class));
        });
        menstrualViewModel.menstrualState.observe(this, state -> {
            if (state == null) {
                return;
            }
            switch (state) {
                case stateDetail:
                    // Resetting to null makes each state a one-shot signal, so re-observing does
                    // not replay it. The reset happens before the double-click check, so a
                    // suppressed tap still clears it.
                    menstrualViewModel.menstrualState.setValue(null);
                    if (CheckDoubleClick.isFastDoubleClick()) {
                        return;
                    }
                    Intent intent = new Intent(MenstrualActivity.this, MenstrualStateActivity.class);
                    intent.putExtras(MenstrualStateActivity.newBundle(menstrualViewModel.style.get(), menstrualViewModel.selectDate.get()));
                    startActivity(intent);
                    break;
                case alterDialog1:
                    // The dialog cannot be cancelled, so the state is cleared only by its button.
                    // Confirming turns `menstrualSwitch` off here, while `alterDialog2` turns it
                    // on.
                    DialogSupport.alertDialog(this, DialogSupport.AlertDialogType.NORMAL)
                            .setCancelable_2(false)
                            .setTitleResource(R.string.device_ui_module_menstrual_often_dialog_message)
                            .setPositiveButtonTextResource(R.string.device_ui_unbound_dialog_yes, mainAlertDialog -> {
                                mainAlertDialog.dismiss();
                                menstrualViewModel.menstrualState.setValue(null);
                                menstrualViewModel.menstrualSwitch.set(false);
                                return Unit.INSTANCE;
                            }).show();
                    break;
                case alterDialog2:
                    DialogSupport.alertDialog(this, DialogSupport.AlertDialogType.NORMAL)
                            .setCancelable_2(false)
                            .setTitleResource(R.string.device_ui_module_menstrual_end_dialog_message)
                            .setPositiveButtonTextResource(R.string.device_ui_unbound_dialog_yes, mainAlertDialog -> {
                                mainAlertDialog.dismiss();
                                menstrualViewModel.menstrualState.setValue(null);
                                menstrualViewModel.menstrualSwitch.set(true);
                                return Unit.INSTANCE;
                            }).show();
                    break;
            }
        });

    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateData(String msg) {
        if (UPDATE_MENSTRUAL_DATA.equals(msg)) {
            MenstrualViewModel menstrualViewModel = getAc().getViewModel();
            final CalendarView calendarView = getAc().getBinding().calendarView;
            menstrualViewModel.getData(true);
            calendarView.update();
        }
    }

}
