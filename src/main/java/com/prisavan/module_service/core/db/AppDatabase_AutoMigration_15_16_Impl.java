/*
 * Room migration from version 15 to 16 that adds a nullable text byteSize column to
 * WatchfaceCollects, then passes the database to a post-migration callback.
 */
package com.prisavan.module_service.core.db;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
class AppDatabase_AutoMigration_15_16_Impl extends Migration {
  // Created once with the migration object; it is called only after the ALTER below has run.
  private final AutoMigrationSpec callback = new Migration15To16();

  public AppDatabase_AutoMigration_15_16_Impl() {
    super(15, 16);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase database) {
    database.execSQL("ALTER TABLE `WatchfaceCollects` ADD COLUMN `byteSize` TEXT DEFAULT NULL");
    callback.onPostMigrate(database);
  }
}
