/*
 * Stores and reads BankModel rows in the SQLite table bankTable through Room, mapping srNo,
 * imageUrl, bankName, bankIin and id to same-named columns. Each write method runs one prebuilt
 * statement adapter inside its own transaction. It marks the transaction successful only after the
 * adapter returns, so an exception rolls back the whole call, batch included. The two read methods
 * run a plain query, walk the cursor, and close it in finally. Delete and update match rows on
 * srNo alone.
 */
package com.payment.dizinextpay.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.payment.dizinextpay.model.BankModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BankListDao_Impl implements BankListDao {
  private final RoomDatabase __db;

  // Used by insert. With OR ABORT, a row whose key already exists raises a constraint error
  // instead of overwriting, and none of the rows from that call are kept.
  private final EntityInsertionAdapter<BankModel> __insertionAdapterOfBankModel;

  // Used by insertAll; its binding matches the adapter above and only the conflict clause differs.
  private final EntityInsertionAdapter<BankModel> __insertionAdapterOfBankModel_1;

  private final EntityDeletionOrUpdateAdapter<BankModel> __deletionAdapterOfBankModel;

  private final EntityDeletionOrUpdateAdapter<BankModel> __updateAdapterOfBankModel;

  private final SharedSQLiteStatement __preparedStmtOfCleanTable;

  public BankListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBankModel = new EntityInsertionAdapter<BankModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL when srNo is 0 and the value itself otherwise, e.g. srNo 0
        // binds as NULL while srNo 12 stays 12.
        return "INSERT OR ABORT INTO `bankTable` (`srNo`,`imageUrl`,`bankName`,`bankIin`,`id`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BankModel value) {
        stmt.bindLong(1, value.getSrNo());
        // Each nullable text column binds NULL explicitly, since bindString does not accept null.
        if (value.getImageUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImageUrl());
        }
        if (value.getBankName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBankName());
        }
        if (value.getBankIin() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBankIin());
        }
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
      }
    };
    this.__insertionAdapterOfBankModel_1 = new EntityInsertionAdapter<BankModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE lets a refreshed bank list overwrite existing rows, as insertAll declares.
        return "INSERT OR REPLACE INTO `bankTable` (`srNo`,`imageUrl`,`bankName`,`bankIin`,`id`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BankModel value) {
        stmt.bindLong(1, value.getSrNo());
        if (value.getImageUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImageUrl());
        }
        if (value.getBankName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBankName());
        }
        if (value.getBankIin() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBankIin());
        }
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
      }
    };
    this.__deletionAdapterOfBankModel = new EntityDeletionOrUpdateAdapter<BankModel>(__db) {
      @Override
      public String createQuery() {
        // Only srNo is bound, so the model's other fields are ignored; a srNo matching no row
        // deletes nothing and raises no error.
        return "DELETE FROM `bankTable` WHERE `srNo` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BankModel value) {
        stmt.bindLong(1, value.getSrNo());
      }
    };
    this.__updateAdapterOfBankModel = new EntityDeletionOrUpdateAdapter<BankModel>(__db) {
      @Override
      public String createQuery() {
        // SET rewrites srNo too, but the same srNo is bound as the WHERE value at index 6, so a
        // row's key never changes here; only the other four columns take the model's values.
        return "UPDATE OR ABORT `bankTable` SET `srNo` = ?,`imageUrl` = ?,`bankName` = ?,`bankIin` = ?,`id` = ? WHERE `srNo` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BankModel value) {
        stmt.bindLong(1, value.getSrNo());
        if (value.getImageUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImageUrl());
        }
        if (value.getBankName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBankName());
        }
        if (value.getBankIin() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBankIin());
        }
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
        stmt.bindLong(6, value.getSrNo());
      }
    };
    this.__preparedStmtOfCleanTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause and no arguments, this empties the whole table and can be reused as
        // one shared statement.
        final String _query = "DELETE FROM bankTable";
        return _query;
      }
    };
  }

  @Override
  public void insert(final BankModel... model) {
    // Room's check that this blocking call is not made inside a suspending transaction; it throws
    // if it is.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any row conflicts, the exception leaves the try before setTransactionSuccessful, so
      // endTransaction rolls back rows already inserted in this call.
      __insertionAdapterOfBankModel.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<BankModel> model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An empty list inserts nothing but still opens and commits a transaction.
      __insertionAdapterOfBankModel_1.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final BankModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfBankModel.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final BankModel... model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the update once per model in order; a model whose srNo has no row changes nothing.
      __updateAdapterOfBankModel.handleMultiple(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void cleanTable() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after endTransaction, so the
    // statement returns for reuse whether or not the delete succeeds.
    final SupportSQLiteStatement _stmt = __preparedStmtOfCleanTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfCleanTable.release(_stmt);
    }
  }

  @Override
  public List<BankModel> getAllItem() {
    final String _sql = "SELECT * FROM bankTable";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are resolved by name once, so the column order of SELECT * does not matter; a
      // missing column throws before any row is read.
      final int _cursorIndexOfSrNo = CursorUtil.getColumnIndexOrThrow(_cursor, "srNo");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfBankName = CursorUtil.getColumnIndexOrThrow(_cursor, "bankName");
      final int _cursorIndexOfBankIin = CursorUtil.getColumnIndexOrThrow(_cursor, "bankIin");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Sized from the row count up front; an empty table yields an empty list, never null.
      final List<BankModel> _result = new ArrayList<BankModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BankModel _item;
        final int _tmpSrNo;
        _tmpSrNo = _cursor.getInt(_cursorIndexOfSrNo);
        final String _tmpImageUrl;
        // NULL text columns map to null fields, while srNo is read with getInt and has no null
        // check.
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final String _tmpBankName;
        if (_cursor.isNull(_cursorIndexOfBankName)) {
          _tmpBankName = null;
        } else {
          _tmpBankName = _cursor.getString(_cursorIndexOfBankName);
        }
        final String _tmpBankIin;
        if (_cursor.isNull(_cursorIndexOfBankIin)) {
          _tmpBankIin = null;
        } else {
          _tmpBankIin = _cursor.getString(_cursorIndexOfBankIin);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item = new BankModel(_tmpSrNo,_tmpImageUrl,_tmpBankName,_tmpBankIin,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on every exit, including an exception while mapping a row, so the cursor is closed
      // and the pooled query returned.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countRecordsByType() {
    // Counts every row in bankTable, with no filter on any column.
    final String _sql = "SELECT COUNT(*) FROM bankTable";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) returns one row even for an empty table, giving 0; the else branch covers a
      // cursor with no rows.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list, because none of these queries needs a custom type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
