/*
 * Keeps one Room AppDatabase in a static field. initialize builds it at most once, database()
 * returns it (null before initialize or after destroy), and destroy closes it and clears the field
 * so a later initialize builds a new one.
 */
package com.prisavan.module_service.core.db;

import android.app.Application;

import androidx.room.Room;

/**
 * Holds the app's one Room database.
 */
public class DatabaseManager {

    private static final String DATABASE_NAME = "app_database";

    private static volatile AppDatabase database;

    public static void initialize(Application application) {
        if (database == null) {
            synchronized (DatabaseManager.class) {
                // Checked a second time under the lock so two racing callers cannot both build a
                // database; volatile makes the built instance visible to other threads.
                if (database == null) {
                    database = Room.databaseBuilder(application, AppDatabase.class, DATABASE_NAME).build();
                }
            }
        }
    }

    public static AppDatabase database() {
        return database;
    }

    public static void destroy(Application application) {
        synchronized (DatabaseManager.class) {
            if (database != null) {
                database.close();
                database = null;
            }
        }
    }
}
