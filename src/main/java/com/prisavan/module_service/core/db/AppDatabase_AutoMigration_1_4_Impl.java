/*
 * Room migration that moves version 1 directly to 4. It adds the five flag columns from the 1-to-2
 * step, then creates DeviceWorkoutPointLocation and DeviceBloodPressure as the 2-to-4 step does.
 */
package com.prisavan.module_service.core.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
class AppDatabase_AutoMigration_1_4_Impl extends Migration {
  public AppDatabase_AutoMigration_1_4_Impl() {
    super(1, 4);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase database) {
    // For a version 1 file, Room can take this single step instead of chaining 1→2→3→4; the tables
    // it leaves behind must match version 4 exactly.
    database.execSQL("ALTER TABLE `DeviceWorkout` ADD COLUMN `has_sync_google` INTEGER NOT NULL DEFAULT 1");
    database.execSQL("ALTER TABLE `DeviceSport` ADD COLUMN `has_sync_google` INTEGER NOT NULL DEFAULT 1");
    database.execSQL("ALTER TABLE `DeviceSleep` ADD COLUMN `has_sync_google` INTEGER NOT NULL DEFAULT 1");
    database.execSQL("ALTER TABLE `DeviceHeartRate` ADD COLUMN `has_sync_google` INTEGER NOT NULL DEFAULT 1");
    database.execSQL("ALTER TABLE `DeviceHRV` ADD COLUMN `has_sync_google` INTEGER NOT NULL DEFAULT 1");
    // Every column here is NOT NULL and none has a default, so each insert must give all six
    // values, including workoutId.
    database.execSQL("CREATE TABLE IF NOT EXISTS `DeviceWorkoutPointLocation` (`id` TEXT NOT NULL, `workoutId` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `altitude` REAL NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    database.execSQL("CREATE TABLE IF NOT EXISTS `DeviceBloodPressure` (`id` TEXT NOT NULL, `userId` INTEGER, `deviceId` TEXT, `time` INTEGER, `index` INTEGER, `systolic` INTEGER, `diastolic` INTEGER, `uploaded` INTEGER NOT NULL, `has_sync_google` INTEGER NOT NULL, PRIMARY KEY(`id`))");
  }
}
