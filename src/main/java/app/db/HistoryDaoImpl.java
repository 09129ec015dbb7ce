/*
 * Room data-access code for HistoryTable. getByType maps every column of matching rows into
 * HistoryItem2, turning the millisecond values in createdOn and updatedOn back into Date objects.
 * insert binds one item through HistoryInsertAdapter and runs it in a transaction, and deleteAll
 * empties the table in a transaction of its own. Each method checks assertNotSuspendingTransaction
 * before touching the database.
 */
package app.db;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class HistoryDaoImpl implements HistoryDao {
    public final RoomDatabase database;
    public final HistoryInsertAdapter insertAdapter;

    public HistoryDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new HistoryInsertAdapter(database);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    @Override
    public final List<HistoryItem2> getByType(int type) {
        // Sorted only by fav ascending, so lower fav values come first and the order among equal
        // fav values is left to SQLite.
        final String sql = "SELECT * FROM HistoryTable where type = ? ORDER BY fav";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        statement.bindLong(1, type);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, statement, false);
        try {
            final int index_content = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            final int index_fav = CursorUtil.getColumnIndexOrThrow(cursor, "fav");
            // Each index is resolved by name once before the loop; a missing column throws
            // IllegalArgumentException before any row is read, and the finally still closes the
            // cursor.
            final int index__id = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            final int index_type = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int index_createdOn = CursorUtil.getColumnIndexOrThrow(cursor, "createdOn");
            final int index_updatedOn = CursorUtil.getColumnIndexOrThrow(cursor, "updatedOn");
            // Presized to the row count; a type with no rows gives an empty list.
            final List<HistoryItem2> result = new ArrayList<HistoryItem2>(cursor.getCount());
            while (cursor.moveToNext()) {
                final HistoryItem2 item = new HistoryItem2();
                item.rowId = cursor.getInt(index__id);
                if (cursor.isNull(index_content)) {
                    item.content = null;
                } else {
                    item.content = cursor.getString(index_content);
                }
                item.fav = cursor.getInt(index_fav);
                item.type = cursor.getInt(index_type);
                final Long __tmp ;
                // A NULL timestamp stays a null Date rather than the epoch; a stored 1000 becomes
                // new Date(1000), one second after the epoch.
                if (cursor.isNull(index_createdOn)) {
                    __tmp = null;
                } else {
                    __tmp = cursor.getLong(index_createdOn);
                }
                item.createdOn = __tmp == null ? null : new Date(__tmp);
                final Long __tmp_1;
                if (cursor.isNull(index_updatedOn)) {
                    __tmp_1 = null;
                } else {
                    __tmp_1 = cursor.getLong(index_updatedOn);
                }
                // updatedOn follows the same NULL-to-null rule as createdOn.
                item.updatedOn = __tmp_1 == null ? null : new Date(__tmp_1);
                result.add(item);
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * The adapter's statement goes back through release() in the inner finally before
     * setTransactionSuccessful() is reached, so
     * it is released even when binding or executing throws. endTransaction() runs on every path.
     */
    @Override
    public final long insert(HistoryItem2 item) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            long result;
            final HistoryInsertAdapter adapter = this.insertAdapter;
            // acquire() hands out the adapter's reusable statement, which is bound fresh for this
            // one item.
            final SupportSQLiteStatement statement = adapter.acquire();
            try {
                adapter.bind(statement, item);
                // The value from executeInsert() on the bound statement is passed to the caller unchanged.
                result = statement.executeInsert();
            } finally {
                adapter.release(statement);
            }
            this.database.setTransactionSuccessful();
            return result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        // Compiled on each call rather than taken from a shared statement, and compiled before the
        // transaction begins.
        final SupportSQLiteStatement statement = this.database.compileStatement("DELETE FROM HistoryTable");
        this.database.beginTransaction();
        try {
            // Removes every row regardless of type; the deleted count is discarded.
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
