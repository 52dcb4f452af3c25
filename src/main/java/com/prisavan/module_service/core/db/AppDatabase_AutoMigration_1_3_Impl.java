/*
 * Room migration that moves a version 1 database straight to version 3. It runs the five
 * flag-column additions of the 1-to-2 step, then the DeviceBloodPressure creation of the 2-to-3
 * step.
 */
package com.prisavan.module_service.core.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
class AppDatabase_AutoMigration_1_3_Impl extends Migration {
  public AppDatabase_AutoMigration_1_3_Impl() {
    super(1, 3);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase database) {
    // These statements must give the same schema as chaining 1→2→3, because Room checks the
    // resulting tables against version 3 whichever path ran.
    database.execSQL("ALTER TABLE `DeviceWorkout` ADD COLUMN `has_sync_google` INTEGER NOT NULL DEFAULT 1");
    database.execSQL("ALTER TABLE `DeviceSport` ADD COLUMN `has_sync_google` INTEGER NOT NULL DEFAULT 1");
    database.execSQL("ALTER TABLE `DeviceSleep` ADD COLUMN `has_sync_google` INTEGER NOT NULL DEFAULT 1");
    database.execSQL("ALTER TABLE `DeviceHeartRate` ADD COLUMN `has_sync_google` INTEGER NOT NULL DEFAULT 1");
    database.execSQL("ALTER TABLE `DeviceHRV` ADD COLUMN `has_sync_google` INTEGER NOT NULL DEFAULT 1");
    // `index` is quoted because INDEX is an SQL keyword; uploaded and the sync flag have no
    // defaults, so inserts must supply them.
    database.execSQL("CREATE TABLE IF NOT EXISTS `DeviceBloodPressure` (`id` TEXT NOT NULL, `userId` INTEGER, `deviceId` TEXT, `time` INTEGER, `index` INTEGER, `systolic` INTEGER, `diastolic` INTEGER, `uploaded` INTEGER NOT NULL, `has_sync_google` INTEGER NOT NULL, PRIMARY KEY(`id`))");
  }
}
