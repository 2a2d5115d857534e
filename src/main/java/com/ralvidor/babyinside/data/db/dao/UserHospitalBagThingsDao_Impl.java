/*
 * Implements the hospital bag data access with RxJava return types over a Room database. Each
 * write is wrapped in Completable.fromCallable, so it runs in its own transaction and only when
 * something subscribes, on whatever scheduler the subscriber picks. getItemsCount returns a Single
 * that fails on an empty result, and getItems returns an Observable that re-queries whenever the
 * hospital_bag_things table changes. One HospitalBagThingTypeConverter instance converts thing
 * types to strings when binding and back to types when reading, so both directions always use the
 * same mapping.
 */
package com.ralvidor.babyinside.data.db.dao;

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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ralvidor.babyinside.data.db.converter.HospitalBagThingTypeConverter;
import com.ralvidor.babyinside.data.db.model.HospitalBagThingsDbStructure;
import com.ralvidor.babyinside.data.model.HospitalBagThingType;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserHospitalBagThingsDao_Impl extends UserHospitalBagThingsDao {
  private final RoomDatabase __db;

  // The same converter serves the insert and update binds and the reads in getItems.
  private final HospitalBagThingTypeConverter __hospitalBagThingTypeConverter = new HospitalBagThingTypeConverter();

  private final EntityInsertionAdapter<HospitalBagThingsDbStructure> __insertionAdapterOfHospitalBagThingsDbStructure;

  private final EntityDeletionOrUpdateAdapter<HospitalBagThingsDbStructure> __deletionAdapterOfHospitalBagThingsDbStructure;

  private final EntityDeletionOrUpdateAdapter<HospitalBagThingsDbStructure> __updateAdapterOfHospitalBagThingsDbStructure;

  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  public UserHospitalBagThingsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHospitalBagThingsDbStructure = new EntityInsertionAdapter<HospitalBagThingsDbStructure>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) binds an id of 0 as NULL, so a new item with id 0 does not store 0 as its
        // key; any nonzero id replaces the row that already has it.
        return "INSERT OR REPLACE INTO `hospital_bag_things` (`id`,`thing_type`,`thing`,`is_checked`,`lang`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, HospitalBagThingsDbStructure value) {
        stmt.bindLong(1, value.getId());
        final String _tmp;
        _tmp = __hospitalBagThingTypeConverter.convertTypeToString(value.getThingType());
        // A null converted type, thing or lang is bound as SQL NULL, because binding a null string
        // would throw.
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getThing() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getThing());
        }
        final int _tmp_1;
        // The checked flag is stored as 1 or 0.
        _tmp_1 = value.isChecked() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        if (value.getLang() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLang());
        }
      }
    };
    this.__deletionAdapterOfHospitalBagThingsDbStructure = new EntityDeletionOrUpdateAdapter<HospitalBagThingsDbStructure>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `hospital_bag_things` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, HospitalBagThingsDbStructure value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfHospitalBagThingsDbStructure = new EntityDeletionOrUpdateAdapter<HospitalBagThingsDbStructure>(__db) {
      @Override
      protected String createQuery() {
        // Unlike insert, update binds the id as it is, without nullif, so an item with id 0
        // matches only a stored row whose id is 0.
        return "UPDATE OR REPLACE `hospital_bag_things` SET `id` = ?,`thing_type` = ?,`thing` = ?,`is_checked` = ?,`lang` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, HospitalBagThingsDbStructure value) {
        stmt.bindLong(1, value.getId());
        final String _tmp;
        _tmp = __hospitalBagThingTypeConverter.convertTypeToString(value.getThingType());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getThing() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getThing());
        }
        final int _tmp_1;
        _tmp_1 = value.isChecked() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        if (value.getLang() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLang());
        }
        stmt.bindLong(6, value.getId());
      }
    };
    // A shared statement is compiled once and reused across calls; every acquire must be paired
    // with a release.
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE hospital_bag_things SET is_checked=? WHERE id=?";
        return _query;
      }
    };
  }

  @Override
  public Completable insert(final List<HospitalBagThingsDbStructure> hospitalBagThingsList) {
    // fromCallable defers the write until subscription, and each new subscription runs it again.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list is written in one transaction, so if any row fails, none of the rows
          // are kept.
          __insertionAdapterOfHospitalBagThingsDbStructure.insert(hospitalBagThingsList);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insert(final HospitalBagThingsDbStructure hospitalBagThings) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfHospitalBagThingsDbStructure.insert(hospitalBagThings);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable delete(final HospitalBagThingsDbStructure hospitalBagThings) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfHospitalBagThingsDbStructure.handle(hospitalBagThings);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable update(final HospitalBagThingsDbStructure hospitalBagThings) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfHospitalBagThingsDbStructure.handle(hospitalBagThings);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable update(final long id, final boolean isChecked) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is acquired before binding and released in the outer finally, so it
        // returns to the shared slot even when execution throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
        int _argIndex = 1;
        final int _tmp;
        _tmp = isChecked ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            // An id that is not stored changes zero rows, and the Completable still completes
            // normally.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdate.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<Integer> getItemsCount() {
    final String _sql = "SELECT COUNT(*) FROM hospital_bag_things";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            // COUNT(*) always yields one non-null row, so these null branches only guard the
            // general mapping.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          if (_result == null) {
            // A Single cannot emit null, so an empty or null result becomes an error naming the
            // SQL.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is released only when this callable is finalized, not after each run, because
      // every subscription to the Single runs call again on the same bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Observable<List<HospitalBagThingsDbStructure>> getItems(final HospitalBagThingType thingType,
      final String lang) {
    final String _sql = "SELECT * FROM hospital_bag_things WHERE thing_type=? AND lang=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final String _tmp;
    _tmp = __hospitalBagThingTypeConverter.convertTypeToString(thingType);
    // A null converted type is bound as NULL, and in SQL thing_type=NULL is never true, so such a
    // query returns an empty list; a null lang behaves the same way.
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    if (lang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lang);
    }
    // Listing the table name makes Room run call again and emit a fresh list each time
    // hospital_bag_things changes, for as long as the subscription lasts.
    return RxRoom.createObservable(__db, false, new String[]{"hospital_bag_things"}, new Callable<List<HospitalBagThingsDbStructure>>() {
      @Override
      public List<HospitalBagThingsDbStructure> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfThingType = CursorUtil.getColumnIndexOrThrow(_cursor, "thing_type");
          final int _cursorIndexOfThing = CursorUtil.getColumnIndexOrThrow(_cursor, "thing");
          final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_checked");
          final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
          final List<HospitalBagThingsDbStructure> _result = new ArrayList<HospitalBagThingsDbStructure>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HospitalBagThingsDbStructure _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final HospitalBagThingType _tmpThingType;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfThingType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfThingType);
            }
            // A NULL column reaches the converter as null rather than being skipped.
            _tmpThingType = __hospitalBagThingTypeConverter.convertStringToType(_tmp_1);
            final String _tmpThing;
            if (_cursor.isNull(_cursorIndexOfThing)) {
              _tmpThing = null;
            } else {
              _tmpThing = _cursor.getString(_cursorIndexOfThing);
            }
            final boolean _tmpIsChecked;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsChecked);
            // Any nonzero stored value reads back as checked.
            _tmpIsChecked = _tmp_2 != 0;
            final String _tmpLang;
            if (_cursor.isNull(_cursorIndexOfLang)) {
              _tmpLang = null;
            } else {
              _tmpLang = _cursor.getString(_cursorIndexOfLang);
            }
            _item = new HospitalBagThingsDbStructure(_tmpId,_tmpThingType,_tmpThing,_tmpIsChecked,_tmpLang);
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

  // The converter is created in a field of this class rather than passed in, so this list is
  // empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
