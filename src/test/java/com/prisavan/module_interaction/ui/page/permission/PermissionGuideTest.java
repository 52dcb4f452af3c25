package com.prisavan.module_interaction.ui.page.permission;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.cydetro.android.scaffold.app.Scaffold;
import com.cydetro.android.scaffold.helper.SPHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The permission page's one-time guide shows once its flag is stored and stays hidden after it is dismissed. */
@RunWith(RobolectricTestRunner.class)
public class PermissionGuideTest {

    @Test
    public void onceGuideShowsUntilRemoved() {
        Application app = RuntimeEnvironment.getApplication();
        Scaffold.INSTANCE.init(app); // what the Application does at start
        PermissionSettingViewModel vm = new PermissionSettingViewModel(app);
        vm.loadData();
        assertFalse(vm.showOnceGuide.get());
        SPHelper.Companion.putBoolean("ONCE_GUIDE_PERMISSION", true);
        vm.loadData();
        assertTrue(vm.showOnceGuide.get());
        vm.removeOnceGuide();
        assertFalse(SPHelper.Companion.getBoolean("ONCE_GUIDE_PERMISSION", true));
        assertFalse(vm.showOnceGuide.get());
    }
}
