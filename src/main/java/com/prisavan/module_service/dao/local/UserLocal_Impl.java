/*
 * Stores, deletes and reads User rows in SQLite through Room. Writes return Completables and reads
 * return Singles, so no SQL runs until something subscribes. The constructor builds an INSERT OR
 * REPLACE adapter and a delete-by-id adapter, and each write method wraps its adapter in a
 * transaction. The three queries map rows through one shared cursor converter; find and
 * selectFirst fail with EmptyResultSetException when nothing matches, while selectAll gives an
 * empty list.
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

import com.prisavan.module_service.bean.User;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO implementation of UserLocal in the form the Room compiler generates.
 */
public final class UserLocal_Impl implements UserLocal {
  /**
   * Database that every statement and transaction here runs against.
   */
  private final RoomDatabase __db;

  /**
   * Writes with INSERT OR REPLACE; used by insert.
   */
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  /**
   * Deletes by id only and is used by delete; the other fields of the passed users play no part.
   */
  private final EntityDeletionOrUpdateAdapter<User> __deletionAdapterOfUser;

  public UserLocal_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes the bind indexes: id is 1, the nullable text and number fields
        // follow, thirdLogin is 16, and thirdLoginSource and thirdLoginUid are 17 and 18. A stored
        // row that conflicts on a key or unique constraint is replaced as a whole, so any field
        // left null in the new User becomes NULL in the table.
        return "INSERT OR REPLACE INTO `User` (`id`,`account`,`email`,`phone`,`password`,`userInfoId`,`info_name`,`info_nickName`,`info_firstName`,`info_lastName`,`info_sex`,`info_birthday`,`info_profileUrl`,`info_height`,`info_weight`,`thirdLogin`,`thirdLoginSource`,`thirdLoginUid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // id is bound directly, with no null branch, unlike every other field.
        stmt.bindLong(1, value.id);
        if (value.account == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.account);
        }
        if (value.email == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.email);
        }
        if (value.phone == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.phone);
        }
        if (value.password == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.password);
        }
        if (value.userInfoId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.userInfoId);
        }
        if (value.info_name == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.info_name);
        }
        if (value.info_nickName == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.info_nickName);
        }
        if (value.info_firstName == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.info_firstName);
        }
        if (value.info_lastName == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.info_lastName);
        }
        if (value.info_sex == null) {
          // info_sex, info_height and info_weight are bound as integers with bindLong and read
          // back with getInt.
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.info_sex);
        }
        if (value.info_birthday == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.info_birthday);
        }
        if (value.info_profileUrl == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.info_profileUrl);
        }
        if (value.info_height == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.info_height);
        }
        if (value.info_weight == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.info_weight);
        }
        // Stored as 1 or 0; the converter treats any non-zero value as true.
        stmt.bindLong(16, value.thirdLogin ? 1 : 0);
        if (value.thirdLoginSource == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.thirdLoginSource);
        }
        if (value.thirdLoginUid == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.thirdLoginUid);
        }
      }
    };
    this.__deletionAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // The statement runs once for each user in the list, with that user's id bound.
        return "DELETE FROM `User` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        stmt.bindLong(1, value.id);
      }
    };
  }

  @Override
  public Completable insert(final User user) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfUser.insert(user);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable delete(final List<User> users) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfUser.handleMultiple(users);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<User>> selectAll() {
    final String _sql = "SELECT * FROM User";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<User>>() {
      @Override
      public List<User> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<User> _result = new ArrayList<User>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final User _item;
            _item = __entityCursorConverter_comPrisavanModuleServiceBeanUser(_cursor);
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
  public Single<User> find(final long id) {
    // Maps only the first row of the cursor. If there is no row, the Single errors with
    // EmptyResultSetException, whose message carries the SQL text, so callers can tell a missing
    // user apart from other failures.
    final String _sql = "SELECT * FROM User WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return RxRoom.createSingle(new Callable<User>() {
      @Override
      public User call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final User _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comPrisavanModuleServiceBeanUser(_cursor);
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
        // The pooled statement is released only once the callable is garbage-collected, because
        // every subscription reuses the same bound query.
        _statement.release();
      }
    });
  }

  @Override
  public Single<User> selectFirst() {
    // LIMIT 1 has no ORDER BY, so SQL does not fix which row comes back when several users are
    // stored; the result is predictable only when a single row exists.
    final String _sql = "SELECT * FROM User LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<User>() {
      @Override
      public User call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final User _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comPrisavanModuleServiceBeanUser(_cursor);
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
   * Builds one User from the cursor's current row, looking up each column index by name on every
   * call. -1 means the column is absent, and the field then keeps the value a new User starts
   * with.
   */
  private User __entityCursorConverter_comPrisavanModuleServiceBeanUser(Cursor cursor) {
    final User _entity;
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfAccount = CursorUtil.getColumnIndex(cursor, "account");
    final int _cursorIndexOfEmail = CursorUtil.getColumnIndex(cursor, "email");
    final int _cursorIndexOfPhone = CursorUtil.getColumnIndex(cursor, "phone");
    final int _cursorIndexOfPassword = CursorUtil.getColumnIndex(cursor, "password");
    final int _cursorIndexOfUserInfoId = CursorUtil.getColumnIndex(cursor, "userInfoId");
    final int _cursorIndexOfInfo_name = CursorUtil.getColumnIndex(cursor, "info_name");
    final int _cursorIndexOfInfo_nickName = CursorUtil.getColumnIndex(cursor, "info_nickName");
    final int _cursorIndexOfInfo_firstName = CursorUtil.getColumnIndex(cursor, "info_firstName");
    final int _cursorIndexOfInfo_lastName = CursorUtil.getColumnIndex(cursor, "info_lastName");
    final int _cursorIndexOfInfo_sex = CursorUtil.getColumnIndex(cursor, "info_sex");
    final int _cursorIndexOfInfo_birthday = CursorUtil.getColumnIndex(cursor, "info_birthday");
    final int _cursorIndexOfInfo_profileUrl = CursorUtil.getColumnIndex(cursor, "info_profileUrl");
    final int _cursorIndexOfInfo_height = CursorUtil.getColumnIndex(cursor, "info_height");
    final int _cursorIndexOfInfo_weight = CursorUtil.getColumnIndex(cursor, "info_weight");
    final int _cursorIndexOfThirdLogin = CursorUtil.getColumnIndex(cursor, "thirdLogin");
    final int _cursorIndexOfThirdLoginSource = CursorUtil.getColumnIndex(cursor, "thirdLoginSource");
    final int _cursorIndexOfThirdLoginUid = CursorUtil.getColumnIndex(cursor, "thirdLoginUid");
    _entity = new User();
    if (_cursorIndexOfId != -1) {
      // id is read with getLong and no null check, matching the unguarded bind in insert.
      _entity.id = cursor.getLong(_cursorIndexOfId);
    }
    if (_cursorIndexOfAccount != -1) {
      if (cursor.isNull(_cursorIndexOfAccount)) {
        _entity.account = null;
      } else {
        _entity.account = cursor.getString(_cursorIndexOfAccount);
      }
    }
    if (_cursorIndexOfEmail != -1) {
      if (cursor.isNull(_cursorIndexOfEmail)) {
        _entity.email = null;
      } else {
        _entity.email = cursor.getString(_cursorIndexOfEmail);
      }
    }
    if (_cursorIndexOfPhone != -1) {
      if (cursor.isNull(_cursorIndexOfPhone)) {
        _entity.phone = null;
      } else {
        _entity.phone = cursor.getString(_cursorIndexOfPhone);
      }
    }
    if (_cursorIndexOfPassword != -1) {
      if (cursor.isNull(_cursorIndexOfPassword)) {
        _entity.password = null;
      } else {
        _entity.password = cursor.getString(_cursorIndexOfPassword);
      }
    }
    if (_cursorIndexOfUserInfoId != -1) {
      if (cursor.isNull(_cursorIndexOfUserInfoId)) {
        _entity.userInfoId = null;
      } else {
        _entity.userInfoId = cursor.getString(_cursorIndexOfUserInfoId);
      }
    }
    if (_cursorIndexOfInfo_name != -1) {
      if (cursor.isNull(_cursorIndexOfInfo_name)) {
        _entity.info_name = null;
      } else {
        _entity.info_name = cursor.getString(_cursorIndexOfInfo_name);
      }
    }
    if (_cursorIndexOfInfo_nickName != -1) {
      if (cursor.isNull(_cursorIndexOfInfo_nickName)) {
        _entity.info_nickName = null;
      } else {
        _entity.info_nickName = cursor.getString(_cursorIndexOfInfo_nickName);
      }
    }
    if (_cursorIndexOfInfo_firstName != -1) {
      if (cursor.isNull(_cursorIndexOfInfo_firstName)) {
        _entity.info_firstName = null;
      } else {
        _entity.info_firstName = cursor.getString(_cursorIndexOfInfo_firstName);
      }
    }
    if (_cursorIndexOfInfo_lastName != -1) {
      if (cursor.isNull(_cursorIndexOfInfo_lastName)) {
        _entity.info_lastName = null;
      } else {
        _entity.info_lastName = cursor.getString(_cursorIndexOfInfo_lastName);
      }
    }
    if (_cursorIndexOfInfo_sex != -1) {
      // Nullable number columns check isNull first, so a stored NULL stays null in the field
      // instead of turning into 0.
      if (cursor.isNull(_cursorIndexOfInfo_sex)) {
        _entity.info_sex = null;
      } else {
        _entity.info_sex = cursor.getInt(_cursorIndexOfInfo_sex);
      }
    }
    if (_cursorIndexOfInfo_birthday != -1) {
      if (cursor.isNull(_cursorIndexOfInfo_birthday)) {
        _entity.info_birthday = null;
      } else {
        _entity.info_birthday = cursor.getString(_cursorIndexOfInfo_birthday);
      }
    }
    if (_cursorIndexOfInfo_profileUrl != -1) {
      if (cursor.isNull(_cursorIndexOfInfo_profileUrl)) {
        _entity.info_profileUrl = null;
      } else {
        _entity.info_profileUrl = cursor.getString(_cursorIndexOfInfo_profileUrl);
      }
    }
    if (_cursorIndexOfInfo_height != -1) {
      if (cursor.isNull(_cursorIndexOfInfo_height)) {
        _entity.info_height = null;
      } else {
        _entity.info_height = cursor.getInt(_cursorIndexOfInfo_height);
      }
    }
    if (_cursorIndexOfInfo_weight != -1) {
      if (cursor.isNull(_cursorIndexOfInfo_weight)) {
        _entity.info_weight = null;
      } else {
        _entity.info_weight = cursor.getInt(_cursorIndexOfInfo_weight);
      }
    }
    if (_cursorIndexOfThirdLogin != -1) {
      // There is no null check here: getInt reads the flag, and any non-zero value counts as true.
      _entity.thirdLogin = cursor.getInt(_cursorIndexOfThirdLogin) != 0;
    }
    if (_cursorIndexOfThirdLoginSource != -1) {
      if (cursor.isNull(_cursorIndexOfThirdLoginSource)) {
        _entity.thirdLoginSource = null;
      } else {
        _entity.thirdLoginSource = cursor.getString(_cursorIndexOfThirdLoginSource);
      }
    }
    if (_cursorIndexOfThirdLoginUid != -1) {
      if (cursor.isNull(_cursorIndexOfThirdLoginUid)) {
        _entity.thirdLoginUid = null;
      } else {
        _entity.thirdLoginUid = cursor.getString(_cursorIndexOfThirdLoginUid);
      }
    }
    return _entity;
  }

  /**
   * No type converters are needed, since every column maps to a String, a number or a boolean.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
