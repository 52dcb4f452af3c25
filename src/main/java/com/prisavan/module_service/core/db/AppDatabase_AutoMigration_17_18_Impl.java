/*
 * Room migration from version 17 to 18 that adds an integer like column to WatchfaceCollects.
 */
package com.prisavan.module_service.core.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
class AppDatabase_AutoMigration_17_18_Impl extends Migration {
  public AppDatabase_AutoMigration_17_18_Impl() {
    super(17, 18);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase database) {
    // The backticks are needed because LIKE is an SQL keyword; existing rows get 0 rather than
    // NULL.
    database.execSQL("ALTER TABLE `WatchfaceCollects` ADD COLUMN `like` INTEGER DEFAULT 0");
  }
}
