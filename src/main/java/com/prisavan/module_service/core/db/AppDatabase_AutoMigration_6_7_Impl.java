/*
 * Room migration from version 6 to 7 that adds a nullable text name column to Watchface.
 */
package com.prisavan.module_service.core.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
class AppDatabase_AutoMigration_6_7_Impl extends Migration {
  public AppDatabase_AutoMigration_6_7_Impl() {
    super(6, 7);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase database) {
    // With no default given, every existing Watchface row reads NULL for name.
    database.execSQL("ALTER TABLE `Watchface` ADD COLUMN `name` TEXT DEFAULT NULL");
  }
}
