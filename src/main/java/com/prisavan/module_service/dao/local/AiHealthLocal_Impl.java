/*
 * Writes and reads AiHealth rows through Room. One insert adapter writes a row inside a
 * transaction, and two queries bind a numeric user id, a second user id string and a device id,
 * then map each cursor row with the shared converter at the end of the class. Writes are
 * Completables and reads are Singles, and none of them does any work until subscribed. No method
 * here chooses a thread or scheduler, so the query or write runs on whichever thread subscribes.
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

import com.prisavan.module_service.bean.AiHealth;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO implementation of AiHealthLocal in the form the Room compiler generates.
 */
public final class AiHealthLocal_Impl implements AiHealthLocal {
  /**
   * Every transaction and query in this class runs against this database.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insert. Its bind order must match the column
   * list in createQuery.
   */
  private final EntityInsertionAdapter<AiHealth> __insertionAdapterOfAiHealth;

  public AiHealthLocal_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAiHealth = new EntityInsertionAdapter<AiHealth>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a new entity whose id is still 0 gets an id
        // assigned by SQLite instead of replacing a row with id 0. Any other id replaces the row
        // that has that id.
        return "INSERT OR REPLACE INTO `AiHealth` (`uploaded`,`id`,`userId`,`deviceId`,`result`,`time`) VALUES (?,nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AiHealth value) {
        // Booleans are stored as 1 or 0; the converter reads any non-zero value back as true.
        stmt.bindLong(1, value.uploaded ? 1 : 0);
        stmt.bindLong(2, value.id);
        // userId is a boxed Long. Binding NULL here avoids the NullPointerException that unboxing
        // a null into bindLong would throw.
        if (value.userId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.userId);
        }
        if (value.deviceId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.deviceId);
        }
        if (value.result == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.result);
        }
        if (value.time == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.time);
        }
      }
    };
  }

  /**
   * Each subscription runs the insert again. An error from the insert reaches the subscriber as
   * onError.
   */
  @Override
  public Completable insert(final AiHealth aiHealth) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
        // back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfAiHealth.insert(aiHealth);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Results are sorted by ascending time. A null deviceId gives an empty list because "deviceId =
   * NULL" is never true in SQL. A null userInfoId leaves only the numeric userId able to match.
   */
  @Override
  public Single<List<AiHealth>> select(final long userId, final String userInfoId, final String deviceId) {
    final String _sql = "SELECT * FROM AiHealth WHERE (userId = ? OR userId = ?) AND deviceId = ? ORDER BY time";
    // Takes a pooled statement sized for the three placeholders below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Placeholders are bound in SQL order: 1 is userId, 2 is userInfoId, 3 is deviceId.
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
    // The Callable never returns null, so when no row matches the Single emits an empty list, not
    // an error.
    return RxRoom.createSingle(new Callable<List<AiHealth>>() {
      @Override
      public List<AiHealth> call() throws Exception {
        // false means the cursor is read directly and not copied; null means the query has no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sized from the row count so the list does not grow while rows are added.
          final List<AiHealth> _result = new ArrayList<AiHealth>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AiHealth _item;
            _item = __entityCursorConverter_comPrisavanModuleServiceBeanAiHealth(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when the Callable is garbage collected. Until then, every
      // new subscription runs it again with the same bound arguments.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Applies the same user and device filter as select, but keeps only rows whose time falls on the
   * current local date, newest first.
   */
  @Override
  public Single<List<AiHealth>> getTodayData(final long userId, final String userInfoId, final String deviceId) {
    // time is treated as milliseconds. For example, time 90061000 becomes 90061 seconds after the
    // epoch, which is shifted to local time before its date is compared with today's local date. A
    // NULL time gives a NULL date, so that row never matches.
    final String _sql = "SELECT * FROM AiHealth WHERE (userId = ? OR userId = ?) AND deviceId = ? AND date(time / 1000, 'unixepoch', 'localtime') = date('now', 'localtime') ORDER BY time DESC";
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
    return RxRoom.createSingle(new Callable<List<AiHealth>>() {
      @Override
      public List<AiHealth> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<AiHealth> _result = new ArrayList<AiHealth>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AiHealth _item;
            _item = __entityCursorConverter_comPrisavanModuleServiceBeanAiHealth(_cursor);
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
   * Builds one entity from the cursor's current row. A column that getColumnIndex reports as -1
   * (absent) is skipped, so that field keeps the value the no-arg constructor gave it.
   */
  private AiHealth __entityCursorConverter_comPrisavanModuleServiceBeanAiHealth(Cursor cursor) {
    final AiHealth _entity;
    final int _cursorIndexOfUploaded = CursorUtil.getColumnIndex(cursor, "uploaded");
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(cursor, "userId");
    final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndex(cursor, "deviceId");
    final int _cursorIndexOfResult = CursorUtil.getColumnIndex(cursor, "result");
    final int _cursorIndexOfTime = CursorUtil.getColumnIndex(cursor, "time");
    _entity = new AiHealth();
    // uploaded and id are primitives, so a NULL in these columns reads as false and 0 instead of
    // null.
    if (_cursorIndexOfUploaded != -1) {
      _entity.uploaded = cursor.getInt(_cursorIndexOfUploaded) != 0;
    }
    if (_cursorIndexOfId != -1) {
      _entity.id = cursor.getLong(_cursorIndexOfId);
    }
    if (_cursorIndexOfUserId != -1) {
      // Boxed fields check isNull first, because getLong on a NULL column returns 0 and would hide
      // the missing value.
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
    if (_cursorIndexOfResult != -1) {
      if (cursor.isNull(_cursorIndexOfResult)) {
        _entity.result = null;
      } else {
        _entity.result = cursor.getString(_cursorIndexOfResult);
      }
    }
    if (_cursorIndexOfTime != -1) {
      if (cursor.isNull(_cursorIndexOfTime)) {
        _entity.time = null;
      } else {
        _entity.time = cursor.getLong(_cursorIndexOfTime);
      }
    }
    return _entity;
  }

  /**
   * No type converters are listed; every column maps directly to a SQLite type.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
