/*
 * Room migration from schema version 9 to 10 that adds one nullable integer column, cadence, to
 * DeviceWorkout; existing rows read NULL there.
 */
package com.prisavan.module_service.core.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * auto-migration Migration
 */
@SuppressWarnings({"unchecked", "deprecation"})
class AppDatabase_AutoMigration_9_10_Impl extends Migration {
    public AppDatabase_AutoMigration_9_10_Impl() {
        super(9, 10);
    }

    @Override
    public void migrate(final SupportSQLiteDatabase db) {
        db.execSQL("ALTER TABLE `DeviceWorkout` ADD COLUMN `cadence` INTEGER DEFAULT NULL");
    }
}
