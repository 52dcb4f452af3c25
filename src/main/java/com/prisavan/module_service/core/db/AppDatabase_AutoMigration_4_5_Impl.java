/*
 * Room migration from version 4 to 5 that replaces DeviceWorkoutPointLocation with
 * DeviceWorkoutLocation, then runs a post-migration callback.
 */
package com.prisavan.module_service.core.db;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
class AppDatabase_AutoMigration_4_5_Impl extends Migration {
  private final AutoMigrationSpec callback = new AutoMigrationSpec5();

  public AppDatabase_AutoMigration_4_5_Impl() {
    super(4, 5);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase database) {
    // Rows in the old table are not copied over. With no IF EXISTS, this statement fails unless
    // the version 4 table is present.
    database.execSQL("DROP TABLE `DeviceWorkoutPointLocation`");
    database.execSQL("CREATE TABLE IF NOT EXISTS `DeviceWorkoutLocation` (`id` TEXT NOT NULL, `userId` INTEGER, `deviceId` TEXT, `workoutId` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `altitude` REAL NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    // Runs last, so the callback sees the schema after both the drop and the create.
    callback.onPostMigrate(database);
  }
}
