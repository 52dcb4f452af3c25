/*
 * Hook that Room runs after an automatic migration to make sure DeviceWorkoutPoint has a speed
 * column. It adds the column as a nullable integer only if none exists.
 */
package com.prisavan.module_service.core.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class Migration15To16 implements AutoMigrationSpec {
    @Override
    public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
        Cursor cursor = db.query("PRAGMA table_info(DeviceWorkoutPoint)");
        boolean hasSpeed = false;
        while (cursor.moveToNext()) {
            // 检查列名是否是 "speed"
            if ("speed".equals(cursor.getString(cursor.getColumnIndex("name")))) {
                hasSpeed = true;
                break;
            }
        }
        cursor.close();
        // Checking first avoids SQLite's duplicate-column error when the table already has speed.
        if (!hasSpeed) {
            db.execSQL("ALTER TABLE DeviceWorkoutPoint ADD COLUMN speed INTEGER DEFAULT NULL");
        }
    }
}
