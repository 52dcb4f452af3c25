/*
 * Room migration from version 13 to 14 that adds one non-null integer flag column to
 * DeviceWorkout.
 */
package com.prisavan.module_service.core.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
class AppDatabase_AutoMigration_13_14_Impl extends Migration {
  public AppDatabase_AutoMigration_13_14_Impl() {
    super(13, 14);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase database) {
    // SQLite requires a non-null default for a NOT NULL column, so existing workouts start at 1.
    database.execSQL("ALTER TABLE `DeviceWorkout` ADD COLUMN `has_sync_strava` INTEGER NOT NULL DEFAULT 1");
  }
}
