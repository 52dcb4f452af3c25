/*
 * Room migration from version 11 to 12 that adds four nullable integer columns to DeviceWorkout
 * and a nullable text aodThumbnail column to WatchfaceCollects.
 */
package com.prisavan.module_service.core.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
class AppDatabase_AutoMigration_11_12_Impl extends Migration {
  public AppDatabase_AutoMigration_11_12_Impl() {
    super(11, 12);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase database) {
    // SQLite's ALTER TABLE adds only one column per statement, hence one call per column; every
    // existing row reads NULL in each new column.
    database.execSQL("ALTER TABLE `DeviceWorkout` ADD COLUMN `poolLength` INTEGER DEFAULT NULL");
    database.execSQL("ALTER TABLE `DeviceWorkout` ADD COLUMN `vo2max` INTEGER DEFAULT NULL");
    database.execSQL("ALTER TABLE `DeviceWorkout` ADD COLUMN `maxPressure` INTEGER DEFAULT NULL");
    database.execSQL("ALTER TABLE `DeviceWorkout` ADD COLUMN `minPressure` INTEGER DEFAULT NULL");
    database.execSQL("ALTER TABLE `WatchfaceCollects` ADD COLUMN `aodThumbnail` TEXT DEFAULT NULL");
  }
}
