/*
 * Stores and reads DeviceSport activity rows in SQLite through Room for one user and device at a
 * time. Writes return Completables and reads return Singles, so no SQL runs until something
 * subscribes, and each write runs inside its own transaction. The constructor builds two insertion
 * adapters, one that overwrites conflicting rows and one that keeps them. It also builds two
 * shared UPDATE statements that set the uploaded or has_sync_google flag on one row by id. Every
 * query matches a row when its userId equals either a numeric id or a string id, and all row
 * mapping goes through one cursor converter.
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

import com.prisavan.module_service.bean.DeviceSport;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO implementation of SportLocal in the form the Room compiler generates.
 */
public final class SportLocal_Impl implements SportLocal {
  /**
   * Database that every statement and transaction of this DAO runs against; it is set once in the
   * constructor and never replaced.
   */
  private final RoomDatabase __db;

  /**
   * Writes with INSERT OR REPLACE; only insertOrUpdate uses it.
   */
  private final EntityInsertionAdapter<DeviceSport> __insertionAdapterOfDeviceSport;

  /**
   * Writes with INSERT OR IGNORE; only insert uses it.
   */
  private final EntityInsertionAdapter<DeviceSport> __insertionAdapterOfDeviceSport_1;

  /**
   * Reusable UPDATE statement: acquire hands out the compiled statement for binding, and release
   * returns it so the next call can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateHasSyncGoogle;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUploaded;

  public SportLocal_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceSport = new EntityInsertionAdapter<DeviceSport>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes the parameter indexes that bind uses: id is 1, the nullable
        // number fields are 2 to 9, and the two flags are 10 and 11. A new column needs the list,
        // the placeholder count and bind changed together.
        return "INSERT OR REPLACE INTO `DeviceSport` (`id`,`userId`,`deviceId`,`time`,`step`,`calorie`,`staticCalorie`,`distance`,`duration`,`uploaded`,`has_sync_google`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceSport value) {
        // Each nullable field binds NULL when unset, so a missing value is stored as NULL rather
        // than 0, and the converter reads it back as null.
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
        if (value.step == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.step);
        }
        if (value.calorie == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.calorie);
        }
        if (value.staticCalorie == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.staticCalorie);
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
        // Booleans are stored as the integers 1 or 0; the converter turns any non-zero value back
        // into true.
        stmt.bindLong(10, value.uploaded ? 1 : 0);
        stmt.bindLong(11, value.has_sync_google ? 1 : 0);
      }
    };
    this.__insertionAdapterOfDeviceSport_1 = new EntityInsertionAdapter<DeviceSport>(__db) {
      @Override
      public String createQuery() {
        // This adapter has the same columns and binding as the REPLACE one; only the conflict
        // clause differs. With OR IGNORE, a row that clashes with a stored one on a key or unique
        // constraint is skipped, and the stored row keeps all its values, including its uploaded
        // and has_sync_google flags.
        return "INSERT OR IGNORE INTO `DeviceSport` (`id`,`userId`,`deviceId`,`time`,`step`,`calorie`,`staticCalorie`,`distance`,`duration`,`uploaded`,`has_sync_google`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceSport value) {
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
        if (value.step == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.step);
        }
        if (value.calorie == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.calorie);
        }
        if (value.staticCalorie == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.staticCalorie);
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
        stmt.bindLong(10, value.uploaded ? 1 : 0);
        stmt.bindLong(11, value.has_sync_google ? 1 : 0);
      }
    };
    this.__preparedStmtOfUpdateHasSyncGoogle = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Numbered parameters tie ?1 to the id and ?2 to the new flag, so updateHasSyncGoogle
        // binds the id at index 1 and the flag at index 2 whatever their order in the SQL text.
        final String _query = "UPDATE DeviceSport SET has_sync_google = ?2 WHERE id = ?1";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUploaded = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE DeviceSport SET uploaded = ?2 WHERE id = ?1";
        return _query;
      }
    };
  }

  @Override
  public Completable insertOrUpdate(final List<DeviceSport> list) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDeviceSport.insert(list);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insert(final List<DeviceSport> list) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDeviceSport_1.insert(list);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<DeviceSport>> select(final long userId, final String userInfoId, final String deviceId, final long minTime, final long maxTime) {
    // A row matches when its userId equals either bound value, so rows stored under the numeric id
    // or under userInfoId both count. The window is half-open: with minTime 1000 and maxTime 2000,
    // a row at time 1000 is returned and one at 2000 is not, so adjacent windows never share a
    // row. A null deviceId binds NULL, and deviceId = NULL is never true in SQL, so the result is
    // then empty.
    final String _sql = "SELECT * FROM DeviceSport WHERE (userId = ? OR userId = ?) AND deviceId = ? AND time >= ? AND time < ?";
    // The statement is bound once here, before subscription, and every subscription reuses it; it
    // goes back to Room's pool only when finalize runs.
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
    // The callable runs on subscription, on the thread the Single is subscribed on; no matching
    // rows gives an empty list, not an error.
    return RxRoom.createSingle(new Callable<List<DeviceSport>>() {
      @Override
      public List<DeviceSport> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getCount sizes the list up front; the loop then maps each row through the shared
          // converter.
          final List<DeviceSport> _result = new ArrayList<DeviceSport>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DeviceSport _item;
            _item = __entityCursorConverter_comPrisavanModuleServiceBeanDeviceSport(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every run, even when mapping throws; the statement is not
          // released here, because later subscriptions still need it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when the callable is garbage-collected, which keeps it
        // alive for as many subscriptions as the Single gets.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<DeviceSport>> selectNotUploaded(final long userId, final String userInfoId, final String deviceId) {
    // Uses the same user and device filter as select, limited to rows whose uploaded flag is 0,
    // that is, rows that updateUploaded has not set to true.
    final String _sql = "SELECT * FROM DeviceSport WHERE (userId = ? OR userId = ?) AND deviceId = ? AND uploaded = 0";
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
    return RxRoom.createSingle(new Callable<List<DeviceSport>>() {
      @Override
      public List<DeviceSport> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<DeviceSport> _result = new ArrayList<DeviceSport>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DeviceSport _item;
            _item = __entityCursorConverter_comPrisavanModuleServiceBeanDeviceSport(_cursor);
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

  @Override
  public Single<List<DeviceSport>> selectNotSyncGoogle(final long userId, final String userInfoId, final String deviceId) {
    // Uses the same filter, limited to rows whose has_sync_google flag is 0; calling
    // updateHasSyncGoogle with true removes a row from this result.
    final String _sql = "SELECT * FROM DeviceSport WHERE (userId = ? OR userId = ?) AND deviceId = ? AND has_sync_google = 0";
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
    return RxRoom.createSingle(new Callable<List<DeviceSport>>() {
      @Override
      public List<DeviceSport> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<DeviceSport> _result = new ArrayList<DeviceSport>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DeviceSport _item;
            _item = __entityCursorConverter_comPrisavanModuleServiceBeanDeviceSport(_cursor);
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

  @Override
  public Single<List<DeviceSport>> selectLastDate(final long userId, final String userInfoId, final String deviceId) {
    // Returns the newest row by time for this user and device as a list of zero or one rows; an
    // empty list, not an error, means no row is stored.
    final String _sql = "SELECT * FROM DeviceSport WHERE (userId = ? OR userId = ?) AND deviceId = ? ORDER BY time DESC LIMIT 1";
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
    return RxRoom.createSingle(new Callable<List<DeviceSport>>() {
      @Override
      public List<DeviceSport> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<DeviceSport> _result = new ArrayList<DeviceSport>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DeviceSport _item;
            _item = __entityCursorConverter_comPrisavanModuleServiceBeanDeviceSport(_cursor);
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

  @Override
  public List<DeviceSport> selectByDate(final long userId, final String userInfoId, final String deviceId, final long minTime, final long maxTime) {
    final String _sql = "SELECT * FROM DeviceSport WHERE (userId = ? OR userId = ?) AND deviceId = ? AND time >= ? AND time < ?";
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
    // Fails before the query runs if this call is made from inside one of Room's suspending
    // transactions.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<DeviceSport> _result = new ArrayList<DeviceSport>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DeviceSport _item;
        _item = __entityCursorConverter_comPrisavanModuleServiceBeanDeviceSport(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Single<List<DeviceSport>> selectAll(final long userId, final String userInfoId, final String deviceId) {
    final String _sql = "SELECT * FROM DeviceSport WHERE (userId = ? OR userId = ?) AND deviceId = ?";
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
    return RxRoom.createSingle(new Callable<List<DeviceSport>>() {
      @Override
      public List<DeviceSport> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<DeviceSport> _result = new ArrayList<DeviceSport>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DeviceSport _item;
            _item = __entityCursorConverter_comPrisavanModuleServiceBeanDeviceSport(_cursor);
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

  @Override
  public Completable updateHasSyncGoogle(final String id, final boolean hasSyncGoogle) {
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
        _stmt.bindLong(_argIndex, hasSyncGoogle ? 1 : 0);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateHasSyncGoogle.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable updateUploaded(final String id, final boolean uploaded) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUploaded.acquire();
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, uploaded ? 1 : 0);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateUploaded.release(_stmt);
        }
      }
    });
  }

  /**
   * Builds one DeviceSport from the cursor's current row. Column indexes are looked up by name on
   * every call; -1 means the column is absent from the result, and the field then keeps the value
   * a new DeviceSport starts with. Every query here selects *, so all columns are normally
   * present.
   */
  private DeviceSport __entityCursorConverter_comPrisavanModuleServiceBeanDeviceSport(Cursor cursor) {
    final DeviceSport _entity;
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(cursor, "userId");
    final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndex(cursor, "deviceId");
    final int _cursorIndexOfTime = CursorUtil.getColumnIndex(cursor, "time");
    final int _cursorIndexOfStep = CursorUtil.getColumnIndex(cursor, "step");
    final int _cursorIndexOfCalorie = CursorUtil.getColumnIndex(cursor, "calorie");
    final int _cursorIndexOfStaticCalorie = CursorUtil.getColumnIndex(cursor, "staticCalorie");
    final int _cursorIndexOfDistance = CursorUtil.getColumnIndex(cursor, "distance");
    final int _cursorIndexOfDuration = CursorUtil.getColumnIndex(cursor, "duration");
    final int _cursorIndexOfUploaded = CursorUtil.getColumnIndex(cursor, "uploaded");
    final int _cursorIndexOfHas_sync_google = CursorUtil.getColumnIndex(cursor, "has_sync_google");
    _entity = new DeviceSport();
    if (_cursorIndexOfId != -1) {
      // isNull is checked first so that a stored NULL becomes null rather than the 0 that getLong
      // would give.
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
    if (_cursorIndexOfStep != -1) {
      if (cursor.isNull(_cursorIndexOfStep)) {
        _entity.step = null;
      } else {
        _entity.step = cursor.getLong(_cursorIndexOfStep);
      }
    }
    if (_cursorIndexOfCalorie != -1) {
      if (cursor.isNull(_cursorIndexOfCalorie)) {
        _entity.calorie = null;
      } else {
        _entity.calorie = cursor.getLong(_cursorIndexOfCalorie);
      }
    }
    if (_cursorIndexOfStaticCalorie != -1) {
      if (cursor.isNull(_cursorIndexOfStaticCalorie)) {
        _entity.staticCalorie = null;
      } else {
        _entity.staticCalorie = cursor.getLong(_cursorIndexOfStaticCalorie);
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
    if (_cursorIndexOfUploaded != -1) {
      // Flag columns have no null check: the value is read with getInt, and any non-zero number
      // counts as true.
      _entity.uploaded = cursor.getInt(_cursorIndexOfUploaded) != 0;
    }
    if (_cursorIndexOfHas_sync_google != -1) {
      _entity.has_sync_google = cursor.getInt(_cursorIndexOfHas_sync_google) != 0;
    }
    return _entity;
  }

  /**
   * Reports that this DAO needs no type converters, since every column maps to a String, a number
   * or a boolean.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
