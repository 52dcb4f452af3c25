/*
 * Checks that settings sent through DeviceManager to the bound watch can be read back from the
 * settings cache. A heart rate alarm keeps its on flag and upper limit. A world clock city is
 * stored once, and adding the same city a second time fails with StringResProviderException.
 */
package com.prisavan.module_service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Pair;

import com.prisavan.module_service.core.StringResProviderException;
import com.prisavan.module_service.device_bean.HeartRateAlarm;
import com.prisavan.module_service.device_bean.MyWorldClockCity;
import com.prisavan.module_service.device_manager.DeviceManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;

/** Watch settings go to the watch and into the settings cache; a duplicate world clock is refused. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingsTest {

    @After
    public void tearDown() {
        ServiceTestSupport.stop();
    }

    @Test
    public void settingsAreSentAndCached() {
        ConnectAndBindTest.boundWatch();
        // Alarm on with limits 50 and 150; the cached read returns a Pair whose second element
        // holds the alarm, so its upperLimit must come back as 150.
        WatchRxFacadeTest.await(DeviceManager.setHeartRateAlarm(new HeartRateAlarm(true, 50, 150)).subscribeOn(Schedulers.io()).test()).assertComplete();
        Pair<Integer, HeartRateAlarm> cached = WatchRxFacadeTest.await(DeviceManager.getCachedHeartRate().subscribeOn(Schedulers.io()).test()).assertNoErrors().values().get(0);
        assertEquals(150, cached.second.upperLimit);
        assertTrue(cached.second.on);

        WatchRxFacadeTest.await(DeviceManager.addWorldClockCity("New York", "America/New_York").subscribeOn(Schedulers.io()).test()).assertComplete();
        List<MyWorldClockCity> cities = WatchRxFacadeTest.await(DeviceManager.getCachedWorldClockCities().test()).values().get(0);
        assertEquals(1, cities.size());
        assertEquals("America/New_York", cities.get(0).timeZone.getID());
        // Adding the same name and zone again must end in an error rather than completing, which
        // is how a duplicate is refused.
        TestObserver<Void> again = WatchRxFacadeTest.await(DeviceManager.addWorldClockCity("New York", "America/New_York").subscribeOn(Schedulers.io()).test());
        again.assertError(StringResProviderException.class);
    }
}
