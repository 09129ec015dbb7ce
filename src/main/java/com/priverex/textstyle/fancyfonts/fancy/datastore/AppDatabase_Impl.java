package com.priverex.textstyle.fancyfonts.fancy.datastore;

import android.content.Context;

import db.HashTagsDaoImpl;
import app.db.HistoryDao;
import app.db.HistoryDaoImpl;
import app.db.BritenixCatDao;
import app.db.BritenixCatDaoImpl;
import app.db.BritenixDao;
import app.db.BritenixDao2;
import app.db.BritenixDaoImpl;
import app.db.SettingsDao;
import app.db.TextDecoratorDao;
import app.db.TextDecoratorDao2;
import db.TextDecoratorDaoImpl;

import g1.g_2;
import g1.m_2;
import g1.t_2;
import g1.u_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Holds one lazily built instance per DAO interface. It also lists, creates, checks and drops the
 * same seven tables.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * All six DAO fields are volatile. The unlocked null check in the accessors below then sees a
     * fully built object once another thread has stored it.
     */
    public volatile HistoryDaoImpl britenixDao;

    public volatile BritenixCatDaoImpl textDecoratorDao;

    public volatile HashTagsDaoImpl hashTagsDao;

    public volatile TextDecoratorDaoImpl appsLockDao;

    public volatile BritenixDaoImpl historyDao;

    public volatile TextDecoratorDao2 britenixCatDao;

    @Override
    public final m_2 d() {
        final java.util.HashMap<String, String> _shadowTablesMap = new java.util.HashMap<String, String>(0);
        final java.util.HashMap<String, java.util.Set<String>> _viewTables = new java.util.HashMap<String, java.util.Set<String>>(0);
        // The seven names are the seven tables created in the open callback, in the same order.
        // Keep this list in step with those CREATE statements.
        return new m_2(this, _shadowTablesMap, _viewTables, "TextDecoratorTable", "HistoryTable", "HashTagsCategoryTable", "HashTagsTable", "AppsLockTable", "BritenixCatTable", "BritenixTable");
    }

    @Override
    public final k1.d_2 e(g_2 config) {
        final u_2 _openCallback = new u_2(config, new u_2.a_2(7) {
            // Creates every table plus room_master_table. IF NOT EXISTS lets this run against a
            // file that already holds some of them without failing.
            @Override
            public final void a(k1.b_2 _connection) {
                l1.a_2 db = (l1.a_2) _connection;
                db.g("CREATE TABLE IF NOT EXISTS `TextDecoratorTable` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isLocked` INTEGER NOT NULL, `type` INTEGER NOT NULL, `isFav` INTEGER NOT NULL DEFAULT 0, `isUnicode` INTEGER NOT NULL, `content` TEXT, `startText` TEXT, `endText` TEXT, `appendChar` TEXT, `onRightChar` TEXT, `name` TEXT)");
                db.g("CREATE TABLE IF NOT EXISTS `HistoryTable` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content` TEXT, `fav` INTEGER NOT NULL, `type` INTEGER NOT NULL, `createdOn` INTEGER, `updatedOn` INTEGER)");
                db.g("CREATE TABLE IF NOT EXISTS `HashTagsCategoryTable` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `tags` TEXT, `type` INTEGER NOT NULL)");
                db.g("CREATE TABLE IF NOT EXISTS `HashTagsTable` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentId` INTEGER NOT NULL, `title` TEXT, `tags` TEXT)");
                db.g("CREATE TABLE IF NOT EXISTS `AppsLockTable` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isLocked` INTEGER NOT NULL, `packageName` TEXT)");
                db.g("CREATE TABLE IF NOT EXISTS `BritenixCatTable` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isLocked` INTEGER NOT NULL, `catName` TEXT, `catId` INTEGER NOT NULL, `parentId` INTEGER NOT NULL)");
                db.g("CREATE TABLE IF NOT EXISTS `BritenixTable` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isLocked` INTEGER NOT NULL, `isFav` INTEGER NOT NULL, `parentId` INTEGER NOT NULL, `catId` INTEGER NOT NULL, `content` TEXT)");
                db.g("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE overwrites the row with id 42 on a rerun instead of failing on
                // the duplicate key. The stored string is the same literal passed as the first
                // hash after the callback, so change both together or they no longer match.
                db.g("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '27c8defa113627b38c918116a32b3d1e')");
            }

            // Drops all seven tables, and IF EXISTS keeps a missing table from raising an error.
            // room_master_table is not dropped here.
            @Override
            public final void b(k1.b_2 _connection) {
                l1.a_2 db = (l1.a_2) _connection;
                db.g("DROP TABLE IF EXISTS `TextDecoratorTable`");
                db.g("DROP TABLE IF EXISTS `HistoryTable`");
                db.g("DROP TABLE IF EXISTS `HashTagsCategoryTable`");
                db.g("DROP TABLE IF EXISTS `HashTagsTable`");
                db.g("DROP TABLE IF EXISTS `AppsLockTable`");
                db.g("DROP TABLE IF EXISTS `BritenixCatTable`");
                db.g("DROP TABLE IF EXISTS `BritenixTable`");
                final List<? extends t_2.b_2> _callbacks = AppDatabase_Impl.this.f;
                if (_callbacks != null) {
                    int _size = _callbacks.size();
                    // Callbacks do no work here; each one is only checked to be set.
                    for (int _i = 0; _i < _size; _i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.f.get(_i));
                    }
                }
            }

            @Override
            public final void c() {
                final List<? extends t_2.b_2> _callbacks = AppDatabase_Impl.this.f;
                if (_callbacks != null) {
                    int _size = _callbacks.size();
                    // Callbacks do no work here; each one is only checked to be set.
                    for (int _i = 0; _i < _size; _i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.f.get(_i));
                    }
                }
            }

            @Override
            public final void d(k1.b_2 _connection) {
                // The connection is stored in a first, so the field already holds it when l and
                // each callback run.
                AppDatabase_Impl.this.a = _connection;
                AppDatabase_Impl.this.l(_connection);
                final List<? extends t_2.b_2> _callbacks = AppDatabase_Impl.this.f;
                if (_callbacks != null) {
                    int _size = _callbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.f.get(_i).a(_connection);
                    }
                }
            }

            @Override
            public final void e() {
            }

            @Override
            public final void f(k1.b_2 _connection) {
                i1.c_2.a(_connection);
            }

            // Compares each table's live shape with the expected columns, foreign keys and
            // indices. At the first mismatch it returns false with an Expected/Found message, and
            // the tables after that one are not checked. It returns true with a null message only
            // when all seven match.
            @Override
            public final u_2.b_2 g(
                    k1.b_2 _connection) {
                // The capacity equals the column count, 11 here. The third argument is true
                // exactly for the NOT NULL columns. Only `_id`, the PRIMARY KEY, has 1 in the
                // fourth. These entries must mirror the CREATE statement above, or equals fails.
                final java.util.HashMap<String, i1.d_2.a_2> _columnsTextDecoratorTable = new java.util.HashMap<String, i1.d_2.a_2>(11);
                _columnsTextDecoratorTable.put("_id", new i1.d_2.a_2("_id", "INTEGER", true, 1, null, 1));
                _columnsTextDecoratorTable.put("isLocked", new i1.d_2.a_2("isLocked", "INTEGER", true, 0, null, 1));
                _columnsTextDecoratorTable.put("type", new i1.d_2.a_2("type", "INTEGER", true, 0, null, 1));
                // isFav carries default "0" because the CREATE statement declares DEFAULT 0.
                // BritenixTable's isFav declares no default and passes null.
                _columnsTextDecoratorTable.put("isFav", new i1.d_2.a_2("isFav", "INTEGER", true, 0, "0", 1));
                _columnsTextDecoratorTable.put("isUnicode", new i1.d_2.a_2("isUnicode", "INTEGER", true, 0, null, 1));
                _columnsTextDecoratorTable.put("content", new i1.d_2.a_2("content", "TEXT", false, 0, null, 1));
                _columnsTextDecoratorTable.put("startText", new i1.d_2.a_2("startText", "TEXT", false, 0, null, 1));
                _columnsTextDecoratorTable.put("endText", new i1.d_2.a_2("endText", "TEXT", false, 0, null, 1));
                _columnsTextDecoratorTable.put("appendChar", new i1.d_2.a_2("appendChar", "TEXT", false, 0, null, 1));
                _columnsTextDecoratorTable.put("onRightChar", new i1.d_2.a_2("onRightChar", "TEXT", false, 0, null, 1));
                _columnsTextDecoratorTable.put("name", new i1.d_2.a_2("name", "TEXT", false, 0, null, 1));
                // Both sets are empty because no table here declares foreign keys or indices.
                // Adding one to the DDL needs a matching entry here.
                final HashSet<i1.d_2.b_2> _foreignKeysTextDecoratorTable = new HashSet<i1.d_2.b_2>(0);
                final HashSet<i1.d_2.d_3> _indicesTextDecoratorTable = new HashSet<i1.d_2.d_3>(0);
                final i1.d_2 _infoTextDecoratorTable = new i1.d_2("TextDecoratorTable", _columnsTextDecoratorTable, _foreignKeysTextDecoratorTable, _indicesTextDecoratorTable);
                final i1.d_2 _existingTextDecoratorTable = i1.d_2.a(_connection, "TextDecoratorTable");
                if (!_infoTextDecoratorTable.equals(_existingTextDecoratorTable)) {
                    return new u_2.b_2(false, "TextDecoratorTable(com.priverex.textstyle.fancyfonts.fancy.datastore.TextDecoratorTable).\n"
                            + " Expected:\n" + _infoTextDecoratorTable + "\n"
                            + " Found:\n" + _existingTextDecoratorTable);
                }
                // HistoryTable has 6 columns; createdOn and updatedOn are the nullable INTEGERs,
                // so their third argument is false.
                final java.util.HashMap<String, i1.d_2.a_2> _columnsHistoryTable = new java.util.HashMap<String, i1.d_2.a_2>(6);
                _columnsHistoryTable.put("_id", new i1.d_2.a_2("_id", "INTEGER", true, 1, null, 1));
                _columnsHistoryTable.put("content", new i1.d_2.a_2("content", "TEXT", false, 0, null, 1));
                _columnsHistoryTable.put("fav", new i1.d_2.a_2("fav", "INTEGER", true, 0, null, 1));
                _columnsHistoryTable.put("type", new i1.d_2.a_2("type", "INTEGER", true, 0, null, 1));
                _columnsHistoryTable.put("createdOn", new i1.d_2.a_2("createdOn", "INTEGER", false, 0, null, 1));
                _columnsHistoryTable.put("updatedOn", new i1.d_2.a_2("updatedOn", "INTEGER", false, 0, null, 1));
                final HashSet<i1.d_2.b_2> _foreignKeysHistoryTable = new HashSet<i1.d_2.b_2>(0);
                final HashSet<i1.d_2.d_3> _indicesHistoryTable = new HashSet<i1.d_2.d_3>(0);
                final i1.d_2 _infoHistoryTable = new i1.d_2("HistoryTable", _columnsHistoryTable, _foreignKeysHistoryTable, _indicesHistoryTable);
                final i1.d_2 _existingHistoryTable = i1.d_2.a(_connection, "HistoryTable");
                if (!_infoHistoryTable.equals(_existingHistoryTable)) {
                    return new u_2.b_2(false, "HistoryTable(com.priverex.textstyle.fancyfonts.fancy.datastore.HistoryTable).\n"
                            + " Expected:\n" + _infoHistoryTable + "\n"
                            + " Found:\n" + _existingHistoryTable);
                }
                final java.util.HashMap<String, i1.d_2.a_2> _columnsHashTagsCategoryTable = new java.util.HashMap<String, i1.d_2.a_2>(4);
                _columnsHashTagsCategoryTable.put("_id", new i1.d_2.a_2("_id", "INTEGER", true, 1, null, 1));
                _columnsHashTagsCategoryTable.put("title", new i1.d_2.a_2("title", "TEXT", false, 0, null, 1));
                _columnsHashTagsCategoryTable.put("tags", new i1.d_2.a_2("tags", "TEXT", false, 0, null, 1));
                _columnsHashTagsCategoryTable.put("type", new i1.d_2.a_2("type", "INTEGER", true, 0, null, 1));
                final HashSet<i1.d_2.b_2> _foreignKeysHashTagsCategoryTable = new HashSet<i1.d_2.b_2>(0);
                final HashSet<i1.d_2.d_3> _indicesHashTagsCategoryTable = new HashSet<i1.d_2.d_3>(0);
                final i1.d_2 _infoHashTagsCategoryTable = new i1.d_2("HashTagsCategoryTable", _columnsHashTagsCategoryTable, _foreignKeysHashTagsCategoryTable, _indicesHashTagsCategoryTable);
                final i1.d_2 _existingHashTagsCategoryTable = i1.d_2.a(_connection, "HashTagsCategoryTable");
                if (!_infoHashTagsCategoryTable.equals(_existingHashTagsCategoryTable)) {
                    return new u_2.b_2(false, "HashTagsCategoryTable(com.priverex.textstyle.fancyfonts.fancy.datastore.HashTagsCategoryTable).\n"
                            + " Expected:\n" + _infoHashTagsCategoryTable + "\n"
                            + " Found:\n" + _existingHashTagsCategoryTable);
                }
                final java.util.HashMap<String, i1.d_2.a_2> _columnsHashTagsTable = new java.util.HashMap<String, i1.d_2.a_2>(4);
                _columnsHashTagsTable.put("_id", new i1.d_2.a_2("_id", "INTEGER", true, 1, null, 1));
                // parentId is NOT NULL in the DDL, hence true, even though it is not the key.
                _columnsHashTagsTable.put("parentId", new i1.d_2.a_2("parentId", "INTEGER", true, 0, null, 1));
                _columnsHashTagsTable.put("title", new i1.d_2.a_2("title", "TEXT", false, 0, null, 1));
                _columnsHashTagsTable.put("tags", new i1.d_2.a_2("tags", "TEXT", false, 0, null, 1));
                final HashSet<i1.d_2.b_2> _foreignKeysHashTagsTable = new HashSet<i1.d_2.b_2>(0);
                final HashSet<i1.d_2.d_3> _indicesHashTagsTable = new HashSet<i1.d_2.d_3>(0);
                final i1.d_2 _infoHashTagsTable = new i1.d_2("HashTagsTable", _columnsHashTagsTable, _foreignKeysHashTagsTable, _indicesHashTagsTable);
                final i1.d_2 _existingHashTagsTable = i1.d_2.a(_connection, "HashTagsTable");
                if (!_infoHashTagsTable.equals(_existingHashTagsTable)) {
                    return new u_2.b_2(false, "HashTagsTable(com.priverex.textstyle.fancyfonts.fancy.datastore.HashTagsTable).\n"
                            + " Expected:\n" + _infoHashTagsTable + "\n"
                            + " Found:\n" + _existingHashTagsTable);
                }
                final java.util.HashMap<String, i1.d_2.a_2> _columnsAppsLockTable = new java.util.HashMap<String, i1.d_2.a_2>(3);
                _columnsAppsLockTable.put("_id", new i1.d_2.a_2("_id", "INTEGER", true, 1, null, 1));
                _columnsAppsLockTable.put("isLocked", new i1.d_2.a_2("isLocked", "INTEGER", true, 0, null, 1));
                _columnsAppsLockTable.put("packageName", new i1.d_2.a_2("packageName", "TEXT", false, 0, null, 1));
                final HashSet<i1.d_2.b_2> _foreignKeysAppsLockTable = new HashSet<i1.d_2.b_2>(0);
                final HashSet<i1.d_2.d_3> _indicesAppsLockTable = new HashSet<i1.d_2.d_3>(0);
                final i1.d_2 _infoAppsLockTable = new i1.d_2("AppsLockTable", _columnsAppsLockTable, _foreignKeysAppsLockTable, _indicesAppsLockTable);
                final i1.d_2 _existingAppsLockTable = i1.d_2.a(_connection, "AppsLockTable");
                if (!_infoAppsLockTable.equals(_existingAppsLockTable)) {
                    return new u_2.b_2(false, "AppsLockTable(com.priverex.textstyle.fancyfonts.fancy.datastore.AppsLockTable).\n"
                            + " Expected:\n" + _infoAppsLockTable + "\n"
                            + " Found:\n" + _existingAppsLockTable);
                }
                final java.util.HashMap<String, i1.d_2.a_2> _columnsBritenixCatTable = new java.util.HashMap<String, i1.d_2.a_2>(5);
                _columnsBritenixCatTable.put("_id", new i1.d_2.a_2("_id", "INTEGER", true, 1, null, 1));
                _columnsBritenixCatTable.put("isLocked", new i1.d_2.a_2("isLocked", "INTEGER", true, 0, null, 1));
                _columnsBritenixCatTable.put("catName", new i1.d_2.a_2("catName", "TEXT", false, 0, null, 1));
                _columnsBritenixCatTable.put("catId", new i1.d_2.a_2("catId", "INTEGER", true, 0, null, 1));
                _columnsBritenixCatTable.put("parentId", new i1.d_2.a_2("parentId", "INTEGER", true, 0, null, 1));
                final HashSet<i1.d_2.b_2> _foreignKeysBritenixCatTable = new HashSet<i1.d_2.b_2>(0);
                final HashSet<i1.d_2.d_3> _indicesBritenixCatTable = new HashSet<i1.d_2.d_3>(0);
                final i1.d_2 _infoBritenixCatTable = new i1.d_2("BritenixCatTable", _columnsBritenixCatTable, _foreignKeysBritenixCatTable, _indicesBritenixCatTable);
                final i1.d_2 _existingBritenixCatTable = i1.d_2.a(_connection, "BritenixCatTable");
                if (!_infoBritenixCatTable.equals(_existingBritenixCatTable)) {
                    return new u_2.b_2(false, "BritenixCatTable(com.priverex.textstyle.fancyfonts.fancy.datastore.BritenixCatTable).\n"
                            + " Expected:\n" + _infoBritenixCatTable + "\n"
                            + " Found:\n" + _existingBritenixCatTable);
                }
                // BritenixTable has 6 columns and must match the last CREATE statement column for
                // column.
                final java.util.HashMap<String, i1.d_2.a_2> _columnsBritenixTable = new java.util.HashMap<String, i1.d_2.a_2>(6);
                _columnsBritenixTable.put("_id", new i1.d_2.a_2("_id", "INTEGER", true, 1, null, 1));
                _columnsBritenixTable.put("isLocked", new i1.d_2.a_2("isLocked", "INTEGER", true, 0, null, 1));
                _columnsBritenixTable.put("isFav", new i1.d_2.a_2("isFav", "INTEGER", true, 0, null, 1));
                _columnsBritenixTable.put("parentId", new i1.d_2.a_2("parentId", "INTEGER", true, 0, null, 1));
                _columnsBritenixTable.put("catId", new i1.d_2.a_2("catId", "INTEGER", true, 0, null, 1));
                _columnsBritenixTable.put("content", new i1.d_2.a_2("content", "TEXT", false, 0, null, 1));
                final HashSet<i1.d_2.b_2> _foreignKeysBritenixTable = new HashSet<i1.d_2.b_2>(0);
                final HashSet<i1.d_2.d_3> _indicesBritenixTable = new HashSet<i1.d_2.d_3>(0);
                final i1.d_2 _infoBritenixTable = new i1.d_2("BritenixTable", _columnsBritenixTable, _foreignKeysBritenixTable, _indicesBritenixTable);
                final i1.d_2 _existingBritenixTable = i1.d_2.a(_connection, "BritenixTable");
                if (!_infoBritenixTable.equals(_existingBritenixTable)) {
                    return new u_2.b_2(false, "BritenixTable(com.priverex.textstyle.fancyfonts.fancy.datastore.BritenixTable).\n"
                            + " Expected:\n" + _infoBritenixTable + "\n"
                            + " Found:\n" + _existingBritenixTable);
                }
                return new u_2.b_2(true, null);
            }
        }, "27c8defa113627b38c918116a32b3d1e", "35284727ad27e2f8ab1001c21d8dab8f");
        // The context is checked before the helper configuration is built, so a missing context
        // fails with IllegalArgumentException at this point.
        final Context _context = config.b;
        final String _name = config.c;
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final k1.d_2.b_2 _sqliteConfig = new k1.d_2.b_2(_context, _name, _openCallback, false);
        final k1.d_2 _helper = config.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public final List<h1.b_2> f() {
        // Arrays.asList() with no arguments returns a fixed-size empty list, so callers cannot add
        // to it.
        return Arrays.asList();
    }

    @Override
    public final Set<Class<? extends h1.a_2>> g() {
        // A new empty mutable set is returned on each call.
        final HashSet<Class<? extends h1.a_2>> _autoMigrationSpecs = new HashSet<Class<? extends h1.a_2>>();
        return _autoMigrationSpecs;
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> h() {
        // Each of the six DAO interfaces maps to an empty list. A new map is built on every call.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(SettingsDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(HistoryDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(BritenixDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(TextDecoratorDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(BritenixDao2.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(BritenixCatDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    /**
     * Returns the TextDecoratorDaoImpl held in appsLockDao, built at most once. The fast path
     * skips the lock, and the second null check inside it stops two threads that both saw null
     * from each building an instance.
     */
    @Override
    public final TextDecoratorDao q() {
        if (appsLockDao != null) {
            return appsLockDao;
        } else {
            synchronized(this) {
                if(appsLockDao == null) {
                    appsLockDao = new TextDecoratorDaoImpl(this);
                }
                return appsLockDao;
            }
        }
    }

    /**
     * The same double-checked pattern; this instance is a HashTagsDaoImpl kept in hashTagsDao.
     */
    @Override
    public final BritenixDao s() {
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
     * The same double-checked pattern; this instance is a HistoryDaoImpl kept in britenixDao.
     */
    @Override
    public final HistoryDao t() {
        if (britenixDao != null) {
            return britenixDao;
        } else {
            synchronized(this) {
                if(britenixDao == null) {
                    britenixDao = new HistoryDaoImpl(this);
                }
                return britenixDao;
            }
        }
    }

    /**
     * The same double-checked pattern; this instance is a BritenixCatDaoImpl kept in
     * textDecoratorDao.
     */
    @Override
    public final BritenixCatDao u() {
        if (textDecoratorDao != null) {
            return textDecoratorDao;
        } else {
            synchronized(this) {
                if(textDecoratorDao == null) {
                    textDecoratorDao = new BritenixCatDaoImpl(this);
                }
                return textDecoratorDao;
            }
        }
    }

    /**
     * The same double-checked pattern; this instance is a BritenixDaoImpl kept in historyDao.
     */
    @Override
    public final BritenixDao2 v() {
        if (historyDao != null) {
            return historyDao;
        } else {
            synchronized(this) {
                if(historyDao == null) {
                    historyDao = new BritenixDaoImpl(this);
                }
                return historyDao;
            }
        }
    }

    /**
     * The same double-checked pattern; this instance is a TextDecoratorDao2 kept in britenixCatDao.
     */
    @Override
    public final SettingsDao w() {
        if (britenixCatDao != null) {
            return britenixCatDao;
        } else {
            synchronized(this) {
                if(britenixCatDao == null) {
                    britenixCatDao = new TextDecoratorDao2(this);
                }
                return britenixCatDao;
            }
        }
    }
}
