/*
 * Room migration from version 14 to 15 that adds a nullable speed column to DeviceWorkoutPoint and
 * creates the AiHealth and AiMeeting tables.
 */
package com.prisavan.module_service.core.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
class AppDatabase_AutoMigration_14_15_Impl extends Migration {
  public AppDatabase_AutoMigration_14_15_Impl() {
    super(14, 15);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase database) {
    database.execSQL("ALTER TABLE `DeviceWorkoutPoint` ADD COLUMN `speed` INTEGER DEFAULT NULL");
    // IF NOT EXISTS leaves an existing table untouched. AUTOINCREMENT stops ids of deleted rows
    // from being reused. uploaded is NOT NULL with no default, so every insert must supply it.
    database.execSQL("CREATE TABLE IF NOT EXISTS `AiHealth` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER, `deviceId` TEXT, `result` TEXT, `time` INTEGER, `uploaded` INTEGER NOT NULL)");
    database.execSQL("CREATE TABLE IF NOT EXISTS `AiMeeting` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER, `deviceId` TEXT, `title` TEXT, `summary` TEXT, `content` TEXT, `voiceFilePath` TEXT, `time` INTEGER, `uploaded` INTEGER NOT NULL)");
  }
}
