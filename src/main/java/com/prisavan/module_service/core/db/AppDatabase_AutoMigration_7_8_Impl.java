/*
 * Room migration from schema version 7 to 8 that only creates the DeviceWorkoutGpsPoint table, so
 * no existing rows change. The new table holds rows keyed by a text id with position, speed,
 * altitude and accuracy columns.
 */
package com.prisavan.module_service.core.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * auto-migration Migration
 */
@SuppressWarnings({"unchecked", "deprecation"})
class AppDatabase_AutoMigration_7_8_Impl extends Migration {
    public AppDatabase_AutoMigration_7_8_Impl() {
        super(7, 8);
    }

    @Override
    public void migrate(final SupportSQLiteDatabase db) {
        // IF NOT EXISTS lets this step run on a database that already has the table without
        // failing.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceWorkoutGpsPoint` (`id` TEXT NOT NULL, `userId` INTEGER, `workoutId` TEXT, `deviceId` TEXT, `time` INTEGER, `offsetTime` INTEGER, `valid` INTEGER NOT NULL, `longitude` REAL, `latitude` REAL, `speed` REAL, `altitude` REAL, `accuracy` REAL, `suspended` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    }
}
