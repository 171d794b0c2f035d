/*
 * Opens the SQLite file through RoomOpenHelper at schema version 2. A new file gets both tables
 * and the identity hash, and every open checks both tables against the same column arrays that
 * built them. Because createTable and validate share those arrays, the create statements and the
 * schema check stay in step. DAOs are made lazily, one per database instance, and clearAllTables
 * empties both tables in one transaction.
 */
package com.payment.dizinextpay.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.payment.dizinextpay.database.dao.BBPSProviderDao;
import com.payment.dizinextpay.database.dao.BBPSProviderDao_Impl;
import com.payment.dizinextpay.database.dao.BankListDao;
import com.payment.dizinextpay.database.dao.BankListDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of AppDatabase (what room-compiler would write; the DAO _Impl classes are
 * committed): the two cache tables, their schema check, and the DAO getters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
    // volatile, so the unlocked first read in the getters sees a DAO that another thread has
    // finished constructing.
    private volatile BankListDao _bankListDao;
    private volatile BBPSProviderDao _bBPSProviderDao;

    private static final String[] BBPS_TEXT_COLUMNS = {"billerId", "billerDescription", "buttonName", "apiId",
            "billerResponseType", "customParamResp", "adhocBiller", "faqDetailsList", "billerName", "type",
            "paymentAmountExactness", "categoryDomain", "billerCategory", "recharge1", "billerType", "logo", "bbpsId",
            "billerCoverage", "planMDMRequirement", "categoryId", "textArea", "status"};
    // The order here is the column order of the CREATE statement; validate keys columns by name,
    // so order does not affect the check.
    private static final String[] BANK_TEXT_COLUMNS = {"imageUrl", "bankName", "bankIin", "id"};

    /** Both tables: an autoincrement srNo key and the entity's fields as TEXT, as the schema check expects. */
    private static String createTable(String table, String[] textColumns) {
        // For bankTable this yields CREATE TABLE IF NOT EXISTS `bankTable` (`srNo` INTEGER PRIMARY
        // KEY AUTOINCREMENT NOT NULL, `imageUrl` TEXT, `bankName` TEXT, `bankIin` TEXT, `id`
        // TEXT).
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS `" + table + "` (`srNo` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL");
        for (String column : textColumns) {
            sql.append(", `").append(column).append("` TEXT");
        }
        return sql.append(")").toString();
    }

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
        // Schema version 2: a file stored at another version goes to migration rather than to
        // createAllTables.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
                db.execSQL(createTable("bankTable", BANK_TEXT_COLUMNS));
                db.execSQL(createTable("bbpsOperators", BBPS_TEXT_COLUMNS));
                // room_master_table keeps one row, id 42, whose identity_hash is compared with
                // IDENTITY_HASH on later opens to detect a schema mismatch.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
                // Both tables are dropped before callbacks hear of the destructive migration;
                // createAllTables then builds them again.
                db.execSQL("DROP TABLE IF EXISTS `bankTable`");
                db.execSQL("DROP TABLE IF EXISTS `bbpsOperators`");
                final List<? extends androidx.room.RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (androidx.room.RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull final SupportSQLiteDatabase db) {
                // Callbacks receive onCreate only when the file has just been created, not on
                // later opens.
                final List<? extends androidx.room.RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (androidx.room.RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull final SupportSQLiteDatabase db) {
                // mDatabase is set and invalidation tracking started before the onOpen callbacks
                // run, so they see a ready database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                final List<? extends androidx.room.RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (androidx.room.RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
                // Drops any Room FTS sync triggers before a migration; this schema declares no FTS
                // tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
            }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
                // bankTable is checked first and the first mismatch is returned, so a failure
                // names only one table.
                RoomOpenHelper.ValidationResult bank = validate(db, "bankTable", BANK_TEXT_COLUMNS);
                if (!bank.isValid) return bank;
                return validate(db, "bbpsOperators", BBPS_TEXT_COLUMNS);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration
                .builder(config.context).name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    /**
     * The identity of this schema (tables and columns above), stored in room_master_table.
     */
    private static final String IDENTITY_HASH = "b2b_operator_cache_v2_bankTable_bbpsOperators";

    private static RoomOpenHelper.ValidationResult validate(SupportSQLiteDatabase db, String table, String[] textColumns) {
        final Map<String, TableInfo.Column> _columns = new HashMap<>();
        // srNo is NOT NULL at primary-key position 1, each TEXT column is nullable and outside the
        // key, and no foreign keys or indices are expected.
        _columns.put("srNo", new TableInfo.Column("srNo", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        for (String column : textColumns) {
            _columns.put(column, new TableInfo.Column(column, "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        }
        final TableInfo _info = new TableInfo(table, _columns, new HashSet<>(), new HashSet<>());
        // TableInfo.read describes the live table, and equals compares its column definitions and
        // its foreign-key and index sets with the expected ones.
        final TableInfo _existing = TableInfo.read(db, table);
        if (!_info.equals(_existing)) {
            // For a mismatched bank table, the message starts with "bankTable(bankTable)."
            // followed by the expected and found descriptions.
            return new RoomOpenHelper.ValidationResult(false, table + "(" + table + ").\n Expected:\n" + _info + "\n Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // Writes to these two tables notify observers registered with the invalidation tracker.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "bankTable", "bbpsOperators");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless main-thread queries are allowed.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so an exception in the second rolls back the
            // first.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `bankTable`");
            _db.execSQL("DELETE FROM `bbpsOperators`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint runs; VACUUM then reclaims space,
            // but only outside any enclosing transaction, since SQLite rejects VACUUM inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // Maps each DAO to the converter classes that its _Impl reports it needs.
        _typeConvertersMap.put(BankListDao.class, BankListDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(BBPSProviderDao.class, BBPSProviderDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are declared, so this is an empty list.
        return new ArrayList<>(Arrays.<Migration>asList());
    }

    @Override
    public BankListDao getBankListDao() {
        // Double-checked locking: the unlocked read returns an existing DAO at once, and the
        // second check inside synchronized keeps two threads from creating two.
        if (_bankListDao != null) {
            return _bankListDao;
        }
        synchronized (this) {
            if (_bankListDao == null) {
                _bankListDao = new BankListDao_Impl(this);
            }
            return _bankListDao;
        }
    }

    @Override
    public BBPSProviderDao getBbpsProviderDao() {
        // Same lazy, single-instance pattern as getBankListDao.
        if (_bBPSProviderDao != null) {
            return _bBPSProviderDao;
        }
        synchronized (this) {
            if (_bBPSProviderDao == null) {
                _bBPSProviderDao = new BBPSProviderDao_Impl(this);
            }
            return _bBPSProviderDao;
        }
    }
}
