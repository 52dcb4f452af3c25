/*
 * Stores, lists and deletes AiMeeting rows through Room. An insert adapter and a delete adapter
 * are built once in the constructor. Each write returns a Completable that runs its adapter inside
 * a transaction when subscribed, and the single query returns a Single that maps every row through
 * the converter at the end of the class. Delete matches rows by id only, so an entity passed to
 * delete must carry the id it was stored or read with.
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

import com.prisavan.module_service.bean.AiMeeting;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO implementation of AiMeetingLocal in the form the Room compiler generates.
 */
public final class AiMeetingLocal_Impl implements AiMeetingLocal {
  private final RoomDatabase __db;

  /**
   * Replaces on conflict, so inserting a meeting whose id already exists overwrites every column
   * of the stored row.
   */
  private final EntityInsertionAdapter<AiMeeting> __insertionAdapterOfAiMeeting;

  /**
   * Deletes by primary key only. The other fields of the passed entity do not affect which row is
   * removed.
   */
  private final EntityDeletionOrUpdateAdapter<AiMeeting> __deletionAdapterOfAiMeeting;

  public AiMeetingLocal_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAiMeeting = new EntityInsertionAdapter<AiMeeting>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is sent as NULL through nullif, so SQLite assigns a new id instead of writing
        // to id 0. The nine columns here must stay in the same order as the bind calls below.
        return "INSERT OR REPLACE INTO `AiMeeting` (`uploaded`,`id`,`userId`,`deviceId`,`title`,`summary`,`content`,`time`,`voiceFilePath`) VALUES (?,nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AiMeeting value) {
        // Stored as 1 or 0; the converter reads any non-zero value back as true.
        stmt.bindLong(1, value.uploaded ? 1 : 0);
        stmt.bindLong(2, value.id);
        // Nullable boxed or text fields are bound as SQL NULL; unboxing a null userId or time into
        // bindLong would throw.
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
        if (value.title == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.title);
        }
        if (value.summary == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.summary);
        }
        if (value.content == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.content);
        }
        if (value.time == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.time);
        }
        // voiceFilePath is stored as given; the row keeps only the path string, not the file.
        if (value.voiceFilePath == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.voiceFilePath);
        }
      }
    };
    this.__deletionAdapterOfAiMeeting = new EntityDeletionOrUpdateAdapter<AiMeeting>(__db) {
      @Override
      public String createQuery() {
        // Deleting an id that is not in the table changes no row and is not an error.
        return "DELETE FROM `AiMeeting` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AiMeeting value) {
        stmt.bindLong(1, value.id);
      }
    };
  }

  /**
   * Each subscription inserts again. A failure rolls the transaction back and reaches the
   * subscriber through onError.
   */
  @Override
  public Completable insert(final AiMeeting aiMeeting) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfAiMeeting.insert(aiMeeting);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Newest first by time. Because this is a descending sort, rows with NULL time come last. A null
   * deviceId matches nothing, so the Single emits an empty list.
   */
  @Override
  public Single<List<AiMeeting>> select(final long userId, final String userInfoId, final String deviceId) {
    final String _sql = "SELECT * FROM AiMeeting WHERE (userId = ? OR userId = ?) AND deviceId = ? ORDER BY time DESC";
    // The pooled statement holds three arguments bound in placeholder order: userId, userInfoId,
    // deviceId.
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
    // Nothing is read until subscription. Because the Callable never returns null, no matching row
    // means an empty list rather than an error.
    return RxRoom.createSingle(new Callable<List<AiMeeting>>() {
      @Override
      public List<AiMeeting> call() throws Exception {
        // Reads the cursor directly (false: no copy) with no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<AiMeeting> _result = new ArrayList<AiMeeting>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AiMeeting _item;
            _item = __entityCursorConverter_comPrisavanModuleServiceBeanAiMeeting(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if mapping a row throws, but the statement is kept for later
          // subscriptions.
          _cursor.close();
        }
      }

      // Releases the pooled statement only when this Callable is garbage collected, which lets the
      // same Single be subscribed more than once.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Removes the row whose id equals aiMeeting.id. If the delete throws, endTransaction rolls it
   * back.
   */
  @Override
  public Completable delete(final AiMeeting aiMeeting) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfAiMeeting.handle(aiMeeting);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * All the listed meetings are deleted in one transaction, so a failure part way through rolls
   * back every delete in the list. An empty list deletes nothing and completes.
   */
  @Override
  public Completable delete(final List<AiMeeting> aiMeetings) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfAiMeeting.handleMultiple(aiMeetings);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Maps the current cursor row to a new AiMeeting. A column reported as -1 (absent) is skipped
   * and keeps the no-arg constructor's value.
   */
  private AiMeeting __entityCursorConverter_comPrisavanModuleServiceBeanAiMeeting(Cursor cursor) {
    final AiMeeting _entity;
    final int _cursorIndexOfUploaded = CursorUtil.getColumnIndex(cursor, "uploaded");
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(cursor, "userId");
    final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndex(cursor, "deviceId");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(cursor, "title");
    final int _cursorIndexOfSummary = CursorUtil.getColumnIndex(cursor, "summary");
    final int _cursorIndexOfContent = CursorUtil.getColumnIndex(cursor, "content");
    final int _cursorIndexOfTime = CursorUtil.getColumnIndex(cursor, "time");
    final int _cursorIndexOfVoiceFilePath = CursorUtil.getColumnIndex(cursor, "voiceFilePath");
    _entity = new AiMeeting();
    // Primitive fields read a NULL column as 0, which gives false for uploaded and 0 for id.
    if (_cursorIndexOfUploaded != -1) {
      _entity.uploaded = cursor.getInt(_cursorIndexOfUploaded) != 0;
    }
    if (_cursorIndexOfId != -1) {
      _entity.id = cursor.getLong(_cursorIndexOfId);
    }
    // isNull is checked first because getLong or getString alone would turn NULL into 0 or null
    // without the distinction being explicit.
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
    if (_cursorIndexOfTitle != -1) {
      if (cursor.isNull(_cursorIndexOfTitle)) {
        _entity.title = null;
      } else {
        _entity.title = cursor.getString(_cursorIndexOfTitle);
      }
    }
    if (_cursorIndexOfSummary != -1) {
      if (cursor.isNull(_cursorIndexOfSummary)) {
        _entity.summary = null;
      } else {
        _entity.summary = cursor.getString(_cursorIndexOfSummary);
      }
    }
    if (_cursorIndexOfContent != -1) {
      if (cursor.isNull(_cursorIndexOfContent)) {
        _entity.content = null;
      } else {
        _entity.content = cursor.getString(_cursorIndexOfContent);
      }
    }
    if (_cursorIndexOfTime != -1) {
      if (cursor.isNull(_cursorIndexOfTime)) {
        _entity.time = null;
      } else {
        _entity.time = cursor.getLong(_cursorIndexOfTime);
      }
    }
    if (_cursorIndexOfVoiceFilePath != -1) {
      if (cursor.isNull(_cursorIndexOfVoiceFilePath)) {
        _entity.voiceFilePath = null;
      } else {
        _entity.voiceFilePath = cursor.getString(_cursorIndexOfVoiceFilePath);
      }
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
