/*
 * Stores and reads sleep sessions and their per-sample points in SQLite through Room, exposing
 * each operation as an RxJava Completable or Single that does no work until it is subscribed.
 * Writes go through prepared insertion adapters or one shared UPDATE statement, and each runs in
 * its own transaction on the shared database handle. Reads run a filtered query on DeviceSleep,
 * collect the session ids from that cursor, load the matching DeviceSleepPoint rows with a second
 * query keyed on sleepId, and join both into DeviceSleepWithPoint items inside one transaction.
 * The private relationship helper is called only from the four read methods, and only after their
 * first cursor pass has gathered the ids.
 */
package com.prisavan.module_service.dao.local;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.prisavan.module_service.bean.DeviceSleep;
import com.prisavan.module_service.bean.DeviceSleepPoint;
import com.prisavan.module_service.bean.DeviceSleepWithPoint;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Implements SleepLocal against one RoomDatabase. The adapters and the shared statement are built
 * once in the constructor and reused by every call, so an instance is tied to the database passed
 * in.
 */
public final class SleepLocal_Impl implements SleepLocal {
  /**
   * Database handle behind every transaction, query and adapter in this class; each read and write
   * opens and closes its own transaction on it.
   */
  private final RoomDatabase __db;

  /**
   * Inserts sessions with INSERT OR IGNORE. A row that would break a uniqueness constraint, such
   * as an already stored key, is skipped and the stored row keeps its values, including its
   * uploaded and has_sync_google flags.
   */
  private final EntityInsertionAdapter<DeviceSleep> __insertionAdapterOfDeviceSleep;

  /**
   * Uses the same column list and binding as the adapter above, but with INSERT OR REPLACE: a
   * conflicting stored row is deleted and the new values are written in its place. Only
   * insertOrUpdateDeviceSleep uses this adapter.
   */
  private final EntityInsertionAdapter<DeviceSleep> __insertionAdapterOfDeviceSleep_1;

  /**
   * Writes points with INSERT OR REPLACE. Each point carries a sleepId, and the read path matches
   * that value against DeviceSleep.id to attach points to their sessions.
   */
  private final EntityInsertionAdapter<DeviceSleepPoint> __insertionAdapterOfDeviceSleepPoint;

  /**
   * One compiled UPDATE reused by every call to updateGoogleUploaded. Each acquire must be
   * followed by a release, or later calls cannot reuse the statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateGoogleUploaded;

  /**
   * Builds the three adapters and the update statement against the given database. Each SQL text
   * comes from a createQuery override, and the statement is compiled when it is first acquired.
   */
  public SleepLocal_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceSleep = new EntityInsertionAdapter<DeviceSleep>(__db) {
      @Override
      public String createQuery() {
        // The thirteen placeholders are filled by bind below in exactly this column order, so
        // adding or moving a column means changing the list and the bind indexes together.
        return "INSERT OR IGNORE INTO `DeviceSleep` (`id`,`userId`,`deviceId`,`startTime`,`endTime`,`awakeDuration`,`lightDuration`,`deepDuration`,`remDuration`,`totalDuration`,`awakeCount`,`uploaded`,`has_sync_google`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceSleep value) {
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
        if (value.awakeDuration == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.awakeDuration);
        }
        if (value.lightDuration == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.lightDuration);
        }
        if (value.deepDuration == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.deepDuration);
        }
        if (value.remDuration == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.remDuration);
        }
        if (value.totalDuration == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.totalDuration);
        }
        if (value.awakeCount == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.awakeCount);
        }
        final int _tmp;
        // Booleans are stored as integers: true binds 1 and false binds 0. The read path turns
        // them back with a nonzero test.
        _tmp = value.uploaded ? 1 : 0;
        stmt.bindLong(12, _tmp);
        final int _tmp_1;
        _tmp_1 = value.has_sync_google ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
      }
    };
    this.__insertionAdapterOfDeviceSleep_1 = new EntityInsertionAdapter<DeviceSleep>(__db) {
      @Override
      public String createQuery() {
        // Differs from the ignore variant only in its conflict clause. The binding below is
        // identical, so the two must be changed together.
        return "INSERT OR REPLACE INTO `DeviceSleep` (`id`,`userId`,`deviceId`,`startTime`,`endTime`,`awakeDuration`,`lightDuration`,`deepDuration`,`remDuration`,`totalDuration`,`awakeCount`,`uploaded`,`has_sync_google`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceSleep value) {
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
        if (value.awakeDuration == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.awakeDuration);
        }
        if (value.lightDuration == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.lightDuration);
        }
        if (value.deepDuration == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.deepDuration);
        }
        if (value.remDuration == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.remDuration);
        }
        if (value.totalDuration == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.totalDuration);
        }
        if (value.awakeCount == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.awakeCount);
        }
        final int _tmp;
        _tmp = value.uploaded ? 1 : 0;
        stmt.bindLong(12, _tmp);
        final int _tmp_1;
        _tmp_1 = value.has_sync_google ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
      }
    };
    this.__insertionAdapterOfDeviceSleepPoint = new EntityInsertionAdapter<DeviceSleepPoint>(__db) {
      @Override
      public String createQuery() {
        // Seven columns in the order bind fills them. `index` is quoted because INDEX is an SQL
        // keyword.
        return "INSERT OR REPLACE INTO `DeviceSleepPoint` (`id`,`userId`,`sleepId`,`deviceId`,`time`,`index`,`state`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceSleepPoint value) {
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
        if (value.sleepId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.sleepId);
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
        if (value.index == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.index);
        }
        if (value.state == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.state);
        }
      }
    };
    this.__preparedStmtOfUpdateGoogleUploaded = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Takes two parameters: position 1 gets the flag as 1 or 0, and position 2 gets the
        // session id. updateGoogleUploaded binds them in that order.
        final String _query = "UPDATE DeviceSleep SET has_sync_google = ? WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public Completable insertDeviceSleep(final List<DeviceSleep> deviceSleeps) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The whole list goes through one transaction. If any insert throws, endTransaction runs
        // without the success mark, every insert in the batch rolls back, and the error reaches
        // the subscriber.
        __db.beginTransaction();
        try {
          __insertionAdapterOfDeviceSleep.insert(deviceSleeps);
          // Must come after the insert and before endTransaction; without it, endTransaction rolls
          // back the batch even though nothing threw.
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insertOrUpdateDeviceSleep(final List<DeviceSleep> deviceSleeps) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs inside the transaction opened just above, so a list of many sessions commits as a
          // unit or not at all.
          __insertionAdapterOfDeviceSleep_1.insert(deviceSleeps);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insertOrUpdateDeviceSleepPoint(
      final List<DeviceSleepPoint> deviceSleepPoints) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // A failure part way through the list rolls back the points already written in this
          // call, because setTransactionSuccessful below is never reached.
          __insertionAdapterOfDeviceSleepPoint.insert(deviceSleepPoints);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable updateGoogleUploaded(final String id, final boolean uploaded) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The shared statement is taken and bound before the transaction starts, then executed
        // inside it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGoogleUploaded.acquire();
        int _argIndex = 1;
        final int _tmp;
        // true becomes 1 and false becomes 0, the same encoding the insert adapters use for this
        // column.
        _tmp = uploaded ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          // Runs after the transaction ends, on failure as well as success, so the shared
          // statement is returned for the next call; skipping it would leave the statement held.
          __preparedStmtOfUpdateGoogleUploaded.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<List<DeviceSleepWithPoint>> select(final long userId, final String userInfoId,
      final String deviceId, final long minTime, final long maxTime) {
    // A row matches when its userId equals either the numeric userId or the string userInfoId. For
    // example, with minTime 1000 and maxTime 2000, endTime 1000 and 1999 are kept and 2000 is
    // dropped. Rows with a NULL endTime never match.
    final String _sql = "SELECT * FROM DeviceSleep WHERE (userId = ? OR userId = ?) AND deviceId = ? AND endTime >= ? AND endTime < ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    if (userInfoId == null) {
      // A null userInfoId binds NULL. Because userId = NULL is never true, only the numeric userId
      // can then match.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userInfoId);
    }
    _argIndex = 3;
    if (deviceId == null) {
      // A null deviceId binds NULL, so deviceId = NULL matches nothing and the Single emits an
      // empty list.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, minTime);
    _argIndex = 5;
    _statement.bindLong(_argIndex, maxTime);
    // RxRoom.createSingle runs the callable on each subscription. The callable always returns a
    // list and never null, so the Single emits a list, which is empty when nothing matches.
    return RxRoom.createSingle(new Callable<List<DeviceSleepWithPoint>>() {
      @Override
      public List<DeviceSleepWithPoint> call() throws Exception {
        // The session query and the point query inside the relationship helper run in one
        // transaction, so both read the same state of the database.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Column indexes are looked up by name once and reused for every row. A missing column
            // throws here, before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
            final int _cursorIndexOfAwakeDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "awakeDuration");
            final int _cursorIndexOfLightDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lightDuration");
            final int _cursorIndexOfDeepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "deepDuration");
            final int _cursorIndexOfRemDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "remDuration");
            final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDuration");
            final int _cursorIndexOfAwakeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "awakeCount");
            final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
            final int _cursorIndexOfHasSyncGoogle = CursorUtil.getColumnIndexOrThrow(_cursor, "has_sync_google");
            // Maps each session id to the list that will receive its points. The first pass fills
            // it with empty lists, the helper adds points to them, and the second pass reads them.
            final ArrayMap<String, ArrayList<DeviceSleepPoint>> _collectionSleepPoints = new ArrayMap<String, ArrayList<DeviceSleepPoint>>();
            // The first pass only collects each distinct non-null id. Two rows with the same id
            // share one list, so both items end up with the same points.
            while(_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfId);
                ArrayList<DeviceSleepPoint> _tmpSleepPointsCollection = _collectionSleepPoints.get(_tmpKey);
                if (_tmpSleepPointsCollection == null) {
                  _tmpSleepPointsCollection = new ArrayList<DeviceSleepPoint>();
                  _collectionSleepPoints.put(_tmpKey, _tmpSleepPointsCollection);
                }
              }
            }
            // Rewinds to before the first row so the second loop's moveToNext starts at row 0;
            // without this, the second loop would see no rows.
            _cursor.moveToPosition(-1);
            // Fills the lists in the map with the points whose sleepId is one of the collected
            // ids. It must run before the second pass reads those lists.
            __fetchRelationshipDeviceSleepPointAscomPrisavanModuleServiceBeanDeviceSleepPoint(_collectionSleepPoints);
            // Sized to the row count, because the loop adds exactly one item per row.
            final List<DeviceSleepWithPoint> _result = new ArrayList<DeviceSleepWithPoint>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final DeviceSleepWithPoint _item;
              final DeviceSleep _tmpSleep;
              // The session object is left null only when all thirteen columns are NULL. A row
              // with any non-null column gets a DeviceSleep, with its NULL columns copied as null
              // fields.
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfDeviceId) && _cursor.isNull(_cursorIndexOfStartTime) && _cursor.isNull(_cursorIndexOfEndTime) && _cursor.isNull(_cursorIndexOfAwakeDuration) && _cursor.isNull(_cursorIndexOfLightDuration) && _cursor.isNull(_cursorIndexOfDeepDuration) && _cursor.isNull(_cursorIndexOfRemDuration) && _cursor.isNull(_cursorIndexOfTotalDuration) && _cursor.isNull(_cursorIndexOfAwakeCount) && _cursor.isNull(_cursorIndexOfUploaded) && _cursor.isNull(_cursorIndexOfHasSyncGoogle))) {
                _tmpSleep = new DeviceSleep();
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpSleep.id = null;
                } else {
                  _tmpSleep.id = _cursor.getString(_cursorIndexOfId);
                }
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                  _tmpSleep.userId = null;
                } else {
                  _tmpSleep.userId = _cursor.getLong(_cursorIndexOfUserId);
                }
                if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                  _tmpSleep.deviceId = null;
                } else {
                  _tmpSleep.deviceId = _cursor.getString(_cursorIndexOfDeviceId);
                }
                if (_cursor.isNull(_cursorIndexOfStartTime)) {
                  _tmpSleep.startTime = null;
                } else {
                  _tmpSleep.startTime = _cursor.getLong(_cursorIndexOfStartTime);
                }
                if (_cursor.isNull(_cursorIndexOfEndTime)) {
                  _tmpSleep.endTime = null;
                } else {
                  _tmpSleep.endTime = _cursor.getLong(_cursorIndexOfEndTime);
                }
                if (_cursor.isNull(_cursorIndexOfAwakeDuration)) {
                  _tmpSleep.awakeDuration = null;
                } else {
                  _tmpSleep.awakeDuration = _cursor.getLong(_cursorIndexOfAwakeDuration);
                }
                if (_cursor.isNull(_cursorIndexOfLightDuration)) {
                  _tmpSleep.lightDuration = null;
                } else {
                  _tmpSleep.lightDuration = _cursor.getLong(_cursorIndexOfLightDuration);
                }
                if (_cursor.isNull(_cursorIndexOfDeepDuration)) {
                  _tmpSleep.deepDuration = null;
                } else {
                  _tmpSleep.deepDuration = _cursor.getLong(_cursorIndexOfDeepDuration);
                }
                if (_cursor.isNull(_cursorIndexOfRemDuration)) {
                  _tmpSleep.remDuration = null;
                } else {
                  _tmpSleep.remDuration = _cursor.getLong(_cursorIndexOfRemDuration);
                }
                if (_cursor.isNull(_cursorIndexOfTotalDuration)) {
                  _tmpSleep.totalDuration = null;
                } else {
                  _tmpSleep.totalDuration = _cursor.getLong(_cursorIndexOfTotalDuration);
                }
                if (_cursor.isNull(_cursorIndexOfAwakeCount)) {
                  _tmpSleep.awakeCount = null;
                } else {
                  // awakeCount is read with getInt, while the duration and time columns are read
                  // with getLong.
                  _tmpSleep.awakeCount = _cursor.getInt(_cursorIndexOfAwakeCount);
                }
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfUploaded);
                // uploaded and has_sync_google are primitive booleans: any nonzero stored value
                // gives true, and 0 gives false.
                _tmpSleep.uploaded = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfHasSyncGoogle);
                _tmpSleep.has_sync_google = _tmp_1 != 0;
              }  else  {
                _tmpSleep = null;
              }
              ArrayList<DeviceSleepPoint> _tmpSleepPointsCollection_1 = null;
              // Points are fetched from the map by id. A row with a NULL id was never put in the
              // map, so it falls through to a fresh empty list below.
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                _tmpSleepPointsCollection_1 = _collectionSleepPoints.get(_tmpKey_1);
              }
              // Keeps sleepPoints non-null: a session with no points, or with no id, gets an empty
              // list rather than null.
              if (_tmpSleepPointsCollection_1 == null) {
                _tmpSleepPointsCollection_1 = new ArrayList<DeviceSleepPoint>();
              }
              _item = new DeviceSleepWithPoint();
              _item.sleep = _tmpSleep;
              _item.sleepPoints = _tmpSleepPointsCollection_1;
              _result.add(_item);
            }
            // The transaction is marked successful only after every row has been built. If mapping
            // throws, the transaction ends unmarked and the error goes to the subscriber.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed before the transaction ends, on both the success path and the
            // error path.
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

  @Override
  public Single<List<DeviceSleepWithPoint>> select2(final long userId, final String userInfoId,
      final long minTime, final long maxTime) {
    // Takes four parameters in order: userId, userInfoId, minTime and maxTime. For example, userId
    // 7 with a null userInfoId matches only rows whose userId is 7, because userId = NULL is never
    // true.
    final String _sql = "SELECT * FROM DeviceSleep WHERE (userId = ? OR userId = ?) AND endTime >= ? AND endTime < ?";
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
    // Runs on each subscription with the arguments bound above. The result is always a non-null
    // list, which may be empty.
    return RxRoom.createSingle(new Callable<List<DeviceSleepWithPoint>>() {
      @Override
      public List<DeviceSleepWithPoint> call() throws Exception {
        // This transaction also covers the point query the helper runs, so sessions and points
        // come from one consistent read.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
            final int _cursorIndexOfAwakeDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "awakeDuration");
            final int _cursorIndexOfLightDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lightDuration");
            final int _cursorIndexOfDeepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "deepDuration");
            final int _cursorIndexOfRemDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "remDuration");
            final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDuration");
            final int _cursorIndexOfAwakeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "awakeCount");
            final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
            final int _cursorIndexOfHasSyncGoogle = CursorUtil.getColumnIndexOrThrow(_cursor, "has_sync_google");
            // Maps each session id to its point list. Without a device filter, sessions from
            // several devices can share this map, and the lists are still keyed only by id.
            final ArrayMap<String, ArrayList<DeviceSleepPoint>> _collectionSleepPoints = new ArrayMap<String, ArrayList<DeviceSleepPoint>>();
            // The first pass registers one empty list per distinct non-null id and builds no items
            // yet.
            while(_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfId);
                ArrayList<DeviceSleepPoint> _tmpSleepPointsCollection = _collectionSleepPoints.get(_tmpKey);
                if (_tmpSleepPointsCollection == null) {
                  _tmpSleepPointsCollection = new ArrayList<DeviceSleepPoint>();
                  _collectionSleepPoints.put(_tmpKey, _tmpSleepPointsCollection);
                }
              }
            }
            // Returns the cursor to before row 0 so the building loop below walks every row again.
            _cursor.moveToPosition(-1);
            // Loads the points for all collected ids in one query, or in batches when there are
            // more ids than a statement can bind.
            __fetchRelationshipDeviceSleepPointAscomPrisavanModuleServiceBeanDeviceSleepPoint(_collectionSleepPoints);
            final List<DeviceSleepWithPoint> _result = new ArrayList<DeviceSleepWithPoint>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final DeviceSleepWithPoint _item;
              final DeviceSleep _tmpSleep;
              // Yields a null session only when every column in the row is NULL; otherwise a
              // DeviceSleep is built field by field.
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfDeviceId) && _cursor.isNull(_cursorIndexOfStartTime) && _cursor.isNull(_cursorIndexOfEndTime) && _cursor.isNull(_cursorIndexOfAwakeDuration) && _cursor.isNull(_cursorIndexOfLightDuration) && _cursor.isNull(_cursorIndexOfDeepDuration) && _cursor.isNull(_cursorIndexOfRemDuration) && _cursor.isNull(_cursorIndexOfTotalDuration) && _cursor.isNull(_cursorIndexOfAwakeCount) && _cursor.isNull(_cursorIndexOfUploaded) && _cursor.isNull(_cursorIndexOfHasSyncGoogle))) {
                _tmpSleep = new DeviceSleep();
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpSleep.id = null;
                } else {
                  _tmpSleep.id = _cursor.getString(_cursorIndexOfId);
                }
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                  _tmpSleep.userId = null;
                } else {
                  _tmpSleep.userId = _cursor.getLong(_cursorIndexOfUserId);
                }
                if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                  _tmpSleep.deviceId = null;
                } else {
                  _tmpSleep.deviceId = _cursor.getString(_cursorIndexOfDeviceId);
                }
                if (_cursor.isNull(_cursorIndexOfStartTime)) {
                  _tmpSleep.startTime = null;
                } else {
                  _tmpSleep.startTime = _cursor.getLong(_cursorIndexOfStartTime);
                }
                if (_cursor.isNull(_cursorIndexOfEndTime)) {
                  _tmpSleep.endTime = null;
                } else {
                  _tmpSleep.endTime = _cursor.getLong(_cursorIndexOfEndTime);
                }
                if (_cursor.isNull(_cursorIndexOfAwakeDuration)) {
                  _tmpSleep.awakeDuration = null;
                } else {
                  _tmpSleep.awakeDuration = _cursor.getLong(_cursorIndexOfAwakeDuration);
                }
                if (_cursor.isNull(_cursorIndexOfLightDuration)) {
                  _tmpSleep.lightDuration = null;
                } else {
                  _tmpSleep.lightDuration = _cursor.getLong(_cursorIndexOfLightDuration);
                }
                if (_cursor.isNull(_cursorIndexOfDeepDuration)) {
                  _tmpSleep.deepDuration = null;
                } else {
                  _tmpSleep.deepDuration = _cursor.getLong(_cursorIndexOfDeepDuration);
                }
                if (_cursor.isNull(_cursorIndexOfRemDuration)) {
                  _tmpSleep.remDuration = null;
                } else {
                  _tmpSleep.remDuration = _cursor.getLong(_cursorIndexOfRemDuration);
                }
                if (_cursor.isNull(_cursorIndexOfTotalDuration)) {
                  _tmpSleep.totalDuration = null;
                } else {
                  _tmpSleep.totalDuration = _cursor.getLong(_cursorIndexOfTotalDuration);
                }
                if (_cursor.isNull(_cursorIndexOfAwakeCount)) {
                  _tmpSleep.awakeCount = null;
                } else {
                  _tmpSleep.awakeCount = _cursor.getInt(_cursorIndexOfAwakeCount);
                }
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfUploaded);
                // A stored 0 reads back as false and any other value as true, matching the 1 or 0
                // the adapters write.
                _tmpSleep.uploaded = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfHasSyncGoogle);
                _tmpSleep.has_sync_google = _tmp_1 != 0;
              }  else  {
                _tmpSleep = null;
              }
              ArrayList<DeviceSleepPoint> _tmpSleepPointsCollection_1 = null;
              // A non-null id finds the list the helper filled. A NULL id was never registered in
              // the map, so it gets an empty list below.
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                _tmpSleepPointsCollection_1 = _collectionSleepPoints.get(_tmpKey_1);
              }
              // Guarantees that every item carries a list, possibly empty, never null.
              if (_tmpSleepPointsCollection_1 == null) {
                _tmpSleepPointsCollection_1 = new ArrayList<DeviceSleepPoint>();
              }
              _item = new DeviceSleepWithPoint();
              _item.sleep = _tmpSleep;
              _item.sleepPoints = _tmpSleepPointsCollection_1;
              _result.add(_item);
            }
            // Reached only after every row maps without error, so a failure leaves the transaction
            // unmarked when it ends.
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
        // Returns the bound query to Room's pool once this callable is no longer referenced.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<DeviceSleepWithPoint>> selectNotUploaded(final long userId,
      final String userInfoId, final String deviceId) {
    // There is no ORDER BY, so rows come back in whatever order SQLite returns them.
    final String _sql = "SELECT * FROM DeviceSleep WHERE (userId = ? OR userId = ?) AND deviceId = ? AND uploaded = 0";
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
      // A null deviceId binds NULL and no row can match, so the result is an empty list.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    // Each subscription reruns the query, so a session whose uploaded flag has been written as 1
    // since the last subscription no longer appears.
    return RxRoom.createSingle(new Callable<List<DeviceSleepWithPoint>>() {
      @Override
      public List<DeviceSleepWithPoint> call() throws Exception {
        // The read happens in a transaction so the point lookup in the helper sees the same rows
        // as this query.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
            final int _cursorIndexOfAwakeDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "awakeDuration");
            final int _cursorIndexOfLightDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lightDuration");
            final int _cursorIndexOfDeepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "deepDuration");
            final int _cursorIndexOfRemDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "remDuration");
            final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDuration");
            final int _cursorIndexOfAwakeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "awakeCount");
            final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
            final int _cursorIndexOfHasSyncGoogle = CursorUtil.getColumnIndexOrThrow(_cursor, "has_sync_google");
            // Receives one empty list per session id in the first pass; the helper then appends
            // points to those same list objects.
            final ArrayMap<String, ArrayList<DeviceSleepPoint>> _collectionSleepPoints = new ArrayMap<String, ArrayList<DeviceSleepPoint>>();
            while(_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfId);
                ArrayList<DeviceSleepPoint> _tmpSleepPointsCollection = _collectionSleepPoints.get(_tmpKey);
                if (_tmpSleepPointsCollection == null) {
                  _tmpSleepPointsCollection = new ArrayList<DeviceSleepPoint>();
                  _collectionSleepPoints.put(_tmpKey, _tmpSleepPointsCollection);
                }
              }
            }
            // Without this rewind, the second loop would start past the last row and return an
            // empty list despite the matches.
            _cursor.moveToPosition(-1);
            // After this call, each list holds the points whose sleepId equals its key.
            __fetchRelationshipDeviceSleepPointAscomPrisavanModuleServiceBeanDeviceSleepPoint(_collectionSleepPoints);
            final List<DeviceSleepWithPoint> _result = new ArrayList<DeviceSleepWithPoint>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final DeviceSleepWithPoint _item;
              final DeviceSleep _tmpSleep;
              // An all-NULL row gives a null sleep field but still yields an item with an empty
              // point list.
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfDeviceId) && _cursor.isNull(_cursorIndexOfStartTime) && _cursor.isNull(_cursorIndexOfEndTime) && _cursor.isNull(_cursorIndexOfAwakeDuration) && _cursor.isNull(_cursorIndexOfLightDuration) && _cursor.isNull(_cursorIndexOfDeepDuration) && _cursor.isNull(_cursorIndexOfRemDuration) && _cursor.isNull(_cursorIndexOfTotalDuration) && _cursor.isNull(_cursorIndexOfAwakeCount) && _cursor.isNull(_cursorIndexOfUploaded) && _cursor.isNull(_cursorIndexOfHasSyncGoogle))) {
                _tmpSleep = new DeviceSleep();
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpSleep.id = null;
                } else {
                  _tmpSleep.id = _cursor.getString(_cursorIndexOfId);
                }
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                  _tmpSleep.userId = null;
                } else {
                  _tmpSleep.userId = _cursor.getLong(_cursorIndexOfUserId);
                }
                if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                  _tmpSleep.deviceId = null;
                } else {
                  _tmpSleep.deviceId = _cursor.getString(_cursorIndexOfDeviceId);
                }
                if (_cursor.isNull(_cursorIndexOfStartTime)) {
                  _tmpSleep.startTime = null;
                } else {
                  _tmpSleep.startTime = _cursor.getLong(_cursorIndexOfStartTime);
                }
                if (_cursor.isNull(_cursorIndexOfEndTime)) {
                  _tmpSleep.endTime = null;
                } else {
                  _tmpSleep.endTime = _cursor.getLong(_cursorIndexOfEndTime);
                }
                if (_cursor.isNull(_cursorIndexOfAwakeDuration)) {
                  _tmpSleep.awakeDuration = null;
                } else {
                  _tmpSleep.awakeDuration = _cursor.getLong(_cursorIndexOfAwakeDuration);
                }
                if (_cursor.isNull(_cursorIndexOfLightDuration)) {
                  _tmpSleep.lightDuration = null;
                } else {
                  _tmpSleep.lightDuration = _cursor.getLong(_cursorIndexOfLightDuration);
                }
                if (_cursor.isNull(_cursorIndexOfDeepDuration)) {
                  _tmpSleep.deepDuration = null;
                } else {
                  _tmpSleep.deepDuration = _cursor.getLong(_cursorIndexOfDeepDuration);
                }
                if (_cursor.isNull(_cursorIndexOfRemDuration)) {
                  _tmpSleep.remDuration = null;
                } else {
                  _tmpSleep.remDuration = _cursor.getLong(_cursorIndexOfRemDuration);
                }
                if (_cursor.isNull(_cursorIndexOfTotalDuration)) {
                  _tmpSleep.totalDuration = null;
                } else {
                  _tmpSleep.totalDuration = _cursor.getLong(_cursorIndexOfTotalDuration);
                }
                if (_cursor.isNull(_cursorIndexOfAwakeCount)) {
                  _tmpSleep.awakeCount = null;
                } else {
                  _tmpSleep.awakeCount = _cursor.getInt(_cursorIndexOfAwakeCount);
                }
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfUploaded);
                // The flag read back here is the one this query filtered on, so it is false for
                // every returned session.
                _tmpSleep.uploaded = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfHasSyncGoogle);
                _tmpSleep.has_sync_google = _tmp_1 != 0;
              }  else  {
                _tmpSleep = null;
              }
              ArrayList<DeviceSleepPoint> _tmpSleepPointsCollection_1 = null;
              // The lookup uses the same id string that keyed the map in the first pass.
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                _tmpSleepPointsCollection_1 = _collectionSleepPoints.get(_tmpKey_1);
              }
              // A session whose id has no stored points keeps an empty list.
              if (_tmpSleepPointsCollection_1 == null) {
                _tmpSleepPointsCollection_1 = new ArrayList<DeviceSleepPoint>();
              }
              _item = new DeviceSleepWithPoint();
              _item.sleep = _tmpSleep;
              _item.sleepPoints = _tmpSleepPointsCollection_1;
              _result.add(_item);
            }
            // Success is marked only after the whole result list is built.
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
        // Returns the bound query to Room's pool when the callable is collected.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<DeviceSleepWithPoint>> selectNotSyncGoogle(final long userId,
      final String userInfoId, final String deviceId) {
    // Has no time filter and no ORDER BY. A row matches the numeric userId or the string
    // userInfoId, plus the exact deviceId.
    final String _sql = "SELECT * FROM DeviceSleep WHERE (userId = ? OR userId = ?) AND deviceId = ? AND has_sync_google = 0";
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
    // Evaluated on each subscription, so sessions marked as synced between subscriptions no longer
    // appear.
    return RxRoom.createSingle(new Callable<List<DeviceSleepWithPoint>>() {
      @Override
      public List<DeviceSleepWithPoint> call() throws Exception {
        __db.beginTransaction();
        try {
          // The query runs inside the transaction opened above, which also covers the point
          // lookup.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
            final int _cursorIndexOfAwakeDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "awakeDuration");
            final int _cursorIndexOfLightDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lightDuration");
            final int _cursorIndexOfDeepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "deepDuration");
            final int _cursorIndexOfRemDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "remDuration");
            final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDuration");
            final int _cursorIndexOfAwakeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "awakeCount");
            final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
            final int _cursorIndexOfHasSyncGoogle = CursorUtil.getColumnIndexOrThrow(_cursor, "has_sync_google");
            // Collects the ids of the unsynced sessions so their points can be loaded in one
            // query.
            final ArrayMap<String, ArrayList<DeviceSleepPoint>> _collectionSleepPoints = new ArrayMap<String, ArrayList<DeviceSleepPoint>>();
            while(_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfId);
                ArrayList<DeviceSleepPoint> _tmpSleepPointsCollection = _collectionSleepPoints.get(_tmpKey);
                if (_tmpSleepPointsCollection == null) {
                  _tmpSleepPointsCollection = new ArrayList<DeviceSleepPoint>();
                  _collectionSleepPoints.put(_tmpKey, _tmpSleepPointsCollection);
                }
              }
            }
            // Rewinds the cursor so that the second pass revisits every unsynced row.
            _cursor.moveToPosition(-1);
            // Adds the points to the lists keyed by session id before the items are assembled.
            __fetchRelationshipDeviceSleepPointAscomPrisavanModuleServiceBeanDeviceSleepPoint(_collectionSleepPoints);
            final List<DeviceSleepWithPoint> _result = new ArrayList<DeviceSleepWithPoint>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final DeviceSleepWithPoint _item;
              final DeviceSleep _tmpSleep;
              // Builds a DeviceSleep unless all thirteen columns of the row are NULL.
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfDeviceId) && _cursor.isNull(_cursorIndexOfStartTime) && _cursor.isNull(_cursorIndexOfEndTime) && _cursor.isNull(_cursorIndexOfAwakeDuration) && _cursor.isNull(_cursorIndexOfLightDuration) && _cursor.isNull(_cursorIndexOfDeepDuration) && _cursor.isNull(_cursorIndexOfRemDuration) && _cursor.isNull(_cursorIndexOfTotalDuration) && _cursor.isNull(_cursorIndexOfAwakeCount) && _cursor.isNull(_cursorIndexOfUploaded) && _cursor.isNull(_cursorIndexOfHasSyncGoogle))) {
                _tmpSleep = new DeviceSleep();
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpSleep.id = null;
                } else {
                  _tmpSleep.id = _cursor.getString(_cursorIndexOfId);
                }
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                  _tmpSleep.userId = null;
                } else {
                  _tmpSleep.userId = _cursor.getLong(_cursorIndexOfUserId);
                }
                if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                  _tmpSleep.deviceId = null;
                } else {
                  _tmpSleep.deviceId = _cursor.getString(_cursorIndexOfDeviceId);
                }
                if (_cursor.isNull(_cursorIndexOfStartTime)) {
                  _tmpSleep.startTime = null;
                } else {
                  _tmpSleep.startTime = _cursor.getLong(_cursorIndexOfStartTime);
                }
                if (_cursor.isNull(_cursorIndexOfEndTime)) {
                  _tmpSleep.endTime = null;
                } else {
                  _tmpSleep.endTime = _cursor.getLong(_cursorIndexOfEndTime);
                }
                if (_cursor.isNull(_cursorIndexOfAwakeDuration)) {
                  _tmpSleep.awakeDuration = null;
                } else {
                  _tmpSleep.awakeDuration = _cursor.getLong(_cursorIndexOfAwakeDuration);
                }
                if (_cursor.isNull(_cursorIndexOfLightDuration)) {
                  _tmpSleep.lightDuration = null;
                } else {
                  _tmpSleep.lightDuration = _cursor.getLong(_cursorIndexOfLightDuration);
                }
                if (_cursor.isNull(_cursorIndexOfDeepDuration)) {
                  _tmpSleep.deepDuration = null;
                } else {
                  _tmpSleep.deepDuration = _cursor.getLong(_cursorIndexOfDeepDuration);
                }
                if (_cursor.isNull(_cursorIndexOfRemDuration)) {
                  _tmpSleep.remDuration = null;
                } else {
                  _tmpSleep.remDuration = _cursor.getLong(_cursorIndexOfRemDuration);
                }
                if (_cursor.isNull(_cursorIndexOfTotalDuration)) {
                  _tmpSleep.totalDuration = null;
                } else {
                  _tmpSleep.totalDuration = _cursor.getLong(_cursorIndexOfTotalDuration);
                }
                if (_cursor.isNull(_cursorIndexOfAwakeCount)) {
                  _tmpSleep.awakeCount = null;
                } else {
                  _tmpSleep.awakeCount = _cursor.getInt(_cursorIndexOfAwakeCount);
                }
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfUploaded);
                _tmpSleep.uploaded = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfHasSyncGoogle);
                // Because of the WHERE clause, this is false for every row returned here.
                _tmpSleep.has_sync_google = _tmp_1 != 0;
              }  else  {
                _tmpSleep = null;
              }
              ArrayList<DeviceSleepPoint> _tmpSleepPointsCollection_1 = null;
              // Rows with a NULL id get no map lookup and end up with an empty list.
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                _tmpSleepPointsCollection_1 = _collectionSleepPoints.get(_tmpKey_1);
              }
              if (_tmpSleepPointsCollection_1 == null) {
                _tmpSleepPointsCollection_1 = new ArrayList<DeviceSleepPoint>();
              }
              _item = new DeviceSleepWithPoint();
              _item.sleep = _tmpSleep;
              _item.sleepPoints = _tmpSleepPointsCollection_1;
              _result.add(_item);
            }
            // The transaction is marked successful only after all items are built.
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
        // Returns the bound query to Room's pool when the callable is collected.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<DeviceSleepWithPoint>> selectLastDate(final long userId,
      final String userInfoId, final String deviceId) {
    // SQLite sorts NULL lowest, so with ORDER BY endTime DESC a NULL endTime comes last and is
    // returned only when no matching row has an endTime. For example, endTimes 500, 900 and NULL
    // give the 900 row. When two rows share the latest endTime, the query does not decide which
    // one comes back.
    final String _sql = "SELECT * FROM DeviceSleep WHERE (userId = ? OR userId = ?) AND deviceId = ? ORDER BY endTime DESC LIMIT 1";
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
    // Returns an empty list rather than an error when no session exists, because the callable
    // always yields a list.
    return RxRoom.createSingle(new Callable<List<DeviceSleepWithPoint>>() {
      @Override
      public List<DeviceSleepWithPoint> call() throws Exception {
        __db.beginTransaction();
        try {
          // The transaction opened above spans this query and the point lookup for the single row.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
            final int _cursorIndexOfAwakeDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "awakeDuration");
            final int _cursorIndexOfLightDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lightDuration");
            final int _cursorIndexOfDeepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "deepDuration");
            final int _cursorIndexOfRemDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "remDuration");
            final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDuration");
            final int _cursorIndexOfAwakeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "awakeCount");
            final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
            final int _cursorIndexOfHasSyncGoogle = CursorUtil.getColumnIndexOrThrow(_cursor, "has_sync_google");
            // Holds at most one key, because LIMIT 1 caps the cursor at one row.
            final ArrayMap<String, ArrayList<DeviceSleepPoint>> _collectionSleepPoints = new ArrayMap<String, ArrayList<DeviceSleepPoint>>();
            while(_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfId);
                ArrayList<DeviceSleepPoint> _tmpSleepPointsCollection = _collectionSleepPoints.get(_tmpKey);
                if (_tmpSleepPointsCollection == null) {
                  _tmpSleepPointsCollection = new ArrayList<DeviceSleepPoint>();
                  _collectionSleepPoints.put(_tmpKey, _tmpSleepPointsCollection);
                }
              }
            }
            // Rewinds the cursor so the one row can be read again to build the item.
            _cursor.moveToPosition(-1);
            // With one id, this binds a single placeholder and loads the points of that one
            // session.
            __fetchRelationshipDeviceSleepPointAscomPrisavanModuleServiceBeanDeviceSleepPoint(_collectionSleepPoints);
            // Capacity is 0 or 1, matching the cursor count.
            final List<DeviceSleepWithPoint> _result = new ArrayList<DeviceSleepWithPoint>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final DeviceSleepWithPoint _item;
              final DeviceSleep _tmpSleep;
              // Like the other reads, this yields a null session only when every column in the row
              // is NULL.
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfDeviceId) && _cursor.isNull(_cursorIndexOfStartTime) && _cursor.isNull(_cursorIndexOfEndTime) && _cursor.isNull(_cursorIndexOfAwakeDuration) && _cursor.isNull(_cursorIndexOfLightDuration) && _cursor.isNull(_cursorIndexOfDeepDuration) && _cursor.isNull(_cursorIndexOfRemDuration) && _cursor.isNull(_cursorIndexOfTotalDuration) && _cursor.isNull(_cursorIndexOfAwakeCount) && _cursor.isNull(_cursorIndexOfUploaded) && _cursor.isNull(_cursorIndexOfHasSyncGoogle))) {
                _tmpSleep = new DeviceSleep();
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpSleep.id = null;
                } else {
                  _tmpSleep.id = _cursor.getString(_cursorIndexOfId);
                }
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                  _tmpSleep.userId = null;
                } else {
                  _tmpSleep.userId = _cursor.getLong(_cursorIndexOfUserId);
                }
                if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                  _tmpSleep.deviceId = null;
                } else {
                  _tmpSleep.deviceId = _cursor.getString(_cursorIndexOfDeviceId);
                }
                if (_cursor.isNull(_cursorIndexOfStartTime)) {
                  _tmpSleep.startTime = null;
                } else {
                  _tmpSleep.startTime = _cursor.getLong(_cursorIndexOfStartTime);
                }
                if (_cursor.isNull(_cursorIndexOfEndTime)) {
                  _tmpSleep.endTime = null;
                } else {
                  _tmpSleep.endTime = _cursor.getLong(_cursorIndexOfEndTime);
                }
                if (_cursor.isNull(_cursorIndexOfAwakeDuration)) {
                  _tmpSleep.awakeDuration = null;
                } else {
                  _tmpSleep.awakeDuration = _cursor.getLong(_cursorIndexOfAwakeDuration);
                }
                if (_cursor.isNull(_cursorIndexOfLightDuration)) {
                  _tmpSleep.lightDuration = null;
                } else {
                  _tmpSleep.lightDuration = _cursor.getLong(_cursorIndexOfLightDuration);
                }
                if (_cursor.isNull(_cursorIndexOfDeepDuration)) {
                  _tmpSleep.deepDuration = null;
                } else {
                  _tmpSleep.deepDuration = _cursor.getLong(_cursorIndexOfDeepDuration);
                }
                if (_cursor.isNull(_cursorIndexOfRemDuration)) {
                  _tmpSleep.remDuration = null;
                } else {
                  _tmpSleep.remDuration = _cursor.getLong(_cursorIndexOfRemDuration);
                }
                if (_cursor.isNull(_cursorIndexOfTotalDuration)) {
                  _tmpSleep.totalDuration = null;
                } else {
                  _tmpSleep.totalDuration = _cursor.getLong(_cursorIndexOfTotalDuration);
                }
                if (_cursor.isNull(_cursorIndexOfAwakeCount)) {
                  _tmpSleep.awakeCount = null;
                } else {
                  _tmpSleep.awakeCount = _cursor.getInt(_cursorIndexOfAwakeCount);
                }
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfUploaded);
                _tmpSleep.uploaded = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfHasSyncGoogle);
                _tmpSleep.has_sync_google = _tmp_1 != 0;
              }  else  {
                _tmpSleep = null;
              }
              ArrayList<DeviceSleepPoint> _tmpSleepPointsCollection_1 = null;
              // A NULL id on the latest row leaves it with an empty point list.
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                _tmpSleepPointsCollection_1 = _collectionSleepPoints.get(_tmpKey_1);
              }
              if (_tmpSleepPointsCollection_1 == null) {
                _tmpSleepPointsCollection_1 = new ArrayList<DeviceSleepPoint>();
              }
              _item = new DeviceSleepWithPoint();
              _item.sleep = _tmpSleep;
              _item.sleepPoints = _tmpSleepPointsCollection_1;
              _result.add(_item);
            }
            // Marked successful only after the single item, if any, has been built.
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

  private void __fetchRelationshipDeviceSleepPointAscomPrisavanModuleServiceBeanDeviceSleepPoint(
      final ArrayMap<String, ArrayList<DeviceSleepPoint>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no ids, no SQL runs and the lists stay as they are.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite limits how many parameters one statement may bind, so a larger key set is split into
    // batches of MAX_BIND_PARAMETER_CNT (999 in Room), and each batch goes through this method
    // again. For example, 2100 keys give batches of 999, 999 and 102.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // recursively load relationship with batch size MAX_BIND_PARAMETER_CNT
      final ArrayMap<String, ArrayList<DeviceSleepPoint>> _tmpInnerMap = new ArrayMap<String, ArrayList<DeviceSleepPoint>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The inner map receives the same list objects as the outer map, so points added during
        // the recursive call land in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipDeviceSleepPointAscomPrisavanModuleServiceBeanDeviceSleepPoint(_tmpInnerMap);
          // Clears only the inner map's entries, not the lists, which the outer map still holds,
          // then refills it for the next batch.
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      // Sends the last partial batch, if there is one. With exactly 1998 keys, _tmpIndex is 0 here
      // and nothing more runs.
      if (_tmpIndex > 0) {
        __fetchRelationshipDeviceSleepPointAscomPrisavanModuleServiceBeanDeviceSleepPoint(_tmpInnerMap);
      }
      // Returns here because every batch is already loaded, skipping the single-query path below.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`userId`,`sleepId`,`deviceId`,`time`,`index`,`state` FROM `DeviceSleepPoint` WHERE `sleepId` IN (");
    final int _inputSize = __mapKeySet.size();
    // Appends one placeholder per key, separated by commas; for 3 keys the SQL ends with IN
    // (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // There is one bind argument per key and no other, so the argument count equals the key count.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the keys to positions 1 onward in key-set iteration order. For IN the order does not
    // matter; only the count must match the placeholders.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Has no transaction of its own; the selects call this after opening theirs, so it reads the
    // same state as their session query.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "sleepId");
      // Without a sleepId column no point can be matched, so the method returns and every list
      // stays empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed positions 0 to 6 follow the column order in the SELECT text above, so
      // reordering that list requires changing them.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfUserId = 1;
      final int _cursorIndexOfSleepId = 2;
      final int _cursorIndexOfDeviceId = 3;
      final int _cursorIndexOfTime = 4;
      final int _cursorIndexOfIndex = 5;
      final int _cursorIndexOfState = 6;
      // The point query has no ORDER BY, so points within one list come in whatever order SQLite
      // returns them; a caller that needs them ordered has to sort by time or index itself.
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          final ArrayList<DeviceSleepPoint> _tmpRelation = _map.get(_tmpKey);
          // Skips a point whose sleepId is not a key in this map. Because the IN list uses the
          // same keys, this guards only the lookup.
          if (_tmpRelation != null) {
            final DeviceSleepPoint _item_1;
            _item_1 = new DeviceSleepPoint();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item_1.id = null;
            } else {
              _item_1.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _item_1.userId = null;
            } else {
              _item_1.userId = _cursor.getLong(_cursorIndexOfUserId);
            }
            if (_cursor.isNull(_cursorIndexOfSleepId)) {
              _item_1.sleepId = null;
            } else {
              _item_1.sleepId = _cursor.getString(_cursorIndexOfSleepId);
            }
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _item_1.deviceId = null;
            } else {
              _item_1.deviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _item_1.time = null;
            } else {
              _item_1.time = _cursor.getLong(_cursorIndexOfTime);
            }
            if (_cursor.isNull(_cursorIndexOfIndex)) {
              _item_1.index = null;
            } else {
              _item_1.index = _cursor.getInt(_cursorIndexOfIndex);
            }
            if (_cursor.isNull(_cursorIndexOfState)) {
              _item_1.state = null;
            } else {
              _item_1.state = _cursor.getInt(_cursorIndexOfState);
            }
            // Appends to the shared list, so a session id that appeared on several rows gets its
            // points once, in one list that all those rows point to.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closed on every path, including the early return above when the sleepId column is missing.
      _cursor.close();
    }
  }

  /**
   * Reports that this DAO needs no type converters; every field maps directly to a string, integer
   * or boolean column.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
