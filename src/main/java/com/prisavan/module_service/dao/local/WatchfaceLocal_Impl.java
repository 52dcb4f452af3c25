/*
 * Stores and reads two kinds of watch-face rows in a Room-managed SQLite database: Watchface rows
 * keyed by a numeric id, and WatchfaceCollects rows matched on id, userId and deviceType together.
 * Writes go through adapters built once in the constructor, each pairing a SQL string with a bind
 * method that copies entity getters into numbered placeholders. Each write runs in its own
 * transaction when the returned Single or Completable is subscribed. Reads acquire a pooled
 * RoomSQLiteQuery and bind arguments at call time, then walk the cursor inside the Single. The two
 * private cursor converters turn each row back into an entity.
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

import com.prisavan.module_service.bean.Watchface;
import com.prisavan.module_service.bean.WatchfaceCollects;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO implementation of WatchfaceLocal in the form the Room compiler generates.
 */
public final class WatchfaceLocal_Impl implements WatchfaceLocal {
  /**
   * Database shared by every adapter, query and transaction below; every read and write goes
   * through this one instance.
   */
  private final RoomDatabase __db;

  /**
   * Holds one compiled INSERT statement that is reused for every Watchface insert instead of
   * recompiling the SQL per call.
   */
  private final EntityInsertionAdapter<Watchface> __insertionAdapterOfWatchface;

  private final EntityDeletionOrUpdateAdapter<Watchface> __updateAdapterOfWatchface;

  /**
   * Deletes by id only, so two entities with the same id but different other fields delete the
   * same row.
   */
  private final EntityDeletionOrUpdateAdapter<Watchface> __deletionAdapterOfWatchface;

  private final EntityInsertionAdapter<WatchfaceCollects> __insertionAdapterOfWatchfaceCollects;

  /**
   * Matches rows on three columns at once, unlike the single-id Watchface deletion.
   */
  private final EntityDeletionOrUpdateAdapter<WatchfaceCollects> __deletionAdapterOfWatchfaceCollects;

  /**
   * Shared statement for the like update, acquired and released around each use in updateLike.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateLike;

  public WatchfaceLocal_Impl(RoomDatabase __db) {
    this.__db = __db;
    // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh row id: id 0 inserts a
    // new row, while id 5 replaces any existing row 5 because of OR REPLACE.
    this.__insertionAdapterOfWatchface = new EntityInsertionAdapter<Watchface>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Watchface` (`id`,`userId`,`deviceType`,`name`,`thumbnail`,`bg`,`decal`,`gif`,`bin`,`like`,`weight`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Watchface value) {
        // Placeholder indexes follow the column list order in createQuery, so adding a column
        // means changing both the SQL and every index after it.
        stmt.bindLong(1, value.getId());
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getDeviceType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeviceType());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getThumbnail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getThumbnail());
        }
        if (value.getBg() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBg());
        }
        if (value.getDecal() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDecal());
        }
        if (value.getGif() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getGif());
        }
        if (value.getBin() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBin());
        }
        // like is a nullable Boolean, stored as NULL, 0 or 1, so three states survive the round
        // trip.
        if (value.getLike() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getLike() ? 1 : 0);
        }
        // weight has no direct SQLite type and is stored as the JSON text the converter returns; a
        // null result is stored as SQL NULL.
        final String _tmp11 = WatchfaceWeightConverter.toJson(value.getWeight());
        if (_tmp11 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp11);
        }
      }
    };
    this.__updateAdapterOfWatchface = new EntityDeletionOrUpdateAdapter<Watchface>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail this statement and raise an error instead of
        // replacing rows; id is written back as the same value it is matched on.
        return "UPDATE OR ABORT `Watchface` SET `id` = ?,`userId` = ?,`deviceType` = ?,`name` = ?,`thumbnail` = ?,`bg` = ?,`decal` = ?,`gif` = ?,`bin` = ?,`like` = ?,`weight` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Watchface value) {
        stmt.bindLong(1, value.getId());
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getDeviceType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeviceType());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getThumbnail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getThumbnail());
        }
        if (value.getBg() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBg());
        }
        if (value.getDecal() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDecal());
        }
        if (value.getGif() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getGif());
        }
        if (value.getBin() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBin());
        }
        if (value.getLike() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getLike() ? 1 : 0);
        }
        final String _tmp11 = WatchfaceWeightConverter.toJson(value.getWeight());
        if (_tmp11 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp11);
        }
        // Placeholder 12 feeds the WHERE clause, so the row is found by the entity's current id;
        // if no row has that id nothing changes and no error is raised.
        stmt.bindLong(12, value.getId());
      }
    };
    this.__deletionAdapterOfWatchface = new EntityDeletionOrUpdateAdapter<Watchface>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Watchface` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Watchface value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__insertionAdapterOfWatchfaceCollects = new EntityInsertionAdapter<WatchfaceCollects>(__db) {
      @Override
      public String createQuery() {
        // The id here is a string bound as given, with no nullif, so no id is generated; a row
        // that conflicts with the table's keys is replaced.
        return "INSERT OR REPLACE INTO `WatchfaceCollects` (`id`,`userId`,`deviceType`,`name`,`thumbnail`,`aodThumbnail`,`bin`,`byteSize`,`like`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WatchfaceCollects value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getDeviceType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeviceType());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getThumbnail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getThumbnail());
        }
        if (value.getAodThumbnail() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAodThumbnail());
        }
        if (value.getBin() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBin());
        }
        if (value.getByteSize() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getByteSize());
        }
        if (value.getLike() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getLike() ? 1 : 0);
        }
      }
    };
    this.__deletionAdapterOfWatchfaceCollects = new EntityDeletionOrUpdateAdapter<WatchfaceCollects>(__db) {
      @Override
      public String createQuery() {
        // SQL NULL never compares equal, so an entity with null in any of the three key fields
        // deletes no row.
        return "DELETE FROM `WatchfaceCollects` WHERE `id` = ? AND `userId` = ? AND `deviceType` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WatchfaceCollects value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getDeviceType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeviceType());
        }
      }
    };
    this.__preparedStmtOfUpdateLike = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Numbered placeholders let the binding order in updateLike differ from where each appears
        // in the text; like is bound at index 4 though it appears first.
        final String _query = "UPDATE WatchfaceCollects SET `like` = ?4 WHERE id = ?1 AND userId = ?2 AND deviceType = ?3";
        return _query;
      }
    };
  }

  /**
   * Returns every Watchface row for a user and device type; the Single emits an empty list rather
   * than an error when nothing matches.
   */
  @Override
  public Single<List<Watchface>> selectAll(final String userId, final String deviceId) {
    final String _sql = "SELECT * FROM Watchface WHERE userId = ? AND deviceType = ?";
    // The second argument sizes the pooled query for two bind arguments; binding happens now,
    // before any subscriber exists.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    // RxRoom runs the callable on each subscription, so the same bound query can be re-executed by
    // resubscribing.
    return RxRoom.createSingle(new Callable<List<Watchface>>() {
      @Override
      public List<Watchface> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Capacity comes from the row count, so a query with no rows yields an empty ArrayList.
          final List<Watchface> _result = new ArrayList<Watchface>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Watchface _item;
            _item = __entityCursorConverter_comPrisavanModuleServiceBeanWatchface(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a converter call throws.
          _cursor.close();
        }
      }

      // The pooled query is returned only when this callable is garbage-collected, since later
      // subscriptions still need its bindings.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits exactly one Watchface or fails; only the first matching row is read, and any further
   * rows are ignored.
   */
  @Override
  public Single<Watchface> select(final int id, final String deviceId, final String userId) {
    final String _sql = "SELECT * FROM Watchface WHERE id = ? AND userId = ? AND deviceType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    _argIndex = 3;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return RxRoom.createSingle(new Callable<Watchface>() {
      @Override
      public Watchface call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Watchface _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comPrisavanModuleServiceBeanWatchface(_cursor);
          } else {
            _result = null;
          }
          if (_result == null) {
            // A Single cannot emit null, so an empty result becomes an EmptyResultSetException
            // delivered through onError, with the SQL text in the message.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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
   * Single.fromCallable defers the insert to subscription and emits the row id SQLite assigned.
   */
  @Override
  public Single<Long> insert(final Watchface watchface) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // For an entity with id 0, nullif makes SQLite pick the id, and that new row id is what
          // the Single emits.
          final Long _result = __insertionAdapterOfWatchface.insertAndReturnId(watchface);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls
          // the transaction back.
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * The adapter's affected-row count is discarded, so updating an id with no row still completes
   * normally.
   */
  @Override
  public Completable update(final Watchface watchface) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfWatchface.handle(watchface);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Completes normally even when no row matched the entity's id, because the deleted-row count is
   * not checked.
   */
  @Override
  public Completable delete(final Watchface watchface) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfWatchface.handle(watchface);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Reads the WatchfaceCollects table the same way selectAll reads Watchface: bind two arguments
   * now, walk every row on subscription.
   */
  @Override
  public Single<List<WatchfaceCollects>> selectAllCollects(final String deviceId, final String userId) {
    final String _sql = "SELECT * FROM WatchfaceCollects WHERE userId = ? AND deviceType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return RxRoom.createSingle(new Callable<List<WatchfaceCollects>>() {
      @Override
      public List<WatchfaceCollects> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<WatchfaceCollects> _result = new ArrayList<WatchfaceCollects>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WatchfaceCollects _item;
            _item = __entityCursorConverter_comPrisavanModuleServiceBeanWatchfaceCollects(_cursor);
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
   * Single-row lookup in WatchfaceCollects; arguments are bound to the three placeholders in
   * parameter order, and no match ends in EmptyResultSetException as in select.
   */
  @Override
  public Single<WatchfaceCollects> selectCollects(final String deviceId, final String userId, final String watchfaceId) {
    final String _sql = "SELECT * FROM WatchfaceCollects WHERE id = ? AND userId = ? AND deviceType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 3;
    if (watchfaceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, watchfaceId);
    }
    return RxRoom.createSingle(new Callable<WatchfaceCollects>() {
      @Override
      public WatchfaceCollects call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final WatchfaceCollects _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comPrisavanModuleServiceBeanWatchfaceCollects(_cursor);
          } else {
            _result = null;
          }
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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
   * Inserts or replaces one WatchfaceCollects row inside a transaction and emits no value.
   */
  @Override
  public Completable insertCollects(final WatchfaceCollects watchfaceCollects) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfWatchfaceCollects.insert(watchfaceCollects);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Deletion uses the three-column match from the adapter, so all of id, userId and deviceType on
   * the entity must be set for a row to go.
   */
  @Override
  public Completable deleteCollects(final WatchfaceCollects watchfaceCollects) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfWatchfaceCollects.handle(watchfaceCollects);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * The whole list goes in one transaction: a failure partway rolls back every row already
   * written, and an empty list commits nothing.
   */
  @Override
  public Completable insertCollects(final List<WatchfaceCollects> watchfaceCollectsList) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfWatchfaceCollects.insert(watchfaceCollectsList);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Sets like on a WatchfaceCollects row; nothing runs until the Completable is subscribed, and a
   * match of zero rows still completes.
   */
  @Override
  public Completable updateLike(final String userId, final String deviceId, final String watchfaceId, final boolean like) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // acquire hands out the shared compiled statement, or a new one if another caller holds
        // it, so it must be released afterwards.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLike.acquire();
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userId);
        }
        _argIndex = 2;
        if (deviceId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, deviceId);
        }
        _argIndex = 3;
        if (watchfaceId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, watchfaceId);
        }
        _argIndex = 4;
        // SQLite has no boolean type, so like is stored as 1 or 0, matching how the insert adapter
        // writes it.
        _stmt.bindLong(_argIndex, like ? 1 : 0);
        __db.beginTransaction();
        try {
          // The returned count of changed rows is not used.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          // Release happens in finally after the transaction ends, so the shared statement is
          // returned even if the update throws.
          __preparedStmtOfUpdateLike.release(_stmt);
        }
      }
    });
  }

  /**
   * Builds a Watchface from the cursor's current row; the caller positions the cursor and closes
   * it.
   */
  private Watchface __entityCursorConverter_comPrisavanModuleServiceBeanWatchface(Cursor cursor) {
    final Watchface _entity;
    // getColumnIndex gives -1 for a column absent from the result, and each such field below is
    // skipped, leaving the Watchface default.
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(cursor, "userId");
    final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndex(cursor, "deviceType");
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
    final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndex(cursor, "thumbnail");
    final int _cursorIndexOfBg = CursorUtil.getColumnIndex(cursor, "bg");
    final int _cursorIndexOfDecal = CursorUtil.getColumnIndex(cursor, "decal");
    final int _cursorIndexOfGif = CursorUtil.getColumnIndex(cursor, "gif");
    final int _cursorIndexOfBin = CursorUtil.getColumnIndex(cursor, "bin");
    final int _cursorIndexOfLike = CursorUtil.getColumnIndex(cursor, "like");
    final int _cursorIndexOfWeight = CursorUtil.getColumnIndex(cursor, "weight");
    _entity = new Watchface();
    if (_cursorIndexOfId != -1) {
      // id is read as an int, matching the int id parameter of select.
      _entity.setId(cursor.getInt(_cursorIndexOfId));
    }
    if (_cursorIndexOfUserId != -1) {
      if (cursor.isNull(_cursorIndexOfUserId)) {
        _entity.setUserId(null);
      } else {
        _entity.setUserId(cursor.getString(_cursorIndexOfUserId));
      }
    }
    if (_cursorIndexOfDeviceType != -1) {
      if (cursor.isNull(_cursorIndexOfDeviceType)) {
        _entity.setDeviceType(null);
      } else {
        _entity.setDeviceType(cursor.getString(_cursorIndexOfDeviceType));
      }
    }
    if (_cursorIndexOfName != -1) {
      if (cursor.isNull(_cursorIndexOfName)) {
        _entity.setName(null);
      } else {
        _entity.setName(cursor.getString(_cursorIndexOfName));
      }
    }
    if (_cursorIndexOfThumbnail != -1) {
      if (cursor.isNull(_cursorIndexOfThumbnail)) {
        _entity.setThumbnail(null);
      } else {
        _entity.setThumbnail(cursor.getString(_cursorIndexOfThumbnail));
      }
    }
    if (_cursorIndexOfBg != -1) {
      if (cursor.isNull(_cursorIndexOfBg)) {
        _entity.setBg(null);
      } else {
        _entity.setBg(cursor.getString(_cursorIndexOfBg));
      }
    }
    if (_cursorIndexOfDecal != -1) {
      if (cursor.isNull(_cursorIndexOfDecal)) {
        _entity.setDecal(null);
      } else {
        _entity.setDecal(cursor.getString(_cursorIndexOfDecal));
      }
    }
    if (_cursorIndexOfGif != -1) {
      if (cursor.isNull(_cursorIndexOfGif)) {
        _entity.setGif(null);
      } else {
        _entity.setGif(cursor.getString(_cursorIndexOfGif));
      }
    }
    if (_cursorIndexOfBin != -1) {
      if (cursor.isNull(_cursorIndexOfBin)) {
        _entity.setBin(null);
      } else {
        _entity.setBin(cursor.getString(_cursorIndexOfBin));
      }
    }
    if (_cursorIndexOfLike != -1) {
      if (cursor.isNull(_cursorIndexOfLike)) {
        _entity.setLike(null);
      } else {
        // Any nonzero stored value reads as true: 1 gives true, 0 gives false, and NULL gives a
        // null Boolean.
        _entity.setLike(cursor.getInt(_cursorIndexOfLike) != 0);
      }
    }
    if (_cursorIndexOfWeight != -1) {
      // A NULL weight column passes null into fromJson, so what the entity gets then depends on
      // the converter.
      _entity.setWeight(WatchfaceWeightConverter.fromJson(cursor.isNull(_cursorIndexOfWeight) ? null : cursor.getString(_cursorIndexOfWeight)));
    }
    return _entity;
  }

  /**
   * Same column-by-column mapping as the Watchface converter, but every field, id included, is a
   * nullable string or Boolean.
   */
  private WatchfaceCollects __entityCursorConverter_comPrisavanModuleServiceBeanWatchfaceCollects(Cursor cursor) {
    final WatchfaceCollects _entity;
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(cursor, "userId");
    final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndex(cursor, "deviceType");
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
    final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndex(cursor, "thumbnail");
    final int _cursorIndexOfAodThumbnail = CursorUtil.getColumnIndex(cursor, "aodThumbnail");
    final int _cursorIndexOfBin = CursorUtil.getColumnIndex(cursor, "bin");
    final int _cursorIndexOfByteSize = CursorUtil.getColumnIndex(cursor, "byteSize");
    final int _cursorIndexOfLike = CursorUtil.getColumnIndex(cursor, "like");
    _entity = new WatchfaceCollects();
    if (_cursorIndexOfId != -1) {
      if (cursor.isNull(_cursorIndexOfId)) {
        _entity.setId(null);
      } else {
        _entity.setId(cursor.getString(_cursorIndexOfId));
      }
    }
    if (_cursorIndexOfUserId != -1) {
      if (cursor.isNull(_cursorIndexOfUserId)) {
        _entity.setUserId(null);
      } else {
        _entity.setUserId(cursor.getString(_cursorIndexOfUserId));
      }
    }
    if (_cursorIndexOfDeviceType != -1) {
      if (cursor.isNull(_cursorIndexOfDeviceType)) {
        _entity.setDeviceType(null);
      } else {
        _entity.setDeviceType(cursor.getString(_cursorIndexOfDeviceType));
      }
    }
    if (_cursorIndexOfName != -1) {
      if (cursor.isNull(_cursorIndexOfName)) {
        _entity.setName(null);
      } else {
        _entity.setName(cursor.getString(_cursorIndexOfName));
      }
    }
    if (_cursorIndexOfThumbnail != -1) {
      if (cursor.isNull(_cursorIndexOfThumbnail)) {
        _entity.setThumbnail(null);
      } else {
        _entity.setThumbnail(cursor.getString(_cursorIndexOfThumbnail));
      }
    }
    if (_cursorIndexOfAodThumbnail != -1) {
      if (cursor.isNull(_cursorIndexOfAodThumbnail)) {
        _entity.setAodThumbnail(null);
      } else {
        _entity.setAodThumbnail(cursor.getString(_cursorIndexOfAodThumbnail));
      }
    }
    if (_cursorIndexOfBin != -1) {
      if (cursor.isNull(_cursorIndexOfBin)) {
        _entity.setBin(null);
      } else {
        _entity.setBin(cursor.getString(_cursorIndexOfBin));
      }
    }
    if (_cursorIndexOfByteSize != -1) {
      if (cursor.isNull(_cursorIndexOfByteSize)) {
        _entity.setByteSize(null);
      } else {
        _entity.setByteSize(cursor.getString(_cursorIndexOfByteSize));
      }
    }
    if (_cursorIndexOfLike != -1) {
      if (cursor.isNull(_cursorIndexOfLike)) {
        _entity.setLike(null);
      } else {
        // Mirrors the 0/1 encoding written by the insert adapter, so a stored 1 comes back as
        // true.
        _entity.setLike(cursor.getInt(_cursorIndexOfLike) != 0);
      }
    }
    return _entity;
  }

  /**
   * Returns an empty list, so no converter instances are registered for this DAO; the weight
   * conversion above is called directly on WatchfaceWeightConverter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
