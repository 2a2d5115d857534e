/*
 * Implements the baby checklist data access over a Room database, storing each checklist entry as
 * an id, a period, an isMonth flag kept as 1 or 0, and a category. The constructor builds three
 * reusable statement adapters for insert, delete and update, all bound to the same __db. Each
 * write is a suspending call that runs its adapter inside a begin/commit/end transaction on Room's
 * coroutine executor. save runs the superclass's own save logic inside one suspending transaction.
 * Of the two reads, getChecklistInfoList suspends and returns a list, while getChecklistInfo
 * blocks the calling thread and returns one row or null.
 */
package com.ralvidor.babyinside.data.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ralvidor.babyinside.data.db.model.UserBabyChecklistDbStructure;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserBabyChecklistDao_Impl extends UserBabyChecklistDao {
  // Database that every adapter and query in this class runs against; it is fixed at construction.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserBabyChecklistDbStructure> __insertionAdapterOfUserBabyChecklistDbStructure;

  private final EntityDeletionOrUpdateAdapter<UserBabyChecklistDbStructure> __deletionAdapterOfUserBabyChecklistDbStructure;

  private final EntityDeletionOrUpdateAdapter<UserBabyChecklistDbStructure> __updateAdapterOfUserBabyChecklistDbStructure;

  public UserBabyChecklistDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means that inserting an entry whose id already exists overwrites that row
    // instead of failing.
    this.__insertionAdapterOfUserBabyChecklistDbStructure = new EntityInsertionAdapter<UserBabyChecklistDbStructure>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `baby_checklist` (`id`,`period`,`isMonth`,`category`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, UserBabyChecklistDbStructure value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPeriod());
        final int _tmp;
        // The boolean is stored as an integer, true as 1 and false as 0; the readers below turn
        // any nonzero value back into true.
        _tmp = value.isMonth() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindLong(4, value.getCategory());
      }
    };
    this.__deletionAdapterOfUserBabyChecklistDbStructure = new EntityDeletionOrUpdateAdapter<UserBabyChecklistDbStructure>(__db) {
      @Override
      protected String createQuery() {
        // Deletion matches on id alone, so the other fields of the passed object do not need to
        // match the stored row.
        return "DELETE FROM `baby_checklist` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, UserBabyChecklistDbStructure value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfUserBabyChecklistDbStructure = new EntityDeletionOrUpdateAdapter<UserBabyChecklistDbStructure>(__db) {
      @Override
      protected String createQuery() {
        // Placeholders 1 to 4 set every column and placeholder 5 selects the row; OR REPLACE lets
        // a constraint conflict overwrite the conflicting row instead of aborting.
        return "UPDATE OR REPLACE `baby_checklist` SET `id` = ?,`period` = ?,`isMonth` = ?,`category` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, UserBabyChecklistDbStructure value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPeriod());
        final int _tmp;
        _tmp = value.isMonth() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindLong(4, value.getCategory());
        // The same id is bound again for the WHERE clause, so the row is found by the object's own
        // id and that id never changes through this update.
        stmt.bindLong(5, value.getId());
      }
    };
  }

  @Override
  public Object insert(final UserBabyChecklistDbStructure item, Continuation<? super Unit> completion) {
    // Passing true makes Room run the block as a transaction on its transaction dispatcher; the
    // suspending call resumes through completion with Unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserBabyChecklistDbStructure.insert(item);
          // The transaction is marked successful only after the insert returns; if the insert
          // throws, endTransaction in the finally block rolls it back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, completion);
  }

  @Override
  public Object delete(final UserBabyChecklistDbStructure item, Continuation<? super Unit> completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The count of affected rows is discarded, so deleting an id that is not stored finishes
          // normally and changes nothing.
          __deletionAdapterOfUserBabyChecklistDbStructure.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, completion);
  }

  @Override
  public Object update(final UserBabyChecklistDbStructure item, Continuation<? super Unit> completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // An item whose id has no row updates zero rows and still completes without error.
          __updateAdapterOfUserBabyChecklistDbStructure.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, completion);
  }

  @Override
  public Object save(final UserBabyChecklistDbStructure item, Continuation<? super Unit> completion) {
    // withTransaction wraps the inherited save, so every DAO call it makes either commits together
    // or rolls back together; the lambda passes Room's continuation on to it.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> UserBabyChecklistDao_Impl.super.save(item, __cont), completion);
  }

  @Override
  public Object getChecklistInfoList(final int period, final boolean isMonth,
      Continuation<? super List<UserBabyChecklistDbStructure>> completion) {
    // Rows are filtered only by period and isMonth, so every id and category stored for that
    // period is returned.
    final String _sql = "SELECT * FROM baby_checklist WHERE period=? AND isMonth=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, period);
    _argIndex = 2;
    final int _tmp;
    _tmp = isMonth ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // The cancellation signal lets a cancelled coroutine abort the SQLite query while it is
    // running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks this as a plain read, run outside any transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UserBabyChecklistDbStructure>>() {
      @Override
      public List<UserBabyChecklistDbStructure> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "period");
          final int _cursorIndexOfIsMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "isMonth");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          // The list is sized from the row count; when nothing matches, the result is an empty
          // list, not null.
          final List<UserBabyChecklistDbStructure> _result = new ArrayList<UserBabyChecklistDbStructure>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserBabyChecklistDbStructure _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpPeriod;
            _tmpPeriod = _cursor.getInt(_cursorIndexOfPeriod);
            final boolean _tmpIsMonth;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMonth);
            _tmpIsMonth = _tmp != 0;
            final int _tmpCategory;
            _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
            _item = new UserBabyChecklistDbStructure(_tmpId,_tmpPeriod,_tmpIsMonth,_tmpCategory);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The pooled query is returned in the finally block, so the statement serves this one
          // call only.
          _statement.release();
        }
      }
    }, completion);
  }

  @Override
  public UserBabyChecklistDbStructure getChecklistInfo(final int id, final int period,
      final boolean isMonth) {
    final String _sql = "SELECT * FROM baby_checklist WHERE id=? AND period=? AND isMonth=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, period);
    _argIndex = 3;
    final int _tmp;
    _tmp = isMonth ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // This read blocks the calling thread, so Room rejects it here if a suspending transaction is
    // active.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "period");
      final int _cursorIndexOfIsMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "isMonth");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final UserBabyChecklistDbStructure _result;
      // Only the first matching row is used; for example id 3, period 12, isMonth true with no
      // stored row returns null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpPeriod;
        _tmpPeriod = _cursor.getInt(_cursorIndexOfPeriod);
        final boolean _tmpIsMonth;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsMonth);
        _tmpIsMonth = _tmp_1 != 0;
        final int _tmpCategory;
        _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
        _result = new UserBabyChecklistDbStructure(_tmpId,_tmpPeriod,_tmpIsMonth,_tmpCategory);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Every column is an integer or a boolean, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
