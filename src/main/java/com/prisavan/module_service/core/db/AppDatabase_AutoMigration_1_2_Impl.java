/*
 * Room migration from version 1 to 2 that adds one non-null integer sync flag column to five
 * tables: DeviceWorkout, DeviceSport, DeviceSleep, DeviceHeartRate and DeviceHRV.
 */
package com.prisavan.module_service.core.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
class AppDatabase_AutoMigration_1_2_Impl extends Migration {
  public AppDatabase_AutoMigration_1_2_Impl() {
    super(1, 2);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase database) {
    // NOT NULL requires a non-null default, and the default of 1 marks every pre-existing row with
    // the flag already set.
    database.execSQL("ALTER TABLE `DeviceWorkout` ADD COLUMN `has_sync_google` INTEGER NOT NULL DEFAULT 1");
    database.execSQL("ALTER TABLE `DeviceSport` ADD COLUMN `has_sync_google` INTEGER NOT NULL DEFAULT 1");
    database.execSQL("ALTER TABLE `DeviceSleep` ADD COLUMN `has_sync_google` INTEGER NOT NULL DEFAULT 1");
    database.execSQL("ALTER TABLE `DeviceHeartRate` ADD COLUMN `has_sync_google` INTEGER NOT NULL DEFAULT 1");
    database.execSQL("ALTER TABLE `DeviceHRV` ADD COLUMN `has_sync_google` INTEGER NOT NULL DEFAULT 1");
  }
}
