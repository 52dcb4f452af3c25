/*
 * Writes and reads DeviceHeartRate rows through Room. Two insert adapters share one column list
 * and differ only in conflict handling: one replaces existing rows, the other skips them. The
 * queries all filter by a numeric user id and a second user id string. All but select2 also filter
 * by device, and they add either a half-open time range, an unsynced flag, or the latest row.
 * Every method returns a lazy Rx type except selectByDate, which runs immediately on the caller's
 * thread and blocks until the rows are read.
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

import com.prisavan.module_service.bean.DeviceHeartRate;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO implementation of HeartRateLocal in the form the Room compiler generates.
 */
public final class HeartRateLocal_Impl implements HeartRateLocal {
  /**
   * Every transaction and query in this class goes through this database.
   */
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR REPLACE: a row that collides with an existing key replaces it. Used by
   * insertOrUpdate.
   */
  private final EntityInsertionAdapter<DeviceHeartRate> __insertionAdapterOfDeviceHeartRate;

  /**
   * Uses INSERT OR IGNORE: a row that collides with an existing key is skipped and the stored row
   * stays unchanged. Used by insert.
   */
  private final EntityInsertionAdapter<DeviceHeartRate> __insertionAdapterOfDeviceHeartRate_1;

  public HeartRateLocal_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceHeartRate = new EntityInsertionAdapter<DeviceHeartRate>(__db) {
      @Override
      public String createQuery() {
        // `index` is quoted with backticks because INDEX is an SQL keyword; unquoted, the
        // statement would not parse. The id is a string supplied by the caller, with no nullif, so
        // the database never assigns it.
        return "INSERT OR REPLACE INTO `DeviceHeartRate` (`id`,`userId`,`deviceId`,`time`,`index`,`bpm`,`uploaded`,`has_sync_google`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceHeartRate value) {
        // Every boxed field is bound as NULL when null, because unboxing a null into bindLong
        // would throw.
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
        if (value.time == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.time);
        }
        if (value.index == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.index);
        }
        if (value.bpm == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.bpm);
        }
        // The two flags are stored as 1 or 0, which is what the "uploaded = 0" and
        // "has_sync_google = 0" queries below look for.
        stmt.bindLong(7, value.uploaded ? 1 : 0);
        stmt.bindLong(8, value.has_sync_google ? 1 : 0);
      }
    };
    this.__insertionAdapterOfDeviceHeartRate_1 = new EntityInsertionAdapter<DeviceHeartRate>(__db) {
      @Override
      public String createQuery() {
        // Same columns and bind order as the replacing adapter, with only the conflict clause
        // changed. Keep the two bind methods in step when adding a column.
        return "INSERT OR IGNORE INTO `DeviceHeartRate` (`id`,`userId`,`deviceId`,`time`,`index`,`bpm`,`uploaded`,`has_sync_google`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceHeartRate value) {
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
        if (value.time == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.time);
        }
        if (value.index == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.index);
        }
        if (value.bpm == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.bpm);
        }
        stmt.bindLong(7, value.uploaded ? 1 : 0);
        stmt.bindLong(8, value.has_sync_google ? 1 : 0);
      }
    };
  }

  /**
   * Writes the whole list in one transaction, replacing any stored row with the same key. If one
   * row fails, endTransaction rolls back every row in the list.
   */
  @Override
  public Completable insertOrUpdate(final List<DeviceHeartRate> list) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // The list overload runs the prepared statement once per element and reuses it for each
          // element.
          __insertionAdapterOfDeviceHeartRate.insert(list);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Writes the list in one transaction but keeps rows already stored. For example, if the list
   * holds ids a and b and a is already stored, only b is added and the stored a is left unchanged.
   */
  @Override
  public Completable insert(final List<DeviceHeartRate> list) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDeviceHeartRate_1.insert(list);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Rows of one device whose time lies in the half-open range [minTime, maxTime). For example,
   * minTime 100 and maxTime 200 include 100 and 199 but not 200, so adjacent ranges do not count a
   * row twice. There is no ORDER BY, so row order is not fixed.
   */
  @Override
  public Single<List<DeviceHeartRate>> select(final long userId, final String userInfoId, final String deviceId, final long minTime, final long maxTime) {
    final String _sql = "SELECT * FROM DeviceHeartRate WHERE (userId = ? OR userId = ?) AND deviceId = ? AND time >= ? AND time < ?";
    // Five placeholders, bound in SQL order: userId, userInfoId, deviceId, minTime, maxTime.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    // A null userInfoId is bound as NULL, which never equals anything, so only the numeric userId
    // can match.
    if (userInfoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userInfoId);
    }
    _argIndex = 3;
    // A null deviceId matches no row, so the Single emits an empty list.
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, minTime);
    _argIndex = 5;
    _statement.bindLong(_argIndex, maxTime);
    // Runs the query on each subscription. Because the Callable never returns null, no matching
    // row gives an empty list, not an error.
    return RxRoom.createSingle(new Callable<List<DeviceHeartRate>>() {
      @Override
      public List<DeviceHeartRate> call() throws Exception {
        // Reads the cursor directly (false: no copy) with no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<DeviceHeartRate> _result = new ArrayList<DeviceHeartRate>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DeviceHeartRate _item;
            _item = __entityCursorConverter_comPrisavanModuleServiceBeanDeviceHeartRate(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when the Callable is garbage collected, so later
      // subscriptions can still run it with the same arguments.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Rows not yet uploaded, meaning uploaded was stored as 0. No time limit applies, so the result
   * holds every pending row for this user and device.
   */
  @Override
  public Single<List<DeviceHeartRate>> selectNotUploaded(final long userId, final String userInfoId, final String deviceId) {
    final String _sql = "SELECT * FROM DeviceHeartRate WHERE (userId = ? OR userId = ?) AND deviceId = ? AND uploaded = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    if (userInfoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userInfoId);
    }
    _argIndex = 3;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    // The Single reads the rows fresh on each subscription, so rows marked as uploaded in between
    // are no longer returned.
    return RxRoom.createSingle(new Callable<List<DeviceHeartRate>>() {
      @Override
      public List<DeviceHeartRate> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<DeviceHeartRate> _result = new ArrayList<DeviceHeartRate>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DeviceHeartRate _item;
            _item = __entityCursorConverter_comPrisavanModuleServiceBeanDeviceHeartRate(_cursor);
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
   * Same shape as selectNotUploaded, but it tests has_sync_google, so the two flags are tracked
   * independently of each other.
   */
  @Override
  public Single<List<DeviceHeartRate>> selectNotSyncGoogle(final long userId, final String userInfoId, final String deviceId) {
    final String _sql = "SELECT * FROM DeviceHeartRate WHERE (userId = ? OR userId = ?) AND deviceId = ? AND has_sync_google = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    if (userInfoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userInfoId);
    }
    _argIndex = 3;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    return RxRoom.createSingle(new Callable<List<DeviceHeartRate>>() {
      @Override
      public List<DeviceHeartRate> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<DeviceHeartRate> _result = new ArrayList<DeviceHeartRate>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DeviceHeartRate _item;
            _item = __entityCursorConverter_comPrisavanModuleServiceBeanDeviceHeartRate(_cursor);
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
   * Returns a list of at most one row: the row with the greatest time for this user and device.
   * With no matching row, the list is empty. In a descending sort SQLite puts NULL times last, so
   * a row with NULL time is returned only if no row has a time.
   */
  @Override
  public Single<List<DeviceHeartRate>> selectLastDate(final long userId, final String userInfoId, final String deviceId) {
    // LIMIT 1 is applied after the descending sort, so the one row kept is the latest.
    final String _sql = "SELECT * FROM DeviceHeartRate WHERE (userId = ? OR userId = ?) AND deviceId = ? ORDER BY time DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    if (userInfoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userInfoId);
    }
    _argIndex = 3;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    return RxRoom.createSingle(new Callable<List<DeviceHeartRate>>() {
      @Override
      public List<DeviceHeartRate> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<DeviceHeartRate> _result = new ArrayList<DeviceHeartRate>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DeviceHeartRate _item;
            _item = __entityCursorConverter_comPrisavanModuleServiceBeanDeviceHeartRate(_cursor);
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
   * Same filter and half-open range as select, but runs at once on the calling thread and returns
   * the list directly, so it blocks that thread until all rows are read.
   */
  @Override
  public List<DeviceHeartRate> selectByDate(final long userId, final String userInfoId, final String deviceId, final long minTime, final long maxTime) {
    final String _sql = "SELECT * FROM DeviceHeartRate WHERE (userId = ? OR userId = ?) AND deviceId = ? AND time >= ? AND time < ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    if (userInfoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userInfoId);
    }
    _argIndex = 3;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, minTime);
    _argIndex = 5;
    _statement.bindLong(_argIndex, maxTime);
    // Room rejects this blocking query while a suspending transaction is running, so it is not
    // called from inside one.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<DeviceHeartRate> _result = new ArrayList<DeviceHeartRate>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DeviceHeartRate _item;
        _item = __entityCursorConverter_comPrisavanModuleServiceBeanDeviceHeartRate(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Like select but without the device filter, so rows from every device of the user that fall in
   * [minTime, maxTime) are returned together.
   */
  @Override
  public Single<List<DeviceHeartRate>> select2(final long userId, final String userInfoId, final long minTime, final long maxTime) {
    final String _sql = "SELECT * FROM DeviceHeartRate WHERE (userId = ? OR userId = ?) AND time >= ? AND time < ?";
    // Four placeholders, bound in SQL order: userId, userInfoId, minTime, maxTime. There is no
    // deviceId argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    if (userInfoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userInfoId);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, minTime);
    _argIndex = 4;
    _statement.bindLong(_argIndex, maxTime);
    return RxRoom.createSingle(new Callable<List<DeviceHeartRate>>() {
      @Override
      public List<DeviceHeartRate> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<DeviceHeartRate> _result = new ArrayList<DeviceHeartRate>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DeviceHeartRate _item;
            _item = __entityCursorConverter_comPrisavanModuleServiceBeanDeviceHeartRate(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Kept until garbage collection so the Single can be subscribed again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Maps the current cursor row to a new DeviceHeartRate. A column reported as -1 (absent) is
   * skipped, so that field keeps the no-arg constructor's value.
   */
  private DeviceHeartRate __entityCursorConverter_comPrisavanModuleServiceBeanDeviceHeartRate(Cursor cursor) {
    final DeviceHeartRate _entity;
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(cursor, "userId");
    final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndex(cursor, "deviceId");
    final int _cursorIndexOfTime = CursorUtil.getColumnIndex(cursor, "time");
    final int _cursorIndexOfIndex = CursorUtil.getColumnIndex(cursor, "index");
    final int _cursorIndexOfBpm = CursorUtil.getColumnIndex(cursor, "bpm");
    final int _cursorIndexOfUploaded = CursorUtil.getColumnIndex(cursor, "uploaded");
    final int _cursorIndexOfHas_sync_google = CursorUtil.getColumnIndex(cursor, "has_sync_google");
    _entity = new DeviceHeartRate();
    if (_cursorIndexOfId != -1) {
      // Boxed fields stay null for SQL NULL; isNull is checked because getLong or getInt on a NULL
      // column would give 0.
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
    if (_cursorIndexOfTime != -1) {
      if (cursor.isNull(_cursorIndexOfTime)) {
        _entity.time = null;
      } else {
        _entity.time = cursor.getLong(_cursorIndexOfTime);
      }
    }
    if (_cursorIndexOfIndex != -1) {
      if (cursor.isNull(_cursorIndexOfIndex)) {
        _entity.index = null;
      } else {
        // index and bpm are read with getInt, so stored values outside the int range would not
        // come back intact.
        _entity.index = cursor.getInt(_cursorIndexOfIndex);
      }
    }
    if (_cursorIndexOfBpm != -1) {
      if (cursor.isNull(_cursorIndexOfBpm)) {
        _entity.bpm = null;
      } else {
        _entity.bpm = cursor.getInt(_cursorIndexOfBpm);
      }
    }
    // The flags are primitives, so NULL or 0 reads as false and any other number as true.
    if (_cursorIndexOfUploaded != -1) {
      _entity.uploaded = cursor.getInt(_cursorIndexOfUploaded) != 0;
    }
    if (_cursorIndexOfHas_sync_google != -1) {
      _entity.has_sync_google = cursor.getInt(_cursorIndexOfHas_sync_google) != 0;
    }
    return _entity;
  }

  /**
   * The list is empty because every column maps to a SQLite type without a converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
