/*
 * Checks that one application context resolves strings, arrays and colours declared in the app
 * module and in two library modules.
 */
package com.prisavan.hawofit;

import android.content.Context;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void resourcesResolveThroughEveryAppPackage() {
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        // Both R classes give app_name the same id, so the lookup on the next line reads one
        // merged string.
        assertEquals(R.string.app_name, com.prisavan.module_interaction.R.string.app_name);
        assertEquals("Hawofit", context.getString(com.prisavan.module_interaction.R.string.app_name));
        assertEquals(7, context.getResources().getStringArray(com.prisavan.module_service.R.array.service_week).length);
        assertEquals(0xFF1E87FF, context.getColor(R.color.primary_color));
    }
}
