/*
 * Defines the Room database for seven tables: it creates, drops and checks their schema when the
 * SQLite file opens, deletes all rows on request, and hands out one lazily built DAO for each data
 * area. createOpenHelper wraps a RoomOpenHelper delegate that runs createAllTables for a new file,
 * onValidateSchema after migrations, and onOpen on every open, where it stores the connection and
 * starts invalidation tracking. createInvalidationTracker, createAllTables, dropAllTables,
 * clearAllTables and onValidateSchema each list the same seven table names, so a table added to
 * one list must be added to all of them. The six DAO fields are shared state, each set at most
 * once under the database's own lock.
 */
package com.priverex.textstyle.fancyfonts.fancy.datastore;

import android.content.Context;

import app.db.HashTagsDaoImpl;
import app.db.HistoryDao;
import app.db.HistoryDaoImpl;
import app.db.BritenixCatDao;
import app.db.BritenixCatDaoImpl;
import app.db.HashTagsDao;
import app.db.BritenixDao;
import app.db.BritenixDaoImpl;
import app.db.SettingsDao;
import app.db.TextDecoratorDao;
import app.db.SettingsDaoImpl;
import app.db.TextDecoratorDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each DAO field below is null until its accessor is first called. It is volatile so that the
     * unlocked fast-path read in the accessor sees an instance that another thread has fully
     * built.
     */
    public volatile BritenixDaoImpl britenixDao;

    public volatile TextDecoratorDaoImpl textDecoratorDao;

    public volatile HashTagsDaoImpl hashTagsDao;

    /**
     * Holds the SettingsDaoImpl that settingsDao() returns; the field name and the returned type
     * differ, so search by type when tracing its use.
     */
    public volatile SettingsDaoImpl appsLockDao;

    public volatile HistoryDaoImpl historyDao;

    public volatile BritenixCatDaoImpl britenixCatDao;

    /**
     * Both maps are empty: no table has a shadow table and no view depends on the tables. The
     * seven names are the tables whose changes the tracker reports to observers, and a table left
     * out of this list would change without notifying anyone.
     */
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        final java.util.HashMap<String, String> _shadowTablesMap = new java.util.HashMap<String, String>(0);
        final java.util.HashMap<String, java.util.Set<String>> _viewTables = new java.util.HashMap<String, java.util.Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "TextDecoratorTable", "HistoryTable", "HashTagsCategoryTable", "HashTagsTable", "AppsLockTable", "BritenixCatTable", "BritenixTable");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Delegate(7) gives schema version 7. A file at a lower version goes through migrations,
        // so this number must rise whenever the CREATE statements and onValidateSchema change. The
        // first string after the delegate is the same hash that createAllTables writes into
        // room_master_table.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(7) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase _connection) {
                // IF NOT EXISTS lets this run on a file where a table already exists without
                // failing. Only isFav in TextDecoratorTable has a DEFAULT, so every other NOT NULL
                // column except the auto-assigned _id must be given a value on insert.
                _connection.execSQL("CREATE TABLE IF NOT EXISTS `TextDecoratorTable` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isLocked` INTEGER NOT NULL, `type` INTEGER NOT NULL, `isFav` INTEGER NOT NULL DEFAULT 0, `isUnicode` INTEGER NOT NULL, `content` TEXT, `startText` TEXT, `endText` TEXT, `appendChar` TEXT, `onRightChar` TEXT, `name` TEXT)");
                _connection.execSQL("CREATE TABLE IF NOT EXISTS `HistoryTable` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content` TEXT, `fav` INTEGER NOT NULL, `type` INTEGER NOT NULL, `createdOn` INTEGER, `updatedOn` INTEGER)");
                _connection.execSQL("CREATE TABLE IF NOT EXISTS `HashTagsCategoryTable` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `tags` TEXT, `type` INTEGER NOT NULL)");
                _connection.execSQL("CREATE TABLE IF NOT EXISTS `HashTagsTable` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentId` INTEGER NOT NULL, `title` TEXT, `tags` TEXT)");
                _connection.execSQL("CREATE TABLE IF NOT EXISTS `AppsLockTable` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isLocked` INTEGER NOT NULL, `packageName` TEXT)");
                _connection.execSQL("CREATE TABLE IF NOT EXISTS `BritenixCatTable` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isLocked` INTEGER NOT NULL, `catName` TEXT, `catId` INTEGER NOT NULL, `parentId` INTEGER NOT NULL)");
                _connection.execSQL("CREATE TABLE IF NOT EXISTS `BritenixTable` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isLocked` INTEGER NOT NULL, `isFav` INTEGER NOT NULL, `parentId` INTEGER NOT NULL, `catId` INTEGER NOT NULL, `content` TEXT)");
                // room_master_table keeps a single row for the identity hash. INSERT OR REPLACE on
                // the fixed key overwrites that row instead of adding a second. The stored string
                // must equal the first hash passed after the delegate, because Room compares the
                // two when the file opens.
                _connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '27c8defa113627b38c918116a32b3d1e')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase _connection) {
                // Drops the same seven tables. IF EXISTS keeps a file where some tables are
                // missing from stopping the run, and room_master_table is left in place.
                _connection.execSQL("DROP TABLE IF EXISTS `TextDecoratorTable`");
                _connection.execSQL("DROP TABLE IF EXISTS `HistoryTable`");
                _connection.execSQL("DROP TABLE IF EXISTS `HashTagsCategoryTable`");
                _connection.execSQL("DROP TABLE IF EXISTS `HashTagsTable`");
                _connection.execSQL("DROP TABLE IF EXISTS `AppsLockTable`");
                _connection.execSQL("DROP TABLE IF EXISTS `BritenixCatTable`");
                _connection.execSQL("DROP TABLE IF EXISTS `BritenixTable`");
                final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    int _size = _callbacks.size();
                    // Callbacks do no work here; each one is only checked to be set.
                    for (int _i = 0; _i < _size; _i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            // Called once, when the file is first created; the loop below only null-checks the
            // callbacks, so nothing in the database changes here.
            @Override
            public final void onCreate(SupportSQLiteDatabase _connection) {
                final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    int _size = _callbacks.size();
                    // Callbacks do no work here; each one is only checked to be set.
                    for (int _i = 0; _i < _size; _i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase _connection) {
                // The connection is stored in mDatabase first, so the field already holds it when internalInitInvalidationTracker and
                // each callback run.
                AppDatabase_Impl.this.mDatabase = _connection;
                // Starts invalidation tracking on this connection for the tables named in
                // createInvalidationTracker. It runs before the callback loop, so each callback's
                // onOpen already has tracking in place.
                AppDatabase_Impl.this.internalInitInvalidationTracker(_connection);
                final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    int _size = _callbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        // Unlike in onCreate and dropAllTables, each callback's onOpen is really
                        // called here, in list order. A callback that throws skips the ones after
                        // it and fails the open.
                        AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_connection);
                    }
                }
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase _connection) {
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase _connection) {
                // Removes the triggers Room uses to keep FTS tables in sync before any migration
                // step runs.
                DBUtil.dropFtsSyncTriggers(_connection);
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(
                    SupportSQLiteDatabase _connection) {
                // Each table is checked in turn, and the method returns at the first mismatch, so
                // the failure message names only one table even when several differ.
                // TableInfo.Column takes the name, the type, a not-null flag, the primary key
                // position (1 for _id, 0 otherwise) and the default value. For example, isLocked
                // is INTEGER, not null, not part of the key, and has no default. Each map's
                // capacity equals its column count.
                final HashMap<String, TableInfo.Column> _columnsTextDecoratorTable = new HashMap<String, TableInfo.Column>(11);
                _columnsTextDecoratorTable.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                _columnsTextDecoratorTable.put("isLocked", new TableInfo.Column("isLocked", "INTEGER", true, 0, null, 1));
                _columnsTextDecoratorTable.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                // isFav carries default "0" because the CREATE statement declares DEFAULT 0.
                // BritenixTable's isFav declares no default and passes null.
                _columnsTextDecoratorTable.put("isFav", new TableInfo.Column("isFav", "INTEGER", true, 0, "0", 1));
                _columnsTextDecoratorTable.put("isUnicode", new TableInfo.Column("isUnicode", "INTEGER", true, 0, null, 1));
                // The TEXT columns carry no NOT NULL in the CREATE statement, so they are checked
                // with false; a file where one of them became NOT NULL would fail the check.
                _columnsTextDecoratorTable.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
                _columnsTextDecoratorTable.put("startText", new TableInfo.Column("startText", "TEXT", false, 0, null, 1));
                _columnsTextDecoratorTable.put("endText", new TableInfo.Column("endText", "TEXT", false, 0, null, 1));
                _columnsTextDecoratorTable.put("appendChar", new TableInfo.Column("appendChar", "TEXT", false, 0, null, 1));
                _columnsTextDecoratorTable.put("onRightChar", new TableInfo.Column("onRightChar", "TEXT", false, 0, null, 1));
                _columnsTextDecoratorTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                // Empty sets, because the CREATE statements declare no foreign keys and no
                // indices.
                final HashSet<TableInfo.ForeignKey> _foreignKeysTextDecoratorTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTextDecoratorTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTextDecoratorTable = new TableInfo("TextDecoratorTable", _columnsTextDecoratorTable, _foreignKeysTextDecoratorTable, _indicesTextDecoratorTable);
                // TableInfo.read takes the table's actual columns, keys and indices from the open
                // file. If the table does not exist, the result has no columns and the equals
                // check below fails.
                final TableInfo _existingTextDecoratorTable = TableInfo.read(_connection, "TextDecoratorTable");
                if (!_infoTextDecoratorTable.equals(_existingTextDecoratorTable)) {
                    // The message places the expected and found descriptions side by side, so a
                    // mismatch such as a nullable column where not null is expected is easy to
                    // spot. Room treats a false result as a migration that left the schema wrong.
                    return new RoomOpenHelper.ValidationResult(false, "TextDecoratorTable(com.priverex.textstyle.fancyfonts.fancy.datastore.TextDecoratorTable).\n"
                            + " Expected:\n" + _infoTextDecoratorTable + "\n"
                            + " Found:\n" + _existingTextDecoratorTable);
                }
                final HashMap<String, TableInfo.Column> _columnsHistoryTable = new HashMap<String, TableInfo.Column>(6);
                _columnsHistoryTable.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                _columnsHistoryTable.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
                _columnsHistoryTable.put("fav", new TableInfo.Column("fav", "INTEGER", true, 0, null, 1));
                _columnsHistoryTable.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                // createdOn and updatedOn are INTEGER without NOT NULL, so they are checked with
                // false, unlike fav and type.
                _columnsHistoryTable.put("createdOn", new TableInfo.Column("createdOn", "INTEGER", false, 0, null, 1));
                _columnsHistoryTable.put("updatedOn", new TableInfo.Column("updatedOn", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysHistoryTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesHistoryTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoHistoryTable = new TableInfo("HistoryTable", _columnsHistoryTable, _foreignKeysHistoryTable, _indicesHistoryTable);
                final TableInfo _existingHistoryTable = TableInfo.read(_connection, "HistoryTable");
                if (!_infoHistoryTable.equals(_existingHistoryTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "HistoryTable(com.priverex.textstyle.fancyfonts.fancy.datastore.HistoryTable).\n"
                            + " Expected:\n" + _infoHistoryTable + "\n"
                            + " Found:\n" + _existingHistoryTable);
                }
                final HashMap<String, TableInfo.Column> _columnsHashTagsCategoryTable = new HashMap<String, TableInfo.Column>(4);
                _columnsHashTagsCategoryTable.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                _columnsHashTagsCategoryTable.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _columnsHashTagsCategoryTable.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, 1));
                _columnsHashTagsCategoryTable.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysHashTagsCategoryTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesHashTagsCategoryTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoHashTagsCategoryTable = new TableInfo("HashTagsCategoryTable", _columnsHashTagsCategoryTable, _foreignKeysHashTagsCategoryTable, _indicesHashTagsCategoryTable);
                final TableInfo _existingHashTagsCategoryTable = TableInfo.read(_connection, "HashTagsCategoryTable");
                if (!_infoHashTagsCategoryTable.equals(_existingHashTagsCategoryTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "HashTagsCategoryTable(com.priverex.textstyle.fancyfonts.fancy.datastore.HashTagsCategoryTable).\n"
                            + " Expected:\n" + _infoHashTagsCategoryTable + "\n"
                            + " Found:\n" + _existingHashTagsCategoryTable);
                }
                final HashMap<String, TableInfo.Column> _columnsHashTagsTable = new HashMap<String, TableInfo.Column>(4);
                _columnsHashTagsTable.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                // parentId is not null, as in the CREATE statement. The empty key set means
                // nothing in the schema ties it to another table.
                _columnsHashTagsTable.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0, null, 1));
                _columnsHashTagsTable.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _columnsHashTagsTable.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysHashTagsTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesHashTagsTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoHashTagsTable = new TableInfo("HashTagsTable", _columnsHashTagsTable, _foreignKeysHashTagsTable, _indicesHashTagsTable);
                final TableInfo _existingHashTagsTable = TableInfo.read(_connection, "HashTagsTable");
                if (!_infoHashTagsTable.equals(_existingHashTagsTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "HashTagsTable(com.priverex.textstyle.fancyfonts.fancy.datastore.HashTagsTable).\n"
                            + " Expected:\n" + _infoHashTagsTable + "\n"
                            + " Found:\n" + _existingHashTagsTable);
                }
                final HashMap<String, TableInfo.Column> _columnsAppsLockTable = new HashMap<String, TableInfo.Column>(3);
                _columnsAppsLockTable.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                _columnsAppsLockTable.put("isLocked", new TableInfo.Column("isLocked", "INTEGER", true, 0, null, 1));
                _columnsAppsLockTable.put("packageName", new TableInfo.Column("packageName", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAppsLockTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAppsLockTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAppsLockTable = new TableInfo("AppsLockTable", _columnsAppsLockTable, _foreignKeysAppsLockTable, _indicesAppsLockTable);
                final TableInfo _existingAppsLockTable = TableInfo.read(_connection, "AppsLockTable");
                if (!_infoAppsLockTable.equals(_existingAppsLockTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "AppsLockTable(com.priverex.textstyle.fancyfonts.fancy.datastore.AppsLockTable).\n"
                            + " Expected:\n" + _infoAppsLockTable + "\n"
                            + " Found:\n" + _existingAppsLockTable);
                }
                final HashMap<String, TableInfo.Column> _columnsBritenixCatTable = new HashMap<String, TableInfo.Column>(5);
                _columnsBritenixCatTable.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                // BritenixCatTable has two not-null INTEGER columns besides isLocked, catId and
                // parentId, and both must stay not null in the file.
                _columnsBritenixCatTable.put("isLocked", new TableInfo.Column("isLocked", "INTEGER", true, 0, null, 1));
                _columnsBritenixCatTable.put("catName", new TableInfo.Column("catName", "TEXT", false, 0, null, 1));
                _columnsBritenixCatTable.put("catId", new TableInfo.Column("catId", "INTEGER", true, 0, null, 1));
                _columnsBritenixCatTable.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBritenixCatTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBritenixCatTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBritenixCatTable = new TableInfo("BritenixCatTable", _columnsBritenixCatTable, _foreignKeysBritenixCatTable, _indicesBritenixCatTable);
                final TableInfo _existingBritenixCatTable = TableInfo.read(_connection, "BritenixCatTable");
                if (!_infoBritenixCatTable.equals(_existingBritenixCatTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "BritenixCatTable(com.priverex.textstyle.fancyfonts.fancy.datastore.BritenixCatTable).\n"
                            + " Expected:\n" + _infoBritenixCatTable + "\n"
                            + " Found:\n" + _existingBritenixCatTable);
                }
                // BritenixTable has 6 columns and must match the last CREATE statement column for
                // column.
                final HashMap<String, TableInfo.Column> _columnsBritenixTable = new HashMap<String, TableInfo.Column>(6);
                _columnsBritenixTable.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                _columnsBritenixTable.put("isLocked", new TableInfo.Column("isLocked", "INTEGER", true, 0, null, 1));
                _columnsBritenixTable.put("isFav", new TableInfo.Column("isFav", "INTEGER", true, 0, null, 1));
                _columnsBritenixTable.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0, null, 1));
                _columnsBritenixTable.put("catId", new TableInfo.Column("catId", "INTEGER", true, 0, null, 1));
                _columnsBritenixTable.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBritenixTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBritenixTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBritenixTable = new TableInfo("BritenixTable", _columnsBritenixTable, _foreignKeysBritenixTable, _indicesBritenixTable);
                final TableInfo _existingBritenixTable = TableInfo.read(_connection, "BritenixTable");
                if (!_infoBritenixTable.equals(_existingBritenixTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "BritenixTable(com.priverex.textstyle.fancyfonts.fancy.datastore.BritenixTable).\n"
                            + " Expected:\n" + _infoBritenixTable + "\n"
                            + " Found:\n" + _existingBritenixTable);
                }
                // Reached only when all seven tables matched; the message is null because there is
                // nothing to report.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "27c8defa113627b38c918116a32b3d1e", "35284727ad27e2f8ab1001c21d8dab8f");
        // The context is checked only after the delegate has been built. A null context throws
        // here before any helper is made, and the name from the configuration is passed on
        // unchanged.
        final Context _context = config.context;
        final String _name = config.name;
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
        // The factory from the configuration builds the actual helper. It receives _openCallback,
        // so the delegate's create, migrate, validate and open steps run when the file is first
        // used.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, unless the database was built to allow that; the
        // deletes and VACUUM below can block for a long time.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All seven deletes share one transaction. If any of them throws,
            // setTransactionSuccessful is skipped and endTransaction rolls them all back, so no
            // table is left half cleared.
            super.beginTransaction();
            // DELETE without WHERE removes the rows but not the AUTOINCREMENT counters. New rows
            // keep numbering past the highest _id ever used: after ids 1 to 5 are cleared, the
            // next insert gets 6.
            _db.execSQL("DELETE FROM `TextDecoratorTable`");
            _db.execSQL("DELETE FROM `HistoryTable`");
            _db.execSQL("DELETE FROM `HashTagsCategoryTable`");
            _db.execSQL("DELETE FROM `HashTagsTable`");
            _db.execSQL("DELETE FROM `AppsLockTable`");
            _db.execSQL("DELETE FROM `BritenixCatTable`");
            _db.execSQL("DELETE FROM `BritenixTable`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs even when the deletes failed. The checkpoint moves the write-ahead log into the
            // main file before VACUUM, and the cursor is closed at once because only the side
            // effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. If the caller already had one open,
            // endTransaction above closes only the inner level, inTransaction stays true, and
            // VACUUM is skipped.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each of the six DAO interfaces maps to an empty list, meaning none of them needs a type
        // converter. Room checks this map against the converters supplied when the database is
        // built.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(SettingsDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(HistoryDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(HashTagsDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(TextDecoratorDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(BritenixDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(BritenixCatDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    /**
     * Returns the SettingsDaoImpl held in appsLockDao, built at most once. The fast path
     * skips the lock, and the second null check inside it stops two threads that both saw null
     * from each building an instance.
     */
    @Override
    public final SettingsDao settingsDao() {
        if (appsLockDao != null) {
            return appsLockDao;
        } else {
            // Every accessor locks on this same object. While one DAO is being built, other
            // threads building any DAO wait for a moment.
            synchronized(this) {
                if(appsLockDao == null) {
                    // Each DAO is built with this database instance as its only argument.
                    appsLockDao = new SettingsDaoImpl(this);
                }
                return appsLockDao;
            }
        }
    }

    /**
     * hashTagsDao() follows the same double-checked pattern as settingsDao() and keeps its
     * HashTagsDaoImpl in hashTagsDao.
     */
    @Override
    public final HashTagsDao hashTagsDao() {
        if (hashTagsDao != null) {
            return hashTagsDao;
        } else {
            synchronized(this) {
                if(hashTagsDao == null) {
                    hashTagsDao = new HashTagsDaoImpl(this);
                }
                return hashTagsDao;
            }
        }
    }

    /**
     * The same double-checked pattern; this instance is a BritenixDaoImpl kept in britenixDao.
     */
    @Override
    public final BritenixDao britenixDao() {
        if (britenixDao != null) {
            return britenixDao;
        } else {
            synchronized(this) {
                if(britenixDao == null) {
                    // Assigned inside the lock and after the second null check, so only one
                    // BritenixDaoImpl is ever stored.
                    britenixDao = new BritenixDaoImpl(this);
                }
                return britenixDao;
            }
        }
    }

    /**
     * The same double-checked pattern; this instance is a TextDecoratorDaoImpl kept in
     * textDecoratorDao.
     */
    @Override
    public final TextDecoratorDao textDecoratorDao() {
        if (textDecoratorDao != null) {
            return textDecoratorDao;
        } else {
            synchronized(this) {
                if(textDecoratorDao == null) {
                    textDecoratorDao = new TextDecoratorDaoImpl(this);
                }
                return textDecoratorDao;
            }
        }
    }

    /**
     * The same double-checked pattern; this instance is a HistoryDaoImpl kept in historyDao.
     */
    @Override
    public final HistoryDao historyDao() {
        if (historyDao != null) {
            return historyDao;
        } else {
            synchronized(this) {
                if(historyDao == null) {
                    // The write to the volatile field publishes the finished HistoryDaoImpl to
                    // threads that take the unlocked path later.
                    historyDao = new HistoryDaoImpl(this);
                }
                return historyDao;
            }
        }
    }

    /**
     * The same double-checked pattern; this instance is a BritenixCatDaoImpl kept in britenixCatDao.
     */
    @Override
    public final BritenixCatDao britenixCatDao() {
        if (britenixCatDao != null) {
            return britenixCatDao;
        } else {
            synchronized(this) {
                if(britenixCatDao == null) {
                    // After the first call, every later call returns this same instance without
                    // locking, as in the other accessors.
                    britenixCatDao = new BritenixCatDaoImpl(this);
                }
                return britenixCatDao;
            }
        }
    }
}
