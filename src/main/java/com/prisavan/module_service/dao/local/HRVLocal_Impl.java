/*
 * Persists and reads DeviceHRV rows in the `DeviceHRV` table of a Room SQLite database. Writes go
 * through one of two insertion adapters built in the constructor: one skips conflicting rows and
 * the other replaces them. Each batch runs in a single transaction inside a deferred Completable.
 * Each read binds its arguments into a pooled RoomSQLiteQuery, runs it, and copies every cursor
 * row into a new DeviceHRV with null checks for the nullable columns. Reads returned as Single run
 * their query on each subscription and release the statement only when the callable is finalized;
 * the blocking reads release it in a finally block right after the query. Every query accepts a
 * row if its userId column equals either the numeric userId or the userInfoId string.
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

import com.prisavan.module_service.bean.DeviceHRV;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements HRVLocal on top of one RoomDatabase. The two adapters are created once, so all calls
 * on this object share them and the database handle.
 */
public final class HRVLocal_Impl implements HRVLocal {
  /**
   * Shared handle used for transactions in the write methods and for running every query; all
   * methods read from and write to this one database.
   */
  private final RoomDatabase db;

  /**
   * Insert adapter whose statement uses INSERT OR IGNORE. If a row in a batch hits a uniqueness or
   * primary-key conflict, SQLite skips that row and keeps the stored one, and the rest of the
   * batch is still inserted. Used only by insert.
   */
  private final EntityInsertionAdapter<DeviceHRV> __insertionAdapterOfDeviceHRV;

  /**
   * Insert adapter whose statement uses INSERT OR REPLACE. A conflicting stored row is deleted and
   * the new row written in its place. Used only by insertOrUpdate.
   */
  private final EntityInsertionAdapter<DeviceHRV> __insertionAdapterOfDeviceHRV_1;

  /**
   * Builds both adapters against the given database. Each adapter compiles its SQL from
   * createQuery and calls bind once per entity when a list is inserted.
   */
  public HRVLocal_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfDeviceHRV = new EntityInsertionAdapter<DeviceHRV>(__db) {
      @Override
      public String createQuery() {
        // The order of the column list fixes the placeholder positions 1 to 10 that bind fills.
        // Adding or reordering a column means changing this string and every bind index below
        // together, or values land in the wrong columns.
        return "INSERT OR IGNORE INTO `DeviceHRV` (`id`,`userId`,`deviceId`,`time`,`index`,`fatigue`,`stress`,`spo2`,`uploaded`,`has_sync_google`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceHRV value) {
        // Each nullable field is checked first and written as SQL NULL when absent, because
        // binding a null reference directly is not possible. For example, a reading with no spo2
        // value stores NULL in column 8, not 0.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          // id is bound as text, so the key column holds strings, not row numbers.
          stmt.bindString(1, value.id);
        }
        if (value.userId == null) {
          stmt.bindNull(2);
        } else {
          // userId is bound as an integer here. The queries below still compare it against both a
          // number and a string argument.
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
        if (value.fatigue == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.fatigue);
        }
        if (value.stress == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.stress);
        }
        if (value.spo2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.spo2);
        }
        // The two flags have no null branch. They are stored as 1 for true and 0 for false, which
        // is the encoding that the read side (nonzero means true) and the query with uploaded = 0
        // depend on.
        final int _tmp;
        _tmp = value.uploaded ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final int _tmp_1;
        _tmp_1 = value.has_sync_google ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
      }
    };
    // Same column list and binding as the ignore adapter; only the conflict clause differs. Any
    // change to one bind method must be mirrored in the other.
    this.__insertionAdapterOfDeviceHRV_1 = new EntityInsertionAdapter<DeviceHRV>(__db) {
      @Override
      public String createQuery() {
        // With REPLACE, a conflict removes the old row before inserting, so columns not given by
        // the new entity take the new object's values, including NULLs, rather than keeping old
        // data.
        return "INSERT OR REPLACE INTO `DeviceHRV` (`id`,`userId`,`deviceId`,`time`,`index`,`fatigue`,`stress`,`spo2`,`uploaded`,`has_sync_google`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceHRV value) {
        // Binding identical to the first adapter, position for position: id text at 1, then
        // userId, deviceId, time, index, fatigue, stress, spo2, then the two flags as 0 or 1.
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
        if (value.fatigue == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.fatigue);
        }
        if (value.stress == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.stress);
        }
        if (value.spo2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.spo2);
        }
        // uploaded goes to position 9 and has_sync_google to position 10, both as 1 or 0.
        final int _tmp;
        _tmp = value.uploaded ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final int _tmp_1;
        _tmp_1 = value.has_sync_google ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
      }
    };
  }

  /**
   * Returns a cold Completable: nothing is written until it is subscribed, and each subscription
   * inserts the list again. Rows that conflict with stored ones are silently skipped. An empty
   * list still opens and commits an empty transaction and completes.
   */
  @Override
  public Completable insert(final List<DeviceHRV> deviceHRVList) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The whole list goes in one transaction, so either every non-conflicting row is committed
        // or none is.
        db.beginTransaction();
        try {
          __insertionAdapterOfDeviceHRV.insert(deviceHRVList);
          // Marking success must come after the insert. If the insert throws, this line is
          // skipped, endTransaction rolls back, and the exception reaches the subscriber as an
          // error.
          db.setTransactionSuccessful();
          return null;
        } finally {
          // Runs on both success and failure so the transaction is always closed. Leaving it open
          // would block later writers on this database.
          db.endTransaction();
        }
      }
    });
  }

  /**
   * Same flow as insert, but through the REPLACE adapter: existing rows with the same key are
   * overwritten with the list's values, all in one transaction that rolls back if any row fails.
   */
  @Override
  public Completable insertOrUpdate(final List<DeviceHRV> deviceHRVList) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfDeviceHRV_1.insert(deviceHRVList);
          db.setTransactionSuccessful();
          return null;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  /**
   * Emits, when subscribed, every row for the user and device whose time lies in the half-open
   * range from leftCloseTime, inclusive, to rightOpenTime, exclusive. With 1000 and 2000, a row at
   * 1000 matches, 1999 matches, and 2000 does not. If leftCloseTime is greater than or equal to
   * rightOpenTime, the list is empty.
   */
  @Override
  public Single<List<DeviceHRV>> select(final long userId, final String userInfoId,
      final String deviceId, final long leftCloseTime, final long rightOpenTime) {
    // The OR lets a row stored under either user key match. If userInfoId is null, the second test
    // compares with NULL, which is never true in SQL, so only the numeric userId can match.
    final String _sql = "SELECT * FROM DeviceHRV WHERE (userId = ? OR userId = ?) AND deviceId = ? AND time >= ? AND time < ?";
    // The argument count given here must equal the number of question marks in the SQL; indexes 1
    // to 5 are filled in that order below.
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
    // A null deviceId is bound as NULL, and deviceId = NULL is never true, so the query then
    // returns no rows at all rather than rows for every device.
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, leftCloseTime);
    _argIndex = 5;
    _statement.bindLong(_argIndex, rightOpenTime);
    // The callable runs on each subscription and reuses the same bound statement, so the statement
    // cannot be released after the first run. It is released in finalize instead, once the
    // callable is no longer referenced.
    return RxRoom.createSingle(new Callable<List<DeviceHRV>>() {
      @Override
      public List<DeviceHRV> call() throws Exception {
        // Runs the bound query against db; the cursor belongs to this call and is closed in the
        // finally block below.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column positions are looked up once by name before the loop instead of once per row. A
          // missing column throws here, before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final int _cursorIndexOfFatigue = CursorUtil.getColumnIndexOrThrow(_cursor, "fatigue");
          final int _cursorIndexOfStress = CursorUtil.getColumnIndexOrThrow(_cursor, "stress");
          final int _cursorIndexOfSpo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "spo2");
          final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
          final int _cursorIndexOfHasSyncGoogle = CursorUtil.getColumnIndexOrThrow(_cursor, "has_sync_google");
          // The cursor's row count is only a starting capacity. The list is empty, not null, when
          // no row matches.
          final List<DeviceHRV> _result = new ArrayList<DeviceHRV>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DeviceHRV _item;
            _item = new DeviceHRV();
            // Each nullable column is tested with isNull first so that a stored NULL comes back as
            // a null field. Otherwise a numeric getter would supply a value that was never stored.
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
              // index, fatigue, stress and spo2 are bound as longs on write but read back as ints,
              // so a stored value outside the int range would not survive the round trip.
              _item.index = _cursor.getInt(_cursorIndexOfIndex);
            }
            if (_cursor.isNull(_cursorIndexOfFatigue)) {
              _item.fatigue = null;
            } else {
              _item.fatigue = _cursor.getInt(_cursorIndexOfFatigue);
            }
            if (_cursor.isNull(_cursorIndexOfStress)) {
              _item.stress = null;
            } else {
              _item.stress = _cursor.getInt(_cursorIndexOfStress);
            }
            if (_cursor.isNull(_cursorIndexOfSpo2)) {
              _item.spo2 = null;
            } else {
              _item.spo2 = _cursor.getInt(_cursorIndexOfSpo2);
            }
            // The flags are decoded with nonzero meaning true, matching the 1 or 0 written by both
            // adapters.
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
          // The cursor is closed even if mapping throws; the statement stays bound for later runs
          // of call.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query object to Room once the callable is finalized, so it can be
        // reused for other queries.
        _statement.release();
      }
    });
  }

  /**
   * Like select, but with no device filter: emits the user's rows from every device whose time is
   * in the range from leftCloseTime inclusive to rightOpenTime exclusive. Only four arguments are
   * bound, so the placeholder positions shift by one.
   */
  @Override
  public Single<List<DeviceHRV>> select2(final long userId, final String userInfoId,
      final long leftCloseTime, final long rightOpenTime) {
    final String _sql = "SELECT * FROM DeviceHRV WHERE (userId = ? OR userId = ?) AND time >= ? AND time < ?";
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
    // With no deviceId placeholder, the time bounds take positions 3 and 4 here, not 4 and 5 as in
    // select.
    _statement.bindLong(_argIndex, leftCloseTime);
    _argIndex = 4;
    _statement.bindLong(_argIndex, rightOpenTime);
    // Same deferred run, row mapping and finalize-time release as in select. The result may mix
    // devices, in no order set by the SQL.
    return RxRoom.createSingle(new Callable<List<DeviceHRV>>() {
      @Override
      public List<DeviceHRV> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final int _cursorIndexOfFatigue = CursorUtil.getColumnIndexOrThrow(_cursor, "fatigue");
          final int _cursorIndexOfStress = CursorUtil.getColumnIndexOrThrow(_cursor, "stress");
          final int _cursorIndexOfSpo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "spo2");
          final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
          final int _cursorIndexOfHasSyncGoogle = CursorUtil.getColumnIndexOrThrow(_cursor, "has_sync_google");
          final List<DeviceHRV> _result = new ArrayList<DeviceHRV>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DeviceHRV _item;
            _item = new DeviceHRV();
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
            if (_cursor.isNull(_cursorIndexOfFatigue)) {
              _item.fatigue = null;
            } else {
              _item.fatigue = _cursor.getInt(_cursorIndexOfFatigue);
            }
            if (_cursor.isNull(_cursorIndexOfStress)) {
              _item.stress = null;
            } else {
              _item.stress = _cursor.getInt(_cursorIndexOfStress);
            }
            if (_cursor.isNull(_cursorIndexOfSpo2)) {
              _item.spo2 = null;
            } else {
              _item.spo2 = _cursor.getInt(_cursorIndexOfSpo2);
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
   * Blocking lookup that runs at once on the calling thread and returns one row whose time equals
   * the given value exactly, or null if none matches. A null deviceId or no match both lead to
   * null.
   */
  @Override
  public DeviceHRV selectByTime(final long userId, final String userInfoId, final String deviceId,
      final long time) {
    // == is SQLite's equality operator, the same as = in selectSameTime. The query has no ORDER
    // BY, so if several rows share this time, which one comes first is not set.
    final String _sql = "SELECT * FROM DeviceHRV WHERE (userId = ? OR userId = ?) AND deviceId = ? AND time == ?";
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
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, time);
    // Checks that this blocking call is not made from inside a suspending transaction, before any
    // query runs.
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfFatigue = CursorUtil.getColumnIndexOrThrow(_cursor, "fatigue");
      final int _cursorIndexOfStress = CursorUtil.getColumnIndexOrThrow(_cursor, "stress");
      final int _cursorIndexOfSpo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "spo2");
      final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
      final int _cursorIndexOfHasSyncGoogle = CursorUtil.getColumnIndexOrThrow(_cursor, "has_sync_google");
      final DeviceHRV _result;
      // Only the first row is mapped; any further matching rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = new DeviceHRV();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _result.userId = null;
        } else {
          _result.userId = _cursor.getLong(_cursorIndexOfUserId);
        }
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _result.deviceId = null;
        } else {
          _result.deviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _result.time = null;
        } else {
          _result.time = _cursor.getLong(_cursorIndexOfTime);
        }
        if (_cursor.isNull(_cursorIndexOfIndex)) {
          _result.index = null;
        } else {
          _result.index = _cursor.getInt(_cursorIndexOfIndex);
        }
        if (_cursor.isNull(_cursorIndexOfFatigue)) {
          _result.fatigue = null;
        } else {
          _result.fatigue = _cursor.getInt(_cursorIndexOfFatigue);
        }
        if (_cursor.isNull(_cursorIndexOfStress)) {
          _result.stress = null;
        } else {
          _result.stress = _cursor.getInt(_cursorIndexOfStress);
        }
        if (_cursor.isNull(_cursorIndexOfSpo2)) {
          _result.spo2 = null;
        } else {
          _result.spo2 = _cursor.getInt(_cursorIndexOfSpo2);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUploaded);
        _result.uploaded = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasSyncGoogle);
        _result.has_sync_google = _tmp_1 != 0;
      } else {
        // No matching row yields null, so callers must check the result before using it.
        _result = null;
      }
      return _result;
    } finally {
      // The query runs only once here, so the cursor is closed and the statement returned to the
      // pool as soon as the result is built, even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking version of select with the same SQL and the same range rule, inclusive start and
   * exclusive end. It returns the list directly and never null, but an empty list when nothing
   * matches.
   */
  @Override
  public List<DeviceHRV> selectByDate(final long userId, final String userInfoId,
      final String deviceId, final long startDateTime, final long endDateTime) {
    final String _sql = "SELECT * FROM DeviceHRV WHERE (userId = ? OR userId = ?) AND deviceId = ? AND time >= ? AND time < ?";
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
    // startDateTime and endDateTime fill positions 4 and 5. For a full day, pass that day's start
    // and the next day's start so that the end bound excludes the following day.
    _statement.bindLong(_argIndex, startDateTime);
    _argIndex = 5;
    _statement.bindLong(_argIndex, endDateTime);
    // This method runs the query directly on the calling thread, unlike the Single-returning
    // reads, which run on subscription.
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfFatigue = CursorUtil.getColumnIndexOrThrow(_cursor, "fatigue");
      final int _cursorIndexOfStress = CursorUtil.getColumnIndexOrThrow(_cursor, "stress");
      final int _cursorIndexOfSpo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "spo2");
      final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
      final int _cursorIndexOfHasSyncGoogle = CursorUtil.getColumnIndexOrThrow(_cursor, "has_sync_google");
      // Mapping is the same as in select: nullable columns are null-checked and flags are decoded
      // as nonzero means true.
      final List<DeviceHRV> _result = new ArrayList<DeviceHRV>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DeviceHRV _item;
        _item = new DeviceHRV();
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
        if (_cursor.isNull(_cursorIndexOfFatigue)) {
          _item.fatigue = null;
        } else {
          _item.fatigue = _cursor.getInt(_cursorIndexOfFatigue);
        }
        if (_cursor.isNull(_cursorIndexOfStress)) {
          _item.stress = null;
        } else {
          _item.stress = _cursor.getInt(_cursorIndexOfStress);
        }
        if (_cursor.isNull(_cursorIndexOfSpo2)) {
          _item.spo2 = null;
        } else {
          _item.spo2 = _cursor.getInt(_cursorIndexOfSpo2);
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
      // Released right away, since this statement is used for exactly one query.
      _statement.release();
    }
  }

  /**
   * Emits the user's rows for this device whose uploaded flag is stored as 0. This depends on the
   * adapters writing false as 0. Every such row is returned, whatever its time.
   */
  @Override
  public Single<List<DeviceHRV>> selectNotUploaded(final long userId, final String userInfoId,
      final String deviceId) {
    // Matching on uploaded = 0 selects exactly the rows written with uploaded false; a NULL in
    // that column would not match.
    final String _sql = "SELECT * FROM DeviceHRV WHERE (userId = ? OR userId = ?) AND deviceId = ? AND uploaded = 0";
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
    // Deferred, like the other Single reads: the set of rows not yet uploaded is read at subscribe
    // time, not when this method is called.
    return RxRoom.createSingle(new Callable<List<DeviceHRV>>() {
      @Override
      public List<DeviceHRV> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final int _cursorIndexOfFatigue = CursorUtil.getColumnIndexOrThrow(_cursor, "fatigue");
          final int _cursorIndexOfStress = CursorUtil.getColumnIndexOrThrow(_cursor, "stress");
          final int _cursorIndexOfSpo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "spo2");
          final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
          final int _cursorIndexOfHasSyncGoogle = CursorUtil.getColumnIndexOrThrow(_cursor, "has_sync_google");
          final List<DeviceHRV> _result = new ArrayList<DeviceHRV>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DeviceHRV _item;
            _item = new DeviceHRV();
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
            if (_cursor.isNull(_cursorIndexOfFatigue)) {
              _item.fatigue = null;
            } else {
              _item.fatigue = _cursor.getInt(_cursorIndexOfFatigue);
            }
            if (_cursor.isNull(_cursorIndexOfStress)) {
              _item.stress = null;
            } else {
              _item.stress = _cursor.getInt(_cursorIndexOfStress);
            }
            if (_cursor.isNull(_cursorIndexOfSpo2)) {
              _item.spo2 = null;
            } else {
              _item.spo2 = _cursor.getInt(_cursorIndexOfSpo2);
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
   * Emits a list holding at most one row: the latest-time row for this user and device with a
   * nonzero spo2. The list is empty if there is none.
   */
  @Override
  public Single<List<DeviceHRV>> selectLastDateSpo2(final long userId, final String userInfoId,
      final String deviceId) {
    // spo2 != 0 skips zero readings and also NULL ones, because comparing NULL yields NULL, which
    // is not true. ORDER BY time DESC with LIMIT 1 keeps the newest; when several rows share the
    // latest time, which one is kept is not set.
    final String _sql = "SELECT * FROM DeviceHRV WHERE (userId = ? OR userId = ?) AND deviceId = ? AND spo2 != 0 ORDER BY time DESC LIMIT 1";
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
    // The list has size 0 or 1 because of the LIMIT, but it uses the same list mapping as the
    // other reads.
    return RxRoom.createSingle(new Callable<List<DeviceHRV>>() {
      @Override
      public List<DeviceHRV> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final int _cursorIndexOfFatigue = CursorUtil.getColumnIndexOrThrow(_cursor, "fatigue");
          final int _cursorIndexOfStress = CursorUtil.getColumnIndexOrThrow(_cursor, "stress");
          final int _cursorIndexOfSpo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "spo2");
          final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
          final int _cursorIndexOfHasSyncGoogle = CursorUtil.getColumnIndexOrThrow(_cursor, "has_sync_google");
          final List<DeviceHRV> _result = new ArrayList<DeviceHRV>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DeviceHRV _item;
            _item = new DeviceHRV();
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
            if (_cursor.isNull(_cursorIndexOfFatigue)) {
              _item.fatigue = null;
            } else {
              _item.fatigue = _cursor.getInt(_cursorIndexOfFatigue);
            }
            if (_cursor.isNull(_cursorIndexOfStress)) {
              _item.stress = null;
            } else {
              _item.stress = _cursor.getInt(_cursorIndexOfStress);
            }
            if (_cursor.isNull(_cursorIndexOfSpo2)) {
              _item.spo2 = null;
            } else {
              _item.spo2 = _cursor.getInt(_cursorIndexOfSpo2);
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
   * Same as selectLastDateSpo2, but filters on stress: emits at most the single newest row whose
   * stress is neither 0 nor NULL, or an empty list.
   */
  @Override
  public Single<List<DeviceHRV>> selectLastDateStress(final long userId, final String userInfoId,
      final String deviceId) {
    // The stress != 0 test drops rows where stress was never set, so the returned row can be older
    // than the newest row for the device.
    final String _sql = "SELECT * FROM DeviceHRV WHERE (userId = ? OR userId = ?) AND deviceId = ? AND stress != 0 ORDER BY time DESC LIMIT 1";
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
    // Deferred like the others; the newest qualifying row is picked at subscribe time.
    return RxRoom.createSingle(new Callable<List<DeviceHRV>>() {
      @Override
      public List<DeviceHRV> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final int _cursorIndexOfFatigue = CursorUtil.getColumnIndexOrThrow(_cursor, "fatigue");
          final int _cursorIndexOfStress = CursorUtil.getColumnIndexOrThrow(_cursor, "stress");
          final int _cursorIndexOfSpo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "spo2");
          final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
          final int _cursorIndexOfHasSyncGoogle = CursorUtil.getColumnIndexOrThrow(_cursor, "has_sync_google");
          final List<DeviceHRV> _result = new ArrayList<DeviceHRV>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DeviceHRV _item;
            _item = new DeviceHRV();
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
            if (_cursor.isNull(_cursorIndexOfFatigue)) {
              _item.fatigue = null;
            } else {
              _item.fatigue = _cursor.getInt(_cursorIndexOfFatigue);
            }
            if (_cursor.isNull(_cursorIndexOfStress)) {
              _item.stress = null;
            } else {
              _item.stress = _cursor.getInt(_cursorIndexOfStress);
            }
            if (_cursor.isNull(_cursorIndexOfSpo2)) {
              _item.spo2 = null;
            } else {
              _item.spo2 = _cursor.getInt(_cursorIndexOfSpo2);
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
   * Emits every row for this user and device whose time equals dateTime. It has the same filter as
   * selectByTime, but it runs deferred and returns all matches instead of only the first, with an
   * empty list standing in for no match.
   */
  @Override
  public Single<List<DeviceHRV>> selectSameTime(final long userId, final String userInfoId,
      final String deviceId, final long dateTime) {
    // Exact match on time, so the caller must pass the same value that was stored. A value that
    // differs even by one unit finds nothing.
    final String _sql = "SELECT * FROM DeviceHRV WHERE (userId = ? OR userId = ?) AND deviceId = ? AND time = ?";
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
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    _argIndex = 4;
    // dateTime takes position 4, after the two user keys and the device.
    _statement.bindLong(_argIndex, dateTime);
    // Result mapping, cursor closing and finalize-time statement release are the same as in
    // select.
    return RxRoom.createSingle(new Callable<List<DeviceHRV>>() {
      @Override
      public List<DeviceHRV> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final int _cursorIndexOfFatigue = CursorUtil.getColumnIndexOrThrow(_cursor, "fatigue");
          final int _cursorIndexOfStress = CursorUtil.getColumnIndexOrThrow(_cursor, "stress");
          final int _cursorIndexOfSpo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "spo2");
          final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
          final int _cursorIndexOfHasSyncGoogle = CursorUtil.getColumnIndexOrThrow(_cursor, "has_sync_google");
          final List<DeviceHRV> _result = new ArrayList<DeviceHRV>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DeviceHRV _item;
            _item = new DeviceHRV();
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
            if (_cursor.isNull(_cursorIndexOfFatigue)) {
              _item.fatigue = null;
            } else {
              _item.fatigue = _cursor.getInt(_cursorIndexOfFatigue);
            }
            if (_cursor.isNull(_cursorIndexOfStress)) {
              _item.stress = null;
            } else {
              _item.stress = _cursor.getInt(_cursorIndexOfStress);
            }
            if (_cursor.isNull(_cursorIndexOfSpo2)) {
              _item.spo2 = null;
            } else {
              _item.spo2 = _cursor.getInt(_cursorIndexOfSpo2);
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
   * Returns an empty list: no field of DeviceHRV needs a type converter, since every value is
   * bound as text, an integer, or a flag stored as 1 or 0.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
