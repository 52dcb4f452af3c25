/*
 * Room migration from schema version 10 to 11 that adds a nullable integer rssi column to
 * DeviceWorkoutGpsPoint.
 */
package com.prisavan.module_service.core.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
class AppDatabase_AutoMigration_10_11_Impl extends Migration {
  public AppDatabase_AutoMigration_10_11_Impl() {
    super(10, 11);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase database) {
    // With no default given, every existing GPS point row reads NULL here.
    database.execSQL("ALTER TABLE `DeviceWorkoutGpsPoint` ADD COLUMN `rssi` INTEGER DEFAULT NULL");
  }
}
