/*
 * Room migration from version 18 to 19 that adds the same non-null integer WGS84 column to both
 * DeviceWorkoutLocation and DeviceWorkoutGpsPoint.
 */
package com.prisavan.module_service.core.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
class AppDatabase_AutoMigration_18_19_Impl extends Migration {
  public AppDatabase_AutoMigration_18_19_Impl() {
    super(18, 19);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase database) {
    // Both columns default to 0, so every row written before version 19 carries 0 in this flag.
    database.execSQL("ALTER TABLE `DeviceWorkoutLocation` ADD COLUMN `WGS84` INTEGER NOT NULL DEFAULT 0");
    database.execSQL("ALTER TABLE `DeviceWorkoutGpsPoint` ADD COLUMN `WGS84` INTEGER NOT NULL DEFAULT 0");
  }
}
