/*
 * Stores and reads PushApp rows in a Room database through RxJava types. The constructor builds
 * one insertion adapter that maps each PushApp field to the thirteen placeholders of an
 * insert-or-replace statement, and insert runs that adapter inside a transaction once its
 * Completable is subscribed. select binds the product code at call time, then on subscription runs
 * the query, copies every column back into new PushApp objects and emits them as a list. Both
 * methods work against the single RoomDatabase passed to the constructor.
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

import com.prisavan.module_service.bean.PushApp;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class PushAppLocal_Impl implements PushAppLocal {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insert call, so the statement text and
   * binding logic live in one place.
   */
  private final EntityInsertionAdapter<PushApp> __insertionAdapterOfPushApp;

  public PushAppLocal_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPushApp = new EntityInsertionAdapter<PushApp>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row that collides with an existing row on a unique or primary
        // key replaces it instead of failing the insert. The column order here fixes the
        // placeholder indexes that bind below must use.
        return "INSERT OR REPLACE INTO `PushApp` (`id`,`createTime`,`updateTime`,`name`,`apkBundleId`,`appBundleId`,`iconUrl`,`type`,`binUrl`,`binMd5`,`platform`,`paixu`,`productCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PushApp value) {
        // Each nullable field is checked first so a null is stored as SQL NULL, since bindLong and
        // bindString need a real value. Placeholder numbers start at 1 and follow the column list
        // in createQuery, e.g. apkBundleId is the fifth column and binds to 5.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.createTime == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.createTime);
        }
        if (value.updateTime == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.updateTime);
        }
        if (value.name == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.name);
        }
        if (value.apkBundleId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.apkBundleId);
        }
        if (value.appBundleId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.appBundleId);
        }
        if (value.iconUrl == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.iconUrl);
        }
        // type, platform and paixu are stored with bindLong, widening their integer values, and
        // select reads them back with getInt.
        if (value.type == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.type);
        }
        if (value.binUrl == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.binUrl);
        }
        if (value.binMd5 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.binMd5);
        }
        if (value.platform == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.platform);
        }
        if (value.paixu == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.paixu);
        }
        if (value.productCode == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.productCode);
        }
      }
    };
  }

  @Override
  public Completable insert(final List<PushApp> pushApps) {
    // Nothing touches the database until the Completable is subscribed, and each new subscription
    // repeats the whole insert.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The transaction makes the list all-or-nothing: if any row's insert throws,
        // setTransactionSuccessful is skipped, endTransaction rolls back the rows already written,
        // and the exception reaches the subscriber as an error.
        __db.beginTransaction();
        try {
          __insertionAdapterOfPushApp.insert(pushApps);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        return null;
      }
    });
  }

  @Override
  public Single<List<PushApp>> select(final String productCode) {
    final String _sql = "SELECT * FROM PushApp WHERE productCode = ?";
    // The statement is taken from Room's pool and bound now, at call time, so the product code is
    // fixed before anyone subscribes; it goes back to the pool only through finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null productCode binds SQL NULL, and productCode = NULL is never true in SQL, so such a
    // call emits an empty list rather than the rows that have no product code.
    if (productCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productCode);
    }
    return RxRoom.createSingle(new Callable<List<PushApp>>() {
      @Override
      public List<PushApp> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query rather than per row; a missing
          // column throws instead of letting the loop read the wrong one.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfApkBundleId = CursorUtil.getColumnIndexOrThrow(_cursor, "apkBundleId");
          final int _cursorIndexOfAppBundleId = CursorUtil.getColumnIndexOrThrow(_cursor, "appBundleId");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfBinUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "binUrl");
          final int _cursorIndexOfBinMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "binMd5");
          final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
          final int _cursorIndexOfPaixu = CursorUtil.getColumnIndexOrThrow(_cursor, "paixu");
          final int _cursorIndexOfProductCode = CursorUtil.getColumnIndexOrThrow(_cursor, "productCode");
          // Capacity is preset to the row count. No matching rows gives an empty list, not an
          // error.
          final List<PushApp> _result = new ArrayList<PushApp>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PushApp _item;
            _item = new PushApp();
            // isNull is checked before every read because getLong and getInt return 0 for NULL,
            // which would turn an absent value into a real zero in the boxed fields.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _item.createTime = null;
            } else {
              _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
            }
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _item.updateTime = null;
            } else {
              _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            }
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item.name = null;
            } else {
              _item.name = _cursor.getString(_cursorIndexOfName);
            }
            if (_cursor.isNull(_cursorIndexOfApkBundleId)) {
              _item.apkBundleId = null;
            } else {
              _item.apkBundleId = _cursor.getString(_cursorIndexOfApkBundleId);
            }
            if (_cursor.isNull(_cursorIndexOfAppBundleId)) {
              _item.appBundleId = null;
            } else {
              _item.appBundleId = _cursor.getString(_cursorIndexOfAppBundleId);
            }
            if (_cursor.isNull(_cursorIndexOfIconUrl)) {
              _item.iconUrl = null;
            } else {
              _item.iconUrl = _cursor.getString(_cursorIndexOfIconUrl);
            }
            if (_cursor.isNull(_cursorIndexOfType)) {
              _item.type = null;
            } else {
              _item.type = _cursor.getInt(_cursorIndexOfType);
            }
            if (_cursor.isNull(_cursorIndexOfBinUrl)) {
              _item.binUrl = null;
            } else {
              _item.binUrl = _cursor.getString(_cursorIndexOfBinUrl);
            }
            if (_cursor.isNull(_cursorIndexOfBinMd5)) {
              _item.binMd5 = null;
            } else {
              _item.binMd5 = _cursor.getString(_cursorIndexOfBinMd5);
            }
            if (_cursor.isNull(_cursorIndexOfPlatform)) {
              _item.platform = null;
            } else {
              _item.platform = _cursor.getInt(_cursorIndexOfPlatform);
            }
            if (_cursor.isNull(_cursorIndexOfPaixu)) {
              _item.paixu = null;
            } else {
              _item.paixu = _cursor.getInt(_cursorIndexOfPaixu);
            }
            if (_cursor.isNull(_cursorIndexOfProductCode)) {
              _item.productCode = null;
            } else {
              _item.productCode = _cursor.getString(_cursorIndexOfProductCode);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup or a read throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releasing when the callable is garbage collected, not after each query, keeps the bound
        // statement usable for repeated subscriptions to the same Single.
        _statement.release();
      }
    });
  }

  /**
   * The empty list states that none of these columns needs a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
