/*
 * Stores and reads blood-pressure rows in the DeviceBloodPressure table through a RoomDatabase,
 * implementing BloodPressureLocal. Two insertion adapters share one column-binding scheme and
 * differ only in how they treat a row that conflicts with an existing key. The write methods
 * return a Completable that, when subscribed, writes the whole list in one transaction. The read
 * methods bind their arguments as soon as they are called and run the query inside a Single that
 * turns each cursor row back into a DeviceBloodPressure. Every read filters by a user id given in
 * two forms and by device id, then by a time window, the upload flag or the sync flag.
 */
package com.prisavan.module_service.dao.local;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.prisavan.module_service.bean.DeviceBloodPressure;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class BloodPressureLocal_Impl implements BloodPressureLocal {
  /**
   * Shared by both adapters and every query callable; insert and insertOrUpdate open their
   * transactions on it around the adapter writes.
   */
  private final RoomDatabase db;

  /**
   * Used only by insert; its statement skips rows that break a uniqueness constraint, so the
   * stored row keeps its old values.
   */
  private final EntityInsertionAdapter<DeviceBloodPressure> insertAdapter;

  /**
   * Used only by insertOrUpdate; its statement overwrites any conflicting row with the new values.
   */
  private final EntityInsertionAdapter<DeviceBloodPressure> insertOrReplaceAdapter;

  /**
   * Builds both adapters once, so every later batch reuses the same two statements instead of
   * preparing new ones.
   */
  public BloodPressureLocal_Impl(RoomDatabase db) {
    this.db = db;
    this.insertAdapter = new EntityInsertionAdapter<DeviceBloodPressure>(db) {
      @Override
      public String createQuery() {
        // The order of the column list fixes bind positions 1 to 9 in bind below. `index` is
        // quoted because it is an SQL keyword. A row that conflicts with an existing key is
        // skipped without error, and the rest of the batch is still written.
        return "INSERT OR IGNORE INTO `DeviceBloodPressure` (`id`,`userId`,`deviceId`,`time`,`index`,`systolic`,`diastolic`,`uploaded`,`has_sync_google`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceBloodPressure value) {
        // Each boxed field is bound as SQL NULL when absent, because unboxing a null value for
        // bindLong, or passing null to bindString, would throw instead of storing NULL.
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
        if (value.systolic == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.systolic);
        }
        if (value.diastolic == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.diastolic);
        }
        // SQLite has no boolean type, so uploaded and has_sync_google are stored as 1 or 0, and
        // the readers turn any nonzero value back into true.
        final int _tmp;
        _tmp = value.uploaded ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = value.has_sync_google ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
      }
    };
    // Binds exactly like insertAdapter; only the conflict clause in createQuery differs.
    this.insertOrReplaceAdapter = new EntityInsertionAdapter<DeviceBloodPressure>(db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, SQLite deletes the row that conflicts on a unique or primary key before
        // inserting. If a list holds rows A and then A2 with equal keys, only A2 remains.
        return "INSERT OR REPLACE INTO `DeviceBloodPressure` (`id`,`userId`,`deviceId`,`time`,`index`,`systolic`,`diastolic`,`uploaded`,`has_sync_google`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceBloodPressure value) {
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
        if (value.systolic == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.systolic);
        }
        if (value.diastolic == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.diastolic);
        }
        final int _tmp;
        _tmp = value.uploaded ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = value.has_sync_google ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
      }
    };
  }

  /**
   * Nothing runs until the Completable is subscribed, and then it runs on the subscribing thread.
   * The whole list is written in one transaction: if any row throws, setTransactionSuccessful is
   * skipped and endTransaction rolls back every row from this call.
   */
  @Override
  public Completable insert(final List<DeviceBloodPressure> deviceBloodPressureList) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        db.beginTransaction();
        try {
          // The adapter binds and runs its statement once per list element. An empty list writes
          // nothing but still opens and commits a transaction.
          insertAdapter.insert(deviceBloodPressureList);
          // Must come after the adapter call and before endTransaction; only reaching this line
          // marks the batch for commit.
          db.setTransactionSuccessful();
          return null;
        } finally {
          // Runs on success and on failure, so the transaction opened above is always closed.
          db.endTransaction();
        }
      }
    });
  }

  /**
   * Uses the same transaction pattern as insert, but rows that collide with existing keys replace
   * the stored rows instead of being skipped, so this is how stored records get new values.
   */
  @Override
  public Completable insertOrUpdate(final List<DeviceBloodPressure> deviceBloodPressureList) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        db.beginTransaction();
        try {
          insertOrReplaceAdapter.insert(deviceBloodPressureList);
          db.setTransactionSuccessful();
          return null;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  /**
   * Returns rows for one device in the half-open window minTime <= time < maxTime, so adjacent
   * windows such as [1000, 2000) and [2000, 3000) never return the same row twice. Arguments are
   * bound now, when select is called, while the query itself runs each time the Single is
   * subscribed.
   */
  @Override
  public Single<List<DeviceBloodPressure>> select(final long userId, final String userInfoId,
      final String deviceId, final long minTime, final long maxTime) {
    // A row matches when its userId equals either the numeric userId or userInfoId, so one call
    // finds records stored under either form. In SQL a comparison with NULL is never true, so a
    // null userInfoId removes the second choice and a null deviceId matches no rows.
    final String _sql = "SELECT * FROM DeviceBloodPressure WHERE (userId = ? OR userId = ?) AND deviceId = ? AND time >= ? AND time < ?";
    // Takes a statement with 5 argument slots from RoomSQLiteQuery's shared pool; finalize below
    // hands it back.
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
    return RxRoom.createSingle(new Callable<List<DeviceBloodPressure>>() {
      @Override
      public List<DeviceBloodPressure> call() throws Exception {
        // Runs the bound statement on db; the finally block closes the cursor even when a column
        // lookup or a read throws.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column positions are found by name once, before the loop. getColumnIndexOrThrow fails
          // at once if the table lacks a column that the mapping needs.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final int _cursorIndexOfSystolic = CursorUtil.getColumnIndexOrThrow(_cursor, "systolic");
          final int _cursorIndexOfDiastolic = CursorUtil.getColumnIndexOrThrow(_cursor, "diastolic");
          final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
          final int _cursorIndexOfHasSyncGoogle = CursorUtil.getColumnIndexOrThrow(_cursor, "has_sync_google");
          // The list is sized to the row count. When nothing matches, the loop never runs and the
          // Single emits an empty list rather than an error.
          final List<DeviceBloodPressure> _result = new ArrayList<DeviceBloodPressure>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DeviceBloodPressure _item;
            _item = new DeviceBloodPressure();
            // Nullable columns become null fields instead of 0, so a missing reading stays
            // distinct from a reading of zero.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _item.userId = null;
            } else {
              _item.userId = _cursor.getLong(_cursorIndexOfUserId);
            }
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _item.deviceId = null;
            } else {
              _item.deviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _item.time = null;
            } else {
              _item.time = _cursor.getLong(_cursorIndexOfTime);
            }
            if (_cursor.isNull(_cursorIndexOfIndex)) {
              _item.index = null;
            } else {
              _item.index = _cursor.getInt(_cursorIndexOfIndex);
            }
            if (_cursor.isNull(_cursorIndexOfSystolic)) {
              _item.systolic = null;
            } else {
              _item.systolic = _cursor.getInt(_cursorIndexOfSystolic);
            }
            if (_cursor.isNull(_cursorIndexOfDiastolic)) {
              _item.diastolic = null;
            } else {
              _item.diastolic = _cursor.getInt(_cursorIndexOfDiastolic);
            }
            // Reverses the 1/0 encoding from bind: a stored 1 gives true and a stored 0 gives
            // false.
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUploaded);
            _item.uploaded = _tmp != 0;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasSyncGoogle);
            _item.has_sync_google = _tmp_1 != 0;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled statement only when this callable is garbage-collected, not after each
      // run, so every subscription to the returned Single can reuse the same bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Applies the same user and device filter as select, with no time bounds, and picks only rows
   * whose uploaded flag is stored as 0. A row written with uploaded true is stored as 1 and is
   * left out. The NULL rules from select apply to userInfoId and deviceId here too.
   */
  @Override
  public Single<List<DeviceBloodPressure>> selectNotUploaded(final long userId,
      final String userInfoId, final String deviceId) {
    final String _sql = "SELECT * FROM DeviceBloodPressure WHERE (userId = ? OR userId = ?) AND deviceId = ? AND uploaded = 0";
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
    // The row mapping matches select column for column. Any change to the table's columns has to
    // be made in all three readers and in both bind methods.
    return RxRoom.createSingle(new Callable<List<DeviceBloodPressure>>() {
      @Override
      public List<DeviceBloodPressure> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final int _cursorIndexOfSystolic = CursorUtil.getColumnIndexOrThrow(_cursor, "systolic");
          final int _cursorIndexOfDiastolic = CursorUtil.getColumnIndexOrThrow(_cursor, "diastolic");
          final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
          final int _cursorIndexOfHasSyncGoogle = CursorUtil.getColumnIndexOrThrow(_cursor, "has_sync_google");
          final List<DeviceBloodPressure> _result = new ArrayList<DeviceBloodPressure>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DeviceBloodPressure _item;
            _item = new DeviceBloodPressure();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _item.userId = null;
            } else {
              _item.userId = _cursor.getLong(_cursorIndexOfUserId);
            }
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _item.deviceId = null;
            } else {
              _item.deviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _item.time = null;
            } else {
              _item.time = _cursor.getLong(_cursorIndexOfTime);
            }
            if (_cursor.isNull(_cursorIndexOfIndex)) {
              _item.index = null;
            } else {
              _item.index = _cursor.getInt(_cursorIndexOfIndex);
            }
            if (_cursor.isNull(_cursorIndexOfSystolic)) {
              _item.systolic = null;
            } else {
              _item.systolic = _cursor.getInt(_cursorIndexOfSystolic);
            }
            if (_cursor.isNull(_cursorIndexOfDiastolic)) {
              _item.diastolic = null;
            } else {
              _item.diastolic = _cursor.getInt(_cursorIndexOfDiastolic);
            }
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUploaded);
            _item.uploaded = _tmp != 0;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasSyncGoogle);
            _item.has_sync_google = _tmp_1 != 0;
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
   * Works like selectNotUploaded but filters on has_sync_google = 0. The two flags are
   * independent, so a row that is already uploaded can still be returned here.
   */
  @Override
  public Single<List<DeviceBloodPressure>> selectNotSyncGoogle(final long userId,
      final String userInfoId, final String deviceId) {
    final String _sql = "SELECT * FROM DeviceBloodPressure WHERE (userId = ? OR userId = ?) AND deviceId = ? AND has_sync_google = 0";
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
    return RxRoom.createSingle(new Callable<List<DeviceBloodPressure>>() {
      @Override
      public List<DeviceBloodPressure> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final int _cursorIndexOfSystolic = CursorUtil.getColumnIndexOrThrow(_cursor, "systolic");
          final int _cursorIndexOfDiastolic = CursorUtil.getColumnIndexOrThrow(_cursor, "diastolic");
          final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
          final int _cursorIndexOfHasSyncGoogle = CursorUtil.getColumnIndexOrThrow(_cursor, "has_sync_google");
          final List<DeviceBloodPressure> _result = new ArrayList<DeviceBloodPressure>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DeviceBloodPressure _item;
            _item = new DeviceBloodPressure();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _item.userId = null;
            } else {
              _item.userId = _cursor.getLong(_cursorIndexOfUserId);
            }
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _item.deviceId = null;
            } else {
              _item.deviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _item.time = null;
            } else {
              _item.time = _cursor.getLong(_cursorIndexOfTime);
            }
            if (_cursor.isNull(_cursorIndexOfIndex)) {
              _item.index = null;
            } else {
              _item.index = _cursor.getInt(_cursorIndexOfIndex);
            }
            if (_cursor.isNull(_cursorIndexOfSystolic)) {
              _item.systolic = null;
            } else {
              _item.systolic = _cursor.getInt(_cursorIndexOfSystolic);
            }
            if (_cursor.isNull(_cursorIndexOfDiastolic)) {
              _item.diastolic = null;
            } else {
              _item.diastolic = _cursor.getInt(_cursorIndexOfDiastolic);
            }
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUploaded);
            _item.uploaded = _tmp != 0;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasSyncGoogle);
            _item.has_sync_google = _tmp_1 != 0;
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
   * No type converters are needed, because every column maps to a string, an integer, or a boolean
   * stored as an integer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
