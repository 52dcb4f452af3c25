/*
 * Room migration from version 16 to 17 that adds a non-null integer turnBack column to
 * DeviceWorkoutGpsPoint.
 */
package com.prisavan.module_service.core.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
class AppDatabase_AutoMigration_16_17_Impl extends Migration {
  public AppDatabase_AutoMigration_16_17_Impl() {
    super(16, 17);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase database) {
    // NOT NULL needs a non-null default, so every existing point gets 0.
    database.execSQL("ALTER TABLE `DeviceWorkoutGpsPoint` ADD COLUMN `turnBack` INTEGER NOT NULL DEFAULT 0");
  }
}
