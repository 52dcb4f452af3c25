/*
 * Declares the app's Room database as an abstract class with thirteen abstract accessors, each
 * returning one local data-access object. Room builds the concrete subclass that implements these
 * accessors. The migration classes beside it in this package step an older on-disk schema up one
 * or more versions at a time.
 */
package com.prisavan.module_service.core.db;

import androidx.room.RoomDatabase;

import com.prisavan.module_service.dao.local.AiHealthLocal;
import com.prisavan.module_service.dao.local.AiMeetingLocal;
import com.prisavan.module_service.dao.local.BloodPressureLocal;
import com.prisavan.module_service.dao.local.HRVLocal;
import com.prisavan.module_service.dao.local.HeartRateLocal;
import com.prisavan.module_service.dao.local.PAILocal;
import com.prisavan.module_service.dao.local.PushAppLocal;
import com.prisavan.module_service.dao.local.SleepLocal;
import com.prisavan.module_service.dao.local.SportLocal;
import com.prisavan.module_service.dao.local.TokenLocal;
import com.prisavan.module_service.dao.local.UserLocal;
import com.prisavan.module_service.dao.local.WatchfaceLocal;
import com.prisavan.module_service.dao.local.WorkoutLocal;

/**
 * Room implements each accessor below, so each must stay abstract, take no parameters and return
 * its data-access type.
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract UserLocal userLocal();

    public abstract TokenLocal tokenLocal();

    public abstract SportLocal sportLocal();

    public abstract HeartRateLocal heartRateLocal();

    public abstract SleepLocal sleepLocal();

    public abstract HRVLocal hrvLocal();

    public abstract WorkoutLocal workoutLocal();

    public abstract AiHealthLocal aiHealthLocal();

    public abstract AiMeetingLocal aiMeetingLocal();

    public abstract PushAppLocal pushAppLocal();

    public abstract WatchfaceLocal watchfaceLocal();

    public abstract BloodPressureLocal bloodPressureLocal();

    public abstract PAILocal paiLocal();
}
