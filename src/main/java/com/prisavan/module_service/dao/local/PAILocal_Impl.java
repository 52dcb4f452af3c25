/*
 * Stores and reads DevicePAI rows in the `DevicePAI` table of a Room database, as the PAILocal
 * implementation. Writes go through one of two insertion adapters that bind the thirteen entity
 * fields to positional parameters, one transaction per list, deferred inside a Completable. Reads
 * bind the caller's arguments into a pooled RoomSQLiteQuery, run it, and copy each cursor row into
 * a new DevicePAI, turning NULL columns into null fields and 0/non-zero integers into booleans.
 * Six reads are deferred inside a Single and keep their statement until the callable is collected;
 * selectByTime and selectByDate run at once on the calling thread and release it in finally. Every
 * query matches a row when its userId equals either the numeric userId or the userInfoId argument.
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

import com.prisavan.module_service.bean.DevicePAI;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * All state is final and set in the constructor: the database handle and two adapters, which every
 * method below shares; the suppressed warnings apply to the whole class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PAILocal_Impl implements PAILocal {
  // Shared by every method: the two write methods open and close transactions on it, and each read
  // runs its cursor against it.
  private final RoomDatabase db;

  // Used only by insert; its INSERT OR IGNORE statement keeps an existing row when a new row
  // conflicts with it, so the duplicate is dropped and the rest of the batch still goes in.
  private final EntityInsertionAdapter<DevicePAI> insertionAdapterOfDevicePAI;

  // Used only by insertOrUpdate; INSERT OR REPLACE deletes the existing row a new row conflicts
  // with and then inserts the new one, so the stored row ends up with every field of the argument.
  private final EntityInsertionAdapter<DevicePAI> insertOrReplaceAdapterOfDevicePAI;

  // Both adapters are built against the same database passed in here, so writes and reads always
  // target one store.
  public PAILocal_Impl(RoomDatabase __db) {
    this.db = __db;
    // Anonymous adapter that supplies the SQL and the binder; EntityInsertionAdapter.insert calls
    // bind once per entity on a reused statement and then executes it.
    this.insertionAdapterOfDevicePAI = new EntityInsertionAdapter<DevicePAI>(__db) {
      @Override
      public String createQuery() {
        // Thirteen columns and thirteen placeholders; this order fixes the 1-based indexes used in
        // bind, so adding or reordering a column means changing this list, the other adapter's
        // list and every index in both binders.
        return "INSERT OR IGNORE INTO `DevicePAI` (`id`,`userId`,`deviceId`,`time`,`totalValue`,`lowValue`,`medialValue`,`highValue`,`lowDuration`,`medialDuration`,`highDuration`,`uploaded`,`has_sync_google`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DevicePAI value) {
        // A boxed field that is null is written as SQL NULL, otherwise the String id is bound as
        // text; the same null-or-value pattern repeats for each nullable field below.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.userId == null) {
          stmt.bindNull(2);
        } else {
          // userId is a boxed Long, unboxed only after the null check, so a missing value becomes
          // NULL rather than throwing.
          stmt.bindLong(2, value.userId);
        }
        if (value.deviceId == null) {
          stmt.bindNull(3);
        } else {
          // deviceId is stored as text, and the read queries compare it with the deviceId argument
          // bound the same way.
          stmt.bindString(3, value.deviceId);
        }
        if (value.time == null) {
          stmt.bindNull(4);
        } else {
          // time is the column every range and exact-time query filters on, so a row written with
          // a null time is never matched by those comparisons.
          stmt.bindLong(4, value.time);
        }
        if (value.totalValue == null) {
          stmt.bindNull(5);
        } else {
          // Integer fields such as totalValue are widened to long because the statement offers
          // only a long binder for integers; 42 is stored as 42.
          stmt.bindLong(5, value.totalValue);
        }
        if (value.lowValue == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.lowValue);
        }
        if (value.medialValue == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.medialValue);
        }
        if (value.highValue == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.highValue);
        }
        if (value.lowDuration == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.lowDuration);
        }
        if (value.medialDuration == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.medialDuration);
        }
        if (value.highDuration == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.highDuration);
        }
        // The two flags are primitives and have no null case: true is written as 1 and false as 0,
        // e.g. uploaded true binds 1 at index 12.
        final int _tmp;
        _tmp = value.uploaded ? 1 : 0;
        stmt.bindLong(12, _tmp);
        final int _tmp_1;
        _tmp_1 = value.has_sync_google ? 1 : 0;
        // has_sync_google goes last at index 13, matching the final column in the list above.
        stmt.bindLong(13, _tmp_1);
      }
    };
    // Second adapter with the same bind logic, differing only in the conflict clause of its SQL;
    // the two binders must stay in step whenever DevicePAI gains or loses a column.
    this.insertOrReplaceAdapterOfDevicePAI = new EntityInsertionAdapter<DevicePAI>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE removes a conflicting row first and then inserts the new values, unlike the
        // OR IGNORE form of the first adapter.
        return "INSERT OR REPLACE INTO `DevicePAI` (`id`,`userId`,`deviceId`,`time`,`totalValue`,`lowValue`,`medialValue`,`highValue`,`lowDuration`,`medialDuration`,`highDuration`,`uploaded`,`has_sync_google`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DevicePAI value) {
        // Index 1 is id, matching the column list above; the remaining bindings use the same
        // positions as the first adapter.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.userId == null) {
          stmt.bindNull(2);
        } else {
          // A null userId is written as NULL here too, so a replaced row can lose a userId it had
          // before.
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
        if (value.totalValue == null) {
          stmt.bindNull(5);
        } else {
          // Integer value fields again widen to long; a null one overwrites the old value with
          // NULL on replace.
          stmt.bindLong(5, value.totalValue);
        }
        if (value.lowValue == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.lowValue);
        }
        if (value.medialValue == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.medialValue);
        }
        if (value.highValue == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.highValue);
        }
        if (value.lowDuration == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.lowDuration);
        }
        if (value.medialDuration == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.medialDuration);
        }
        if (value.highDuration == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.highDuration);
        }
        // Flags are written as 1 or 0 at indexes 12 and 13, the same encoding the readers below
        // decode with != 0.
        final int _tmp;
        _tmp = value.uploaded ? 1 : 0;
        stmt.bindLong(12, _tmp);
        final int _tmp_1;
        _tmp_1 = value.has_sync_google ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
      }
    };
  }

  @Override
  public Completable insert(final List<DevicePAI> DevicePAIList) {
    // Nothing runs until the Completable is subscribed; the work then runs on the subscribing
    // thread unless a scheduler is applied, and each new subscription writes the whole list again.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // One transaction covers the whole list, so a list of three rows costs one commit, and an
        // exception on any row leaves none of them stored.
        db.beginTransaction();
        try {
          // Binds and executes each element in list order; an empty list opens and commits a
          // transaction that writes nothing.
          insertionAdapterOfDevicePAI.insert(DevicePAIList);
          // Marking success before the finally block is what lets endTransaction commit; if insert
          // throws, this line is skipped and endTransaction rolls back.
          db.setTransactionSuccessful();
          // A Callable<Void> can only return null; the Completable signals completion once this
          // returns.
          return null;
        } finally {
          // Ends the transaction whether insert returned or threw, committing or rolling back, so
          // no transaction is left open after an exception.
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insertOrUpdate(final List<DevicePAI> DevicePAIList) {
    // Same deferred, single-transaction shape as insert; only the adapter, and so the conflict
    // handling, differs.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The transaction spans every row, so rows replaced earlier in the list come back if a
        // later row throws.
        db.beginTransaction();
        try {
          // Each element replaces any row it conflicts with; when two elements of the list
          // conflict with each other, the later one is the row that remains.
          insertOrReplaceAdapterOfDevicePAI.insert(DevicePAIList);
          db.setTransactionSuccessful();
          return null;
        } finally {
          // Runs on success and failure alike; if setTransactionSuccessful did not run, the whole
          // list is rolled back.
          db.endTransaction();
        }
      }
    });
  }

  // Returns one device's rows whose time falls in a half-open window; the arguments are bound now
  // on the calling thread, while the query itself runs when the Single is subscribed.
  @Override
  public Single<List<DevicePAI>> select(final long userId, final String userInfoId,
      final String deviceId, final long minTime, final long maxTime) {
    // time >= ? AND time < ? is half-open: with minTime 1000 and maxTime 2000 a row at 1000 is
    // included and one at 2000 is not, so adjacent windows never share a row; minTime >= maxTime
    // gives an empty list.
    final String _sql = "SELECT * FROM DevicePAI WHERE (userId = ? OR userId = ?) AND deviceId = ? AND time >= ? AND time < ?";
    // Takes a pooled query object sized for five arguments; the count must match the five
    // placeholders, and the indexes below run 1 to 5 in placeholder order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // The numeric userId fills the first placeholder and userInfoId the second, so a row matches
    // when its userId equals either of them.
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    // A null userInfoId binds NULL, and userId = NULL is never true in SQL, so only the numeric
    // userId can then match.
    if (userInfoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userInfoId);
    }
    _argIndex = 3;
    // A null deviceId binds NULL too, and deviceId = NULL never holds, so the result is then
    // always an empty list.
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    _argIndex = 4;
    // The window bounds are compared with the stored time values as they are; nothing is converted
    // here.
    _statement.bindLong(_argIndex, minTime);
    _argIndex = 5;
    _statement.bindLong(_argIndex, maxTime);
    // RxRoom wraps the callable in a Single; the table is read only when it is subscribed, and
    // again for each later subscription, using the same bound statement.
    return RxRoom.createSingle(new Callable<List<DevicePAI>>() {
      @Override
      public List<DevicePAI> call() throws Exception {
        // Runs the bound query; false asks for the live cursor rather than an in-memory copy, and
        // null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop; a missing column throws
          // here instead of each row reading the wrong value.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfTotalValue = CursorUtil.getColumnIndexOrThrow(_cursor, "totalValue");
          final int _cursorIndexOfLowValue = CursorUtil.getColumnIndexOrThrow(_cursor, "lowValue");
          final int _cursorIndexOfMedialValue = CursorUtil.getColumnIndexOrThrow(_cursor, "medialValue");
          final int _cursorIndexOfHighValue = CursorUtil.getColumnIndexOrThrow(_cursor, "highValue");
          final int _cursorIndexOfLowDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lowDuration");
          final int _cursorIndexOfMedialDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "medialDuration");
          final int _cursorIndexOfHighDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "highDuration");
          final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
          final int _cursorIndexOfHasSyncGoogle = CursorUtil.getColumnIndexOrThrow(_cursor, "has_sync_google");
          // Sized to the row count so the list does not grow while filling; zero rows give an
          // empty list, never null.
          final List<DevicePAI> _result = new ArrayList<DevicePAI>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once and the
          // body never runs for an empty result.
          while(_cursor.moveToNext()) {
            final DevicePAI _item;
            _item = new DevicePAI();
            // Each nullable column is checked with isNull first, so a NULL column stays null in
            // the entity rather than becoming a number or empty value.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _item.userId = null;
            } else {
              // userId is read as a long into the boxed field, the counterpart of the long binding
              // in the adapters.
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
            if (_cursor.isNull(_cursorIndexOfTotalValue)) {
              _item.totalValue = null;
            } else {
              // Value and duration columns are read with getInt into the Integer fields, mirroring
              // the widened long binding used when writing.
              _item.totalValue = _cursor.getInt(_cursorIndexOfTotalValue);
            }
            if (_cursor.isNull(_cursorIndexOfLowValue)) {
              _item.lowValue = null;
            } else {
              _item.lowValue = _cursor.getInt(_cursorIndexOfLowValue);
            }
            if (_cursor.isNull(_cursorIndexOfMedialValue)) {
              _item.medialValue = null;
            } else {
              _item.medialValue = _cursor.getInt(_cursorIndexOfMedialValue);
            }
            if (_cursor.isNull(_cursorIndexOfHighValue)) {
              _item.highValue = null;
            } else {
              _item.highValue = _cursor.getInt(_cursorIndexOfHighValue);
            }
            if (_cursor.isNull(_cursorIndexOfLowDuration)) {
              _item.lowDuration = null;
            } else {
              _item.lowDuration = _cursor.getInt(_cursorIndexOfLowDuration);
            }
            if (_cursor.isNull(_cursorIndexOfMedialDuration)) {
              _item.medialDuration = null;
            } else {
              _item.medialDuration = _cursor.getInt(_cursorIndexOfMedialDuration);
            }
            if (_cursor.isNull(_cursorIndexOfHighDuration)) {
              _item.highDuration = null;
            } else {
              _item.highDuration = _cursor.getInt(_cursorIndexOfHighDuration);
            }
            // The flags are read without a NULL check; any non-zero number becomes true, so a
            // stored 1 reads true and a 0 reads false.
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUploaded);
            _item.uploaded = _tmp != 0;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasSyncGoogle);
            _item.has_sync_google = _tmp_1 != 0;
            // Rows are appended in cursor order; with no ORDER BY in this query, that order is
            // whatever SQLite yields.
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, after a full mapping or an exception, while the
          // statement stays bound for later runs.
          _cursor.close();
        }
      }

      // The pooled statement is handed back only when this callable is garbage-collected, since
      // every subscription may run call again with the same arguments.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same half-open time window as select but without any deviceId condition, so rows of every
  // device belonging to the matching user are returned.
  @Override
  public Single<List<DevicePAI>> select2(final long userId, final String userInfoId,
      final long minTime, final long maxTime) {
    // Four placeholders: the two user values, then minTime and maxTime; a null userInfoId again
    // leaves only the numeric userId able to match.
    final String _sql = "SELECT * FROM DevicePAI WHERE (userId = ? OR userId = ?) AND time >= ? AND time < ?";
    // The count is four because the device filter is absent; indexes 3 and 4 here are the time
    // bounds, not the device.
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
    // For example minTime 0 and maxTime 100 match rows with time 0 through 99 only.
    _statement.bindLong(_argIndex, minTime);
    _argIndex = 4;
    _statement.bindLong(_argIndex, maxTime);
    // Deferred like select: binding has already happened, the read happens on each subscription.
    return RxRoom.createSingle(new Callable<List<DevicePAI>>() {
      @Override
      public List<DevicePAI> call() throws Exception {
        // The cursor may hold rows of several devices; each mapped entity keeps its own deviceId,
        // so callers can group them.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfTotalValue = CursorUtil.getColumnIndexOrThrow(_cursor, "totalValue");
          final int _cursorIndexOfLowValue = CursorUtil.getColumnIndexOrThrow(_cursor, "lowValue");
          final int _cursorIndexOfMedialValue = CursorUtil.getColumnIndexOrThrow(_cursor, "medialValue");
          final int _cursorIndexOfHighValue = CursorUtil.getColumnIndexOrThrow(_cursor, "highValue");
          final int _cursorIndexOfLowDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lowDuration");
          final int _cursorIndexOfMedialDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "medialDuration");
          final int _cursorIndexOfHighDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "highDuration");
          final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
          final int _cursorIndexOfHasSyncGoogle = CursorUtil.getColumnIndexOrThrow(_cursor, "has_sync_google");
          // Rows come back in whatever order SQLite yields them, as the query has no ORDER BY.
          final List<DevicePAI> _result = new ArrayList<DevicePAI>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DevicePAI _item;
            _item = new DevicePAI();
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
            // time is a boxed Long, read with getLong after the null check.
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _item.time = null;
            } else {
              _item.time = _cursor.getLong(_cursorIndexOfTime);
            }
            if (_cursor.isNull(_cursorIndexOfTotalValue)) {
              _item.totalValue = null;
            } else {
              _item.totalValue = _cursor.getInt(_cursorIndexOfTotalValue);
            }
            if (_cursor.isNull(_cursorIndexOfLowValue)) {
              _item.lowValue = null;
            } else {
              _item.lowValue = _cursor.getInt(_cursorIndexOfLowValue);
            }
            if (_cursor.isNull(_cursorIndexOfMedialValue)) {
              _item.medialValue = null;
            } else {
              _item.medialValue = _cursor.getInt(_cursorIndexOfMedialValue);
            }
            if (_cursor.isNull(_cursorIndexOfHighValue)) {
              _item.highValue = null;
            } else {
              _item.highValue = _cursor.getInt(_cursorIndexOfHighValue);
            }
            if (_cursor.isNull(_cursorIndexOfLowDuration)) {
              _item.lowDuration = null;
            } else {
              _item.lowDuration = _cursor.getInt(_cursorIndexOfLowDuration);
            }
            if (_cursor.isNull(_cursorIndexOfMedialDuration)) {
              _item.medialDuration = null;
            } else {
              _item.medialDuration = _cursor.getInt(_cursorIndexOfMedialDuration);
            }
            if (_cursor.isNull(_cursorIndexOfHighDuration)) {
              _item.highDuration = null;
            } else {
              _item.highDuration = _cursor.getInt(_cursorIndexOfHighDuration);
            }
            // Same 1/0 decoding of the flags that the adapters write.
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
          // Closes only the cursor; the statement is released by finalize below.
          _cursor.close();
        }
      }

      // Statement release is tied to collection of this callable, as in select.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Looks up one row at an exact time for a user and device; it runs on the calling thread at once
  // and returns null when nothing matches.
  @Override
  public DevicePAI selectByTime(final long userId, final String userInfoId, final String deviceId,
      final long queryTime) {
    // == is SQLite's alias for =, so this is an exact time match, the same condition
    // selectSameTime uses.
    final String _sql = "SELECT * FROM DevicePAI WHERE (userId = ? OR userId = ?) AND deviceId = ? AND time == ?";
    // Four arguments: the two user values, deviceId and the exact time.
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
    // A null deviceId binds NULL, which matches no row, so the method then returns null.
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, queryTime);
    // Room's guard against a blocking query being made from within a suspending transaction,
    // checked before any cursor is opened.
    db.assertNotSuspendingTransaction();
    // The query runs immediately here, unlike the methods returning a Single.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfTotalValue = CursorUtil.getColumnIndexOrThrow(_cursor, "totalValue");
      final int _cursorIndexOfLowValue = CursorUtil.getColumnIndexOrThrow(_cursor, "lowValue");
      final int _cursorIndexOfMedialValue = CursorUtil.getColumnIndexOrThrow(_cursor, "medialValue");
      final int _cursorIndexOfHighValue = CursorUtil.getColumnIndexOrThrow(_cursor, "highValue");
      final int _cursorIndexOfLowDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lowDuration");
      final int _cursorIndexOfMedialDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "medialDuration");
      final int _cursorIndexOfHighDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "highDuration");
      final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
      final int _cursorIndexOfHasSyncGoogle = CursorUtil.getColumnIndexOrThrow(_cursor, "has_sync_google");
      final DevicePAI _result;
      // Only the first cursor row is mapped; when several rows share this user, device and time
      // the rest are ignored, and with no ORDER BY the query does not fix which row comes first.
      if(_cursor.moveToFirst()) {
        _result = new DevicePAI();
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
        if (_cursor.isNull(_cursorIndexOfTotalValue)) {
          _result.totalValue = null;
        } else {
          _result.totalValue = _cursor.getInt(_cursorIndexOfTotalValue);
        }
        if (_cursor.isNull(_cursorIndexOfLowValue)) {
          _result.lowValue = null;
        } else {
          _result.lowValue = _cursor.getInt(_cursorIndexOfLowValue);
        }
        if (_cursor.isNull(_cursorIndexOfMedialValue)) {
          _result.medialValue = null;
        } else {
          _result.medialValue = _cursor.getInt(_cursorIndexOfMedialValue);
        }
        if (_cursor.isNull(_cursorIndexOfHighValue)) {
          _result.highValue = null;
        } else {
          _result.highValue = _cursor.getInt(_cursorIndexOfHighValue);
        }
        if (_cursor.isNull(_cursorIndexOfLowDuration)) {
          _result.lowDuration = null;
        } else {
          _result.lowDuration = _cursor.getInt(_cursorIndexOfLowDuration);
        }
        if (_cursor.isNull(_cursorIndexOfMedialDuration)) {
          _result.medialDuration = null;
        } else {
          _result.medialDuration = _cursor.getInt(_cursorIndexOfMedialDuration);
        }
        if (_cursor.isNull(_cursorIndexOfHighDuration)) {
          _result.highDuration = null;
        } else {
          _result.highDuration = _cursor.getInt(_cursorIndexOfHighDuration);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUploaded);
        _result.uploaded = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasSyncGoogle);
        _result.has_sync_google = _tmp_1 != 0;
      } else {
        // No row gives null, so callers must check the result before using it.
        _result = null;
      }
      // The single mapped entity, or null, is returned after the finally block has freed the
      // cursor and statement.
      return _result;
    } finally {
      // Cursor and statement are both freed here because nothing outlives this call; the statement
      // must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  // Same filter and window as select, but run at once on the calling thread and returning the list
  // directly instead of through a Single.
  @Override
  public List<DevicePAI> selectByDate(final long userId, final String userInfoId,
      final String deviceId, final long minTime, final long maxTime) {
    // Same SQL as select; e.g. minTime 10 and maxTime 20 return the device's rows with time 10 to
    // 19.
    final String _sql = "SELECT * FROM DevicePAI WHERE (userId = ? OR userId = ?) AND deviceId = ? AND time >= ? AND time < ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    // As elsewhere, a null userInfoId leaves only the numeric userId able to match, and a null
    // deviceId below empties the result.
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
    // Same guard as in selectByTime, since this query also blocks the calling thread.
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfTotalValue = CursorUtil.getColumnIndexOrThrow(_cursor, "totalValue");
      final int _cursorIndexOfLowValue = CursorUtil.getColumnIndexOrThrow(_cursor, "lowValue");
      final int _cursorIndexOfMedialValue = CursorUtil.getColumnIndexOrThrow(_cursor, "medialValue");
      final int _cursorIndexOfHighValue = CursorUtil.getColumnIndexOrThrow(_cursor, "highValue");
      final int _cursorIndexOfLowDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lowDuration");
      final int _cursorIndexOfMedialDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "medialDuration");
      final int _cursorIndexOfHighDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "highDuration");
      final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
      final int _cursorIndexOfHasSyncGoogle = CursorUtil.getColumnIndexOrThrow(_cursor, "has_sync_google");
      // An empty window or an unmatched user gives an empty list, not null.
      final List<DevicePAI> _result = new ArrayList<DevicePAI>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DevicePAI _item;
        _item = new DevicePAI();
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
        if (_cursor.isNull(_cursorIndexOfTotalValue)) {
          _item.totalValue = null;
        } else {
          _item.totalValue = _cursor.getInt(_cursorIndexOfTotalValue);
        }
        if (_cursor.isNull(_cursorIndexOfLowValue)) {
          _item.lowValue = null;
        } else {
          _item.lowValue = _cursor.getInt(_cursorIndexOfLowValue);
        }
        if (_cursor.isNull(_cursorIndexOfMedialValue)) {
          _item.medialValue = null;
        } else {
          _item.medialValue = _cursor.getInt(_cursorIndexOfMedialValue);
        }
        if (_cursor.isNull(_cursorIndexOfHighValue)) {
          _item.highValue = null;
        } else {
          _item.highValue = _cursor.getInt(_cursorIndexOfHighValue);
        }
        if (_cursor.isNull(_cursorIndexOfLowDuration)) {
          _item.lowDuration = null;
        } else {
          _item.lowDuration = _cursor.getInt(_cursorIndexOfLowDuration);
        }
        if (_cursor.isNull(_cursorIndexOfMedialDuration)) {
          _item.medialDuration = null;
        } else {
          _item.medialDuration = _cursor.getInt(_cursorIndexOfMedialDuration);
        }
        if (_cursor.isNull(_cursorIndexOfHighDuration)) {
          _item.highDuration = null;
        } else {
          _item.highDuration = _cursor.getInt(_cursorIndexOfHighDuration);
        }
        // Flag decoding: any non-zero stored value becomes true.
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
      // Cleanup in finally, cursor first and then statement, so the pooled query is returned even
      // when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Finds the device's rows still flagged as not uploaded, over all times, deferred inside a
  // Single.
  @Override
  public Single<List<DevicePAI>> selectNotUploaded(final long userId, final String userInfoId,
      final String deviceId) {
    // uploaded = 0 matches rows written with the flag false, since the adapters store false as 0;
    // a row written with true (1) is left out.
    final String _sql = "SELECT * FROM DevicePAI WHERE (userId = ? OR userId = ?) AND deviceId = ? AND uploaded = 0";
    // Three arguments, so indexes 1 to 3 are userId, userInfoId and deviceId.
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
    // Deferred; subscribing again rereads the table, so a row rewritten through insertOrUpdate
    // with uploaded true is no longer returned.
    return RxRoom.createSingle(new Callable<List<DevicePAI>>() {
      @Override
      public List<DevicePAI> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfTotalValue = CursorUtil.getColumnIndexOrThrow(_cursor, "totalValue");
          final int _cursorIndexOfLowValue = CursorUtil.getColumnIndexOrThrow(_cursor, "lowValue");
          final int _cursorIndexOfMedialValue = CursorUtil.getColumnIndexOrThrow(_cursor, "medialValue");
          final int _cursorIndexOfHighValue = CursorUtil.getColumnIndexOrThrow(_cursor, "highValue");
          final int _cursorIndexOfLowDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lowDuration");
          final int _cursorIndexOfMedialDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "medialDuration");
          final int _cursorIndexOfHighDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "highDuration");
          final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
          final int _cursorIndexOfHasSyncGoogle = CursorUtil.getColumnIndexOrThrow(_cursor, "has_sync_google");
          // No time window or limit applies, so the list holds every not-uploaded row of this user
          // and device.
          final List<DevicePAI> _result = new ArrayList<DevicePAI>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DevicePAI _item;
            _item = new DevicePAI();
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
            if (_cursor.isNull(_cursorIndexOfTotalValue)) {
              _item.totalValue = null;
            } else {
              _item.totalValue = _cursor.getInt(_cursorIndexOfTotalValue);
            }
            if (_cursor.isNull(_cursorIndexOfLowValue)) {
              _item.lowValue = null;
            } else {
              _item.lowValue = _cursor.getInt(_cursorIndexOfLowValue);
            }
            if (_cursor.isNull(_cursorIndexOfMedialValue)) {
              _item.medialValue = null;
            } else {
              _item.medialValue = _cursor.getInt(_cursorIndexOfMedialValue);
            }
            if (_cursor.isNull(_cursorIndexOfHighValue)) {
              _item.highValue = null;
            } else {
              _item.highValue = _cursor.getInt(_cursorIndexOfHighValue);
            }
            if (_cursor.isNull(_cursorIndexOfLowDuration)) {
              _item.lowDuration = null;
            } else {
              _item.lowDuration = _cursor.getInt(_cursorIndexOfLowDuration);
            }
            if (_cursor.isNull(_cursorIndexOfMedialDuration)) {
              _item.medialDuration = null;
            } else {
              _item.medialDuration = _cursor.getInt(_cursorIndexOfMedialDuration);
            }
            if (_cursor.isNull(_cursorIndexOfHighDuration)) {
              _item.highDuration = null;
            } else {
              _item.highDuration = _cursor.getInt(_cursorIndexOfHighDuration);
            }
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUploaded);
            // Every row here decodes to uploaded false because the query selects only uploaded =
            // 0; has_sync_google is still read from the row.
            _item.uploaded = _tmp != 0;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasSyncGoogle);
            _item.has_sync_google = _tmp_1 != 0;
            _result.add(_item);
          }
          return _result;
        } finally {
          // Cursor closed after mapping; the statement waits for finalize.
          _cursor.close();
        }
      }

      // Release on collection, matching the other deferred reads.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns at most one row, wrapped in a list: the newest row for the user and device whose
  // totalValue is non-zero.
  @Override
  public Single<List<DevicePAI>> selectLastDateSpo2(final long userId, final String userInfoId,
      final String deviceId) {
    // totalValue != 0 drops rows holding 0 and also rows where totalValue is NULL, as NULL != 0 is
    // not true; ORDER BY time DESC LIMIT 1 keeps the largest time, e.g. of times 5, 9 and 7 only
    // the row at 9.
    final String _sql = "SELECT * FROM DevicePAI WHERE (userId = ? OR userId = ?) AND deviceId = ? AND totalValue != 0 ORDER BY time DESC LIMIT 1";
    // Three arguments; there is no time bound, the ordering picks the row instead.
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
    return RxRoom.createSingle(new Callable<List<DevicePAI>>() {
      @Override
      public List<DevicePAI> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfTotalValue = CursorUtil.getColumnIndexOrThrow(_cursor, "totalValue");
          final int _cursorIndexOfLowValue = CursorUtil.getColumnIndexOrThrow(_cursor, "lowValue");
          final int _cursorIndexOfMedialValue = CursorUtil.getColumnIndexOrThrow(_cursor, "medialValue");
          final int _cursorIndexOfHighValue = CursorUtil.getColumnIndexOrThrow(_cursor, "highValue");
          final int _cursorIndexOfLowDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lowDuration");
          final int _cursorIndexOfMedialDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "medialDuration");
          final int _cursorIndexOfHighDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "highDuration");
          final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
          final int _cursorIndexOfHasSyncGoogle = CursorUtil.getColumnIndexOrThrow(_cursor, "has_sync_google");
          // Because of LIMIT 1 the list holds zero or one element; an empty list means no row
          // qualified.
          final List<DevicePAI> _result = new ArrayList<DevicePAI>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DevicePAI _item;
            _item = new DevicePAI();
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
            if (_cursor.isNull(_cursorIndexOfTotalValue)) {
              _item.totalValue = null;
            } else {
              _item.totalValue = _cursor.getInt(_cursorIndexOfTotalValue);
            }
            if (_cursor.isNull(_cursorIndexOfLowValue)) {
              _item.lowValue = null;
            } else {
              _item.lowValue = _cursor.getInt(_cursorIndexOfLowValue);
            }
            if (_cursor.isNull(_cursorIndexOfMedialValue)) {
              _item.medialValue = null;
            } else {
              _item.medialValue = _cursor.getInt(_cursorIndexOfMedialValue);
            }
            if (_cursor.isNull(_cursorIndexOfHighValue)) {
              _item.highValue = null;
            } else {
              _item.highValue = _cursor.getInt(_cursorIndexOfHighValue);
            }
            if (_cursor.isNull(_cursorIndexOfLowDuration)) {
              _item.lowDuration = null;
            } else {
              _item.lowDuration = _cursor.getInt(_cursorIndexOfLowDuration);
            }
            if (_cursor.isNull(_cursorIndexOfMedialDuration)) {
              _item.medialDuration = null;
            } else {
              _item.medialDuration = _cursor.getInt(_cursorIndexOfMedialDuration);
            }
            if (_cursor.isNull(_cursorIndexOfHighDuration)) {
              _item.highDuration = null;
            } else {
              _item.highDuration = _cursor.getInt(_cursorIndexOfHighDuration);
            }
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUploaded);
            _item.uploaded = _tmp != 0;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasSyncGoogle);
            _item.has_sync_google = _tmp_1 != 0;
            _result.add(_item);
          }
          // Callers read element 0 only after checking the list is not empty.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same release on collection as the other deferred reads.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same newest-row lookup as selectLastDateSpo2, but gated on lowValue instead of totalValue.
  @Override
  public Single<List<DevicePAI>> selectLastDateStress(final long userId, final String userInfoId,
      final String deviceId) {
    // lowValue != 0 excludes rows where lowValue is 0 or NULL; of the rest, the one with the
    // greatest time is kept, and when two rows tie on time SQLite chooses which one.
    final String _sql = "SELECT * FROM DevicePAI WHERE (userId = ? OR userId = ?) AND deviceId = ? AND lowValue != 0 ORDER BY time DESC LIMIT 1";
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
    return RxRoom.createSingle(new Callable<List<DevicePAI>>() {
      @Override
      public List<DevicePAI> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfTotalValue = CursorUtil.getColumnIndexOrThrow(_cursor, "totalValue");
          final int _cursorIndexOfLowValue = CursorUtil.getColumnIndexOrThrow(_cursor, "lowValue");
          final int _cursorIndexOfMedialValue = CursorUtil.getColumnIndexOrThrow(_cursor, "medialValue");
          final int _cursorIndexOfHighValue = CursorUtil.getColumnIndexOrThrow(_cursor, "highValue");
          final int _cursorIndexOfLowDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lowDuration");
          final int _cursorIndexOfMedialDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "medialDuration");
          final int _cursorIndexOfHighDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "highDuration");
          final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
          final int _cursorIndexOfHasSyncGoogle = CursorUtil.getColumnIndexOrThrow(_cursor, "has_sync_google");
          // Zero or one element, as LIMIT 1 caps the cursor at one row.
          final List<DevicePAI> _result = new ArrayList<DevicePAI>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DevicePAI _item;
            _item = new DevicePAI();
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
            if (_cursor.isNull(_cursorIndexOfTotalValue)) {
              _item.totalValue = null;
            } else {
              _item.totalValue = _cursor.getInt(_cursorIndexOfTotalValue);
            }
            if (_cursor.isNull(_cursorIndexOfLowValue)) {
              _item.lowValue = null;
            } else {
              _item.lowValue = _cursor.getInt(_cursorIndexOfLowValue);
            }
            if (_cursor.isNull(_cursorIndexOfMedialValue)) {
              _item.medialValue = null;
            } else {
              _item.medialValue = _cursor.getInt(_cursorIndexOfMedialValue);
            }
            if (_cursor.isNull(_cursorIndexOfHighValue)) {
              _item.highValue = null;
            } else {
              _item.highValue = _cursor.getInt(_cursorIndexOfHighValue);
            }
            if (_cursor.isNull(_cursorIndexOfLowDuration)) {
              _item.lowDuration = null;
            } else {
              _item.lowDuration = _cursor.getInt(_cursorIndexOfLowDuration);
            }
            if (_cursor.isNull(_cursorIndexOfMedialDuration)) {
              _item.medialDuration = null;
            } else {
              _item.medialDuration = _cursor.getInt(_cursorIndexOfMedialDuration);
            }
            if (_cursor.isNull(_cursorIndexOfHighDuration)) {
              _item.highDuration = null;
            } else {
              _item.highDuration = _cursor.getInt(_cursorIndexOfHighDuration);
            }
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUploaded);
            _item.uploaded = _tmp != 0;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasSyncGoogle);
            _item.has_sync_google = _tmp_1 != 0;
            _result.add(_item);
          }
          // The single-element list returns with the cursor already being closed in finally.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Statement freed only when this callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Lists every row of the user and device at one exact time, deferred in a Single; unlike
  // selectByTime it returns all matches, not just the first.
  @Override
  public Single<List<DevicePAI>> selectSameTime(final long userId, final String userInfoId,
      final String deviceId, final long time) {
    // Exact match on time; with no ORDER BY, several matches come back in SQLite's order.
    final String _sql = "SELECT * FROM DevicePAI WHERE (userId = ? OR userId = ?) AND deviceId = ? AND time = ?";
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
    // Arguments are bound now; the query executes on each subscription.
    return RxRoom.createSingle(new Callable<List<DevicePAI>>() {
      @Override
      public List<DevicePAI> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfTotalValue = CursorUtil.getColumnIndexOrThrow(_cursor, "totalValue");
          final int _cursorIndexOfLowValue = CursorUtil.getColumnIndexOrThrow(_cursor, "lowValue");
          final int _cursorIndexOfMedialValue = CursorUtil.getColumnIndexOrThrow(_cursor, "medialValue");
          final int _cursorIndexOfHighValue = CursorUtil.getColumnIndexOrThrow(_cursor, "highValue");
          final int _cursorIndexOfLowDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lowDuration");
          final int _cursorIndexOfMedialDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "medialDuration");
          final int _cursorIndexOfHighDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "highDuration");
          final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
          final int _cursorIndexOfHasSyncGoogle = CursorUtil.getColumnIndexOrThrow(_cursor, "has_sync_google");
          // More than one element means several stored rows share this user, device and time.
          final List<DevicePAI> _result = new ArrayList<DevicePAI>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DevicePAI _item;
            _item = new DevicePAI();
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
            if (_cursor.isNull(_cursorIndexOfTotalValue)) {
              _item.totalValue = null;
            } else {
              _item.totalValue = _cursor.getInt(_cursorIndexOfTotalValue);
            }
            if (_cursor.isNull(_cursorIndexOfLowValue)) {
              _item.lowValue = null;
            } else {
              _item.lowValue = _cursor.getInt(_cursorIndexOfLowValue);
            }
            if (_cursor.isNull(_cursorIndexOfMedialValue)) {
              _item.medialValue = null;
            } else {
              _item.medialValue = _cursor.getInt(_cursorIndexOfMedialValue);
            }
            if (_cursor.isNull(_cursorIndexOfHighValue)) {
              _item.highValue = null;
            } else {
              _item.highValue = _cursor.getInt(_cursorIndexOfHighValue);
            }
            if (_cursor.isNull(_cursorIndexOfLowDuration)) {
              _item.lowDuration = null;
            } else {
              _item.lowDuration = _cursor.getInt(_cursorIndexOfLowDuration);
            }
            if (_cursor.isNull(_cursorIndexOfMedialDuration)) {
              _item.medialDuration = null;
            } else {
              _item.medialDuration = _cursor.getInt(_cursorIndexOfMedialDuration);
            }
            if (_cursor.isNull(_cursorIndexOfHighDuration)) {
              _item.highDuration = null;
            } else {
              _item.highDuration = _cursor.getInt(_cursorIndexOfHighDuration);
            }
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUploaded);
            _item.uploaded = _tmp != 0;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasSyncGoogle);
            _item.has_sync_google = _tmp_1 != 0;
            _result.add(_item);
          }
          // An empty list means no row exists at that time for this user and device.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same release on collection as the other deferred reads.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Empty because each DevicePAI field maps straight to a column type (strings, numbers, and
  // booleans as 0/1), so this DAO needs no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
