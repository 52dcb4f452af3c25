/*
 * Room migration from version 5 to 6 that adds a text gif column to Watchface.
 */
package com.prisavan.module_service.core.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
class AppDatabase_AutoMigration_5_6_Impl extends Migration {
  public AppDatabase_AutoMigration_5_6_Impl() {
    super(5, 6);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase database) {
    // Existing rows get an empty string rather than NULL for gif.
    database.execSQL("ALTER TABLE `Watchface` ADD COLUMN `gif` TEXT DEFAULT ''");
  }
}
