/*
 * Room migration from version 2 directly to 5 that creates DeviceWorkoutLocation and
 * DeviceBloodPressure.
 */
package com.prisavan.module_service.core.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
class AppDatabase_AutoMigration_2_5_Impl extends Migration {
  public AppDatabase_AutoMigration_2_5_Impl() {
    super(2, 5);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase database) {
    // DeviceWorkoutPointLocation is skipped because version 5 has no such table. This path also
    // runs neither the DROP nor the post-migration callback of the 4-to-5 step.
    database.execSQL("CREATE TABLE IF NOT EXISTS `DeviceWorkoutLocation` (`id` TEXT NOT NULL, `userId` INTEGER, `deviceId` TEXT, `workoutId` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `altitude` REAL NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    database.execSQL("CREATE TABLE IF NOT EXISTS `DeviceBloodPressure` (`id` TEXT NOT NULL, `userId` INTEGER, `deviceId` TEXT, `time` INTEGER, `index` INTEGER, `systolic` INTEGER, `diastolic` INTEGER, `uploaded` INTEGER NOT NULL, `has_sync_google` INTEGER NOT NULL, PRIMARY KEY(`id`))");
  }
}
