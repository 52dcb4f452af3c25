/*
 * Room migration from schema version 8 to 9 that widens two existing tables and adds one new
 * table. It adds nullable integer columns to DeviceWorkout and DeviceWorkoutPoint, then creates
 * DevicePAI. Each ALTER adds one column, so rows already stored keep their data and read NULL in
 * every new column until the app writes them. The statements run in the order listed on the
 * connection Room passes to migrate.
 */
package com.prisavan.module_service.core.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * auto-migration Migration
 */
@SuppressWarnings({"unchecked", "deprecation"})
class AppDatabase_AutoMigration_8_9_Impl extends Migration {
    public AppDatabase_AutoMigration_8_9_Impl() {
        // The version pair tells Room that this object moves a database stored at version 8 up to
        // version 9.
        super(8, 9);
    }

    @Override
    public void migrate(final SupportSQLiteDatabase db) {
        // Each column is nullable with DEFAULT NULL, which SQLite accepts for ADD COLUMN on a
        // table that already has rows; a NOT NULL column would need a non-null default here.
        db.execSQL("ALTER TABLE `DeviceWorkout` ADD COLUMN `restDuration` INTEGER DEFAULT NULL");
        db.execSQL("ALTER TABLE `DeviceWorkout` ADD COLUMN `elevationGain` INTEGER DEFAULT NULL");
        db.execSQL("ALTER TABLE `DeviceWorkout` ADD COLUMN `elevationLoss` INTEGER DEFAULT NULL");
        db.execSQL("ALTER TABLE `DeviceWorkout` ADD COLUMN `elevationNow` INTEGER DEFAULT NULL");
        db.execSQL("ALTER TABLE `DeviceWorkout` ADD COLUMN `actionCount` INTEGER DEFAULT NULL");
        db.execSQL("ALTER TABLE `DeviceWorkout` ADD COLUMN `swolf` INTEGER DEFAULT NULL");
        db.execSQL("ALTER TABLE `DeviceWorkout` ADD COLUMN `actionPosture` INTEGER DEFAULT NULL");
        db.execSQL("ALTER TABLE `DeviceWorkout` ADD COLUMN `laps` INTEGER DEFAULT NULL");
        db.execSQL("ALTER TABLE `DeviceWorkout` ADD COLUMN `actionRate` INTEGER DEFAULT NULL");
        db.execSQL("ALTER TABLE `DeviceWorkout` ADD COLUMN `maxConsecutiveActionCount` INTEGER DEFAULT NULL");
        db.execSQL("ALTER TABLE `DeviceWorkout` ADD COLUMN `interruptActionCount` INTEGER DEFAULT NULL");
        db.execSQL("ALTER TABLE `DeviceWorkout` ADD COLUMN `actualDuration1` INTEGER DEFAULT NULL");
        db.execSQL("ALTER TABLE `DeviceWorkout` ADD COLUMN `actualDuration2` INTEGER DEFAULT NULL");
        db.execSQL("ALTER TABLE `DeviceWorkout` ADD COLUMN `actualDuration3` INTEGER DEFAULT NULL");
        db.execSQL("ALTER TABLE `DeviceWorkout` ADD COLUMN `aerobicTrainingEffect` INTEGER DEFAULT NULL");
        db.execSQL("ALTER TABLE `DeviceWorkout` ADD COLUMN `anaerobicTrainingEffect` INTEGER DEFAULT NULL");
        db.execSQL("ALTER TABLE `DeviceWorkout` ADD COLUMN `strike` INTEGER DEFAULT NULL");
        db.execSQL("ALTER TABLE `DeviceWorkout` ADD COLUMN `recoveryTime` INTEGER DEFAULT NULL");
        // These columns go into DeviceWorkoutPoint. Names such as actionPosture and actionCount
        // repeat ones just added to DeviceWorkout, but they are separate columns in a separate
        // table.
        db.execSQL("ALTER TABLE `DeviceWorkoutPoint` ADD COLUMN `actionPosture` INTEGER DEFAULT NULL");
        db.execSQL("ALTER TABLE `DeviceWorkoutPoint` ADD COLUMN `currentSwolf` INTEGER DEFAULT NULL");
        db.execSQL("ALTER TABLE `DeviceWorkoutPoint` ADD COLUMN `actionCount` INTEGER DEFAULT NULL");
        db.execSQL("ALTER TABLE `DeviceWorkoutPoint` ADD COLUMN `currentDuration` INTEGER DEFAULT NULL");
        db.execSQL("ALTER TABLE `DeviceWorkoutPoint` ADD COLUMN `avgActionRate` INTEGER DEFAULT NULL");
        db.execSQL("ALTER TABLE `DeviceWorkoutPoint` ADD COLUMN `maxActionRate` INTEGER DEFAULT NULL");
        db.execSQL("ALTER TABLE `DeviceWorkoutPoint` ADD COLUMN `currentAvgPace` INTEGER DEFAULT NULL");
        db.execSQL("ALTER TABLE `DeviceWorkoutPoint` ADD COLUMN `consecutiveActionCount` INTEGER DEFAULT NULL");
        // Unlike the columns added above, id, uploaded and has_sync_google are NOT NULL with no
        // default, so every insert into DevicePAI must supply them. IF NOT EXISTS keeps a repeated
        // run from failing.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DevicePAI` (`id` TEXT NOT NULL, `userId` INTEGER, `deviceId` TEXT, `time` INTEGER, `totalValue` INTEGER, `lowValue` INTEGER, `medialValue` INTEGER, `highValue` INTEGER, `lowDuration` INTEGER, `medialDuration` INTEGER, `highDuration` INTEGER, `uploaded` INTEGER NOT NULL, `has_sync_google` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    }
}
