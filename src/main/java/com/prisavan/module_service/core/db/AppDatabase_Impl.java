/*
 * Builds the SQLite open helper for AppDatabase and hands out one lazily made instance of each of
 * its thirteen DAOs. When the file is first created, the delegate makes the nineteen tables and
 * stores IDENTITY_HASH. On every open it records the connection and starts the invalidation
 * tracker, which watches the same TABLE_NAMES that the validation loop checks. clearAllTables
 * empties those tables in one transaction, then checkpoints and compacts the file.
 * getAutoMigrations and getRequiredTypeConverters tell Room how to upgrade older files and which
 * converters each DAO needs.
 */
package com.prisavan.module_service.core.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.prisavan.module_service.dao.local.AiHealthLocal;
import com.prisavan.module_service.dao.local.AiHealthLocal_Impl;
import com.prisavan.module_service.dao.local.AiMeetingLocal;
import com.prisavan.module_service.dao.local.AiMeetingLocal_Impl;
import com.prisavan.module_service.dao.local.BloodPressureLocal;
import com.prisavan.module_service.dao.local.BloodPressureLocal_Impl;
import com.prisavan.module_service.dao.local.HRVLocal;
import com.prisavan.module_service.dao.local.HRVLocal_Impl;
import com.prisavan.module_service.dao.local.HeartRateLocal;
import com.prisavan.module_service.dao.local.HeartRateLocal_Impl;
import com.prisavan.module_service.dao.local.PAILocal;
import com.prisavan.module_service.dao.local.PAILocal_Impl;
import com.prisavan.module_service.dao.local.PushAppLocal;
import com.prisavan.module_service.dao.local.PushAppLocal_Impl;
import com.prisavan.module_service.dao.local.SleepLocal;
import com.prisavan.module_service.dao.local.SleepLocal_Impl;
import com.prisavan.module_service.dao.local.SportLocal;
import com.prisavan.module_service.dao.local.SportLocal_Impl;
import com.prisavan.module_service.dao.local.TokenLocal;
import com.prisavan.module_service.dao.local.TokenLocal_Impl;
import com.prisavan.module_service.dao.local.UserLocal;
import com.prisavan.module_service.dao.local.UserLocal_Impl;
import com.prisavan.module_service.dao.local.WatchfaceLocal;
import com.prisavan.module_service.dao.local.WatchfaceLocal_Impl;
import com.prisavan.module_service.dao.local.WorkoutLocal;
import com.prisavan.module_service.dao.local.WorkoutLocal_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The Room implementation of AppDatabase, schema version 19, in the form the Room compiler
 * generates. The AutoMigration classes carry older databases up to 19.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field starts null and is set at most once, by its accessor below under a lock on this
  // database. volatile lets the accessor's unlocked first check see a fully built instance made on
  // another thread.
  private volatile UserLocal _userLocal;

  private volatile TokenLocal _tokenLocal;

  private volatile SportLocal _sportLocal;

  private volatile HeartRateLocal _heartRateLocal;

  private volatile SleepLocal _sleepLocal;

  private volatile HRVLocal _hrvLocal;

  private volatile WorkoutLocal _workoutLocal;

  private volatile AiHealthLocal _aiHealthLocal;

  private volatile AiMeetingLocal _aiMeetingLocal;

  private volatile PushAppLocal _pushAppLocal;

  private volatile WatchfaceLocal _watchfaceLocal;

  private volatile BloodPressureLocal _bloodPressureLocal;

  private volatile PAILocal _paiLocal;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // A file at a lower version than 19 is upgraded with the migrations that getAutoMigrations
    // returns.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(19) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // IF NOT EXISTS makes each statement do nothing for a table already present. The info_
        // columns sit in the User table itself, beside the account fields, and only id and
        // thirdLogin are NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`id` INTEGER NOT NULL, `account` TEXT, `email` TEXT, `phone` TEXT, `password` TEXT, `userInfoId` TEXT, `info_name` TEXT, `info_nickName` TEXT, `info_firstName` TEXT, `info_lastName` TEXT, `info_sex` INTEGER, `info_birthday` TEXT, `info_profileUrl` TEXT, `info_height` INTEGER, `info_weight` INTEGER, `thirdLogin` INTEGER NOT NULL, `thirdLoginSource` TEXT, `thirdLoginUid` TEXT, PRIMARY KEY(`id`))");
        // Keyed by userId, so the table holds at most one token row per user.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Token` (`userId` INTEGER NOT NULL, `accessToken` TEXT, PRIMARY KEY(`userId`))");
        // In this and the other health tables that have them, uploaded and has_sync_google are NOT
        // NULL, so every insert must set both flags, while userId and deviceId may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceSport` (`id` TEXT NOT NULL, `userId` INTEGER, `deviceId` TEXT, `time` INTEGER, `step` INTEGER, `calorie` INTEGER, `staticCalorie` INTEGER, `distance` INTEGER, `duration` INTEGER, `uploaded` INTEGER NOT NULL, `has_sync_google` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceSleep` (`id` TEXT NOT NULL, `userId` INTEGER, `deviceId` TEXT, `startTime` INTEGER, `endTime` INTEGER, `awakeDuration` INTEGER, `lightDuration` INTEGER, `deepDuration` INTEGER, `remDuration` INTEGER, `totalDuration` INTEGER, `awakeCount` INTEGER, `uploaded` INTEGER NOT NULL, `has_sync_google` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The backticks keep index, a SQLite keyword, usable as a column name here and in the
        // tables below.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceSleepPoint` (`id` TEXT NOT NULL, `userId` INTEGER, `sleepId` TEXT, `deviceId` TEXT, `time` INTEGER, `index` INTEGER, `state` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceHeartRate` (`id` TEXT NOT NULL, `userId` INTEGER, `deviceId` TEXT, `time` INTEGER, `index` INTEGER, `bpm` INTEGER, `uploaded` INTEGER NOT NULL, `has_sync_google` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceHRV` (`id` TEXT NOT NULL, `userId` INTEGER, `deviceId` TEXT, `time` INTEGER, `index` INTEGER, `fatigue` INTEGER, `stress` INTEGER, `spo2` INTEGER, `uploaded` INTEGER NOT NULL, `has_sync_google` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // has_sync_strava is NOT NULL like the other two flags. speed is REAL here but INTEGER in
        // DeviceWorkoutPoint.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceWorkout` (`id` TEXT NOT NULL, `userId` INTEGER, `deviceId` TEXT, `startTime` INTEGER, `endTime` INTEGER, `type` INTEGER, `step` INTEGER, `calories` INTEGER, `distance` INTEGER, `duration` INTEGER, `pace` INTEGER, `speed` REAL, `vo2max` INTEGER, `lapDuration` INTEGER, `bpm` INTEGER, `warmupDuration` INTEGER, `burningDuration` INTEGER, `aerobicDuration` INTEGER, `anaerobicDuration` INTEGER, `limitDuration` INTEGER, `uploaded` INTEGER NOT NULL, `has_sync_google` INTEGER NOT NULL, `restDuration` INTEGER, `elevationGain` INTEGER, `elevationLoss` INTEGER, `elevationNow` INTEGER, `actionCount` INTEGER, `swolf` INTEGER, `actionPosture` INTEGER, `laps` INTEGER, `actionRate` INTEGER, `maxConsecutiveActionCount` INTEGER, `interruptActionCount` INTEGER, `aerobicTrainingEffect` INTEGER, `anaerobicTrainingEffect` INTEGER, `strike` INTEGER, `recoveryTime` INTEGER, `cadence` INTEGER, `poolLength` INTEGER, `has_sync_strava` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceWorkoutPoint` (`id` TEXT NOT NULL, `userId` INTEGER, `workoutId` TEXT, `deviceId` TEXT, `time` INTEGER, `step` INTEGER, `calories` INTEGER, `distance` INTEGER, `duration` INTEGER, `bpm` INTEGER, `actionPosture` INTEGER, `currentSwolf` INTEGER, `actionCount` INTEGER, `currentDuration` INTEGER, `avgActionRate` INTEGER, `maxActionRate` INTEGER, `currentAvgPace` INTEGER, `consecutiveActionCount` INTEGER, `pace` INTEGER, `speed` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceWorkoutSuspendedSection` (`id` TEXT NOT NULL, `userId` INTEGER, `workoutId` TEXT, `deviceId` TEXT, `startTime` INTEGER, `endTime` INTEGER, PRIMARY KEY(`id`))");
        // valid, suspended, turnBack and WGS84 must always be set, while the coordinate and speed
        // columns may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceWorkoutGpsPoint` (`id` TEXT NOT NULL, `userId` INTEGER, `workoutId` TEXT, `deviceId` TEXT, `time` INTEGER, `offsetTime` INTEGER, `valid` INTEGER NOT NULL, `longitude` REAL, `latitude` REAL, `speed` REAL, `altitude` REAL, `accuracy` REAL, `suspended` INTEGER NOT NULL, `rssi` INTEGER, `turnBack` INTEGER NOT NULL, `WGS84` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Unlike DeviceWorkoutGpsPoint, latitude, longitude, altitude and time are all NOT NULL
        // here.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceWorkoutLocation` (`id` TEXT NOT NULL, `userId` INTEGER, `workoutId` TEXT, `deviceId` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `altitude` REAL NOT NULL, `time` INTEGER NOT NULL, `WGS84` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `PushApp` (`id` TEXT NOT NULL, `createTime` INTEGER, `updateTime` INTEGER, `name` TEXT, `apkBundleId` TEXT, `appBundleId` TEXT, `iconUrl` TEXT, `type` INTEGER, `binUrl` TEXT, `binMd5` TEXT, `platform` INTEGER, `paixu` INTEGER, `productCode` TEXT, PRIMARY KEY(`id`))");
        // AUTOINCREMENT makes SQLite assign an id when a row arrives with a null id, and it never
        // reuses the id of a deleted row. like and weight are both nullable.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Watchface` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `deviceType` TEXT, `name` TEXT, `thumbnail` TEXT, `bg` TEXT, `decal` TEXT, `gif` TEXT, `bin` TEXT, `like` INTEGER, `weight` TEXT)");
        // With the composite key, the same store face can have one row for each user and device
        // type, and none of the three key columns may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `WatchfaceCollects` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `deviceType` TEXT NOT NULL, `name` TEXT, `thumbnail` TEXT, `aodThumbnail` TEXT, `bin` TEXT, `byteSize` TEXT, `like` INTEGER, PRIMARY KEY(`id`, `userId`, `deviceType`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceBloodPressure` (`id` TEXT NOT NULL, `userId` INTEGER, `deviceId` TEXT, `time` INTEGER, `index` INTEGER, `systolic` INTEGER, `diastolic` INTEGER, `uploaded` INTEGER NOT NULL, `has_sync_google` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `DevicePAI` (`id` TEXT NOT NULL, `userId` INTEGER, `deviceId` TEXT, `time` INTEGER, `totalValue` INTEGER, `lowValue` INTEGER, `medialValue` INTEGER, `highValue` INTEGER, `lowDuration` INTEGER, `medialDuration` INTEGER, `highDuration` INTEGER, `uploaded` INTEGER NOT NULL, `has_sync_google` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // AiHealth and AiMeeting keep only the uploaded flag, with an autoincrement integer key
        // instead of a TEXT id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AiHealth` (`uploaded` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER, `deviceId` TEXT, `result` TEXT, `time` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `AiMeeting` (`uploaded` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER, `deviceId` TEXT, `title` TEXT, `summary` TEXT, `content` TEXT, `time` INTEGER, `voiceFilePath` TEXT)");
        // room_master_table is not in TABLE_NAMES, so the drop, delete, tracking and validation
        // code in this class never touches it.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The single row with id 42 keeps the schema hash, which the open helper reads back on
        // later opens and compares with IDENTITY_HASH.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Drops the same nineteen tables, in the same order, that createAllTables makes, and
        // leaves room_master_table in place.
        db.execSQL("DROP TABLE IF EXISTS `User`");
        db.execSQL("DROP TABLE IF EXISTS `Token`");
        db.execSQL("DROP TABLE IF EXISTS `DeviceSport`");
        db.execSQL("DROP TABLE IF EXISTS `DeviceSleep`");
        db.execSQL("DROP TABLE IF EXISTS `DeviceSleepPoint`");
        db.execSQL("DROP TABLE IF EXISTS `DeviceHeartRate`");
        db.execSQL("DROP TABLE IF EXISTS `DeviceHRV`");
        db.execSQL("DROP TABLE IF EXISTS `DeviceWorkout`");
        db.execSQL("DROP TABLE IF EXISTS `DeviceWorkoutPoint`");
        db.execSQL("DROP TABLE IF EXISTS `DeviceWorkoutSuspendedSection`");
        db.execSQL("DROP TABLE IF EXISTS `DeviceWorkoutGpsPoint`");
        db.execSQL("DROP TABLE IF EXISTS `DeviceWorkoutLocation`");
        db.execSQL("DROP TABLE IF EXISTS `PushApp`");
        db.execSQL("DROP TABLE IF EXISTS `Watchface`");
        db.execSQL("DROP TABLE IF EXISTS `WatchfaceCollects`");
        db.execSQL("DROP TABLE IF EXISTS `DeviceBloodPressure`");
        db.execSQL("DROP TABLE IF EXISTS `DevicePAI`");
        db.execSQL("DROP TABLE IF EXISTS `AiHealth`");
        db.execSQL("DROP TABLE IF EXISTS `AiMeeting`");
      }

      // No extra work runs after the tables are first created.
      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // This is set on every open, before the tracker starts, so later queries and the tracker
        // use this connection.
        mDatabase = db;
        // Sets up the change tracking that the tracker from createInvalidationTracker needs on
        // this connection. Without it, queries that observe these tables would not learn of
        // writes.
        internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Older installs reach version 19 through the migrations, which keep a few columns a
        // fresh install does not have; every table must exist.
        for (String _table : TABLE_NAMES) {
          // The table name is bound as a parameter, so each pass looks up one exact name in
          // sqlite_master and a missing table yields no row.
          final android.database.Cursor _cursor = db.query("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?", new Object[]{_table});
          try {
            if (!_cursor.moveToFirst()) {
              // The first missing table in TABLE_NAMES order ends the check, and the message names
              // it, for example AiMeeting(missing table).
              return new RoomOpenHelper.ValidationResult(false, _table + "(missing table)");
            }
          } finally {
            // The cursor is closed even when the return above leaves the loop.
            _cursor.close();
          }
        }
        // Reached only when all nineteen names are found. Column lists and types are never
        // compared.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // The file name and the helper factory both come from the configuration. The callback above is
    // what makes the factory's helper create, upgrade and open this schema.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Must equal the value that createAllTables stored in room_master_table. A database holding a
  // different value fails the identity check on open.
  private static final String IDENTITY_HASH = "6f1b3c6e0c2d4a8e9b7f5a3d1c0e2b4a";

  // Shared by the validation loop and the invalidation tracker, so a table left out here is
  // neither checked nor observed.
  private static final String[] TABLE_NAMES = {"User", "Token", "DeviceSport", "DeviceSleep", "DeviceSleepPoint", "DeviceHeartRate", "DeviceHRV", "DeviceWorkout", "DeviceWorkoutPoint", "DeviceWorkoutSuspendedSection", "DeviceWorkoutGpsPoint", "DeviceWorkoutLocation", "PushApp", "Watchface", "WatchfaceCollects", "DeviceBloodPressure", "DevicePAI", "AiHealth", "AiMeeting"};

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema declares no shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, TABLE_NAMES);
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the database was built to allow main-thread queries,
    // because the deletes and the VACUUM below can take long.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All nineteen deletes share one transaction. If any of them throws,
      // setTransactionSuccessful is skipped and endTransaction rolls every table back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `User`");
      _db.execSQL("DELETE FROM `Token`");
      _db.execSQL("DELETE FROM `DeviceSport`");
      _db.execSQL("DELETE FROM `DeviceSleep`");
      _db.execSQL("DELETE FROM `DeviceSleepPoint`");
      _db.execSQL("DELETE FROM `DeviceHeartRate`");
      _db.execSQL("DELETE FROM `DeviceHRV`");
      _db.execSQL("DELETE FROM `DeviceWorkout`");
      _db.execSQL("DELETE FROM `DeviceWorkoutPoint`");
      _db.execSQL("DELETE FROM `DeviceWorkoutSuspendedSection`");
      _db.execSQL("DELETE FROM `DeviceWorkoutGpsPoint`");
      _db.execSQL("DELETE FROM `DeviceWorkoutLocation`");
      _db.execSQL("DELETE FROM `PushApp`");
      _db.execSQL("DELETE FROM `Watchface`");
      _db.execSQL("DELETE FROM `WatchfaceCollects`");
      _db.execSQL("DELETE FROM `DeviceBloodPressure`");
      _db.execSQL("DELETE FROM `DevicePAI`");
      _db.execSQL("DELETE FROM `AiHealth`");
      _db.execSQL("DELETE FROM `AiMeeting`");
      super.setTransactionSuccessful();
    } finally {
      // The checkpoint and compaction below run whether the deletes succeeded or were rolled back.
      super.endTransaction();
      // In write-ahead-log mode, a full checkpoint copies the logged pages into the main file
      // before compaction; in other journal modes it does nothing.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If clearAllTables is called within a caller's open
      // transaction, endTransaction leaves that outer transaction open and compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each of the thirteen DAO interfaces to the converter classes that its implementation
    // reports needing, so Room can match converters to each DAO.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserLocal.class, UserLocal_Impl.getRequiredConverters());
    _typeConvertersMap.put(TokenLocal.class, TokenLocal_Impl.getRequiredConverters());
    _typeConvertersMap.put(SportLocal.class, SportLocal_Impl.getRequiredConverters());
    _typeConvertersMap.put(HeartRateLocal.class, HeartRateLocal_Impl.getRequiredConverters());
    _typeConvertersMap.put(SleepLocal.class, SleepLocal_Impl.getRequiredConverters());
    _typeConvertersMap.put(HRVLocal.class, HRVLocal_Impl.getRequiredConverters());
    _typeConvertersMap.put(WorkoutLocal.class, WorkoutLocal_Impl.getRequiredConverters());
    _typeConvertersMap.put(AiHealthLocal.class, AiHealthLocal_Impl.getRequiredConverters());
    _typeConvertersMap.put(AiMeetingLocal.class, AiMeetingLocal_Impl.getRequiredConverters());
    _typeConvertersMap.put(PushAppLocal.class, PushAppLocal_Impl.getRequiredConverters());
    _typeConvertersMap.put(WatchfaceLocal.class, WatchfaceLocal_Impl.getRequiredConverters());
    _typeConvertersMap.put(BloodPressureLocal.class, BloodPressureLocal_Impl.getRequiredConverters());
    _typeConvertersMap.put(PAILocal.class, PAILocal_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because none of the migrations below needs a spec object, so getAutoMigrations never
    // reads its map argument.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // The versions join end to end, and several start at 1 or 2, so Room can pick a route from an
    // old version up to 19. For example, a version 3 file can take 3_5, then each single step from
    // 5_6 through 18_19.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    _autoMigrations.add(new AppDatabase_AutoMigration_1_2_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_1_3_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_1_4_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_1_5_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_2_3_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_2_4_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_2_5_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_3_4_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_3_5_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_4_5_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_5_6_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_6_7_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_7_8_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_8_9_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_9_10_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_10_11_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_11_12_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_12_13_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_13_14_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_14_15_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_15_16_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_16_17_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_17_18_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_18_19_Impl());
    return _autoMigrations;
  }

  // Double-checked locking: the unlocked read returns an existing DAO quickly, and the second
  // check inside the lock stops two threads that both saw null from building two instances. Every
  // DAO accessor below follows the same pattern.
  @Override
  public UserLocal userLocal() {
    if (_userLocal != null) {
      return _userLocal;
    } else {
      synchronized(this) {
        if(_userLocal == null) {
          // The DAO is handed this database and runs its queries through it.
          _userLocal = new UserLocal_Impl(this);
        }
        return _userLocal;
      }
    }
  }

  @Override
  public TokenLocal tokenLocal() {
    if (_tokenLocal != null) {
      return _tokenLocal;
    } else {
      synchronized(this) {
        if(_tokenLocal == null) {
          _tokenLocal = new TokenLocal_Impl(this);
        }
        return _tokenLocal;
      }
    }
  }

  @Override
  public SportLocal sportLocal() {
    if (_sportLocal != null) {
      return _sportLocal;
    } else {
      synchronized(this) {
        if(_sportLocal == null) {
          _sportLocal = new SportLocal_Impl(this);
        }
        return _sportLocal;
      }
    }
  }

  @Override
  public HeartRateLocal heartRateLocal() {
    if (_heartRateLocal != null) {
      return _heartRateLocal;
    } else {
      synchronized(this) {
        if(_heartRateLocal == null) {
          _heartRateLocal = new HeartRateLocal_Impl(this);
        }
        return _heartRateLocal;
      }
    }
  }

  @Override
  public SleepLocal sleepLocal() {
    if (_sleepLocal != null) {
      return _sleepLocal;
    } else {
      synchronized(this) {
        if(_sleepLocal == null) {
          _sleepLocal = new SleepLocal_Impl(this);
        }
        return _sleepLocal;
      }
    }
  }

  @Override
  public HRVLocal hrvLocal() {
    if (_hrvLocal != null) {
      return _hrvLocal;
    } else {
      synchronized(this) {
        if(_hrvLocal == null) {
          _hrvLocal = new HRVLocal_Impl(this);
        }
        return _hrvLocal;
      }
    }
  }

  @Override
  public WorkoutLocal workoutLocal() {
    if (_workoutLocal != null) {
      return _workoutLocal;
    } else {
      synchronized(this) {
        if(_workoutLocal == null) {
          _workoutLocal = new WorkoutLocal_Impl(this);
        }
        return _workoutLocal;
      }
    }
  }

  @Override
  public AiHealthLocal aiHealthLocal() {
    if (_aiHealthLocal != null) {
      return _aiHealthLocal;
    } else {
      synchronized(this) {
        if(_aiHealthLocal == null) {
          _aiHealthLocal = new AiHealthLocal_Impl(this);
        }
        return _aiHealthLocal;
      }
    }
  }

  @Override
  public AiMeetingLocal aiMeetingLocal() {
    if (_aiMeetingLocal != null) {
      return _aiMeetingLocal;
    } else {
      synchronized(this) {
        if(_aiMeetingLocal == null) {
          _aiMeetingLocal = new AiMeetingLocal_Impl(this);
        }
        return _aiMeetingLocal;
      }
    }
  }

  @Override
  public PushAppLocal pushAppLocal() {
    if (_pushAppLocal != null) {
      return _pushAppLocal;
    } else {
      synchronized(this) {
        if(_pushAppLocal == null) {
          _pushAppLocal = new PushAppLocal_Impl(this);
        }
        return _pushAppLocal;
      }
    }
  }

  @Override
  public WatchfaceLocal watchfaceLocal() {
    if (_watchfaceLocal != null) {
      return _watchfaceLocal;
    } else {
      synchronized(this) {
        if(_watchfaceLocal == null) {
          _watchfaceLocal = new WatchfaceLocal_Impl(this);
        }
        return _watchfaceLocal;
      }
    }
  }

  @Override
  public BloodPressureLocal bloodPressureLocal() {
    if (_bloodPressureLocal != null) {
      return _bloodPressureLocal;
    } else {
      synchronized(this) {
        if(_bloodPressureLocal == null) {
          _bloodPressureLocal = new BloodPressureLocal_Impl(this);
        }
        return _bloodPressureLocal;
      }
    }
  }

  @Override
  public PAILocal paiLocal() {
    if (_paiLocal != null) {
      return _paiLocal;
    } else {
      synchronized(this) {
        if(_paiLocal == null) {
          // Created once per database object, so a second AppDatabase_Impl builds its own DAOs.
          _paiLocal = new PAILocal_Impl(this);
        }
        return _paiLocal;
      }
    }
  }
}
