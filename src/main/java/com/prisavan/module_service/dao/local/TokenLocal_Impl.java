/*
 * Persists Token rows, each a user id paired with an access token, in a Room database through
 * RxJava types. Two adapters built in the constructor hold the insert-or-replace statement and the
 * delete-by-userId statement; insert and delete run them inside a transaction once their
 * Completable is subscribed. selectAll and selectFirst bind no arguments, run their query on
 * subscription and map each row back into a Token.
 */
package com.prisavan.module_service.dao.local;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.prisavan.module_service.bean.Token;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class TokenLocal_Impl implements TokenLocal {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Token> __insertionAdapterOfToken;

  private final EntityDeletionOrUpdateAdapter<Token> __deletionAdapterOfToken;

  public TokenLocal_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfToken = new EntityInsertionAdapter<Token>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Token` (`userId`,`accessToken`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Token value) {
        // userId is bound without a null check because it is written and read as a primitive long.
        stmt.bindLong(1, value.userId);
        if (value.accessToken == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.accessToken);
        }
      }
    };
    this.__deletionAdapterOfToken = new EntityDeletionOrUpdateAdapter<Token>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Token` WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Token value) {
        // Only userId is bound, so a delete matches rows by user id alone; the accessToken of the
        // passed Token plays no part.
        stmt.bindLong(1, value.userId);
      }
    };
  }

  @Override
  public Completable insert(final Token token) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The write commits only if setTransactionSuccessful is reached; an exception rolls it
        // back and surfaces as the Completable's error.
        __db.beginTransaction();
        try {
          __insertionAdapterOfToken.insert(token);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        return null;
      }
    });
  }

  @Override
  public Completable delete(final List<Token> tokens) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the delete once per token within this one transaction, so either
          // all matching rows go or none do; a token with no matching row simply deletes nothing.
          __deletionAdapterOfToken.handleMultiple(tokens);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        return null;
      }
    });
  }

  @Override
  public Single<List<Token>> selectAll() {
    // The lowercase name still reaches the Token table because SQLite matches table names
    // regardless of case.
    final String _sql = "SELECT * FROM token";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<Token>>() {
      @Override
      public List<Token> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
          final List<Token> _result = new ArrayList<Token>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Token _item;
            _item = new Token();
            // userId is read with no isNull check, so a NULL in that column would come back as 0.
            _item.userId = _cursor.getLong(_cursorIndexOfUserId);
            if (_cursor.isNull(_cursorIndexOfAccessToken)) {
              _item.accessToken = null;
            } else {
              _item.accessToken = _cursor.getString(_cursorIndexOfAccessToken);
            }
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
  public Single<Token> selectFirst() {
    // LIMIT 1 without ORDER BY leaves the choice of row to SQLite when several tokens are stored.
    final String _sql = "SELECT * FROM token LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<Token>() {
      @Override
      public Token call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
          final Token _result;
          if(_cursor.moveToFirst()) {
            _result = new Token();
            _result.userId = _cursor.getLong(_cursorIndexOfUserId);
            if (_cursor.isNull(_cursorIndexOfAccessToken)) {
              _result.accessToken = null;
            } else {
              _result.accessToken = _cursor.getString(_cursorIndexOfAccessToken);
            }
          } else {
            _result = null;
          }
          // An empty table makes the Single fail with EmptyResultSetException, since an RxJava
          // Single cannot emit null.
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
        // Returns the pooled statement once the callable is garbage collected.
        _statement.release();
      }
    });
  }

  /**
   * Neither Token column needs a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
