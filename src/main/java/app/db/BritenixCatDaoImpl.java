/*
 * Room data-access code for BritenixCatTable, built over the one RoomDatabase passed to the
 * constructor. Writes go through two helpers built once in the constructor: the insert adapter
 * serves insertAll and the shared ClearLockStatement serves clearLocks, and each write runs inside
 * its own transaction. Reads build a RoomSQLiteQuery, run it through DBUtil.query and copy
 * catName, catId and isLocked from each row into a new BritenixCatData. The cursor is closed and
 * the query released in finally on every exit, so no call depends on an earlier one.
 */
package app.db;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import com.priverex.textstyle.fancyfonts.fancy.instagram.pojo.BritenixCatData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Reads and writes BritenixCatTable. Lock clearing reuses one prepared statement.
 */
public final class BritenixCatDaoImpl implements BritenixCatDao {
    /**
     * Both helpers are built over this same database, so inserts, lock clearing and queries all go
     * to one connection owner.
     */
    public final RoomDatabase database;
    public final BritenixCatInsertAdapter insertAdapter;
    /**
     * One instance per DAO, reused across clearLocks calls through acquire and release instead of
     * compiling the UPDATE on each call.
     */
    public final ClearLockStatement clearLockStatement;

    public BritenixCatDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new BritenixCatInsertAdapter(database);
        new AtomicBoolean(false);
        this.clearLockStatement = new ClearLockStatement(database);
    }

    /**
     * setTransactionSuccessful() runs only if every insert succeeds, and endTransaction() runs
     * on every path. With OR ABORT, one
     * failing row throws out of this method.
     */
    @Override
    public final long[] insertAll(List<BritenixCat> data) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            long[] results = this.insertAdapter.insertAndReturnIdsArray(data);
            this.database.setTransactionSuccessful();
            return results;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void clearLocks() {
        this.database.assertNotSuspendingTransaction();
        // Acquired before beginTransaction, so the finally below hands it back after
        // endTransaction whether the update succeeds or throws.
        SupportSQLiteStatement sqLiteStatement = this.clearLockStatement.acquire();
        this.database.beginTransaction();
        try {
            // Sets isLocked to 0 on every row of BritenixCatTable, whatever its parent; the
            // changed-row count is discarded.
            sqLiteStatement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            this.clearLockStatement.release(sqLiteStatement);
        }
    }

    @Override
    public final List<BritenixCatData> getAll() {
        // DISTINCT over the three selected columns folds duplicate rows, which can exist because
        // each insert adds a new row; for example two inserted rows with the same catName, catId
        // and isLocked come back as one item. Only rows with parentId 0 are read, sorted by name.
        final String _sql = "SELECT DISTINCT catName, catId, isLocked FROM BritenixCatTable where parentId = 0  Order By catName ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false);
        try {
            // Presized to the row count; no matching rows gives an empty list, never null.
            List<BritenixCatData> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                BritenixCatData _item = new BritenixCatData();
                String _tmpCatName;
                // A NULL catName stays null in the item instead of being read through getString.
                _tmpCatName = _cursor.isNull(0) ? null : _cursor.getString(0);
                _item.setCatName(_tmpCatName);
                _item.setCatId(_cursor.getInt(1));
                _item.setIsLocked(_cursor.getInt(2));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final List<BritenixCatData> getByParent(int parent) {
        // Same projection, DISTINCT and ordering as getAll, but the parent is a bound argument, so
        // getByParent(0) returns the same rows as getAll.
        final String _sql = "SELECT DISTINCT catName, catId, isLocked FROM BritenixCatTable WHERE parentId = ?  Order By catName ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // Index 1 is the single placeholder; the int parent is widened to long for binding.
        _statement.bindLong(1, parent);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false);
        try {
            List<BritenixCatData> _result = new ArrayList<BritenixCatData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                BritenixCatData _item = new BritenixCatData();
                String _tmpCatName;
                _tmpCatName = _cursor.isNull(0) ? null : _cursor.getString(0);
                _item.setCatName(_tmpCatName);
                _item.setCatId(_cursor.getInt(1));
                _item.setIsLocked(_cursor.getInt(2));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
