/*
 * Implements BBPSProviderDao against a RoomDatabase. One insert adapter, one delete adapter and
 * one update adapter each pair an SQL string with a binder that maps BBPSProviderModel getters to
 * statement parameters, and a shared statement serves cleanTable. Each write opens a transaction,
 * runs its adapter and commits only if nothing threw. The reads bind the type argument, walk a
 * cursor and build models column by column.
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

import com.payment.dizinextpay.model.BBPSProviderModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BBPSProviderDao_Impl implements BBPSProviderDao {
  // Database used for all transactions and queries. The adapters and the shared statement are
  // built on it in the constructor.
  private final RoomDatabase __db;

  // Compiles the INSERT once and binds each model passed to insert or insertAll.
  private final EntityInsertionAdapter<BBPSProviderModel> __insertionAdapterOfBBPSProviderModel;

  // Binds only srNo, so rows are deleted by key alone.
  private final EntityDeletionOrUpdateAdapter<BBPSProviderModel> __deletionAdapterOfBBPSProviderModel;

  // Binds all 23 columns, then srNo again for the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<BBPSProviderModel> __updateAdapterOfBBPSProviderModel;

  // Pooled DELETE with no parameters. It is acquired and released around each cleanTable call.
  private final SharedSQLiteStatement __preparedStmtOfCleanTable;

  // All adapters are created eagerly here. Their SQL is compiled only when a statement is first
  // acquired.
  public BBPSProviderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBBPSProviderModel = new EntityInsertionAdapter<BBPSProviderModel>(__db) {
      @Override
      public String createQuery() {
        // Lists 23 columns, and bind must fill placeholders 1 to 23 in exactly this order.
        // nullif(?, 0) turns an srNo of 0 into NULL, so a model built with srNo 0 asks the table
        // to choose the key, while srNo 7 is stored as 7. OR ABORT makes a key clash throw.
        return "INSERT OR ABORT INTO `bbpsOperators` (`srNo`,`billerId`,`billerDescription`,`buttonName`,`apiId`,`billerResponseType`,`customParamResp`,`adhocBiller`,`faqDetailsList`,`billerName`,`type`,`paymentAmountExactness`,`categoryDomain`,`billerCategory`,`recharge1`,`billerType`,`logo`,`bbpsId`,`billerCoverage`,`planMDMRequirement`,`categoryId`,`textArea`,`status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BBPSProviderModel value) {
        // srNo is an int and is bound without a null check. Every other column is a String and may
        // be null.
        stmt.bindLong(1, value.getSrNo());
        // bindString does not accept null, so each String field is tested first and written as SQL
        // NULL when absent.
        if (value.getBillerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBillerId());
        }
        if (value.getBillerDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBillerDescription());
        }
        if (value.getButtonName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getButtonName());
        }
        if (value.getApiId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getApiId());
        }
        if (value.getBillerResponseType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBillerResponseType());
        }
        if (value.getCustomParamResp() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCustomParamResp());
        }
        if (value.getAdhocBiller() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAdhocBiller());
        }
        if (value.getFaqDetailsList() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFaqDetailsList());
        }
        if (value.getBillerName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBillerName());
        }
        if (value.getType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getType());
        }
        if (value.getPaymentAmountExactness() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPaymentAmountExactness());
        }
        if (value.getCategoryDomain() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCategoryDomain());
        }
        if (value.getBillerCategory() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getBillerCategory());
        }
        if (value.getRecharge1() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getRecharge1());
        }
        if (value.getBillerType() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getBillerType());
        }
        if (value.getLogo() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLogo());
        }
        if (value.getBbpsId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getBbpsId());
        }
        if (value.getBillerCoverage() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getBillerCoverage());
        }
        if (value.getPlanMDMRequirement() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPlanMDMRequirement());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getCategoryId());
        }
        if (value.getTextArea() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getTextArea());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getStatus());
        }
      }
    };
    this.__deletionAdapterOfBBPSProviderModel = new EntityDeletionOrUpdateAdapter<BBPSProviderModel>(__db) {
      @Override
      public String createQuery() {
        // Removes the row whose key equals the model's srNo. Rows that don't match are left alone,
        // and no error is raised.
        return "DELETE FROM `bbpsOperators` WHERE `srNo` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BBPSProviderModel value) {
        stmt.bindLong(1, value.getSrNo());
      }
    };
    this.__updateAdapterOfBBPSProviderModel = new EntityDeletionOrUpdateAdapter<BBPSProviderModel>(__db) {
      @Override
      public String createQuery() {
        // Overwrites every column of the row matched by srNo (placeholder 24). A model whose srNo
        // has no row updates nothing.
        return "UPDATE OR ABORT `bbpsOperators` SET `srNo` = ?,`billerId` = ?,`billerDescription` = ?,`buttonName` = ?,`apiId` = ?,`billerResponseType` = ?,`customParamResp` = ?,`adhocBiller` = ?,`faqDetailsList` = ?,`billerName` = ?,`type` = ?,`paymentAmountExactness` = ?,`categoryDomain` = ?,`billerCategory` = ?,`recharge1` = ?,`billerType` = ?,`logo` = ?,`bbpsId` = ?,`billerCoverage` = ?,`planMDMRequirement` = ?,`categoryId` = ?,`textArea` = ?,`status` = ? WHERE `srNo` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BBPSProviderModel value) {
        // Placeholder 1 sets srNo to the same value used in the WHERE clause, so an update never
        // moves a row to a new key.
        stmt.bindLong(1, value.getSrNo());
        if (value.getBillerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBillerId());
        }
        if (value.getBillerDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBillerDescription());
        }
        if (value.getButtonName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getButtonName());
        }
        if (value.getApiId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getApiId());
        }
        if (value.getBillerResponseType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBillerResponseType());
        }
        if (value.getCustomParamResp() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCustomParamResp());
        }
        if (value.getAdhocBiller() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAdhocBiller());
        }
        if (value.getFaqDetailsList() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFaqDetailsList());
        }
        if (value.getBillerName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBillerName());
        }
        if (value.getType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getType());
        }
        if (value.getPaymentAmountExactness() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPaymentAmountExactness());
        }
        if (value.getCategoryDomain() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCategoryDomain());
        }
        if (value.getBillerCategory() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getBillerCategory());
        }
        if (value.getRecharge1() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getRecharge1());
        }
        if (value.getBillerType() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getBillerType());
        }
        if (value.getLogo() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLogo());
        }
        if (value.getBbpsId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getBbpsId());
        }
        if (value.getBillerCoverage() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getBillerCoverage());
        }
        if (value.getPlanMDMRequirement() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPlanMDMRequirement());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getCategoryId());
        }
        if (value.getTextArea() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getTextArea());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getStatus());
        }
        // The 24th placeholder is the WHERE key. Dropping it would leave the clause unbound.
        stmt.bindLong(24, value.getSrNo());
      }
    };
    // Holds the text of cleanTable's DELETE. It is compiled once and then reused.
    this.__preparedStmtOfCleanTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM bbpsOperators";
        return _query;
      }
    };
  }

  // Inserts all given models in a single transaction. If one row aborts, setTransactionSuccessful
  // is never reached and endTransaction rolls back the whole call. For example, insert(a, b) where
  // b clashes keeps neither a nor b.
  @Override
  public void insert(final BBPSProviderModel... model) {
    // Throws if called from inside a suspending-transaction context, where this blocking
    // transaction must not run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBBPSProviderModel.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same all-or-nothing behaviour as insert, but for a List. An empty list opens and commits an
  // empty transaction.
  @Override
  public void insertAll(final List<BBPSProviderModel> model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBBPSProviderModel.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The number of rows removed is not returned. Deleting a model that has no row is silent.
  @Override
  public void delete(final BBPSProviderModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfBBPSProviderModel.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Applies every model's update in one transaction, so a failure in any of them rolls back all of
  // them.
  @Override
  public void update(final BBPSProviderModel... model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfBBPSProviderModel.handleMultiple(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the whole table, whatever the type.
  @Override
  public void cleanTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction. That way it goes back to the pool even if the delete throws.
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

  // Returns every row whose type equals the argument, as new model objects. It returns an empty
  // list when nothing matches, including when type is null.
  @Override
  public List<BBPSProviderModel> getAllItem(final String type) {
    final String _sql = "SELECT * FROM bbpsOperators WHERE type = ?";
    // Takes a pooled query sized for one argument. It must be released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is closed in finally, so an exception while mapping rows does not leak it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the loop. getColumnIndexOrThrow throws
      // if the table lacks any of these columns.
      final int _cursorIndexOfSrNo = CursorUtil.getColumnIndexOrThrow(_cursor, "srNo");
      final int _cursorIndexOfBillerId = CursorUtil.getColumnIndexOrThrow(_cursor, "billerId");
      final int _cursorIndexOfBillerDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "billerDescription");
      final int _cursorIndexOfButtonName = CursorUtil.getColumnIndexOrThrow(_cursor, "buttonName");
      final int _cursorIndexOfApiId = CursorUtil.getColumnIndexOrThrow(_cursor, "apiId");
      final int _cursorIndexOfBillerResponseType = CursorUtil.getColumnIndexOrThrow(_cursor, "billerResponseType");
      final int _cursorIndexOfCustomParamResp = CursorUtil.getColumnIndexOrThrow(_cursor, "customParamResp");
      final int _cursorIndexOfAdhocBiller = CursorUtil.getColumnIndexOrThrow(_cursor, "adhocBiller");
      final int _cursorIndexOfFaqDetailsList = CursorUtil.getColumnIndexOrThrow(_cursor, "faqDetailsList");
      final int _cursorIndexOfBillerName = CursorUtil.getColumnIndexOrThrow(_cursor, "billerName");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPaymentAmountExactness = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentAmountExactness");
      final int _cursorIndexOfCategoryDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryDomain");
      final int _cursorIndexOfBillerCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "billerCategory");
      final int _cursorIndexOfRecharge1 = CursorUtil.getColumnIndexOrThrow(_cursor, "recharge1");
      final int _cursorIndexOfBillerType = CursorUtil.getColumnIndexOrThrow(_cursor, "billerType");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfBbpsId = CursorUtil.getColumnIndexOrThrow(_cursor, "bbpsId");
      final int _cursorIndexOfBillerCoverage = CursorUtil.getColumnIndexOrThrow(_cursor, "billerCoverage");
      final int _cursorIndexOfPlanMDMRequirement = CursorUtil.getColumnIndexOrThrow(_cursor, "planMDMRequirement");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfTextArea = CursorUtil.getColumnIndexOrThrow(_cursor, "textArea");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      // Presizes the list to the row count so it does not grow while rows are added.
      final List<BBPSProviderModel> _result = new ArrayList<BBPSProviderModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BBPSProviderModel _item;
        final int _tmpSrNo;
        // srNo is read straight as an int, with no null check, matching its int field.
        _tmpSrNo = _cursor.getInt(_cursorIndexOfSrNo);
        final String _tmpBillerId;
        // Each String column is checked with isNull so SQL NULL becomes a Java null field.
        if (_cursor.isNull(_cursorIndexOfBillerId)) {
          _tmpBillerId = null;
        } else {
          _tmpBillerId = _cursor.getString(_cursorIndexOfBillerId);
        }
        final String _tmpBillerDescription;
        if (_cursor.isNull(_cursorIndexOfBillerDescription)) {
          _tmpBillerDescription = null;
        } else {
          _tmpBillerDescription = _cursor.getString(_cursorIndexOfBillerDescription);
        }
        final String _tmpButtonName;
        if (_cursor.isNull(_cursorIndexOfButtonName)) {
          _tmpButtonName = null;
        } else {
          _tmpButtonName = _cursor.getString(_cursorIndexOfButtonName);
        }
        final String _tmpApiId;
        if (_cursor.isNull(_cursorIndexOfApiId)) {
          _tmpApiId = null;
        } else {
          _tmpApiId = _cursor.getString(_cursorIndexOfApiId);
        }
        final String _tmpBillerResponseType;
        if (_cursor.isNull(_cursorIndexOfBillerResponseType)) {
          _tmpBillerResponseType = null;
        } else {
          _tmpBillerResponseType = _cursor.getString(_cursorIndexOfBillerResponseType);
        }
        final String _tmpCustomParamResp;
        if (_cursor.isNull(_cursorIndexOfCustomParamResp)) {
          _tmpCustomParamResp = null;
        } else {
          _tmpCustomParamResp = _cursor.getString(_cursorIndexOfCustomParamResp);
        }
        final String _tmpAdhocBiller;
        if (_cursor.isNull(_cursorIndexOfAdhocBiller)) {
          _tmpAdhocBiller = null;
        } else {
          _tmpAdhocBiller = _cursor.getString(_cursorIndexOfAdhocBiller);
        }
        final String _tmpFaqDetailsList;
        if (_cursor.isNull(_cursorIndexOfFaqDetailsList)) {
          _tmpFaqDetailsList = null;
        } else {
          _tmpFaqDetailsList = _cursor.getString(_cursorIndexOfFaqDetailsList);
        }
        final String _tmpBillerName;
        if (_cursor.isNull(_cursorIndexOfBillerName)) {
          _tmpBillerName = null;
        } else {
          _tmpBillerName = _cursor.getString(_cursorIndexOfBillerName);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpPaymentAmountExactness;
        if (_cursor.isNull(_cursorIndexOfPaymentAmountExactness)) {
          _tmpPaymentAmountExactness = null;
        } else {
          _tmpPaymentAmountExactness = _cursor.getString(_cursorIndexOfPaymentAmountExactness);
        }
        final String _tmpCategoryDomain;
        if (_cursor.isNull(_cursorIndexOfCategoryDomain)) {
          _tmpCategoryDomain = null;
        } else {
          _tmpCategoryDomain = _cursor.getString(_cursorIndexOfCategoryDomain);
        }
        final String _tmpBillerCategory;
        if (_cursor.isNull(_cursorIndexOfBillerCategory)) {
          _tmpBillerCategory = null;
        } else {
          _tmpBillerCategory = _cursor.getString(_cursorIndexOfBillerCategory);
        }
        final String _tmpRecharge1;
        if (_cursor.isNull(_cursorIndexOfRecharge1)) {
          _tmpRecharge1 = null;
        } else {
          _tmpRecharge1 = _cursor.getString(_cursorIndexOfRecharge1);
        }
        final String _tmpBillerType;
        if (_cursor.isNull(_cursorIndexOfBillerType)) {
          _tmpBillerType = null;
        } else {
          _tmpBillerType = _cursor.getString(_cursorIndexOfBillerType);
        }
        final String _tmpLogo;
        if (_cursor.isNull(_cursorIndexOfLogo)) {
          _tmpLogo = null;
        } else {
          _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        }
        final String _tmpBbpsId;
        if (_cursor.isNull(_cursorIndexOfBbpsId)) {
          _tmpBbpsId = null;
        } else {
          _tmpBbpsId = _cursor.getString(_cursorIndexOfBbpsId);
        }
        final String _tmpBillerCoverage;
        if (_cursor.isNull(_cursorIndexOfBillerCoverage)) {
          _tmpBillerCoverage = null;
        } else {
          _tmpBillerCoverage = _cursor.getString(_cursorIndexOfBillerCoverage);
        }
        final String _tmpPlanMDMRequirement;
        if (_cursor.isNull(_cursorIndexOfPlanMDMRequirement)) {
          _tmpPlanMDMRequirement = null;
        } else {
          _tmpPlanMDMRequirement = _cursor.getString(_cursorIndexOfPlanMDMRequirement);
        }
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        final String _tmpTextArea;
        if (_cursor.isNull(_cursorIndexOfTextArea)) {
          _tmpTextArea = null;
        } else {
          _tmpTextArea = _cursor.getString(_cursorIndexOfTextArea);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        // Arguments must stay in the model constructor's parameter order. Swapping two String
        // columns here would compile yet store values in the wrong fields.
        _item = new BBPSProviderModel(_tmpSrNo,_tmpBillerId,_tmpBillerDescription,_tmpButtonName,_tmpApiId,_tmpBillerResponseType,_tmpCustomParamResp,_tmpAdhocBiller,_tmpFaqDetailsList,_tmpBillerName,_tmpType,_tmpPaymentAmountExactness,_tmpCategoryDomain,_tmpBillerCategory,_tmpRecharge1,_tmpBillerType,_tmpLogo,_tmpBbpsId,_tmpBillerCoverage,_tmpPlanMDMRequirement,_tmpCategoryId,_tmpTextArea,_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts rows with the given type, for doesRecordExistForType. For example, three matching rows
  // give 3, and a null type gives 0.
  @Override
  public int countRecordsByType(final String type) {
    final String _sql = "SELECT COUNT(*) FROM bbpsOperators WHERE type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields one row. The else branch only guards against an empty cursor and
      // falls back to 0.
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

  // Every column maps to an int or a String, so no type converters are declared.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
