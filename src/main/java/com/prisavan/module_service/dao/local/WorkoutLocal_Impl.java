/*
 * Persists device workouts and four kinds of child rows (points, locations, suspended sections,
 * GPS points) in SQLite through Room, and reads them back. The constructor builds one reusable
 * insert, delete or update helper per statement. Public methods either run at once on the calling
 * thread or return RxJava Single, Maybe or Completable values that do their database work on each
 * subscription. Reads that return DeviceWorkoutWithPoint load the parent rows, gather their ids,
 * fetch every child table with batched IN queries and attach children by workoutId, all inside one
 * transaction.
 */
package com.prisavan.module_service.dao.local;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.prisavan.module_service.bean.DeviceWorkout;
import com.prisavan.module_service.bean.DeviceWorkoutGpsPoint;
import com.prisavan.module_service.bean.DeviceWorkoutLocation;
import com.prisavan.module_service.bean.DeviceWorkoutPoint;
import com.prisavan.module_service.bean.DeviceWorkoutSuspendedSection;
import com.prisavan.module_service.bean.DeviceWorkoutWithPoint;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO implementation of WorkoutLocal in the form the Room compiler generates.
 */
public final class WorkoutLocal_Impl implements WorkoutLocal {
  /**
   * The database behind every adapter, shared statement and query here. Transactions begun on it
   * nest, so a method that opens one while a caller already holds a transaction joins the
   * caller's. It must then mark success, or the enclosing transaction is failed as well.
   */
  private final RoomDatabase __db;

  /**
   * Upsert helper for DeviceWorkoutPoint. Its INSERT OR REPLACE removes a row that clashes on a
   * unique key and writes the new one, so all twenty columns take the values of the passed object.
   * Both the Completable point insert and the synchronous point insert use it.
   */
  private final EntityInsertionAdapter<DeviceWorkoutPoint> __insertionAdapterOfDeviceWorkoutPoint;

  /**
   * Upsert helper for DeviceWorkoutSuspendedSection rows. A clashing row is replaced whole. It
   * backs both the Completable section insert and the synchronous section insert.
   */
  private final EntityInsertionAdapter<DeviceWorkoutSuspendedSection> __insertionAdapterOfDeviceWorkoutSuspendedSection;

  /**
   * Upsert helper for DeviceWorkoutGpsPoint rows. A clashing row is replaced whole, and it serves
   * both the Completable GPS insert and the synchronous GPS insert.
   */
  private final EntityInsertionAdapter<DeviceWorkoutGpsPoint> __insertionAdapterOfDeviceWorkoutGpsPoint;

  /**
   * Deletes DeviceWorkoutLocation rows one entity at a time, matching on id alone. Only
   * deleteDeviceWorkoutLocation uses it.
   */
  private final EntityDeletionOrUpdateAdapter<DeviceWorkoutLocation> __deletionAdapterOfDeviceWorkoutLocation;

  /**
   * Upsert helper for DeviceWorkout. Replacing a row writes all forty columns from the passed
   * object, including uploaded, has_sync_google and has_sync_strava. It backs
   * insertOrUpdateDeviceWorkout and insertOrUpdateDeviceWorkouts.
   */
  private final EntityInsertionAdapter<DeviceWorkout> __insertionAdapterOfDeviceWorkout;

  /**
   * Upsert helper for DeviceWorkoutLocation rows, used only by
   * insertOrUpdateDeviceWorkoutLocations. A clashing row is replaced with the passed values.
   */
  private final EntityInsertionAdapter<DeviceWorkoutLocation> __insertionAdapterOfDeviceWorkoutLocation_1;

  /**
   * Reusable UPDATE of the uploaded column for one workout id. updateUploaded acquires it before
   * each run and releases it afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUploaded;

  /**
   * Reusable UPDATE of has_sync_google for one workout id, driven by updateHasSyncGoogle with the
   * same acquire and release cycle.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateHasSyncGoogle;

  /**
   * Reusable UPDATE of has_sync_strava for one workout id, driven by updateHasSyncStrava.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateHasSyncStrava;

  /**
   * Deletes DeviceWorkoutPoint rows by id for deleteDeviceWorkoutPoint. Every other field of the
   * passed entities is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<DeviceWorkoutPoint> __deletionAdapterOfDeviceWorkoutPoint;

  /**
   * Deletes DeviceWorkoutSuspendedSection rows by id for deleteDeviceWorkoutSuspendedSection.
   */
  private final EntityDeletionOrUpdateAdapter<DeviceWorkoutSuspendedSection> __deletionAdapterOfDeviceWorkoutSuspendedSection;

  /**
   * Deletes DeviceWorkoutGpsPoint rows by id for deleteDeviceWorkoutGpsPoint.
   */
  private final EntityDeletionOrUpdateAdapter<DeviceWorkoutGpsPoint> __deletionAdapterOfDeviceWorkoutGpsPoint;

  /**
   * Insert-only helper for DeviceWorkout using INSERT OR IGNORE. When a row with the same key
   * already exists it is left untouched, so its stored sync flags survive. Only
   * insertDeviceWorkout uses it, in contrast with the replacing helper held in the field above.
   */
  private final EntityInsertionAdapter<DeviceWorkout> __insertionAdapterOfDeviceWorkout_1;

  /**
   * Creates each helper once and keeps it for the lifetime of this object. Each helper takes its
   * SQL text from its createQuery, and values are bound per entity at the moment an insert, delete
   * or update runs. The public methods reuse these instances and never build new ones per call.
   */
  public WorkoutLocal_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceWorkoutPoint = new EntityInsertionAdapter<DeviceWorkoutPoint>(__db) {
      @Override
      public String createQuery() {
        // The twenty ? marks are filled by position in bind below, so the column order here and
        // the bind indexes must change together. A column added here needs its own ? and a bind
        // call at the matching index, or values land in the wrong columns.
        return "INSERT OR REPLACE INTO `DeviceWorkoutPoint` (`id`,`userId`,`workoutId`,`deviceId`,`time`,`step`,`calories`,`distance`,`duration`,`bpm`,`actionPosture`,`currentSwolf`,`actionCount`,`currentDuration`,`avgActionRate`,`maxActionRate`,`currentAvgPace`,`consecutiveActionCount`,`pace`,`speed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceWorkoutPoint value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          // Positions 1, 3 and 4 (id, workoutId and deviceId) are bound as text. Every other point
          // field is bound as an integer through bindLong.
          stmt.bindString(1, value.id);
        }
        if (value.userId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.userId);
        }
        if (value.workoutId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.workoutId);
        }
        if (value.deviceId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.deviceId);
        }
        if (value.time == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.time);
        }
        if (value.step == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.step);
        }
        if (value.calories == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.calories);
        }
        if (value.distance == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.distance);
        }
        if (value.duration == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.duration);
        }
        if (value.bpm == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.bpm);
        }
        if (value.actionPosture == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.actionPosture);
        }
        if (value.currentSwolf == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.currentSwolf);
        }
        if (value.actionCount == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.actionCount);
        }
        if (value.currentDuration == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.currentDuration);
        }
        if (value.avgActionRate == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.avgActionRate);
        }
        if (value.maxActionRate == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.maxActionRate);
        }
        if (value.currentAvgPace == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.currentAvgPace);
        }
        if (value.consecutiveActionCount == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.consecutiveActionCount);
        }
        if (value.pace == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.pace);
        }
        if (value.speed == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.speed);
        }
      }
    };
    this.__insertionAdapterOfDeviceWorkoutSuspendedSection = new EntityInsertionAdapter<DeviceWorkoutSuspendedSection>(__db) {
      @Override
      public String createQuery() {
        // Because the statement replaces on conflict, storing a section again under the same key
        // leaves a single row that holds the latest start and end times, not two rows.
        return "INSERT OR REPLACE INTO `DeviceWorkoutSuspendedSection` (`id`,`userId`,`workoutId`,`deviceId`,`startTime`,`endTime`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceWorkoutSuspendedSection value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.userId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.userId);
        }
        if (value.workoutId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.workoutId);
        }
        if (value.deviceId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.deviceId);
        }
        if (value.startTime == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.startTime);
        }
        if (value.endTime == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.endTime);
        }
      }
    };
    this.__insertionAdapterOfDeviceWorkoutGpsPoint = new EntityInsertionAdapter<DeviceWorkoutGpsPoint>(__db) {
      @Override
      public String createQuery() {
        // Sixteen positional columns. Longitude comes before latitude here, and bind follows the
        // same order (8 longitude, 9 latitude). The location table stores latitude first, so the
        // two layouts must not be mixed up when copying code between them.
        return "INSERT OR REPLACE INTO `DeviceWorkoutGpsPoint` (`id`,`userId`,`workoutId`,`deviceId`,`time`,`offsetTime`,`valid`,`longitude`,`latitude`,`speed`,`altitude`,`accuracy`,`suspended`,`rssi`,`turnBack`,`WGS84`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceWorkoutGpsPoint value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.userId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.userId);
        }
        if (value.workoutId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.workoutId);
        }
        if (value.deviceId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.deviceId);
        }
        if (value.time == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.time);
        }
        if (value.offsetTime == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.offsetTime);
        }
        // valid is written as 1 or 0 with no NULL branch. The GPS converter reads it back as
        // getInt != 0, so a stored 1 gives true and a stored 0 gives false.
        stmt.bindLong(7, value.valid ? 1 : 0);
        if (value.longitude == null) {
          stmt.bindNull(8);
        } else {
          // Coordinates keep full double precision. A null longitude becomes NULL and reads back
          // as a null field, not as 0.0.
          stmt.bindDouble(8, value.longitude);
        }
        if (value.latitude == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.latitude);
        }
        if (value.speed == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.speed);
        }
        if (value.altitude == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.altitude);
        }
        // accuracy is written with bindDouble here. The GPS converter reads it back with getFloat,
        // while every other measurement there uses getDouble.
        if (value.accuracy == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.accuracy);
        }
        stmt.bindLong(13, value.suspended ? 1 : 0);
        // rssi, like time and offsetTime, may be stored as NULL. Only the four flags are always
        // written with a concrete value.
        if (value.rssi == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.rssi);
        }
        stmt.bindLong(15, value.turnBack ? 1 : 0);
        // WGS84 closes the row at position 16, matching the last column named in createQuery. A
        // count of ? marks that differs from these sixteen binds would fail at run time.
        stmt.bindLong(16, value.WGS84 ? 1 : 0);
      }
    };
    this.__deletionAdapterOfDeviceWorkoutLocation = new EntityDeletionOrUpdateAdapter<DeviceWorkoutLocation>(__db) {
      @Override
      public String createQuery() {
        // The delete matches on id only. The number of removed rows is not passed back by
        // deleteDeviceWorkoutLocation, which discards it.
        return "DELETE FROM `DeviceWorkoutLocation` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceWorkoutLocation value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
      }
    };
    this.__insertionAdapterOfDeviceWorkout = new EntityInsertionAdapter<DeviceWorkout>(__db) {
      @Override
      public String createQuery() {
        // Forty columns in a fixed order that bind mirrors: uploaded and has_sync_google sit at 21
        // and 22, and has_sync_strava at 40. Because the statement replaces, saving an object
        // whose flags are false resets flags already set in the stored row.
        return "INSERT OR REPLACE INTO `DeviceWorkout` (`id`,`userId`,`deviceId`,`startTime`,`endTime`,`type`,`step`,`calories`,`distance`,`duration`,`pace`,`speed`,`vo2max`,`lapDuration`,`bpm`,`warmupDuration`,`burningDuration`,`aerobicDuration`,`anaerobicDuration`,`limitDuration`,`uploaded`,`has_sync_google`,`restDuration`,`elevationGain`,`elevationLoss`,`elevationNow`,`actionCount`,`swolf`,`actionPosture`,`laps`,`actionRate`,`maxConsecutiveActionCount`,`interruptActionCount`,`aerobicTrainingEffect`,`anaerobicTrainingEffect`,`strike`,`recoveryTime`,`cadence`,`poolLength`,`has_sync_strava`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceWorkout value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.userId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.userId);
        }
        if (value.deviceId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.deviceId);
        }
        if (value.startTime == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.startTime);
        }
        if (value.endTime == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.endTime);
        }
        if (value.type == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.type);
        }
        if (value.step == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.step);
        }
        if (value.calories == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.calories);
        }
        if (value.distance == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.distance);
        }
        if (value.duration == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.duration);
        }
        if (value.pace == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.pace);
        }
        if (value.speed == null) {
          stmt.bindNull(12);
        } else {
          // speed at position 12 goes in as a double, so fractional values survive, and the
          // workout converter reads it back with getDouble.
          stmt.bindDouble(12, value.speed);
        }
        if (value.vo2max == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.vo2max);
        }
        if (value.lapDuration == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.lapDuration);
        }
        if (value.bpm == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.bpm);
        }
        if (value.warmupDuration == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.warmupDuration);
        }
        if (value.burningDuration == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.burningDuration);
        }
        if (value.aerobicDuration == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.aerobicDuration);
        }
        if (value.anaerobicDuration == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.anaerobicDuration);
        }
        if (value.limitDuration == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.limitDuration);
        }
        // The three sync flags are plain booleans written as 1 or 0. A workout saved with uploaded
        // true and has_sync_google false puts 1 at position 21 and 0 at 22.
        stmt.bindLong(21, value.uploaded ? 1 : 0);
        stmt.bindLong(22, value.has_sync_google ? 1 : 0);
        if (value.restDuration == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.restDuration);
        }
        if (value.elevationGain == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.elevationGain);
        }
        if (value.elevationLoss == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.elevationLoss);
        }
        if (value.elevationNow == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.elevationNow);
        }
        if (value.actionCount == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.actionCount);
        }
        if (value.swolf == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.swolf);
        }
        if (value.actionPosture == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, value.actionPosture);
        }
        if (value.laps == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.laps);
        }
        if (value.actionRate == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, value.actionRate);
        }
        if (value.maxConsecutiveActionCount == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, value.maxConsecutiveActionCount);
        }
        if (value.interruptActionCount == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, value.interruptActionCount);
        }
        if (value.aerobicTrainingEffect == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindLong(34, value.aerobicTrainingEffect);
        }
        if (value.anaerobicTrainingEffect == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindLong(35, value.anaerobicTrainingEffect);
        }
        if (value.strike == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindLong(36, value.strike);
        }
        if (value.recoveryTime == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindLong(37, value.recoveryTime);
        }
        if (value.cadence == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindLong(38, value.cadence);
        }
        if (value.poolLength == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindLong(39, value.poolLength);
        }
        // has_sync_strava is the last of the forty values, bound right after poolLength at 39.
        stmt.bindLong(40, value.has_sync_strava ? 1 : 0);
      }
    };
    this.__insertionAdapterOfDeviceWorkoutLocation_1 = new EntityInsertionAdapter<DeviceWorkoutLocation>(__db) {
      @Override
      public String createQuery() {
        // Nine columns with latitude before longitude, the reverse of the GPS point table. Bind
        // fills position 5 with latitude and position 6 with longitude to match.
        return "INSERT OR REPLACE INTO `DeviceWorkoutLocation` (`id`,`userId`,`workoutId`,`deviceId`,`latitude`,`longitude`,`altitude`,`time`,`WGS84`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceWorkoutLocation value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.userId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.userId);
        }
        if (value.workoutId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.workoutId);
        }
        if (value.deviceId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.deviceId);
        }
        // These values are bound without a null check, and the location converter reads them back
        // without one as well.
        stmt.bindDouble(5, value.latitude);
        stmt.bindDouble(6, value.longitude);
        stmt.bindDouble(7, value.altitude);
        stmt.bindLong(8, value.time);
        stmt.bindLong(9, value.WGS84 ? 1 : 0);
      }
    };
    this.__preparedStmtOfUpdateUploaded = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Numbered parameters decouple the order in the text from the bind order: ?1 is the id and
        // ?2 the flag, even though the flag appears first. updateUploaded("a", true) binds index 1
        // to "a" and index 2 to 1, giving SET uploaded = 1 WHERE id = 'a'.
        final String _query = "UPDATE DeviceWorkout SET uploaded = ?2 WHERE id = ?1";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateHasSyncGoogle = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same ?1 id and ?2 flag layout as the uploaded update, so updateHasSyncGoogle binds the
        // id first and the flag second.
        final String _query = "UPDATE DeviceWorkout SET has_sync_google = ?2 WHERE id = ?1";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateHasSyncStrava = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same ?1 id and ?2 flag layout. An id with no matching row updates zero rows and raises
        // no error.
        final String _query = "UPDATE DeviceWorkout SET has_sync_strava = ?2 WHERE id = ?1";
        return _query;
      }
    };
    this.__deletionAdapterOfDeviceWorkoutPoint = new EntityDeletionOrUpdateAdapter<DeviceWorkoutPoint>(__db) {
      @Override
      public String createQuery() {
        // Delete by id only. Deleting an entity whose row is already gone changes nothing and
        // raises no error.
        return "DELETE FROM `DeviceWorkoutPoint` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceWorkoutPoint value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
      }
    };
    this.__deletionAdapterOfDeviceWorkoutSuspendedSection = new EntityDeletionOrUpdateAdapter<DeviceWorkoutSuspendedSection>(__db) {
      @Override
      public String createQuery() {
        // Removes a suspended section by its id. Sections of other workouts are untouched, because
        // only the id is compared.
        return "DELETE FROM `DeviceWorkoutSuspendedSection` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceWorkoutSuspendedSection value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
      }
    };
    this.__deletionAdapterOfDeviceWorkoutGpsPoint = new EntityDeletionOrUpdateAdapter<DeviceWorkoutGpsPoint>(__db) {
      @Override
      public String createQuery() {
        // Removes one GPS point by its id. The other points of the same workout stay in the table.
        return "DELETE FROM `DeviceWorkoutGpsPoint` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceWorkoutGpsPoint value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
      }
    };
    this.__insertionAdapterOfDeviceWorkout_1 = new EntityInsertionAdapter<DeviceWorkout>(__db) {
      @Override
      public String createQuery() {
        // Same forty columns as the replacing DeviceWorkout helper, but with OR IGNORE. A
        // conflicting row is kept and the new one is dropped, so the values bound below only reach
        // the table when the key is new.
        return "INSERT OR IGNORE INTO `DeviceWorkout` (`id`,`userId`,`deviceId`,`startTime`,`endTime`,`type`,`step`,`calories`,`distance`,`duration`,`pace`,`speed`,`vo2max`,`lapDuration`,`bpm`,`warmupDuration`,`burningDuration`,`aerobicDuration`,`anaerobicDuration`,`limitDuration`,`uploaded`,`has_sync_google`,`restDuration`,`elevationGain`,`elevationLoss`,`elevationNow`,`actionCount`,`swolf`,`actionPosture`,`laps`,`actionRate`,`maxConsecutiveActionCount`,`interruptActionCount`,`aerobicTrainingEffect`,`anaerobicTrainingEffect`,`strike`,`recoveryTime`,`cadence`,`poolLength`,`has_sync_strava`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceWorkout value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.userId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.userId);
        }
        if (value.deviceId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.deviceId);
        }
        if (value.startTime == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.startTime);
        }
        if (value.endTime == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.endTime);
        }
        if (value.type == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.type);
        }
        if (value.step == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.step);
        }
        if (value.calories == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.calories);
        }
        if (value.distance == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.distance);
        }
        if (value.duration == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.duration);
        }
        if (value.pace == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.pace);
        }
        if (value.speed == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.speed);
        }
        if (value.vo2max == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.vo2max);
        }
        if (value.lapDuration == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.lapDuration);
        }
        if (value.bpm == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.bpm);
        }
        if (value.warmupDuration == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.warmupDuration);
        }
        if (value.burningDuration == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.burningDuration);
        }
        if (value.aerobicDuration == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.aerobicDuration);
        }
        if (value.anaerobicDuration == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.anaerobicDuration);
        }
        if (value.limitDuration == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.limitDuration);
        }
        // The flags bound here only take effect for new rows. For an existing key, the stored
        // uploaded and has_sync_google values stay as they are.
        stmt.bindLong(21, value.uploaded ? 1 : 0);
        stmt.bindLong(22, value.has_sync_google ? 1 : 0);
        if (value.restDuration == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.restDuration);
        }
        if (value.elevationGain == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.elevationGain);
        }
        if (value.elevationLoss == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.elevationLoss);
        }
        if (value.elevationNow == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.elevationNow);
        }
        if (value.actionCount == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.actionCount);
        }
        if (value.swolf == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.swolf);
        }
        if (value.actionPosture == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, value.actionPosture);
        }
        if (value.laps == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.laps);
        }
        if (value.actionRate == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, value.actionRate);
        }
        if (value.maxConsecutiveActionCount == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, value.maxConsecutiveActionCount);
        }
        if (value.interruptActionCount == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, value.interruptActionCount);
        }
        if (value.aerobicTrainingEffect == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindLong(34, value.aerobicTrainingEffect);
        }
        if (value.anaerobicTrainingEffect == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindLong(35, value.anaerobicTrainingEffect);
        }
        if (value.strike == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindLong(36, value.strike);
        }
        if (value.recoveryTime == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindLong(37, value.recoveryTime);
        }
        if (value.cadence == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindLong(38, value.cadence);
        }
        if (value.poolLength == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindLong(39, value.poolLength);
        }
        // has_sync_strava closes the row just as in the replacing helper, so both helpers write
        // exactly forty values.
        stmt.bindLong(40, value.has_sync_strava ? 1 : 0);
      }
    };
  }

  /**
   * Loads the workouts of one device that start within [start, end), newest first, each with its
   * points, locations, suspended sections and GPS points. The arguments are bound now, but the
   * query runs each time the returned Single is subscribed.
   */
  @Override
  public Single<List<DeviceWorkoutWithPoint>> select(final long userId, final String mcuCode, final String deviceId, final long start, final long end) {
    // A row matches when its userId equals either the userId or the mcuCode argument. Example:
    // start 1000 and end 2000 include a workout starting at 1000 and exclude one starting at 2000.
    final String _sql = "SELECT * FROM DeviceWorkout WHERE (userId = ? OR userId = ?) AND deviceId = ? AND startTime >= ? AND startTime < ? ORDER BY startTime DESC";
    // The query object comes from Room's pool and is sized for five arguments. finalize below
    // returns it to the pool, not the end of call(), because every subscription reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    // A null mcuCode binds NULL, and `userId = NULL` never matches, so only the numeric userId
    // then selects rows. A null deviceId works the same way but matches no row at all, because the
    // deviceId condition is joined with AND.
    if (mcuCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mcuCode);
    }
    _argIndex = 3;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, start);
    _argIndex = 5;
    _statement.bindLong(_argIndex, end);
    // RxRoom.createSingle runs the callable when subscribed. Each subscription repeats the whole
    // load with the same bound arguments, so a later subscription sees rows written since the
    // first one.
    return RxRoom.createSingle(new Callable<List<DeviceWorkoutWithPoint>>() {
      @Override
      public List<DeviceWorkoutWithPoint> call() throws Exception {
        // The transaction spans the parent query and the four child queries, so a workout and its
        // children come from one consistent view of the tables, even if another thread writes in
        // between.
        __db.beginTransaction();
        try {
          // false asks DBUtil not to copy the cursor, so both loops below read the live result and
          // must finish before the cursor is closed.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // id is required here, unlike the lenient lookups in the converters. If the column
            // were missing this throws, instead of returning workouts that silently lack their
            // children.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // One map per child table, keyed by workout id. Each list created in the first pass is
            // filled later by a fetch method and then handed to the result object as is, without
            // copying.
            final HashMap<String, ArrayList<DeviceWorkoutPoint>> _collectionWorkoutPoints = new HashMap<String, ArrayList<DeviceWorkoutPoint>>();
            final HashMap<String, ArrayList<DeviceWorkoutLocation>> _collectionWorkoutLocations = new HashMap<String, ArrayList<DeviceWorkoutLocation>>();
            final HashMap<String, ArrayList<DeviceWorkoutSuspendedSection>> _collectionSuspendedSections = new HashMap<String, ArrayList<DeviceWorkoutSuspendedSection>>();
            final HashMap<String, ArrayList<DeviceWorkoutGpsPoint>> _collectionWorkoutGpsPoints = new HashMap<String, ArrayList<DeviceWorkoutGpsPoint>>();
            // The first pass only collects keys. A null id gets no entry, and a repeated id keeps
            // its first list, so each distinct id has exactly one list in each map.
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              if (_tmpKey != null && !_collectionWorkoutPoints.containsKey(_tmpKey)) {
                _collectionWorkoutPoints.put(_tmpKey, new ArrayList<DeviceWorkoutPoint>());
              }
              if (_tmpKey != null && !_collectionWorkoutLocations.containsKey(_tmpKey)) {
                _collectionWorkoutLocations.put(_tmpKey, new ArrayList<DeviceWorkoutLocation>());
              }
              if (_tmpKey != null && !_collectionSuspendedSections.containsKey(_tmpKey)) {
                _collectionSuspendedSections.put(_tmpKey, new ArrayList<DeviceWorkoutSuspendedSection>());
              }
              if (_tmpKey != null && !_collectionWorkoutGpsPoints.containsKey(_tmpKey)) {
                _collectionWorkoutGpsPoints.put(_tmpKey, new ArrayList<DeviceWorkoutGpsPoint>());
              }
            }
            // Rewinds to before the first row, so the second pass's moveToNext starts again at row
            // 0. Without it, the second loop would find the cursor already past the end and return
            // an empty list.
            _cursor.moveToPosition(-1);
            // Each fetch runs one IN query per batch of keys and appends the matching children to
            // the lists already in the map. The four calls fill separate maps, so their order does
            // not change the result.
            __fetchRelationshipDeviceWorkoutPoint(_collectionWorkoutPoints);
            __fetchRelationshipDeviceWorkoutLocation(_collectionWorkoutLocations);
            __fetchRelationshipDeviceWorkoutSuspendedSection(_collectionSuspendedSections);
            __fetchRelationshipDeviceWorkoutGpsPoint(_collectionWorkoutGpsPoints);
            // Sized to the parent row count, since the second pass adds exactly one item per row.
            final List<DeviceWorkoutWithPoint> _result = new ArrayList<DeviceWorkoutWithPoint>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final DeviceWorkoutWithPoint _item;
              // The parent converter reads the current row by column name, so it works on SELECT *
              // whatever order the columns come in.
              final DeviceWorkout _tmpWorkout = __entityCursorConverter_comPrisavanModuleServiceBeanDeviceWorkout(_cursor);
              _item = new DeviceWorkoutWithPoint();
              _item.workout = _tmpWorkout;
              ArrayList<DeviceWorkoutPoint> _tmpWorkoutPoints = null;
              // A row with a null id is never looked up. It falls through to the empty list
              // created below.
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpWorkoutPoints = _collectionWorkoutPoints.get(_cursor.getString(_cursorIndexOfId));
              }
              // Ensures workoutPoints is never null. A workout with no points, or with a null id,
              // gets a fresh empty list.
              if (_tmpWorkoutPoints == null) {
                _tmpWorkoutPoints = new ArrayList<DeviceWorkoutPoint>();
              }
              _item.workoutPoints = _tmpWorkoutPoints;
              ArrayList<DeviceWorkoutLocation> _tmpWorkoutLocations = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpWorkoutLocations = _collectionWorkoutLocations.get(_cursor.getString(_cursorIndexOfId));
              }
              // Same fallback for locations: a workout without location rows still carries an
              // empty list.
              if (_tmpWorkoutLocations == null) {
                _tmpWorkoutLocations = new ArrayList<DeviceWorkoutLocation>();
              }
              _item.workoutLocations = _tmpWorkoutLocations;
              ArrayList<DeviceWorkoutSuspendedSection> _tmpSuspendedSections = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpSuspendedSections = _collectionSuspendedSections.get(_cursor.getString(_cursorIndexOfId));
              }
              // Suspended sections fall back to an empty list the same way, so callers can iterate
              // without a null check.
              if (_tmpSuspendedSections == null) {
                _tmpSuspendedSections = new ArrayList<DeviceWorkoutSuspendedSection>();
              }
              _item.suspendedSections = _tmpSuspendedSections;
              ArrayList<DeviceWorkoutGpsPoint> _tmpWorkoutGpsPoints = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpWorkoutGpsPoints = _collectionWorkoutGpsPoints.get(_cursor.getString(_cursorIndexOfId));
              }
              // GPS points fall back to an empty list too, which completes the four lists for this
              // item.
              if (_tmpWorkoutGpsPoints == null) {
                _tmpWorkoutGpsPoints = new ArrayList<DeviceWorkoutGpsPoint>();
              }
              _item.workoutGpsPoints = _tmpWorkoutGpsPoints;
              _result.add(_item);
            }
            // Marked successful even though only reads happen. With nested transactions, ending
            // one unmarked would fail an enclosing transaction as well.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed before the transaction ends, because the finally blocks unwind
            // from the inside out.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Returns the pooled query only when this callable is garbage collected, because the
      // statement must stay valid for any later subscription to the same Single.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns the location rows of one device whose time lies in [start, end), oldest first. The
   * rows are returned as a flat list, without grouping them by workout.
   */
  @Override
  public Single<List<DeviceWorkoutLocation>> selectMyFreeLocation(final long userId, final String mcuCode, final String deviceId, final long start, final long end) {
    // Unlike the workout queries, this sorts ascending by time and reads a single table, so no
    // transaction is opened around it.
    final String _sql = "SELECT * FROM DeviceWorkoutLocation WHERE (userId = ? OR userId = ?) AND deviceId = ? AND time >= ? AND time < ? ORDER BY time";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    if (mcuCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mcuCode);
    }
    _argIndex = 3;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, start);
    _argIndex = 5;
    _statement.bindLong(_argIndex, end);
    return RxRoom.createSingle(new Callable<List<DeviceWorkoutLocation>>() {
      @Override
      public List<DeviceWorkoutLocation> call() throws Exception {
        // The cursor is read straight into entities. A query with no match yields an empty list,
        // not an error.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<DeviceWorkoutLocation> _result = new ArrayList<DeviceWorkoutLocation>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DeviceWorkoutLocation _item;
            _item = __entityCursorConverter_comPrisavanModuleServiceBeanDeviceWorkoutLocation(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same deferred release as in select: the statement outlives the call so that repeated
      // subscriptions can rerun it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same query and child loading as select. The only difference is that end arrives as an int.
   */
  @Override
  public Single<List<DeviceWorkoutWithPoint>> selectByTime(final long userId, final String mcuCode, final String deviceId, final long start, final int end) {
    final String _sql = "SELECT * FROM DeviceWorkout WHERE (userId = ? OR userId = ?) AND deviceId = ? AND startTime >= ? AND startTime < ? ORDER BY startTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    if (mcuCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mcuCode);
    }
    _argIndex = 3;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, start);
    _argIndex = 5;
    // The int end widens to long here. An end not above start makes the range empty: start 500
    // with end 500 matches nothing.
    _statement.bindLong(_argIndex, end);
    return RxRoom.createSingle(new Callable<List<DeviceWorkoutWithPoint>>() {
      @Override
      public List<DeviceWorkoutWithPoint> call() throws Exception {
        // Transaction for the same reason as in select: the parent rows and the four child tables
        // are read from one snapshot.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final HashMap<String, ArrayList<DeviceWorkoutPoint>> _collectionWorkoutPoints = new HashMap<String, ArrayList<DeviceWorkoutPoint>>();
            final HashMap<String, ArrayList<DeviceWorkoutLocation>> _collectionWorkoutLocations = new HashMap<String, ArrayList<DeviceWorkoutLocation>>();
            final HashMap<String, ArrayList<DeviceWorkoutSuspendedSection>> _collectionSuspendedSections = new HashMap<String, ArrayList<DeviceWorkoutSuspendedSection>>();
            final HashMap<String, ArrayList<DeviceWorkoutGpsPoint>> _collectionWorkoutGpsPoints = new HashMap<String, ArrayList<DeviceWorkoutGpsPoint>>();
            // Key collection skips null ids and repeated ids, so each workout gets one list per
            // child table.
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              if (_tmpKey != null && !_collectionWorkoutPoints.containsKey(_tmpKey)) {
                _collectionWorkoutPoints.put(_tmpKey, new ArrayList<DeviceWorkoutPoint>());
              }
              if (_tmpKey != null && !_collectionWorkoutLocations.containsKey(_tmpKey)) {
                _collectionWorkoutLocations.put(_tmpKey, new ArrayList<DeviceWorkoutLocation>());
              }
              if (_tmpKey != null && !_collectionSuspendedSections.containsKey(_tmpKey)) {
                _collectionSuspendedSections.put(_tmpKey, new ArrayList<DeviceWorkoutSuspendedSection>());
              }
              if (_tmpKey != null && !_collectionWorkoutGpsPoints.containsKey(_tmpKey)) {
                _collectionWorkoutGpsPoints.put(_tmpKey, new ArrayList<DeviceWorkoutGpsPoint>());
              }
            }
            // Rewind needed because the key pass left the cursor after the last row.
            _cursor.moveToPosition(-1);
            __fetchRelationshipDeviceWorkoutPoint(_collectionWorkoutPoints);
            __fetchRelationshipDeviceWorkoutLocation(_collectionWorkoutLocations);
            __fetchRelationshipDeviceWorkoutSuspendedSection(_collectionSuspendedSections);
            __fetchRelationshipDeviceWorkoutGpsPoint(_collectionWorkoutGpsPoints);
            // One result item per parent row, in the startTime DESC order of the query.
            final List<DeviceWorkoutWithPoint> _result = new ArrayList<DeviceWorkoutWithPoint>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final DeviceWorkoutWithPoint _item;
              final DeviceWorkout _tmpWorkout = __entityCursorConverter_comPrisavanModuleServiceBeanDeviceWorkout(_cursor);
              _item = new DeviceWorkoutWithPoint();
              _item.workout = _tmpWorkout;
              ArrayList<DeviceWorkoutPoint> _tmpWorkoutPoints = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpWorkoutPoints = _collectionWorkoutPoints.get(_cursor.getString(_cursorIndexOfId));
              }
              if (_tmpWorkoutPoints == null) {
                _tmpWorkoutPoints = new ArrayList<DeviceWorkoutPoint>();
              }
              _item.workoutPoints = _tmpWorkoutPoints;
              ArrayList<DeviceWorkoutLocation> _tmpWorkoutLocations = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpWorkoutLocations = _collectionWorkoutLocations.get(_cursor.getString(_cursorIndexOfId));
              }
              if (_tmpWorkoutLocations == null) {
                _tmpWorkoutLocations = new ArrayList<DeviceWorkoutLocation>();
              }
              _item.workoutLocations = _tmpWorkoutLocations;
              ArrayList<DeviceWorkoutSuspendedSection> _tmpSuspendedSections = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpSuspendedSections = _collectionSuspendedSections.get(_cursor.getString(_cursorIndexOfId));
              }
              if (_tmpSuspendedSections == null) {
                _tmpSuspendedSections = new ArrayList<DeviceWorkoutSuspendedSection>();
              }
              _item.suspendedSections = _tmpSuspendedSections;
              ArrayList<DeviceWorkoutGpsPoint> _tmpWorkoutGpsPoints = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpWorkoutGpsPoints = _collectionWorkoutGpsPoints.get(_cursor.getString(_cursorIndexOfId));
              }
              if (_tmpWorkoutGpsPoints == null) {
                _tmpWorkoutGpsPoints = new ArrayList<DeviceWorkoutGpsPoint>();
              }
              _item.workoutGpsPoints = _tmpWorkoutGpsPoints;
              _result.add(_item);
            }
            // Marked successful so that this read never fails a transaction that encloses it.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Workouts of one device not yet marked uploaded, with all children. There is no time range and
   * no ORDER BY, so SQLite returns the rows in whatever order it scans them.
   */
  @Override
  public Single<List<DeviceWorkoutWithPoint>> selectNotUploaded(final long userId, final String mcuCode, final String deviceId) {
    // uploaded = 0 matches rows written with uploaded false, since the adapters and updateUploaded
    // store the flag as 1 or 0.
    final String _sql = "SELECT * FROM DeviceWorkout WHERE (userId = ? OR userId = ?) AND deviceId = ? AND uploaded = 0";
    // Three arguments: the numeric userId, mcuCode for the alternative userId match, and deviceId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    if (mcuCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mcuCode);
    }
    _argIndex = 3;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    // Deferred: nothing is read until subscription. Once updateUploaded(id, true) has run, a new
    // subscription no longer returns that workout.
    return RxRoom.createSingle(new Callable<List<DeviceWorkoutWithPoint>>() {
      @Override
      public List<DeviceWorkoutWithPoint> call() throws Exception {
        // The transaction keeps each workout and its children consistent while other writers may
        // change the flags.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final HashMap<String, ArrayList<DeviceWorkoutPoint>> _collectionWorkoutPoints = new HashMap<String, ArrayList<DeviceWorkoutPoint>>();
            final HashMap<String, ArrayList<DeviceWorkoutLocation>> _collectionWorkoutLocations = new HashMap<String, ArrayList<DeviceWorkoutLocation>>();
            final HashMap<String, ArrayList<DeviceWorkoutSuspendedSection>> _collectionSuspendedSections = new HashMap<String, ArrayList<DeviceWorkoutSuspendedSection>>();
            final HashMap<String, ArrayList<DeviceWorkoutGpsPoint>> _collectionWorkoutGpsPoints = new HashMap<String, ArrayList<DeviceWorkoutGpsPoint>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              if (_tmpKey != null && !_collectionWorkoutPoints.containsKey(_tmpKey)) {
                _collectionWorkoutPoints.put(_tmpKey, new ArrayList<DeviceWorkoutPoint>());
              }
              if (_tmpKey != null && !_collectionWorkoutLocations.containsKey(_tmpKey)) {
                _collectionWorkoutLocations.put(_tmpKey, new ArrayList<DeviceWorkoutLocation>());
              }
              if (_tmpKey != null && !_collectionSuspendedSections.containsKey(_tmpKey)) {
                _collectionSuspendedSections.put(_tmpKey, new ArrayList<DeviceWorkoutSuspendedSection>());
              }
              if (_tmpKey != null && !_collectionWorkoutGpsPoints.containsKey(_tmpKey)) {
                _collectionWorkoutGpsPoints.put(_tmpKey, new ArrayList<DeviceWorkoutGpsPoint>());
              }
            }
            // Rewinds the cursor before the assembly pass reads the rows again.
            _cursor.moveToPosition(-1);
            __fetchRelationshipDeviceWorkoutPoint(_collectionWorkoutPoints);
            __fetchRelationshipDeviceWorkoutLocation(_collectionWorkoutLocations);
            __fetchRelationshipDeviceWorkoutSuspendedSection(_collectionSuspendedSections);
            __fetchRelationshipDeviceWorkoutGpsPoint(_collectionWorkoutGpsPoints);
            final List<DeviceWorkoutWithPoint> _result = new ArrayList<DeviceWorkoutWithPoint>(_cursor.getCount());
            // Builds one DeviceWorkoutWithPoint per not-uploaded workout, with the same empty-list
            // fallbacks as select.
            while (_cursor.moveToNext()) {
              final DeviceWorkoutWithPoint _item;
              final DeviceWorkout _tmpWorkout = __entityCursorConverter_comPrisavanModuleServiceBeanDeviceWorkout(_cursor);
              _item = new DeviceWorkoutWithPoint();
              _item.workout = _tmpWorkout;
              ArrayList<DeviceWorkoutPoint> _tmpWorkoutPoints = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpWorkoutPoints = _collectionWorkoutPoints.get(_cursor.getString(_cursorIndexOfId));
              }
              if (_tmpWorkoutPoints == null) {
                _tmpWorkoutPoints = new ArrayList<DeviceWorkoutPoint>();
              }
              _item.workoutPoints = _tmpWorkoutPoints;
              ArrayList<DeviceWorkoutLocation> _tmpWorkoutLocations = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpWorkoutLocations = _collectionWorkoutLocations.get(_cursor.getString(_cursorIndexOfId));
              }
              if (_tmpWorkoutLocations == null) {
                _tmpWorkoutLocations = new ArrayList<DeviceWorkoutLocation>();
              }
              _item.workoutLocations = _tmpWorkoutLocations;
              ArrayList<DeviceWorkoutSuspendedSection> _tmpSuspendedSections = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpSuspendedSections = _collectionSuspendedSections.get(_cursor.getString(_cursorIndexOfId));
              }
              if (_tmpSuspendedSections == null) {
                _tmpSuspendedSections = new ArrayList<DeviceWorkoutSuspendedSection>();
              }
              _item.suspendedSections = _tmpSuspendedSections;
              ArrayList<DeviceWorkoutGpsPoint> _tmpWorkoutGpsPoints = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpWorkoutGpsPoints = _collectionWorkoutGpsPoints.get(_cursor.getString(_cursorIndexOfId));
              }
              if (_tmpWorkoutGpsPoints == null) {
                _tmpWorkoutGpsPoints = new ArrayList<DeviceWorkoutGpsPoint>();
              }
              _item.workoutGpsPoints = _tmpWorkoutGpsPoints;
              _result.add(_item);
            }
            // Marked successful before return, so an enclosing transaction stays intact.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Workouts of one device whose has_sync_google flag is 0, with all children. There is no ORDER
   * BY, so the order is unspecified.
   */
  @Override
  public Single<List<DeviceWorkoutWithPoint>> selectNotSyncGoogle(final long userId, final String mcuCode, final String deviceId) {
    // The flag is compared with 0, which is how the bind methods and updateHasSyncGoogle store
    // false.
    final String _sql = "SELECT * FROM DeviceWorkout WHERE (userId = ? OR userId = ?) AND deviceId = ? AND has_sync_google = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    if (mcuCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mcuCode);
    }
    _argIndex = 3;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    // Runs on subscription. The list reflects the flags at that moment, not at the moment this
    // method was called.
    return RxRoom.createSingle(new Callable<List<DeviceWorkoutWithPoint>>() {
      @Override
      public List<DeviceWorkoutWithPoint> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final HashMap<String, ArrayList<DeviceWorkoutPoint>> _collectionWorkoutPoints = new HashMap<String, ArrayList<DeviceWorkoutPoint>>();
            final HashMap<String, ArrayList<DeviceWorkoutLocation>> _collectionWorkoutLocations = new HashMap<String, ArrayList<DeviceWorkoutLocation>>();
            final HashMap<String, ArrayList<DeviceWorkoutSuspendedSection>> _collectionSuspendedSections = new HashMap<String, ArrayList<DeviceWorkoutSuspendedSection>>();
            final HashMap<String, ArrayList<DeviceWorkoutGpsPoint>> _collectionWorkoutGpsPoints = new HashMap<String, ArrayList<DeviceWorkoutGpsPoint>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              if (_tmpKey != null && !_collectionWorkoutPoints.containsKey(_tmpKey)) {
                _collectionWorkoutPoints.put(_tmpKey, new ArrayList<DeviceWorkoutPoint>());
              }
              if (_tmpKey != null && !_collectionWorkoutLocations.containsKey(_tmpKey)) {
                _collectionWorkoutLocations.put(_tmpKey, new ArrayList<DeviceWorkoutLocation>());
              }
              if (_tmpKey != null && !_collectionSuspendedSections.containsKey(_tmpKey)) {
                _collectionSuspendedSections.put(_tmpKey, new ArrayList<DeviceWorkoutSuspendedSection>());
              }
              if (_tmpKey != null && !_collectionWorkoutGpsPoints.containsKey(_tmpKey)) {
                _collectionWorkoutGpsPoints.put(_tmpKey, new ArrayList<DeviceWorkoutGpsPoint>());
              }
            }
            // Rewinds after collecting the ids, before building the result items.
            _cursor.moveToPosition(-1);
            __fetchRelationshipDeviceWorkoutPoint(_collectionWorkoutPoints);
            __fetchRelationshipDeviceWorkoutLocation(_collectionWorkoutLocations);
            __fetchRelationshipDeviceWorkoutSuspendedSection(_collectionSuspendedSections);
            __fetchRelationshipDeviceWorkoutGpsPoint(_collectionWorkoutGpsPoints);
            final List<DeviceWorkoutWithPoint> _result = new ArrayList<DeviceWorkoutWithPoint>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final DeviceWorkoutWithPoint _item;
              final DeviceWorkout _tmpWorkout = __entityCursorConverter_comPrisavanModuleServiceBeanDeviceWorkout(_cursor);
              _item = new DeviceWorkoutWithPoint();
              _item.workout = _tmpWorkout;
              ArrayList<DeviceWorkoutPoint> _tmpWorkoutPoints = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpWorkoutPoints = _collectionWorkoutPoints.get(_cursor.getString(_cursorIndexOfId));
              }
              if (_tmpWorkoutPoints == null) {
                _tmpWorkoutPoints = new ArrayList<DeviceWorkoutPoint>();
              }
              _item.workoutPoints = _tmpWorkoutPoints;
              ArrayList<DeviceWorkoutLocation> _tmpWorkoutLocations = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpWorkoutLocations = _collectionWorkoutLocations.get(_cursor.getString(_cursorIndexOfId));
              }
              if (_tmpWorkoutLocations == null) {
                _tmpWorkoutLocations = new ArrayList<DeviceWorkoutLocation>();
              }
              _item.workoutLocations = _tmpWorkoutLocations;
              ArrayList<DeviceWorkoutSuspendedSection> _tmpSuspendedSections = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpSuspendedSections = _collectionSuspendedSections.get(_cursor.getString(_cursorIndexOfId));
              }
              if (_tmpSuspendedSections == null) {
                _tmpSuspendedSections = new ArrayList<DeviceWorkoutSuspendedSection>();
              }
              _item.suspendedSections = _tmpSuspendedSections;
              ArrayList<DeviceWorkoutGpsPoint> _tmpWorkoutGpsPoints = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpWorkoutGpsPoints = _collectionWorkoutGpsPoints.get(_cursor.getString(_cursorIndexOfId));
              }
              if (_tmpWorkoutGpsPoints == null) {
                _tmpWorkoutGpsPoints = new ArrayList<DeviceWorkoutGpsPoint>();
              }
              _item.workoutGpsPoints = _tmpWorkoutGpsPoints;
              _result.add(_item);
            }
            // Marked successful even for this read, to keep nested transaction semantics intact.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Counterpart of selectNotSyncGoogle, returning the workouts whose has_sync_google is 1. This
   * class's adapters and update write the flag only as 0 or 1, so for rows written here the two
   * methods split a device's workouts between them.
   */
  @Override
  public Single<List<DeviceWorkoutWithPoint>> selectSyncedGoogle(final long userId, final String mcuCode, final String deviceId) {
    // Tests for 1, the value written for true by the bind methods and by updateHasSyncGoogle.
    final String _sql = "SELECT * FROM DeviceWorkout WHERE (userId = ? OR userId = ?) AND deviceId = ? AND has_sync_google = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    if (mcuCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mcuCode);
    }
    _argIndex = 3;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    return RxRoom.createSingle(new Callable<List<DeviceWorkoutWithPoint>>() {
      @Override
      public List<DeviceWorkoutWithPoint> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final HashMap<String, ArrayList<DeviceWorkoutPoint>> _collectionWorkoutPoints = new HashMap<String, ArrayList<DeviceWorkoutPoint>>();
            final HashMap<String, ArrayList<DeviceWorkoutLocation>> _collectionWorkoutLocations = new HashMap<String, ArrayList<DeviceWorkoutLocation>>();
            final HashMap<String, ArrayList<DeviceWorkoutSuspendedSection>> _collectionSuspendedSections = new HashMap<String, ArrayList<DeviceWorkoutSuspendedSection>>();
            final HashMap<String, ArrayList<DeviceWorkoutGpsPoint>> _collectionWorkoutGpsPoints = new HashMap<String, ArrayList<DeviceWorkoutGpsPoint>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              if (_tmpKey != null && !_collectionWorkoutPoints.containsKey(_tmpKey)) {
                _collectionWorkoutPoints.put(_tmpKey, new ArrayList<DeviceWorkoutPoint>());
              }
              if (_tmpKey != null && !_collectionWorkoutLocations.containsKey(_tmpKey)) {
                _collectionWorkoutLocations.put(_tmpKey, new ArrayList<DeviceWorkoutLocation>());
              }
              if (_tmpKey != null && !_collectionSuspendedSections.containsKey(_tmpKey)) {
                _collectionSuspendedSections.put(_tmpKey, new ArrayList<DeviceWorkoutSuspendedSection>());
              }
              if (_tmpKey != null && !_collectionWorkoutGpsPoints.containsKey(_tmpKey)) {
                _collectionWorkoutGpsPoints.put(_tmpKey, new ArrayList<DeviceWorkoutGpsPoint>());
              }
            }
            // Cursor rewound so the assembly loop sees every synced workout again.
            _cursor.moveToPosition(-1);
            __fetchRelationshipDeviceWorkoutPoint(_collectionWorkoutPoints);
            __fetchRelationshipDeviceWorkoutLocation(_collectionWorkoutLocations);
            __fetchRelationshipDeviceWorkoutSuspendedSection(_collectionSuspendedSections);
            __fetchRelationshipDeviceWorkoutGpsPoint(_collectionWorkoutGpsPoints);
            final List<DeviceWorkoutWithPoint> _result = new ArrayList<DeviceWorkoutWithPoint>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final DeviceWorkoutWithPoint _item;
              final DeviceWorkout _tmpWorkout = __entityCursorConverter_comPrisavanModuleServiceBeanDeviceWorkout(_cursor);
              _item = new DeviceWorkoutWithPoint();
              _item.workout = _tmpWorkout;
              ArrayList<DeviceWorkoutPoint> _tmpWorkoutPoints = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpWorkoutPoints = _collectionWorkoutPoints.get(_cursor.getString(_cursorIndexOfId));
              }
              if (_tmpWorkoutPoints == null) {
                _tmpWorkoutPoints = new ArrayList<DeviceWorkoutPoint>();
              }
              _item.workoutPoints = _tmpWorkoutPoints;
              ArrayList<DeviceWorkoutLocation> _tmpWorkoutLocations = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpWorkoutLocations = _collectionWorkoutLocations.get(_cursor.getString(_cursorIndexOfId));
              }
              if (_tmpWorkoutLocations == null) {
                _tmpWorkoutLocations = new ArrayList<DeviceWorkoutLocation>();
              }
              _item.workoutLocations = _tmpWorkoutLocations;
              ArrayList<DeviceWorkoutSuspendedSection> _tmpSuspendedSections = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpSuspendedSections = _collectionSuspendedSections.get(_cursor.getString(_cursorIndexOfId));
              }
              if (_tmpSuspendedSections == null) {
                _tmpSuspendedSections = new ArrayList<DeviceWorkoutSuspendedSection>();
              }
              _item.suspendedSections = _tmpSuspendedSections;
              ArrayList<DeviceWorkoutGpsPoint> _tmpWorkoutGpsPoints = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpWorkoutGpsPoints = _collectionWorkoutGpsPoints.get(_cursor.getString(_cursorIndexOfId));
              }
              if (_tmpWorkoutGpsPoints == null) {
                _tmpWorkoutGpsPoints = new ArrayList<DeviceWorkoutGpsPoint>();
              }
              _item.workoutGpsPoints = _tmpWorkoutGpsPoints;
              _result.add(_item);
            }
            // Successful mark before returning the assembled list.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Workouts whose has_sync_strava is 0, loaded with their children like the other flag queries.
   */
  @Override
  public Single<List<DeviceWorkoutWithPoint>> selectStravaNotUploaded(final long userId, final String mcuCode, final String deviceId) {
    // The flag is compared with 0. updateHasSyncStrava(id, true) takes a workout out of this
    // result.
    final String _sql = "SELECT * FROM DeviceWorkout WHERE (userId = ? OR userId = ?) AND deviceId = ? AND has_sync_strava = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    if (mcuCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mcuCode);
    }
    _argIndex = 3;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    return RxRoom.createSingle(new Callable<List<DeviceWorkoutWithPoint>>() {
      @Override
      public List<DeviceWorkoutWithPoint> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final HashMap<String, ArrayList<DeviceWorkoutPoint>> _collectionWorkoutPoints = new HashMap<String, ArrayList<DeviceWorkoutPoint>>();
            final HashMap<String, ArrayList<DeviceWorkoutLocation>> _collectionWorkoutLocations = new HashMap<String, ArrayList<DeviceWorkoutLocation>>();
            final HashMap<String, ArrayList<DeviceWorkoutSuspendedSection>> _collectionSuspendedSections = new HashMap<String, ArrayList<DeviceWorkoutSuspendedSection>>();
            final HashMap<String, ArrayList<DeviceWorkoutGpsPoint>> _collectionWorkoutGpsPoints = new HashMap<String, ArrayList<DeviceWorkoutGpsPoint>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              if (_tmpKey != null && !_collectionWorkoutPoints.containsKey(_tmpKey)) {
                _collectionWorkoutPoints.put(_tmpKey, new ArrayList<DeviceWorkoutPoint>());
              }
              if (_tmpKey != null && !_collectionWorkoutLocations.containsKey(_tmpKey)) {
                _collectionWorkoutLocations.put(_tmpKey, new ArrayList<DeviceWorkoutLocation>());
              }
              if (_tmpKey != null && !_collectionSuspendedSections.containsKey(_tmpKey)) {
                _collectionSuspendedSections.put(_tmpKey, new ArrayList<DeviceWorkoutSuspendedSection>());
              }
              if (_tmpKey != null && !_collectionWorkoutGpsPoints.containsKey(_tmpKey)) {
                _collectionWorkoutGpsPoints.put(_tmpKey, new ArrayList<DeviceWorkoutGpsPoint>());
              }
            }
            // Rewind between the key pass and the assembly pass.
            _cursor.moveToPosition(-1);
            __fetchRelationshipDeviceWorkoutPoint(_collectionWorkoutPoints);
            __fetchRelationshipDeviceWorkoutLocation(_collectionWorkoutLocations);
            __fetchRelationshipDeviceWorkoutSuspendedSection(_collectionSuspendedSections);
            __fetchRelationshipDeviceWorkoutGpsPoint(_collectionWorkoutGpsPoints);
            final List<DeviceWorkoutWithPoint> _result = new ArrayList<DeviceWorkoutWithPoint>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final DeviceWorkoutWithPoint _item;
              final DeviceWorkout _tmpWorkout = __entityCursorConverter_comPrisavanModuleServiceBeanDeviceWorkout(_cursor);
              _item = new DeviceWorkoutWithPoint();
              _item.workout = _tmpWorkout;
              ArrayList<DeviceWorkoutPoint> _tmpWorkoutPoints = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpWorkoutPoints = _collectionWorkoutPoints.get(_cursor.getString(_cursorIndexOfId));
              }
              if (_tmpWorkoutPoints == null) {
                _tmpWorkoutPoints = new ArrayList<DeviceWorkoutPoint>();
              }
              _item.workoutPoints = _tmpWorkoutPoints;
              ArrayList<DeviceWorkoutLocation> _tmpWorkoutLocations = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpWorkoutLocations = _collectionWorkoutLocations.get(_cursor.getString(_cursorIndexOfId));
              }
              if (_tmpWorkoutLocations == null) {
                _tmpWorkoutLocations = new ArrayList<DeviceWorkoutLocation>();
              }
              _item.workoutLocations = _tmpWorkoutLocations;
              ArrayList<DeviceWorkoutSuspendedSection> _tmpSuspendedSections = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpSuspendedSections = _collectionSuspendedSections.get(_cursor.getString(_cursorIndexOfId));
              }
              if (_tmpSuspendedSections == null) {
                _tmpSuspendedSections = new ArrayList<DeviceWorkoutSuspendedSection>();
              }
              _item.suspendedSections = _tmpSuspendedSections;
              ArrayList<DeviceWorkoutGpsPoint> _tmpWorkoutGpsPoints = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpWorkoutGpsPoints = _collectionWorkoutGpsPoints.get(_cursor.getString(_cursorIndexOfId));
              }
              if (_tmpWorkoutGpsPoints == null) {
                _tmpWorkoutGpsPoints = new ArrayList<DeviceWorkoutGpsPoint>();
              }
              _item.workoutGpsPoints = _tmpWorkoutGpsPoints;
              _result.add(_item);
            }
            // Marked successful so an enclosing transaction is not failed.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * The single most recent workout of the device by startTime, with its children. The Maybe
   * completes empty when the device has no workout.
   */
  @Override
  public Maybe<DeviceWorkoutWithPoint> findLast(final long userId, final String mcuCode, final String deviceId) {
    // LIMIT 1 after ORDER BY startTime DESC keeps only the newest row. When two workouts share
    // that startTime, the query text alone does not decide which one is returned.
    final String _sql = "SELECT * FROM DeviceWorkout WHERE (userId = ? OR userId = ?) AND deviceId = ? ORDER BY startTime DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    if (mcuCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mcuCode);
    }
    _argIndex = 3;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    // Maybe.fromCallable is used instead of RxRoom. A null return from call() completes the Maybe
    // without a value instead of signalling an error.
    return Maybe.fromCallable(new Callable<DeviceWorkoutWithPoint>() {
      @Override
      public DeviceWorkoutWithPoint call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final HashMap<String, ArrayList<DeviceWorkoutPoint>> _collectionWorkoutPoints = new HashMap<String, ArrayList<DeviceWorkoutPoint>>();
            final HashMap<String, ArrayList<DeviceWorkoutLocation>> _collectionWorkoutLocations = new HashMap<String, ArrayList<DeviceWorkoutLocation>>();
            final HashMap<String, ArrayList<DeviceWorkoutSuspendedSection>> _collectionSuspendedSections = new HashMap<String, ArrayList<DeviceWorkoutSuspendedSection>>();
            final HashMap<String, ArrayList<DeviceWorkoutGpsPoint>> _collectionWorkoutGpsPoints = new HashMap<String, ArrayList<DeviceWorkoutGpsPoint>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              if (_tmpKey != null && !_collectionWorkoutPoints.containsKey(_tmpKey)) {
                _collectionWorkoutPoints.put(_tmpKey, new ArrayList<DeviceWorkoutPoint>());
              }
              if (_tmpKey != null && !_collectionWorkoutLocations.containsKey(_tmpKey)) {
                _collectionWorkoutLocations.put(_tmpKey, new ArrayList<DeviceWorkoutLocation>());
              }
              if (_tmpKey != null && !_collectionSuspendedSections.containsKey(_tmpKey)) {
                _collectionSuspendedSections.put(_tmpKey, new ArrayList<DeviceWorkoutSuspendedSection>());
              }
              if (_tmpKey != null && !_collectionWorkoutGpsPoints.containsKey(_tmpKey)) {
                _collectionWorkoutGpsPoints.put(_tmpKey, new ArrayList<DeviceWorkoutGpsPoint>());
              }
            }
            // Rewinds after the key pass. moveToFirst below repositions the cursor as well.
            _cursor.moveToPosition(-1);
            __fetchRelationshipDeviceWorkoutPoint(_collectionWorkoutPoints);
            __fetchRelationshipDeviceWorkoutLocation(_collectionWorkoutLocations);
            __fetchRelationshipDeviceWorkoutSuspendedSection(_collectionSuspendedSections);
            __fetchRelationshipDeviceWorkoutGpsPoint(_collectionWorkoutGpsPoints);
            final DeviceWorkoutWithPoint _result;
            // moveToFirst both positions the cursor on the single row and reports whether a row
            // exists. A false result leads to the null branch.
            if (_cursor.moveToFirst()) {
              final DeviceWorkout _tmpWorkout = __entityCursorConverter_comPrisavanModuleServiceBeanDeviceWorkout(_cursor);
              _result = new DeviceWorkoutWithPoint();
              _result.workout = _tmpWorkout;
              ArrayList<DeviceWorkoutPoint> _tmpWorkoutPoints = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpWorkoutPoints = _collectionWorkoutPoints.get(_cursor.getString(_cursorIndexOfId));
              }
              if (_tmpWorkoutPoints == null) {
                _tmpWorkoutPoints = new ArrayList<DeviceWorkoutPoint>();
              }
              _result.workoutPoints = _tmpWorkoutPoints;
              ArrayList<DeviceWorkoutLocation> _tmpWorkoutLocations = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpWorkoutLocations = _collectionWorkoutLocations.get(_cursor.getString(_cursorIndexOfId));
              }
              if (_tmpWorkoutLocations == null) {
                _tmpWorkoutLocations = new ArrayList<DeviceWorkoutLocation>();
              }
              _result.workoutLocations = _tmpWorkoutLocations;
              ArrayList<DeviceWorkoutSuspendedSection> _tmpSuspendedSections = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpSuspendedSections = _collectionSuspendedSections.get(_cursor.getString(_cursorIndexOfId));
              }
              if (_tmpSuspendedSections == null) {
                _tmpSuspendedSections = new ArrayList<DeviceWorkoutSuspendedSection>();
              }
              _result.suspendedSections = _tmpSuspendedSections;
              ArrayList<DeviceWorkoutGpsPoint> _tmpWorkoutGpsPoints = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpWorkoutGpsPoints = _collectionWorkoutGpsPoints.get(_cursor.getString(_cursorIndexOfId));
              }
              if (_tmpWorkoutGpsPoints == null) {
                _tmpWorkoutGpsPoints = new ArrayList<DeviceWorkoutGpsPoint>();
              }
              _result.workoutGpsPoints = _tmpWorkoutGpsPoints;
            } else {
              // No workout was found: null is returned, which the Maybe turns into an empty
              // completion.
              _result = null;
            }
            // Marked successful in both branches, found and not found.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * One workout by id with its children. A missing id is an error: EmptyResultSetException is
   * thrown and the Single fails instead of emitting null.
   */
  @Override
  public Single<DeviceWorkoutWithPoint> find(final String id) {
    // The id is compared directly. A null id binds NULL, matches no row and therefore ends in the
    // exception below.
    final String _sql = "SELECT * FROM DeviceWorkout WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Deferred like the other Single loaders. Every subscription reruns the lookup and its
    // exception check.
    return RxRoom.createSingle(new Callable<DeviceWorkoutWithPoint>() {
      @Override
      public DeviceWorkoutWithPoint call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final HashMap<String, ArrayList<DeviceWorkoutPoint>> _collectionWorkoutPoints = new HashMap<String, ArrayList<DeviceWorkoutPoint>>();
            final HashMap<String, ArrayList<DeviceWorkoutLocation>> _collectionWorkoutLocations = new HashMap<String, ArrayList<DeviceWorkoutLocation>>();
            final HashMap<String, ArrayList<DeviceWorkoutSuspendedSection>> _collectionSuspendedSections = new HashMap<String, ArrayList<DeviceWorkoutSuspendedSection>>();
            final HashMap<String, ArrayList<DeviceWorkoutGpsPoint>> _collectionWorkoutGpsPoints = new HashMap<String, ArrayList<DeviceWorkoutGpsPoint>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              if (_tmpKey != null && !_collectionWorkoutPoints.containsKey(_tmpKey)) {
                _collectionWorkoutPoints.put(_tmpKey, new ArrayList<DeviceWorkoutPoint>());
              }
              if (_tmpKey != null && !_collectionWorkoutLocations.containsKey(_tmpKey)) {
                _collectionWorkoutLocations.put(_tmpKey, new ArrayList<DeviceWorkoutLocation>());
              }
              if (_tmpKey != null && !_collectionSuspendedSections.containsKey(_tmpKey)) {
                _collectionSuspendedSections.put(_tmpKey, new ArrayList<DeviceWorkoutSuspendedSection>());
              }
              if (_tmpKey != null && !_collectionWorkoutGpsPoints.containsKey(_tmpKey)) {
                _collectionWorkoutGpsPoints.put(_tmpKey, new ArrayList<DeviceWorkoutGpsPoint>());
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipDeviceWorkoutPoint(_collectionWorkoutPoints);
            __fetchRelationshipDeviceWorkoutLocation(_collectionWorkoutLocations);
            __fetchRelationshipDeviceWorkoutSuspendedSection(_collectionSuspendedSections);
            __fetchRelationshipDeviceWorkoutGpsPoint(_collectionWorkoutGpsPoints);
            final DeviceWorkoutWithPoint _result;
            // At most one row is expected, so only the first row is turned into a result.
            if (_cursor.moveToFirst()) {
              final DeviceWorkout _tmpWorkout = __entityCursorConverter_comPrisavanModuleServiceBeanDeviceWorkout(_cursor);
              _result = new DeviceWorkoutWithPoint();
              _result.workout = _tmpWorkout;
              ArrayList<DeviceWorkoutPoint> _tmpWorkoutPoints = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpWorkoutPoints = _collectionWorkoutPoints.get(_cursor.getString(_cursorIndexOfId));
              }
              if (_tmpWorkoutPoints == null) {
                _tmpWorkoutPoints = new ArrayList<DeviceWorkoutPoint>();
              }
              _result.workoutPoints = _tmpWorkoutPoints;
              ArrayList<DeviceWorkoutLocation> _tmpWorkoutLocations = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpWorkoutLocations = _collectionWorkoutLocations.get(_cursor.getString(_cursorIndexOfId));
              }
              if (_tmpWorkoutLocations == null) {
                _tmpWorkoutLocations = new ArrayList<DeviceWorkoutLocation>();
              }
              _result.workoutLocations = _tmpWorkoutLocations;
              ArrayList<DeviceWorkoutSuspendedSection> _tmpSuspendedSections = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpSuspendedSections = _collectionSuspendedSections.get(_cursor.getString(_cursorIndexOfId));
              }
              if (_tmpSuspendedSections == null) {
                _tmpSuspendedSections = new ArrayList<DeviceWorkoutSuspendedSection>();
              }
              _result.suspendedSections = _tmpSuspendedSections;
              ArrayList<DeviceWorkoutGpsPoint> _tmpWorkoutGpsPoints = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpWorkoutGpsPoints = _collectionWorkoutGpsPoints.get(_cursor.getString(_cursorIndexOfId));
              }
              if (_tmpWorkoutGpsPoints == null) {
                _tmpWorkoutGpsPoints = new ArrayList<DeviceWorkoutGpsPoint>();
              }
              _result.workoutGpsPoints = _tmpWorkoutGpsPoints;
            } else {
              _result = null;
            }
            // The throw comes before setTransactionSuccessful, so the transaction ends without
            // being marked successful. The finally blocks still close the cursor and end the
            // transaction.
            if (_result == null) {
              // The message carries the SQL text, not the requested id.
              throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Runs the same body as find, transaction included: the same query, the same child loading and
   * the same EmptyResultSetException when the id is absent.
   */
  @Override
  public Single<DeviceWorkoutWithPoint> findNoTransaction(final String id) {
    final String _sql = "SELECT * FROM DeviceWorkout WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return RxRoom.createSingle(new Callable<DeviceWorkoutWithPoint>() {
      @Override
      public DeviceWorkoutWithPoint call() throws Exception {
        // A transaction is opened here exactly as in find, covering the parent and the four child
        // queries.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final HashMap<String, ArrayList<DeviceWorkoutPoint>> _collectionWorkoutPoints = new HashMap<String, ArrayList<DeviceWorkoutPoint>>();
            final HashMap<String, ArrayList<DeviceWorkoutLocation>> _collectionWorkoutLocations = new HashMap<String, ArrayList<DeviceWorkoutLocation>>();
            final HashMap<String, ArrayList<DeviceWorkoutSuspendedSection>> _collectionSuspendedSections = new HashMap<String, ArrayList<DeviceWorkoutSuspendedSection>>();
            final HashMap<String, ArrayList<DeviceWorkoutGpsPoint>> _collectionWorkoutGpsPoints = new HashMap<String, ArrayList<DeviceWorkoutGpsPoint>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              if (_tmpKey != null && !_collectionWorkoutPoints.containsKey(_tmpKey)) {
                _collectionWorkoutPoints.put(_tmpKey, new ArrayList<DeviceWorkoutPoint>());
              }
              if (_tmpKey != null && !_collectionWorkoutLocations.containsKey(_tmpKey)) {
                _collectionWorkoutLocations.put(_tmpKey, new ArrayList<DeviceWorkoutLocation>());
              }
              if (_tmpKey != null && !_collectionSuspendedSections.containsKey(_tmpKey)) {
                _collectionSuspendedSections.put(_tmpKey, new ArrayList<DeviceWorkoutSuspendedSection>());
              }
              if (_tmpKey != null && !_collectionWorkoutGpsPoints.containsKey(_tmpKey)) {
                _collectionWorkoutGpsPoints.put(_tmpKey, new ArrayList<DeviceWorkoutGpsPoint>());
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipDeviceWorkoutPoint(_collectionWorkoutPoints);
            __fetchRelationshipDeviceWorkoutLocation(_collectionWorkoutLocations);
            __fetchRelationshipDeviceWorkoutSuspendedSection(_collectionSuspendedSections);
            __fetchRelationshipDeviceWorkoutGpsPoint(_collectionWorkoutGpsPoints);
            final DeviceWorkoutWithPoint _result;
            if (_cursor.moveToFirst()) {
              final DeviceWorkout _tmpWorkout = __entityCursorConverter_comPrisavanModuleServiceBeanDeviceWorkout(_cursor);
              _result = new DeviceWorkoutWithPoint();
              _result.workout = _tmpWorkout;
              ArrayList<DeviceWorkoutPoint> _tmpWorkoutPoints = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpWorkoutPoints = _collectionWorkoutPoints.get(_cursor.getString(_cursorIndexOfId));
              }
              if (_tmpWorkoutPoints == null) {
                _tmpWorkoutPoints = new ArrayList<DeviceWorkoutPoint>();
              }
              _result.workoutPoints = _tmpWorkoutPoints;
              ArrayList<DeviceWorkoutLocation> _tmpWorkoutLocations = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpWorkoutLocations = _collectionWorkoutLocations.get(_cursor.getString(_cursorIndexOfId));
              }
              if (_tmpWorkoutLocations == null) {
                _tmpWorkoutLocations = new ArrayList<DeviceWorkoutLocation>();
              }
              _result.workoutLocations = _tmpWorkoutLocations;
              ArrayList<DeviceWorkoutSuspendedSection> _tmpSuspendedSections = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpSuspendedSections = _collectionSuspendedSections.get(_cursor.getString(_cursorIndexOfId));
              }
              if (_tmpSuspendedSections == null) {
                _tmpSuspendedSections = new ArrayList<DeviceWorkoutSuspendedSection>();
              }
              _result.suspendedSections = _tmpSuspendedSections;
              ArrayList<DeviceWorkoutGpsPoint> _tmpWorkoutGpsPoints = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpWorkoutGpsPoints = _collectionWorkoutGpsPoints.get(_cursor.getString(_cursorIndexOfId));
              }
              if (_tmpWorkoutGpsPoints == null) {
                _tmpWorkoutGpsPoints = new ArrayList<DeviceWorkoutGpsPoint>();
              }
              _result.workoutGpsPoints = _tmpWorkoutGpsPoints;
            } else {
              _result = null;
            }
            // Empty result turns into the same exception as in find, so callers handle both
            // methods alike.
            if (_result == null) {
              throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * GPS points of one workout, oldest first, read from their table alone. A null workoutId binds
   * NULL and matches no row, so the result is an empty list.
   */
  @Override
  public Single<List<DeviceWorkoutGpsPoint>> findDeviceWorkoutGpsPointList(final String workoutId) {
    final String _sql = "SELECT * FROM DeviceWorkoutGpsPoint WHERE workoutId = ? ORDER BY time";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (workoutId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, workoutId);
    }
    return RxRoom.createSingle(new Callable<List<DeviceWorkoutGpsPoint>>() {
      @Override
      public List<DeviceWorkoutGpsPoint> call() throws Exception {
        // No transaction: a single query over one table needs no shared snapshot.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<DeviceWorkoutGpsPoint> _result = new ArrayList<DeviceWorkoutGpsPoint>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DeviceWorkoutGpsPoint _item;
            _item = __entityCursorConverter_comPrisavanModuleServiceBeanDeviceWorkoutGpsPoint(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Location rows of one workout in time order. An unknown workoutId gives an empty list, not an
   * error.
   */
  @Override
  public Single<List<DeviceWorkoutLocation>> findDeviceWorkoutLocationList(final String workoutId) {
    final String _sql = "SELECT * FROM DeviceWorkoutLocation WHERE workoutId = ? ORDER BY time";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (workoutId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, workoutId);
    }
    return RxRoom.createSingle(new Callable<List<DeviceWorkoutLocation>>() {
      @Override
      public List<DeviceWorkoutLocation> call() throws Exception {
        // Read without a transaction, like the GPS point list above.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<DeviceWorkoutLocation> _result = new ArrayList<DeviceWorkoutLocation>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DeviceWorkoutLocation _item;
            _item = __entityCursorConverter_comPrisavanModuleServiceBeanDeviceWorkoutLocation(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Upserts a list of points in one transaction when the Completable is subscribed. If any row
   * fails, the whole list is rolled back and the Completable signals the error.
   */
  @Override
  public Completable insertOrUpdateDeviceWorkoutPoint(final List<DeviceWorkoutPoint> workoutPoints) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // insert(list) runs the replacing statement once per element. An empty list writes
          // nothing and still completes normally.
          __insertionAdapterOfDeviceWorkoutPoint.insert(workoutPoints);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Upserts suspended sections as one deferred transaction that either stores the whole list or
   * none of it.
   */
  @Override
  public Completable insertOrUpdateDeviceWorkoutSuspendedSection(final List<DeviceWorkoutSuspendedSection> workoutSuspendedSections) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDeviceWorkoutSuspendedSection.insert(workoutSuspendedSections);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Upserts GPS points as one deferred, all-or-nothing transaction.
   */
  @Override
  public Completable insertOrUpdateDeviceWorkoutGpsPoint(final List<DeviceWorkoutGpsPoint> workoutGpsPoints) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDeviceWorkoutGpsPoint.insert(workoutGpsPoints);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Deletes the given locations by id in one transaction on subscription. Entities with no
   * matching row are skipped silently.
   */
  @Override
  public Completable deleteDeviceWorkoutLocation(final List<DeviceWorkoutLocation> workoutLocations) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the delete once per entity. The total number of removed rows it
          // returns is dropped here.
          __deletionAdapterOfDeviceWorkoutLocation.handleMultiple(workoutLocations);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Synchronous upsert of one workout on the calling thread. The stored row is replaced whole,
   * sync flags included.
   */
  @Override
  public void insertOrUpdateDeviceWorkout(final DeviceWorkout workout) {
    // Room's guard against running this blocking call inside a suspending transaction. It is
    // checked before the transaction starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeviceWorkout.insert(workout);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Synchronous upsert of a list of locations in one transaction on the calling thread. An empty
   * list commits nothing.
   */
  @Override
  public void insertOrUpdateDeviceWorkoutLocations(final List<DeviceWorkoutLocation> workoutLocations) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeviceWorkoutLocation_1.insert(workoutLocations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Synchronous counterpart of insertOrUpdateDeviceWorkoutPoint, using the same replacing helper
   * and the same per-list transaction.
   */
  @Override
  public void insertOrUpdateDeviceWorkoutPoints(final List<DeviceWorkoutPoint> workoutPoints) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeviceWorkoutPoint.insert(workoutPoints);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Synchronous counterpart of insertOrUpdateDeviceWorkoutSuspendedSection. A failure on any
   * element rolls back every element of the list.
   */
  @Override
  public void insertOrUpdateDeviceWorkoutSuspendedSections(final List<DeviceWorkoutSuspendedSection> workoutSuspendedSections) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeviceWorkoutSuspendedSection.insert(workoutSuspendedSections);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Synchronous counterpart of insertOrUpdateDeviceWorkoutGpsPoint, with the same all-or-nothing
   * transaction.
   */
  @Override
  public void insertOrUpdateDeviceWorkoutGpsPoints(final List<DeviceWorkoutGpsPoint> workoutGpsPoints) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeviceWorkoutGpsPoint.insert(workoutGpsPoints);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deferred upsert of many workouts in one transaction. Every stored row, sync flags included,
   * takes the values of the passed objects.
   */
  @Override
  public Completable insertOrUpdateDeviceWorkouts(final List<DeviceWorkout> workouts) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDeviceWorkout.insert(workouts);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Sets or clears the uploaded flag of one workout when subscribed. An unknown id updates nothing
   * and the Completable still completes.
   */
  @Override
  public Completable updateUploaded(final String id, final boolean uploaded) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Borrows the shared compiled statement. If another caller currently holds it, Room hands
        // out a separate statement, so concurrent calls do not share bindings.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUploaded.acquire();
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        _argIndex = 2;
        // The boolean becomes 1 or 0, the same encoding that selectNotUploaded tests with uploaded
        // = 0.
        _stmt.bindLong(_argIndex, uploaded ? 1 : 0);
        __db.beginTransaction();
        try {
          // The count of changed rows is discarded, so an unknown id and a successful update look
          // the same to the subscriber.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          // Released after the transaction ends, and inside finally, so a failed update still
          // returns the statement for reuse.
          __preparedStmtOfUpdateUploaded.release(_stmt);
        }
      }
    });
  }

  /**
   * Same pattern as updateUploaded for has_sync_google. Once the flag is set to true,
   * selectSyncedGoogle returns the workout and selectNotSyncGoogle no longer does.
   */
  @Override
  public Completable updateHasSyncGoogle(final String id, final boolean hasSync) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHasSyncGoogle.acquire();
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        _argIndex = 2;
        // hasSync true binds 1 and false binds 0, which are the only values the Google flag
        // queries test for.
        _stmt.bindLong(_argIndex, hasSync ? 1 : 0);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          // The shared statement goes back after endTransaction, whether the update succeeded or
          // threw.
          __preparedStmtOfUpdateHasSyncGoogle.release(_stmt);
        }
      }
    });
  }

  /**
   * Same pattern for has_sync_strava. Setting the flag to true takes the workout out of
   * selectStravaNotUploaded.
   */
  @Override
  public Completable updateHasSyncStrava(final String id, final boolean hasSync) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHasSyncStrava.acquire();
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        _argIndex = 2;
        // Flag encoded as 1 or 0, matching the has_sync_strava = 0 test of
        // selectStravaNotUploaded.
        _stmt.bindLong(_argIndex, hasSync ? 1 : 0);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          // Release in finally keeps the shared statement available after a failing update.
          __preparedStmtOfUpdateHasSyncStrava.release(_stmt);
        }
      }
    });
  }

  /**
   * Deletes points by id in one deferred transaction, so either all the requested deletions happen
   * or none do.
   */
  @Override
  public Completable deleteDeviceWorkoutPoint(final List<DeviceWorkoutPoint> workoutPoints) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfDeviceWorkoutPoint.handleMultiple(workoutPoints);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Deletes suspended sections by id, all or nothing, on subscription.
   */
  @Override
  public Completable deleteDeviceWorkoutSuspendedSection(final List<DeviceWorkoutSuspendedSection> workoutSuspendedSections) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfDeviceWorkoutSuspendedSection.handleMultiple(workoutSuspendedSections);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Deletes GPS points by id, all or nothing, on subscription.
   */
  @Override
  public Completable deleteDeviceWorkoutGpsPoint(final List<DeviceWorkoutGpsPoint> workoutGpsPoints) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfDeviceWorkoutGpsPoint.handleMultiple(workoutGpsPoints);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Deferred insert of workouts that keeps existing rows. Only workouts whose key is not yet
   * stored are added; the others are dropped without error and their stored flags stay as they
   * are.
   */
  @Override
  public Completable insertDeviceWorkout(final List<DeviceWorkout> workouts) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // insert(list) runs the ignoring statement per element inside the one transaction.
          __insertionAdapterOfDeviceWorkout_1.insert(workouts);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Synchronous lookup of the bare workout row by id, without any children. It returns null when
   * no row matches.
   */
  @Override
  public DeviceWorkout findById(final String workoutId) {
    final String _sql = "SELECT * FROM DeviceWorkout WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (workoutId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, workoutId);
    }
    // Binding happens before the guard. The query then runs outside any transaction, since this
    // method opens none.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final DeviceWorkout _result;
      if (_cursor.moveToFirst()) {
        // Uses the same converter as the Rx loaders, so the fields are filled the same way. Only
        // the first row is read.
        _result = __entityCursorConverter_comPrisavanModuleServiceBeanDeviceWorkout(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right after use because the call is synchronous, unlike the Rx methods, which
      // wait for finalize.
      _statement.release();
    }
  }

  /**
   * Points of one workout in time order, read synchronously. An unknown or null workoutId gives an
   * empty list.
   */
  @Override
  public List<DeviceWorkoutPoint> findPointsByWorkoutId(final String workoutId) {
    final String _sql = "SELECT * FROM DeviceWorkoutPoint WHERE workoutId = ? ORDER BY time";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (workoutId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, workoutId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Capacity taken from the row count, so the list does not grow while it is filled.
      final List<DeviceWorkoutPoint> _result = new ArrayList<DeviceWorkoutPoint>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DeviceWorkoutPoint _item;
        _item = __entityCursorConverter_comPrisavanModuleServiceBeanDeviceWorkoutPoint(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * GPS points of one workout in time order, read synchronously. It returns the same data as
   * findDeviceWorkoutGpsPointList, without the Single.
   */
  @Override
  public List<DeviceWorkoutGpsPoint> findGpsPointsByWorkoutId(final String workoutId) {
    final String _sql = "SELECT * FROM DeviceWorkoutGpsPoint WHERE workoutId = ? ORDER BY time";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (workoutId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, workoutId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<DeviceWorkoutGpsPoint> _result = new ArrayList<DeviceWorkoutGpsPoint>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DeviceWorkoutGpsPoint _item;
        _item = __entityCursorConverter_comPrisavanModuleServiceBeanDeviceWorkoutGpsPoint(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Cursor closed first, then the pooled query released, both in finally so an exception
      // inside the loop leaks neither.
      _statement.release();
    }
  }

  /**
   * Locations of one workout in time order, read synchronously. It returns the same data as
   * findDeviceWorkoutLocationList.
   */
  @Override
  public List<DeviceWorkoutLocation> findLocationsByWorkoutId(final String workoutId) {
    final String _sql = "SELECT * FROM DeviceWorkoutLocation WHERE workoutId = ? ORDER BY time";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (workoutId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, workoutId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<DeviceWorkoutLocation> _result = new ArrayList<DeviceWorkoutLocation>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DeviceWorkoutLocation _item;
        _item = __entityCursorConverter_comPrisavanModuleServiceBeanDeviceWorkoutLocation(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Synchronous version of find: one workout by id with all its children, except that null is
   * returned for a missing id instead of an error.
   */
  @Override
  public DeviceWorkoutWithPoint findBySportID(final String sportId) {
    final String _sql = "SELECT * FROM DeviceWorkout WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sportId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sportId);
    }
    __db.assertNotSuspendingTransaction();
    // The transaction ties the parent row to its four child queries, as in the Rx loaders, and it
    // runs on the calling thread.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final HashMap<String, ArrayList<DeviceWorkoutPoint>> _collectionWorkoutPoints = new HashMap<String, ArrayList<DeviceWorkoutPoint>>();
        final HashMap<String, ArrayList<DeviceWorkoutLocation>> _collectionWorkoutLocations = new HashMap<String, ArrayList<DeviceWorkoutLocation>>();
        final HashMap<String, ArrayList<DeviceWorkoutSuspendedSection>> _collectionSuspendedSections = new HashMap<String, ArrayList<DeviceWorkoutSuspendedSection>>();
        final HashMap<String, ArrayList<DeviceWorkoutGpsPoint>> _collectionWorkoutGpsPoints = new HashMap<String, ArrayList<DeviceWorkoutGpsPoint>>();
        while (_cursor.moveToNext()) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfId);
          if (_tmpKey != null && !_collectionWorkoutPoints.containsKey(_tmpKey)) {
            _collectionWorkoutPoints.put(_tmpKey, new ArrayList<DeviceWorkoutPoint>());
          }
          if (_tmpKey != null && !_collectionWorkoutLocations.containsKey(_tmpKey)) {
            _collectionWorkoutLocations.put(_tmpKey, new ArrayList<DeviceWorkoutLocation>());
          }
          if (_tmpKey != null && !_collectionSuspendedSections.containsKey(_tmpKey)) {
            _collectionSuspendedSections.put(_tmpKey, new ArrayList<DeviceWorkoutSuspendedSection>());
          }
          if (_tmpKey != null && !_collectionWorkoutGpsPoints.containsKey(_tmpKey)) {
            _collectionWorkoutGpsPoints.put(_tmpKey, new ArrayList<DeviceWorkoutGpsPoint>());
          }
        }
        // Rewinds after the key pass, even though moveToFirst below would reposition the cursor
        // anyway.
        _cursor.moveToPosition(-1);
        __fetchRelationshipDeviceWorkoutPoint(_collectionWorkoutPoints);
        __fetchRelationshipDeviceWorkoutLocation(_collectionWorkoutLocations);
        __fetchRelationshipDeviceWorkoutSuspendedSection(_collectionSuspendedSections);
        __fetchRelationshipDeviceWorkoutGpsPoint(_collectionWorkoutGpsPoints);
        final DeviceWorkoutWithPoint _result;
        if (_cursor.moveToFirst()) {
          final DeviceWorkout _tmpWorkout = __entityCursorConverter_comPrisavanModuleServiceBeanDeviceWorkout(_cursor);
          _result = new DeviceWorkoutWithPoint();
          _result.workout = _tmpWorkout;
          ArrayList<DeviceWorkoutPoint> _tmpWorkoutPoints = null;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            _tmpWorkoutPoints = _collectionWorkoutPoints.get(_cursor.getString(_cursorIndexOfId));
          }
          if (_tmpWorkoutPoints == null) {
            _tmpWorkoutPoints = new ArrayList<DeviceWorkoutPoint>();
          }
          _result.workoutPoints = _tmpWorkoutPoints;
          ArrayList<DeviceWorkoutLocation> _tmpWorkoutLocations = null;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            _tmpWorkoutLocations = _collectionWorkoutLocations.get(_cursor.getString(_cursorIndexOfId));
          }
          if (_tmpWorkoutLocations == null) {
            _tmpWorkoutLocations = new ArrayList<DeviceWorkoutLocation>();
          }
          _result.workoutLocations = _tmpWorkoutLocations;
          ArrayList<DeviceWorkoutSuspendedSection> _tmpSuspendedSections = null;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            _tmpSuspendedSections = _collectionSuspendedSections.get(_cursor.getString(_cursorIndexOfId));
          }
          if (_tmpSuspendedSections == null) {
            _tmpSuspendedSections = new ArrayList<DeviceWorkoutSuspendedSection>();
          }
          _result.suspendedSections = _tmpSuspendedSections;
          ArrayList<DeviceWorkoutGpsPoint> _tmpWorkoutGpsPoints = null;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            _tmpWorkoutGpsPoints = _collectionWorkoutGpsPoints.get(_cursor.getString(_cursorIndexOfId));
          }
          if (_tmpWorkoutGpsPoints == null) {
            _tmpWorkoutGpsPoints = new ArrayList<DeviceWorkoutGpsPoint>();
          }
          _result.workoutGpsPoints = _tmpWorkoutGpsPoints;
        } else {
          _result = null;
        }
        // Marked successful in both the found and the not-found branch, so the null case does not
        // fail an enclosing transaction.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // The statement is released together with the cursor, still inside the transaction.
        // endTransaction runs last in the outer finally.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Builds a DeviceWorkout from the cursor's current row. Columns are found by name with
   * getColumnIndex, which yields -1 when a column is absent, and such a field keeps its
   * constructor default. The converter therefore serves any SELECT that returns some or all of the
   * columns.
   */
  private DeviceWorkout __entityCursorConverter_comPrisavanModuleServiceBeanDeviceWorkout(Cursor cursor) {
    final DeviceWorkout _entity;
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(cursor, "userId");
    final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndex(cursor, "deviceId");
    final int _cursorIndexOfStartTime = CursorUtil.getColumnIndex(cursor, "startTime");
    final int _cursorIndexOfEndTime = CursorUtil.getColumnIndex(cursor, "endTime");
    final int _cursorIndexOfType = CursorUtil.getColumnIndex(cursor, "type");
    final int _cursorIndexOfStep = CursorUtil.getColumnIndex(cursor, "step");
    final int _cursorIndexOfCalories = CursorUtil.getColumnIndex(cursor, "calories");
    final int _cursorIndexOfDistance = CursorUtil.getColumnIndex(cursor, "distance");
    final int _cursorIndexOfDuration = CursorUtil.getColumnIndex(cursor, "duration");
    final int _cursorIndexOfPace = CursorUtil.getColumnIndex(cursor, "pace");
    final int _cursorIndexOfSpeed = CursorUtil.getColumnIndex(cursor, "speed");
    final int _cursorIndexOfVo2max = CursorUtil.getColumnIndex(cursor, "vo2max");
    final int _cursorIndexOfLapDuration = CursorUtil.getColumnIndex(cursor, "lapDuration");
    final int _cursorIndexOfBpm = CursorUtil.getColumnIndex(cursor, "bpm");
    final int _cursorIndexOfWarmupDuration = CursorUtil.getColumnIndex(cursor, "warmupDuration");
    final int _cursorIndexOfBurningDuration = CursorUtil.getColumnIndex(cursor, "burningDuration");
    final int _cursorIndexOfAerobicDuration = CursorUtil.getColumnIndex(cursor, "aerobicDuration");
    final int _cursorIndexOfAnaerobicDuration = CursorUtil.getColumnIndex(cursor, "anaerobicDuration");
    final int _cursorIndexOfLimitDuration = CursorUtil.getColumnIndex(cursor, "limitDuration");
    final int _cursorIndexOfUploaded = CursorUtil.getColumnIndex(cursor, "uploaded");
    final int _cursorIndexOfHas_sync_google = CursorUtil.getColumnIndex(cursor, "has_sync_google");
    final int _cursorIndexOfRestDuration = CursorUtil.getColumnIndex(cursor, "restDuration");
    final int _cursorIndexOfElevationGain = CursorUtil.getColumnIndex(cursor, "elevationGain");
    final int _cursorIndexOfElevationLoss = CursorUtil.getColumnIndex(cursor, "elevationLoss");
    final int _cursorIndexOfElevationNow = CursorUtil.getColumnIndex(cursor, "elevationNow");
    final int _cursorIndexOfActionCount = CursorUtil.getColumnIndex(cursor, "actionCount");
    final int _cursorIndexOfSwolf = CursorUtil.getColumnIndex(cursor, "swolf");
    final int _cursorIndexOfActionPosture = CursorUtil.getColumnIndex(cursor, "actionPosture");
    final int _cursorIndexOfLaps = CursorUtil.getColumnIndex(cursor, "laps");
    final int _cursorIndexOfActionRate = CursorUtil.getColumnIndex(cursor, "actionRate");
    final int _cursorIndexOfMaxConsecutiveActionCount = CursorUtil.getColumnIndex(cursor, "maxConsecutiveActionCount");
    final int _cursorIndexOfInterruptActionCount = CursorUtil.getColumnIndex(cursor, "interruptActionCount");
    final int _cursorIndexOfAerobicTrainingEffect = CursorUtil.getColumnIndex(cursor, "aerobicTrainingEffect");
    final int _cursorIndexOfAnaerobicTrainingEffect = CursorUtil.getColumnIndex(cursor, "anaerobicTrainingEffect");
    final int _cursorIndexOfStrike = CursorUtil.getColumnIndex(cursor, "strike");
    final int _cursorIndexOfRecoveryTime = CursorUtil.getColumnIndex(cursor, "recoveryTime");
    final int _cursorIndexOfCadence = CursorUtil.getColumnIndex(cursor, "cadence");
    final int _cursorIndexOfPoolLength = CursorUtil.getColumnIndex(cursor, "poolLength");
    final int _cursorIndexOfHas_sync_strava = CursorUtil.getColumnIndex(cursor, "has_sync_strava");
    _entity = new DeviceWorkout();
    // Nullable columns follow one pattern: an absent column leaves the field untouched, SQL NULL
    // gives a null field, and any other value is read with its type.
    if (_cursorIndexOfId != -1) {
      if (cursor.isNull(_cursorIndexOfId)) {
        _entity.id = null;
      } else {
        _entity.id = cursor.getString(_cursorIndexOfId);
      }
    }
    if (_cursorIndexOfUserId != -1) {
      if (cursor.isNull(_cursorIndexOfUserId)) {
        _entity.userId = null;
      } else {
        _entity.userId = cursor.getLong(_cursorIndexOfUserId);
      }
    }
    if (_cursorIndexOfDeviceId != -1) {
      if (cursor.isNull(_cursorIndexOfDeviceId)) {
        _entity.deviceId = null;
      } else {
        _entity.deviceId = cursor.getString(_cursorIndexOfDeviceId);
      }
    }
    if (_cursorIndexOfStartTime != -1) {
      if (cursor.isNull(_cursorIndexOfStartTime)) {
        _entity.startTime = null;
      } else {
        _entity.startTime = cursor.getLong(_cursorIndexOfStartTime);
      }
    }
    if (_cursorIndexOfEndTime != -1) {
      if (cursor.isNull(_cursorIndexOfEndTime)) {
        _entity.endTime = null;
      } else {
        _entity.endTime = cursor.getLong(_cursorIndexOfEndTime);
      }
    }
    if (_cursorIndexOfType != -1) {
      if (cursor.isNull(_cursorIndexOfType)) {
        _entity.type = null;
      } else {
        // type is read with getInt, like vo2max, bpm and the later counters, while durations,
        // distances and times are read with getLong.
        _entity.type = cursor.getInt(_cursorIndexOfType);
      }
    }
    if (_cursorIndexOfStep != -1) {
      if (cursor.isNull(_cursorIndexOfStep)) {
        _entity.step = null;
      } else {
        _entity.step = cursor.getLong(_cursorIndexOfStep);
      }
    }
    if (_cursorIndexOfCalories != -1) {
      if (cursor.isNull(_cursorIndexOfCalories)) {
        _entity.calories = null;
      } else {
        _entity.calories = cursor.getLong(_cursorIndexOfCalories);
      }
    }
    if (_cursorIndexOfDistance != -1) {
      if (cursor.isNull(_cursorIndexOfDistance)) {
        _entity.distance = null;
      } else {
        _entity.distance = cursor.getLong(_cursorIndexOfDistance);
      }
    }
    if (_cursorIndexOfDuration != -1) {
      if (cursor.isNull(_cursorIndexOfDuration)) {
        _entity.duration = null;
      } else {
        _entity.duration = cursor.getLong(_cursorIndexOfDuration);
      }
    }
    if (_cursorIndexOfPace != -1) {
      if (cursor.isNull(_cursorIndexOfPace)) {
        _entity.pace = null;
      } else {
        _entity.pace = cursor.getLong(_cursorIndexOfPace);
      }
    }
    if (_cursorIndexOfSpeed != -1) {
      if (cursor.isNull(_cursorIndexOfSpeed)) {
        _entity.speed = null;
      } else {
        // speed is the only column of this row read as a double, matching its bindDouble on write.
        _entity.speed = cursor.getDouble(_cursorIndexOfSpeed);
      }
    }
    if (_cursorIndexOfVo2max != -1) {
      if (cursor.isNull(_cursorIndexOfVo2max)) {
        _entity.vo2max = null;
      } else {
        _entity.vo2max = cursor.getInt(_cursorIndexOfVo2max);
      }
    }
    if (_cursorIndexOfLapDuration != -1) {
      if (cursor.isNull(_cursorIndexOfLapDuration)) {
        _entity.lapDuration = null;
      } else {
        _entity.lapDuration = cursor.getLong(_cursorIndexOfLapDuration);
      }
    }
    if (_cursorIndexOfBpm != -1) {
      if (cursor.isNull(_cursorIndexOfBpm)) {
        _entity.bpm = null;
      } else {
        _entity.bpm = cursor.getInt(_cursorIndexOfBpm);
      }
    }
    if (_cursorIndexOfWarmupDuration != -1) {
      if (cursor.isNull(_cursorIndexOfWarmupDuration)) {
        _entity.warmupDuration = null;
      } else {
        _entity.warmupDuration = cursor.getLong(_cursorIndexOfWarmupDuration);
      }
    }
    if (_cursorIndexOfBurningDuration != -1) {
      if (cursor.isNull(_cursorIndexOfBurningDuration)) {
        _entity.burningDuration = null;
      } else {
        _entity.burningDuration = cursor.getLong(_cursorIndexOfBurningDuration);
      }
    }
    if (_cursorIndexOfAerobicDuration != -1) {
      if (cursor.isNull(_cursorIndexOfAerobicDuration)) {
        _entity.aerobicDuration = null;
      } else {
        _entity.aerobicDuration = cursor.getLong(_cursorIndexOfAerobicDuration);
      }
    }
    if (_cursorIndexOfAnaerobicDuration != -1) {
      if (cursor.isNull(_cursorIndexOfAnaerobicDuration)) {
        _entity.anaerobicDuration = null;
      } else {
        _entity.anaerobicDuration = cursor.getLong(_cursorIndexOfAnaerobicDuration);
      }
    }
    if (_cursorIndexOfLimitDuration != -1) {
      if (cursor.isNull(_cursorIndexOfLimitDuration)) {
        _entity.limitDuration = null;
      } else {
        _entity.limitDuration = cursor.getLong(_cursorIndexOfLimitDuration);
      }
    }
    if (_cursorIndexOfUploaded != -1) {
      // The flags have no NULL branch. Any non-zero integer reads as true and 0 reads as false.
      _entity.uploaded = cursor.getInt(_cursorIndexOfUploaded) != 0;
    }
    if (_cursorIndexOfHas_sync_google != -1) {
      _entity.has_sync_google = cursor.getInt(_cursorIndexOfHas_sync_google) != 0;
    }
    if (_cursorIndexOfRestDuration != -1) {
      if (cursor.isNull(_cursorIndexOfRestDuration)) {
        _entity.restDuration = null;
      } else {
        _entity.restDuration = cursor.getLong(_cursorIndexOfRestDuration);
      }
    }
    if (_cursorIndexOfElevationGain != -1) {
      if (cursor.isNull(_cursorIndexOfElevationGain)) {
        _entity.elevationGain = null;
      } else {
        _entity.elevationGain = cursor.getInt(_cursorIndexOfElevationGain);
      }
    }
    if (_cursorIndexOfElevationLoss != -1) {
      if (cursor.isNull(_cursorIndexOfElevationLoss)) {
        _entity.elevationLoss = null;
      } else {
        _entity.elevationLoss = cursor.getInt(_cursorIndexOfElevationLoss);
      }
    }
    if (_cursorIndexOfElevationNow != -1) {
      if (cursor.isNull(_cursorIndexOfElevationNow)) {
        _entity.elevationNow = null;
      } else {
        _entity.elevationNow = cursor.getInt(_cursorIndexOfElevationNow);
      }
    }
    if (_cursorIndexOfActionCount != -1) {
      if (cursor.isNull(_cursorIndexOfActionCount)) {
        _entity.actionCount = null;
      } else {
        _entity.actionCount = cursor.getInt(_cursorIndexOfActionCount);
      }
    }
    if (_cursorIndexOfSwolf != -1) {
      if (cursor.isNull(_cursorIndexOfSwolf)) {
        _entity.swolf = null;
      } else {
        _entity.swolf = cursor.getInt(_cursorIndexOfSwolf);
      }
    }
    if (_cursorIndexOfActionPosture != -1) {
      if (cursor.isNull(_cursorIndexOfActionPosture)) {
        _entity.actionPosture = null;
      } else {
        _entity.actionPosture = cursor.getInt(_cursorIndexOfActionPosture);
      }
    }
    if (_cursorIndexOfLaps != -1) {
      if (cursor.isNull(_cursorIndexOfLaps)) {
        _entity.laps = null;
      } else {
        _entity.laps = cursor.getInt(_cursorIndexOfLaps);
      }
    }
    if (_cursorIndexOfActionRate != -1) {
      if (cursor.isNull(_cursorIndexOfActionRate)) {
        _entity.actionRate = null;
      } else {
        _entity.actionRate = cursor.getInt(_cursorIndexOfActionRate);
      }
    }
    if (_cursorIndexOfMaxConsecutiveActionCount != -1) {
      if (cursor.isNull(_cursorIndexOfMaxConsecutiveActionCount)) {
        _entity.maxConsecutiveActionCount = null;
      } else {
        _entity.maxConsecutiveActionCount = cursor.getInt(_cursorIndexOfMaxConsecutiveActionCount);
      }
    }
    if (_cursorIndexOfInterruptActionCount != -1) {
      if (cursor.isNull(_cursorIndexOfInterruptActionCount)) {
        _entity.interruptActionCount = null;
      } else {
        _entity.interruptActionCount = cursor.getInt(_cursorIndexOfInterruptActionCount);
      }
    }
    if (_cursorIndexOfAerobicTrainingEffect != -1) {
      if (cursor.isNull(_cursorIndexOfAerobicTrainingEffect)) {
        _entity.aerobicTrainingEffect = null;
      } else {
        _entity.aerobicTrainingEffect = cursor.getInt(_cursorIndexOfAerobicTrainingEffect);
      }
    }
    if (_cursorIndexOfAnaerobicTrainingEffect != -1) {
      if (cursor.isNull(_cursorIndexOfAnaerobicTrainingEffect)) {
        _entity.anaerobicTrainingEffect = null;
      } else {
        _entity.anaerobicTrainingEffect = cursor.getInt(_cursorIndexOfAnaerobicTrainingEffect);
      }
    }
    if (_cursorIndexOfStrike != -1) {
      if (cursor.isNull(_cursorIndexOfStrike)) {
        _entity.strike = null;
      } else {
        _entity.strike = cursor.getInt(_cursorIndexOfStrike);
      }
    }
    if (_cursorIndexOfRecoveryTime != -1) {
      if (cursor.isNull(_cursorIndexOfRecoveryTime)) {
        _entity.recoveryTime = null;
      } else {
        _entity.recoveryTime = cursor.getInt(_cursorIndexOfRecoveryTime);
      }
    }
    if (_cursorIndexOfCadence != -1) {
      if (cursor.isNull(_cursorIndexOfCadence)) {
        _entity.cadence = null;
      } else {
        _entity.cadence = cursor.getInt(_cursorIndexOfCadence);
      }
    }
    if (_cursorIndexOfPoolLength != -1) {
      if (cursor.isNull(_cursorIndexOfPoolLength)) {
        _entity.poolLength = null;
      } else {
        _entity.poolLength = cursor.getInt(_cursorIndexOfPoolLength);
      }
    }
    if (_cursorIndexOfHas_sync_strava != -1) {
      // has_sync_strava is decoded like the other two flags, so a stored 1 gives true.
      _entity.has_sync_strava = cursor.getInt(_cursorIndexOfHas_sync_strava) != 0;
    }
    // The entity is returned with every column found in the row copied in, and absent columns left
    // at their defaults.
    return _entity;
  }

  /**
   * Fills the given lists with DeviceWorkoutPoint rows whose workoutId is a key of the map. It
   * opens no transaction of its own and relies on the caller's.
   */
  private void __fetchRelationshipDeviceWorkoutPoint(final HashMap<String, ArrayList<DeviceWorkoutPoint>> _map) {
    // Copies the keys into a list, so they can be cut into index ranges and bound in a fixed
    // order.
    final List<String> __mapKeySet = new ArrayList<String>(_map.keySet());
    // No keys means no query. This happens when the parent query found no rows, or only rows with
    // null ids.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Key sets larger than the bind limit of one statement are split into chunks of at most
    // MAX_BIND_PARAMETER_CNT. With a limit of 999, for example, 2,000 keys give chunks of 999, 999
    // and 2.
    if (__mapKeySet.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      for (int _from = 0; _from < __mapKeySet.size(); _from += RoomDatabase.MAX_BIND_PARAMETER_CNT) {
        final HashMap<String, ArrayList<DeviceWorkoutPoint>> _tmpInnerMap = new HashMap<String, ArrayList<DeviceWorkoutPoint>>();
        // Math.min clamps the last chunk at the list end, so subList never runs past it.
        for (String _k : __mapKeySet.subList(_from, Math.min(__mapKeySet.size(), _from + RoomDatabase.MAX_BIND_PARAMETER_CNT))) {
          // The chunk map holds the same list objects as _map, so rows added in the recursive call
          // land in the caller's lists.
          _tmpInnerMap.put(_k, _map.get(_k));
        }
        // Each chunk is within the limit, so this recursion goes only one level deep.
        __fetchRelationshipDeviceWorkoutPoint(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects the point columns by name and limits the rows to the given workout ids.
    _stringBuilder.append("SELECT `id`,`userId`,`workoutId`,`deviceId`,`time`,`step`,`calories`,`distance`,`duration`,`bpm`,`actionPosture`,`currentSwolf`,`actionCount`,`currentDuration`,`avgActionRate`,`maxActionRate`,`currentAvgPace`,`consecutiveActionCount`,`pace`,`speed` FROM `DeviceWorkoutPoint` WHERE `workoutId` IN (");
    final int _inputSize = __mapKeySet.size();
    // Appends one ? per key, separated by commas: three keys give ?,?,?.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The pooled query is sized to the key count and released in the finally below.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      // Keys are bound as text and are never null here, because the callers skip null ids when
      // they build the map.
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Lenient lookup: if workoutId were absent, the method returns and the lists stay empty. The
      // finally still closes the cursor and releases the query.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "workoutId");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        // A child with a null workoutId cannot belong to any parent and is skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final ArrayList<DeviceWorkoutPoint> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
          // A workoutId that maps to no list is skipped, so rows are only converted when they have
          // a place to go.
          if (_tmpRelation != null) {
            // The query has no ORDER BY, so the order of points within each list is whatever
            // SQLite returns, unlike the time order of findPointsByWorkoutId.
            final DeviceWorkoutPoint _item_1 = __entityCursorConverter_comPrisavanModuleServiceBeanDeviceWorkoutPoint(_cursor);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
      // Released on every path, including the early return when the key column is missing.
      _stmt.release();
    }
  }

  /**
   * Builds a DeviceWorkoutPoint from the current row with the same by-name lookup, where -1 means
   * the column is absent, as the workout converter.
   */
  private DeviceWorkoutPoint __entityCursorConverter_comPrisavanModuleServiceBeanDeviceWorkoutPoint(Cursor cursor) {
    final DeviceWorkoutPoint _entity;
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(cursor, "userId");
    final int _cursorIndexOfWorkoutId = CursorUtil.getColumnIndex(cursor, "workoutId");
    final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndex(cursor, "deviceId");
    final int _cursorIndexOfTime = CursorUtil.getColumnIndex(cursor, "time");
    final int _cursorIndexOfStep = CursorUtil.getColumnIndex(cursor, "step");
    final int _cursorIndexOfCalories = CursorUtil.getColumnIndex(cursor, "calories");
    final int _cursorIndexOfDistance = CursorUtil.getColumnIndex(cursor, "distance");
    final int _cursorIndexOfDuration = CursorUtil.getColumnIndex(cursor, "duration");
    final int _cursorIndexOfBpm = CursorUtil.getColumnIndex(cursor, "bpm");
    final int _cursorIndexOfActionPosture = CursorUtil.getColumnIndex(cursor, "actionPosture");
    final int _cursorIndexOfCurrentSwolf = CursorUtil.getColumnIndex(cursor, "currentSwolf");
    final int _cursorIndexOfActionCount = CursorUtil.getColumnIndex(cursor, "actionCount");
    final int _cursorIndexOfCurrentDuration = CursorUtil.getColumnIndex(cursor, "currentDuration");
    final int _cursorIndexOfAvgActionRate = CursorUtil.getColumnIndex(cursor, "avgActionRate");
    final int _cursorIndexOfMaxActionRate = CursorUtil.getColumnIndex(cursor, "maxActionRate");
    final int _cursorIndexOfCurrentAvgPace = CursorUtil.getColumnIndex(cursor, "currentAvgPace");
    final int _cursorIndexOfConsecutiveActionCount = CursorUtil.getColumnIndex(cursor, "consecutiveActionCount");
    final int _cursorIndexOfPace = CursorUtil.getColumnIndex(cursor, "pace");
    final int _cursorIndexOfSpeed = CursorUtil.getColumnIndex(cursor, "speed");
    _entity = new DeviceWorkoutPoint();
    if (_cursorIndexOfId != -1) {
      if (cursor.isNull(_cursorIndexOfId)) {
        _entity.id = null;
      } else {
        _entity.id = cursor.getString(_cursorIndexOfId);
      }
    }
    if (_cursorIndexOfUserId != -1) {
      if (cursor.isNull(_cursorIndexOfUserId)) {
        _entity.userId = null;
      } else {
        _entity.userId = cursor.getLong(_cursorIndexOfUserId);
      }
    }
    if (_cursorIndexOfWorkoutId != -1) {
      if (cursor.isNull(_cursorIndexOfWorkoutId)) {
        _entity.workoutId = null;
      } else {
        _entity.workoutId = cursor.getString(_cursorIndexOfWorkoutId);
      }
    }
    if (_cursorIndexOfDeviceId != -1) {
      if (cursor.isNull(_cursorIndexOfDeviceId)) {
        _entity.deviceId = null;
      } else {
        _entity.deviceId = cursor.getString(_cursorIndexOfDeviceId);
      }
    }
    if (_cursorIndexOfTime != -1) {
      if (cursor.isNull(_cursorIndexOfTime)) {
        _entity.time = null;
      } else {
        _entity.time = cursor.getLong(_cursorIndexOfTime);
      }
    }
    if (_cursorIndexOfStep != -1) {
      if (cursor.isNull(_cursorIndexOfStep)) {
        _entity.step = null;
      } else {
        _entity.step = cursor.getLong(_cursorIndexOfStep);
      }
    }
    if (_cursorIndexOfCalories != -1) {
      if (cursor.isNull(_cursorIndexOfCalories)) {
        _entity.calories = null;
      } else {
        _entity.calories = cursor.getLong(_cursorIndexOfCalories);
      }
    }
    if (_cursorIndexOfDistance != -1) {
      if (cursor.isNull(_cursorIndexOfDistance)) {
        _entity.distance = null;
      } else {
        _entity.distance = cursor.getLong(_cursorIndexOfDistance);
      }
    }
    if (_cursorIndexOfDuration != -1) {
      if (cursor.isNull(_cursorIndexOfDuration)) {
        _entity.duration = null;
      } else {
        _entity.duration = cursor.getLong(_cursorIndexOfDuration);
      }
    }
    if (_cursorIndexOfBpm != -1) {
      if (cursor.isNull(_cursorIndexOfBpm)) {
        _entity.bpm = null;
      } else {
        // From bpm onward, the point fields are read back with getInt, although the adapter wrote
        // them with bindLong.
        _entity.bpm = cursor.getInt(_cursorIndexOfBpm);
      }
    }
    if (_cursorIndexOfActionPosture != -1) {
      if (cursor.isNull(_cursorIndexOfActionPosture)) {
        _entity.actionPosture = null;
      } else {
        _entity.actionPosture = cursor.getInt(_cursorIndexOfActionPosture);
      }
    }
    if (_cursorIndexOfCurrentSwolf != -1) {
      if (cursor.isNull(_cursorIndexOfCurrentSwolf)) {
        _entity.currentSwolf = null;
      } else {
        _entity.currentSwolf = cursor.getInt(_cursorIndexOfCurrentSwolf);
      }
    }
    if (_cursorIndexOfActionCount != -1) {
      if (cursor.isNull(_cursorIndexOfActionCount)) {
        _entity.actionCount = null;
      } else {
        _entity.actionCount = cursor.getInt(_cursorIndexOfActionCount);
      }
    }
    if (_cursorIndexOfCurrentDuration != -1) {
      if (cursor.isNull(_cursorIndexOfCurrentDuration)) {
        _entity.currentDuration = null;
      } else {
        _entity.currentDuration = cursor.getInt(_cursorIndexOfCurrentDuration);
      }
    }
    if (_cursorIndexOfAvgActionRate != -1) {
      if (cursor.isNull(_cursorIndexOfAvgActionRate)) {
        _entity.avgActionRate = null;
      } else {
        _entity.avgActionRate = cursor.getInt(_cursorIndexOfAvgActionRate);
      }
    }
    if (_cursorIndexOfMaxActionRate != -1) {
      if (cursor.isNull(_cursorIndexOfMaxActionRate)) {
        _entity.maxActionRate = null;
      } else {
        _entity.maxActionRate = cursor.getInt(_cursorIndexOfMaxActionRate);
      }
    }
    if (_cursorIndexOfCurrentAvgPace != -1) {
      if (cursor.isNull(_cursorIndexOfCurrentAvgPace)) {
        _entity.currentAvgPace = null;
      } else {
        _entity.currentAvgPace = cursor.getInt(_cursorIndexOfCurrentAvgPace);
      }
    }
    if (_cursorIndexOfConsecutiveActionCount != -1) {
      if (cursor.isNull(_cursorIndexOfConsecutiveActionCount)) {
        _entity.consecutiveActionCount = null;
      } else {
        _entity.consecutiveActionCount = cursor.getInt(_cursorIndexOfConsecutiveActionCount);
      }
    }
    if (_cursorIndexOfPace != -1) {
      if (cursor.isNull(_cursorIndexOfPace)) {
        _entity.pace = null;
      } else {
        _entity.pace = cursor.getInt(_cursorIndexOfPace);
      }
    }
    if (_cursorIndexOfSpeed != -1) {
      if (cursor.isNull(_cursorIndexOfSpeed)) {
        _entity.speed = null;
      } else {
        // speed is read as an integer here, while DeviceWorkout.speed and the GPS point speed are
        // read as doubles.
        _entity.speed = cursor.getInt(_cursorIndexOfSpeed);
      }
    }
    // Returned with whatever columns the row carried, so the same converter serves both SELECT *
    // and the explicit column list of the fetch.
    return _entity;
  }

  /**
   * Same batched IN loading as the point fetch, here for DeviceWorkoutLocation rows. It shares the
   * caller's transaction.
   */
  private void __fetchRelationshipDeviceWorkoutLocation(final HashMap<String, ArrayList<DeviceWorkoutLocation>> _map) {
    final List<String> __mapKeySet = new ArrayList<String>(_map.keySet());
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Chunking on the bind limit works exactly as for points and reuses the caller's lists.
    if (__mapKeySet.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      for (int _from = 0; _from < __mapKeySet.size(); _from += RoomDatabase.MAX_BIND_PARAMETER_CNT) {
        final HashMap<String, ArrayList<DeviceWorkoutLocation>> _tmpInnerMap = new HashMap<String, ArrayList<DeviceWorkoutLocation>>();
        for (String _k : __mapKeySet.subList(_from, Math.min(__mapKeySet.size(), _from + RoomDatabase.MAX_BIND_PARAMETER_CNT))) {
          _tmpInnerMap.put(_k, _map.get(_k));
        }
        __fetchRelationshipDeviceWorkoutLocation(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Explicit location columns, filtered by the workout ids of this chunk.
    _stringBuilder.append("SELECT `id`,`userId`,`workoutId`,`deviceId`,`latitude`,`longitude`,`altitude`,`time`,`WGS84` FROM `DeviceWorkoutLocation` WHERE `workoutId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "workoutId");
      // A missing key column leaves the lists empty, as with points.
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final ArrayList<DeviceWorkoutLocation> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
          if (_tmpRelation != null) {
            // No ORDER BY, so the locations inside a DeviceWorkoutWithPoint are not guaranteed to
            // be in time order, unlike findLocationsByWorkoutId.
            final DeviceWorkoutLocation _item_1 = __entityCursorConverter_comPrisavanModuleServiceBeanDeviceWorkoutLocation(_cursor);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  /**
   * Builds a DeviceWorkoutLocation from the current row. The identifier columns keep the null
   * handling; the coordinate, time and flag columns do not.
   */
  private DeviceWorkoutLocation __entityCursorConverter_comPrisavanModuleServiceBeanDeviceWorkoutLocation(Cursor cursor) {
    final DeviceWorkoutLocation _entity;
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(cursor, "userId");
    final int _cursorIndexOfWorkoutId = CursorUtil.getColumnIndex(cursor, "workoutId");
    final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndex(cursor, "deviceId");
    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndex(cursor, "latitude");
    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndex(cursor, "longitude");
    final int _cursorIndexOfAltitude = CursorUtil.getColumnIndex(cursor, "altitude");
    final int _cursorIndexOfTime = CursorUtil.getColumnIndex(cursor, "time");
    final int _cursorIndexOfWGS84 = CursorUtil.getColumnIndex(cursor, "WGS84");
    _entity = new DeviceWorkoutLocation();
    if (_cursorIndexOfId != -1) {
      if (cursor.isNull(_cursorIndexOfId)) {
        _entity.id = null;
      } else {
        _entity.id = cursor.getString(_cursorIndexOfId);
      }
    }
    if (_cursorIndexOfUserId != -1) {
      if (cursor.isNull(_cursorIndexOfUserId)) {
        _entity.userId = null;
      } else {
        _entity.userId = cursor.getLong(_cursorIndexOfUserId);
      }
    }
    if (_cursorIndexOfWorkoutId != -1) {
      if (cursor.isNull(_cursorIndexOfWorkoutId)) {
        _entity.workoutId = null;
      } else {
        _entity.workoutId = cursor.getString(_cursorIndexOfWorkoutId);
      }
    }
    if (_cursorIndexOfDeviceId != -1) {
      if (cursor.isNull(_cursorIndexOfDeviceId)) {
        _entity.deviceId = null;
      } else {
        _entity.deviceId = cursor.getString(_cursorIndexOfDeviceId);
      }
    }
    // latitude, longitude and altitude are read with getDouble and no NULL check, mirroring how
    // bind writes them.
    if (_cursorIndexOfLatitude != -1) {
      _entity.latitude = cursor.getDouble(_cursorIndexOfLatitude);
    }
    if (_cursorIndexOfLongitude != -1) {
      _entity.longitude = cursor.getDouble(_cursorIndexOfLongitude);
    }
    if (_cursorIndexOfAltitude != -1) {
      _entity.altitude = cursor.getDouble(_cursorIndexOfAltitude);
    }
    if (_cursorIndexOfTime != -1) {
      // time is read as a long without a NULL check, matching its direct bindLong on write.
      _entity.time = cursor.getLong(_cursorIndexOfTime);
    }
    if (_cursorIndexOfWGS84 != -1) {
      // WGS84 is stored as 1 or 0, like the flag of the same name on GPS points.
      _entity.WGS84 = cursor.getInt(_cursorIndexOfWGS84) != 0;
    }
    return _entity;
  }

  /**
   * Batched IN loading for DeviceWorkoutSuspendedSection rows into the caller's lists.
   */
  private void __fetchRelationshipDeviceWorkoutSuspendedSection(final HashMap<String, ArrayList<DeviceWorkoutSuspendedSection>> _map) {
    final List<String> __mapKeySet = new ArrayList<String>(_map.keySet());
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split into chunks of at most the bind limit; each chunk recursion fills the same list
    // objects.
    if (__mapKeySet.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      for (int _from = 0; _from < __mapKeySet.size(); _from += RoomDatabase.MAX_BIND_PARAMETER_CNT) {
        final HashMap<String, ArrayList<DeviceWorkoutSuspendedSection>> _tmpInnerMap = new HashMap<String, ArrayList<DeviceWorkoutSuspendedSection>>();
        for (String _k : __mapKeySet.subList(_from, Math.min(__mapKeySet.size(), _from + RoomDatabase.MAX_BIND_PARAMETER_CNT))) {
          _tmpInnerMap.put(_k, _map.get(_k));
        }
        __fetchRelationshipDeviceWorkoutSuspendedSection(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Only six columns, filtered by the workout ids of this batch.
    _stringBuilder.append("SELECT `id`,`userId`,`workoutId`,`deviceId`,`startTime`,`endTime` FROM `DeviceWorkoutSuspendedSection` WHERE `workoutId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "workoutId");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          // Only rows whose workoutId has a list in the map are converted and kept.
          final ArrayList<DeviceWorkoutSuspendedSection> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
          if (_tmpRelation != null) {
            final DeviceWorkoutSuspendedSection _item_1 = __entityCursorConverter_comPrisavanModuleServiceBeanDeviceWorkoutSuspendedSection(_cursor);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  /**
   * Six-column converter for suspended sections. Start and end times come back null when they were
   * stored as NULL.
   */
  private DeviceWorkoutSuspendedSection __entityCursorConverter_comPrisavanModuleServiceBeanDeviceWorkoutSuspendedSection(Cursor cursor) {
    final DeviceWorkoutSuspendedSection _entity;
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(cursor, "userId");
    final int _cursorIndexOfWorkoutId = CursorUtil.getColumnIndex(cursor, "workoutId");
    final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndex(cursor, "deviceId");
    final int _cursorIndexOfStartTime = CursorUtil.getColumnIndex(cursor, "startTime");
    final int _cursorIndexOfEndTime = CursorUtil.getColumnIndex(cursor, "endTime");
    _entity = new DeviceWorkoutSuspendedSection();
    if (_cursorIndexOfId != -1) {
      if (cursor.isNull(_cursorIndexOfId)) {
        _entity.id = null;
      } else {
        _entity.id = cursor.getString(_cursorIndexOfId);
      }
    }
    if (_cursorIndexOfUserId != -1) {
      if (cursor.isNull(_cursorIndexOfUserId)) {
        _entity.userId = null;
      } else {
        _entity.userId = cursor.getLong(_cursorIndexOfUserId);
      }
    }
    if (_cursorIndexOfWorkoutId != -1) {
      if (cursor.isNull(_cursorIndexOfWorkoutId)) {
        _entity.workoutId = null;
      } else {
        _entity.workoutId = cursor.getString(_cursorIndexOfWorkoutId);
      }
    }
    if (_cursorIndexOfDeviceId != -1) {
      if (cursor.isNull(_cursorIndexOfDeviceId)) {
        _entity.deviceId = null;
      } else {
        _entity.deviceId = cursor.getString(_cursorIndexOfDeviceId);
      }
    }
    if (_cursorIndexOfStartTime != -1) {
      if (cursor.isNull(_cursorIndexOfStartTime)) {
        _entity.startTime = null;
      } else {
        _entity.startTime = cursor.getLong(_cursorIndexOfStartTime);
      }
    }
    if (_cursorIndexOfEndTime != -1) {
      if (cursor.isNull(_cursorIndexOfEndTime)) {
        _entity.endTime = null;
      } else {
        _entity.endTime = cursor.getLong(_cursorIndexOfEndTime);
      }
    }
    // Returned with absent columns left at their defaults.
    return _entity;
  }

  /**
   * Batched IN loading for DeviceWorkoutGpsPoint rows, the last of the four fetches that each
   * loader calls.
   */
  private void __fetchRelationshipDeviceWorkoutGpsPoint(final HashMap<String, ArrayList<DeviceWorkoutGpsPoint>> _map) {
    final List<String> __mapKeySet = new ArrayList<String>(_map.keySet());
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Same chunking as the other fetches, so a large number of workouts never exceeds the bind
    // limit of one statement.
    if (__mapKeySet.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      for (int _from = 0; _from < __mapKeySet.size(); _from += RoomDatabase.MAX_BIND_PARAMETER_CNT) {
        final HashMap<String, ArrayList<DeviceWorkoutGpsPoint>> _tmpInnerMap = new HashMap<String, ArrayList<DeviceWorkoutGpsPoint>>();
        for (String _k : __mapKeySet.subList(_from, Math.min(__mapKeySet.size(), _from + RoomDatabase.MAX_BIND_PARAMETER_CNT))) {
          _tmpInnerMap.put(_k, _map.get(_k));
        }
        __fetchRelationshipDeviceWorkoutGpsPoint(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Sixteen explicit columns, in the same order as the GPS insert, filtered by workout id.
    _stringBuilder.append("SELECT `id`,`userId`,`workoutId`,`deviceId`,`time`,`offsetTime`,`valid`,`longitude`,`latitude`,`speed`,`altitude`,`accuracy`,`suspended`,`rssi`,`turnBack`,`WGS84` FROM `DeviceWorkoutGpsPoint` WHERE `workoutId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "workoutId");
      // Missing key column means no GPS points are attached, and each result still gets its empty
      // list.
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final ArrayList<DeviceWorkoutGpsPoint> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
          if (_tmpRelation != null) {
            // No ORDER BY, so the GPS points of a workout keep the database's order, not
            // necessarily time order.
            final DeviceWorkoutGpsPoint _item_1 = __entityCursorConverter_comPrisavanModuleServiceBeanDeviceWorkoutGpsPoint(_cursor);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  /**
   * Builds a DeviceWorkoutGpsPoint from the current row. The four flags are decoded from integers,
   * and each measurement may be null.
   */
  private DeviceWorkoutGpsPoint __entityCursorConverter_comPrisavanModuleServiceBeanDeviceWorkoutGpsPoint(Cursor cursor) {
    final DeviceWorkoutGpsPoint _entity;
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(cursor, "userId");
    final int _cursorIndexOfWorkoutId = CursorUtil.getColumnIndex(cursor, "workoutId");
    final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndex(cursor, "deviceId");
    final int _cursorIndexOfTime = CursorUtil.getColumnIndex(cursor, "time");
    final int _cursorIndexOfOffsetTime = CursorUtil.getColumnIndex(cursor, "offsetTime");
    final int _cursorIndexOfValid = CursorUtil.getColumnIndex(cursor, "valid");
    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndex(cursor, "longitude");
    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndex(cursor, "latitude");
    final int _cursorIndexOfSpeed = CursorUtil.getColumnIndex(cursor, "speed");
    final int _cursorIndexOfAltitude = CursorUtil.getColumnIndex(cursor, "altitude");
    final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndex(cursor, "accuracy");
    final int _cursorIndexOfSuspended = CursorUtil.getColumnIndex(cursor, "suspended");
    final int _cursorIndexOfRssi = CursorUtil.getColumnIndex(cursor, "rssi");
    final int _cursorIndexOfTurnBack = CursorUtil.getColumnIndex(cursor, "turnBack");
    final int _cursorIndexOfWGS84 = CursorUtil.getColumnIndex(cursor, "WGS84");
    _entity = new DeviceWorkoutGpsPoint();
    if (_cursorIndexOfId != -1) {
      if (cursor.isNull(_cursorIndexOfId)) {
        _entity.id = null;
      } else {
        _entity.id = cursor.getString(_cursorIndexOfId);
      }
    }
    if (_cursorIndexOfUserId != -1) {
      if (cursor.isNull(_cursorIndexOfUserId)) {
        _entity.userId = null;
      } else {
        _entity.userId = cursor.getLong(_cursorIndexOfUserId);
      }
    }
    if (_cursorIndexOfWorkoutId != -1) {
      if (cursor.isNull(_cursorIndexOfWorkoutId)) {
        _entity.workoutId = null;
      } else {
        _entity.workoutId = cursor.getString(_cursorIndexOfWorkoutId);
      }
    }
    if (_cursorIndexOfDeviceId != -1) {
      if (cursor.isNull(_cursorIndexOfDeviceId)) {
        _entity.deviceId = null;
      } else {
        _entity.deviceId = cursor.getString(_cursorIndexOfDeviceId);
      }
    }
    if (_cursorIndexOfTime != -1) {
      if (cursor.isNull(_cursorIndexOfTime)) {
        _entity.time = null;
      } else {
        _entity.time = cursor.getLong(_cursorIndexOfTime);
      }
    }
    if (_cursorIndexOfOffsetTime != -1) {
      if (cursor.isNull(_cursorIndexOfOffsetTime)) {
        _entity.offsetTime = null;
      } else {
        _entity.offsetTime = cursor.getLong(_cursorIndexOfOffsetTime);
      }
    }
    if (_cursorIndexOfValid != -1) {
      // valid, suspended, turnBack and WGS84 all decode with the same rule: non-zero means true.
      _entity.valid = cursor.getInt(_cursorIndexOfValid) != 0;
    }
    if (_cursorIndexOfLongitude != -1) {
      if (cursor.isNull(_cursorIndexOfLongitude)) {
        _entity.longitude = null;
      } else {
        _entity.longitude = cursor.getDouble(_cursorIndexOfLongitude);
      }
    }
    if (_cursorIndexOfLatitude != -1) {
      if (cursor.isNull(_cursorIndexOfLatitude)) {
        _entity.latitude = null;
      } else {
        _entity.latitude = cursor.getDouble(_cursorIndexOfLatitude);
      }
    }
    if (_cursorIndexOfSpeed != -1) {
      if (cursor.isNull(_cursorIndexOfSpeed)) {
        _entity.speed = null;
      } else {
        _entity.speed = cursor.getDouble(_cursorIndexOfSpeed);
      }
    }
    if (_cursorIndexOfAltitude != -1) {
      if (cursor.isNull(_cursorIndexOfAltitude)) {
        _entity.altitude = null;
      } else {
        _entity.altitude = cursor.getDouble(_cursorIndexOfAltitude);
      }
    }
    if (_cursorIndexOfAccuracy != -1) {
      if (cursor.isNull(_cursorIndexOfAccuracy)) {
        _entity.accuracy = null;
      } else {
        // accuracy is read with getFloat, while longitude, latitude, speed and altitude are read
        // with getDouble.
        _entity.accuracy = cursor.getFloat(_cursorIndexOfAccuracy);
      }
    }
    if (_cursorIndexOfSuspended != -1) {
      _entity.suspended = cursor.getInt(_cursorIndexOfSuspended) != 0;
    }
    if (_cursorIndexOfRssi != -1) {
      if (cursor.isNull(_cursorIndexOfRssi)) {
        _entity.rssi = null;
      } else {
        // rssi comes back as an int, or as null when it was stored as NULL.
        _entity.rssi = cursor.getInt(_cursorIndexOfRssi);
      }
    }
    if (_cursorIndexOfTurnBack != -1) {
      _entity.turnBack = cursor.getInt(_cursorIndexOfTurnBack) != 0;
    }
    if (_cursorIndexOfWGS84 != -1) {
      _entity.WGS84 = cursor.getInt(_cursorIndexOfWGS84) != 0;
    }
    return _entity;
  }

  /**
   * Lists the type converter classes this DAO needs. The list is empty, because every column here
   * maps directly to a text, integer or real value.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
