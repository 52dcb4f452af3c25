/*
 * Room migration from version 12 to 13 that adds a nullable integer pace column to
 * DeviceWorkoutPoint, leaving existing rows at NULL.
 */
package com.prisavan.module_service.core.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
class AppDatabase_AutoMigration_12_13_Impl extends Migration {
  public AppDatabase_AutoMigration_12_13_Impl() {
    super(12, 13);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase database) {
    database.execSQL("ALTER TABLE `DeviceWorkoutPoint` ADD COLUMN `pace` INTEGER DEFAULT NULL");
  }
}
