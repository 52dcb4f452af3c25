/*
 * Room migration from version 2 directly to 4 that does the 2-to-3 and 3-to-4 work in one step,
 * creating DeviceWorkoutPointLocation and DeviceBloodPressure.
 */
package com.prisavan.module_service.core.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
class AppDatabase_AutoMigration_2_4_Impl extends Migration {
  public AppDatabase_AutoMigration_2_4_Impl() {
    super(2, 4);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase database) {
    // Neither table refers to the other, so their order does not matter. Each has a text primary
    // key that the caller must supply, because SQLite generates no value for it.
    database.execSQL("CREATE TABLE IF NOT EXISTS `DeviceWorkoutPointLocation` (`id` TEXT NOT NULL, `workoutId` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `altitude` REAL NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    database.execSQL("CREATE TABLE IF NOT EXISTS `DeviceBloodPressure` (`id` TEXT NOT NULL, `userId` INTEGER, `deviceId` TEXT, `time` INTEGER, `index` INTEGER, `systolic` INTEGER, `diastolic` INTEGER, `uploaded` INTEGER NOT NULL, `has_sync_google` INTEGER NOT NULL, PRIMARY KEY(`id`))");
  }
}
