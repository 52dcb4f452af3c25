package com.prisavan.module_service.core.db;

import androidx.room.migration.AutoMigrationSpec;

/**
 * Spec of the 4 to 5 auto-migration: DeviceWorkoutPointLocation was dropped (the migration's SQL
 * does it) and nothing is left to do afterwards.
 */
class AutoMigrationSpec5 implements AutoMigrationSpec {
}
