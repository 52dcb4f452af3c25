package com.prisavan.module_interaction.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.prisavan.module_interaction.core.MenstrualStateRes;
import com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel;
import com.prisavan.module_service.bean.User;
import com.prisavan.module_service.core.SecurityContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import me.goldze.mvvmhabit.base.BaseApplication;

/** H9 menstrual cycle: a day's recorded flow is saved per user and shown again when the day is reopened. */
@RunWith(RobolectricTestRunner.class)
public class MenstrualStateTest {

    @Test
    public void recordedFlowIsKeptForThatDay() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApplication.setApplication(app);
        User user = new User();
        user.userInfoId = "u1";
        SecurityContextHolder.setUser(user);

        MenstrualStateViewModel vm = new MenstrualStateViewModel(app);
        vm.initData("2026-03-05");
        MenstrualStateViewModel.Item heavy = vm.flowItemViewModels.get(MenstrualStateRes.Type.FLow.HEAVY_FLOW.ordinal());
        vm.stateClickCommand.execute(heavy);
        // isSelect is inverted: false means chosen.
        assertFalse(heavy.isSelect.get());
        vm.saveClickCommand.onClick(null);
        assertEquals(MenstrualStateViewModel.ViewModelState.SAVE_SUCCESS, vm.state.getValue().result);

        MenstrualStateViewModel again = new MenstrualStateViewModel(app);
        again.initData("2026-03-05");
        assertFalse(again.flowItemViewModels.get(MenstrualStateRes.Type.FLow.HEAVY_FLOW.ordinal()).isSelect.get());
        assertTrue(again.flowItemViewModels.get(MenstrualStateRes.Type.FLow.LIGHT_FLOW.ordinal()).isSelect.get());
        // Another day of the same month keeps its own record.
        MenstrualStateViewModel otherDay = new MenstrualStateViewModel(app);
        otherDay.initData("2026-03-06");
        assertTrue(otherDay.flowItemViewModels.get(MenstrualStateRes.Type.FLow.HEAVY_FLOW.ordinal()).isSelect.get());
    }
}
