/*
 * Room data-access code for TextDecoratorTable that reads rows as FontItem objects and runs three
 * shared update statements. The write methods setFavorite, unlockAll and unlockById share one
 * shape: acquire the statement, bind any id, run executeUpdateDelete inside a transaction, then
 * end the transaction and release the statement in finally. The four readers each build a
 * RoomSQLiteQuery and differ only in their WHERE and ORDER BY clauses; each copies all eleven
 * columns into FontItem with the same loop, turning isLocked and isUnicode from int into boolean.
 * RefreshTask in this package posts the getFavorites result to the repository's currentFont.
 */
package app.db;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import android.database.Cursor;

import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TextDecoratorDaoImpl implements TextDecoratorDao {
    public final RoomDatabase database;
    /**
     * Statement for unlockById; one instance per DAO, reused across calls through acquire and
     * release.
     */
    public final UnlockByIdStatement unlockByIdStatement;
    /**
     * Statement for unlockAll, shared across calls in the same way.
     */
    public final UnlockAllStatement unlockAllStatement;
    /**
     * Statement for setFavorite; its query writes isFav on every row of the table, not just the
     * chosen one.
     */
    public final SetFavoriteStatement setFavoriteStatement;

    /**
     * The three update statements are built once here. Every call takes one with acquire() and hands it
     * back with release().
     */
    public TextDecoratorDaoImpl(RoomDatabase database) {
        this.database = database;
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        // Each wraps the SQL from its own createQuery() and is tied to this same database.
        this.unlockByIdStatement = new UnlockByIdStatement(database);
        this.unlockAllStatement = new UnlockAllStatement(database);
        this.setFavoriteStatement = new SetFavoriteStatement(database);
    }

    /**
     * Makes id the only favorite: rows 3, 5 and 8 with id 5 end with isFav 0, 1 and 0. An id that
     * matches no row leaves every row at 0.
     */
    @Override
    public final void setFavorite(int id) {
        this.database.assertNotSuspendingTransaction();
        // Acquired and bound before beginTransaction, so a failure here leaves no transaction open
        // to end.
        final SupportSQLiteStatement statement = this.setFavoriteStatement.acquire();
        // Index 1 is the single placeholder inside (_id = ?).
        statement.bindLong(1, id);
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // setTransactionSuccessful() is reached only when executeUpdateDelete() returns without
            // throwing. endTransaction() in the finally runs on
            // both paths.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // The statement goes back through release() even when the update throws, so the next call can take
            // it again.
            this.setFavoriteStatement.release(statement);
        }
    }

    /**
     * Sets isLocked to 0 on every row where it is 1, across all types; the changed-row count is
     * discarded.
     */
    @Override
    public final void unlockAll() {
        this.database.assertNotSuspendingTransaction();
        // No bind step follows, because the query of UnlockAllStatement has no placeholder.
        final SupportSQLiteStatement statement = this.unlockAllStatement.acquire();
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.unlockAllStatement.release(statement);
        }
    }

    /**
     * Returns unlocked rows of type 0, highest _id first; unlike getByType, the type is fixed and
     * not a parameter.
     */
    @Override
    public final List getUnlocked() {
        final String sql = "SELECT * FROM TextDecoratorTable where type = ? and isLocked = 0 order by _id DESC";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        // Only items of type 0 are queried here
        statement.bindLong(1, 0);
        this.database.assertNotSuspendingTransaction();
        // The false argument turns off DBUtil.query's optional cursor copy, so rows are read
        // straight from this cursor before finally closes it.
        final Cursor cursor = DBUtil.query(this.database, statement, false);
        try {
            // Each column index is resolved by name once; a missing column throws
            // IllegalArgumentException before any row is read, and the finally still runs.
            final int indexId = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            final int indexIsLocked = CursorUtil.getColumnIndexOrThrow(cursor, "isLocked");
            final int indexType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int indexIsFav = CursorUtil.getColumnIndexOrThrow(cursor, "isFav");
            final int indexIsUnicode = CursorUtil.getColumnIndexOrThrow(cursor, "isUnicode");
            final int indexContent = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            final int indexStartText = CursorUtil.getColumnIndexOrThrow(cursor, "startText");
            final int indexEndText = CursorUtil.getColumnIndexOrThrow(cursor, "endText");
            final int indexAppendChar = CursorUtil.getColumnIndexOrThrow(cursor, "appendChar");
            final int indexOnRightChar = CursorUtil.getColumnIndexOrThrow(cursor, "onRightChar");
            final int indexName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            // Presized to the row count; no unlocked type-0 rows gives an empty list.
            final ArrayList result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // A fresh FontItem for each row, so no two returned items share an object.
                final FontItem item = new FontItem();
                item.id = cursor.getInt(indexId);
                // Always false here, because the WHERE clause keeps only rows whose isLocked is 0.
                item.isLocked = cursor.getInt(indexIsLocked) != 0;
                item.type = cursor.getInt(indexType);
                // isFav stays an int, unlike isLocked and isUnicode, which become booleans.
                item.isFav = cursor.getInt(indexIsFav);
                item.isUnicode = cursor.getInt(indexIsUnicode) != 0;
                // Each text column is checked for NULL first, so a NULL value stays null in
                // FontItem instead of being read through getString.
                if (cursor.isNull(indexContent)) {
                    item.content = null;
                } else {
                    item.content = cursor.getString(indexContent);
                }
                if (cursor.isNull(indexStartText)) {
                    item.startText = null;
                } else {
                    item.startText = cursor.getString(indexStartText);
                }
                if (cursor.isNull(indexEndText)) {
                    item.endText = null;
                } else {
                    item.endText = cursor.getString(indexEndText);
                }
                if (cursor.isNull(indexAppendChar)) {
                    item.appendChar = null;
                } else {
                    item.appendChar = cursor.getString(indexAppendChar);
                }
                if (cursor.isNull(indexOnRightChar)) {
                    item.onRightChar = null;
                } else {
                    item.onRightChar = cursor.getString(indexOnRightChar);
                }
                if (cursor.isNull(indexName)) {
                    item.name = null;
                } else {
                    item.name = cursor.getString(indexName);
                }
                result.add(item);
            }
            return result;
        } finally {
            // The cursor is closed and release() is called on every exit, including when a getter throws
            // mid-row.
            cursor.close();
            // release() returns the RoomSQLiteQuery to Room's shared pool, so it must not be used
            // after this.
            statement.release();
        }
    }

    /**
     * Same mapping as getUnlocked, but for any bound type and regardless of isLocked, highest _id
     * first.
     */
    @Override
    public final List<FontItem> getByType(int type) {
        final String sql = "SELECT * FROM TextDecoratorTable where type = ?  order by _id DESC";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        // The type argument fills the only placeholder; a type with no rows gives an empty list.
        statement.bindLong(1, type);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, statement, false);
        try {
            // Same by-name index lookup as the other readers, so the column order of SELECT * does
            // not matter.
            final int indexId = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            final int indexIsLocked = CursorUtil.getColumnIndexOrThrow(cursor, "isLocked");
            final int indexType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int indexIsFav = CursorUtil.getColumnIndexOrThrow(cursor, "isFav");
            final int indexIsUnicode = CursorUtil.getColumnIndexOrThrow(cursor, "isUnicode");
            final int indexContent = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            final int indexStartText = CursorUtil.getColumnIndexOrThrow(cursor, "startText");
            final int indexEndText = CursorUtil.getColumnIndexOrThrow(cursor, "endText");
            final int indexAppendChar = CursorUtil.getColumnIndexOrThrow(cursor, "appendChar");
            final int indexOnRightChar = CursorUtil.getColumnIndexOrThrow(cursor, "onRightChar");
            final int indexName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final ArrayList<FontItem> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final FontItem item = new FontItem();
                item.id = cursor.getInt(indexId);
                // Any non-zero value maps to true, so a stored 1 marks the item locked; rows in
                // both lock states are returned here.
                item.isLocked = cursor.getInt(indexIsLocked) != 0;
                item.type = cursor.getInt(indexType);
                item.isFav = cursor.getInt(indexIsFav);
                // isUnicode uses the same non-zero test as isLocked.
                item.isUnicode = cursor.getInt(indexIsUnicode) != 0;
                if (cursor.isNull(indexContent)) {
                    item.content = null;
                } else {
                    item.content = cursor.getString(indexContent);
                }
                if (cursor.isNull(indexStartText)) {
                    item.startText = null;
                } else {
                    item.startText = cursor.getString(indexStartText);
                }
                if (cursor.isNull(indexEndText)) {
                    item.endText = null;
                } else {
                    item.endText = cursor.getString(indexEndText);
                }
                if (cursor.isNull(indexAppendChar)) {
                    item.appendChar = null;
                } else {
                    item.appendChar = cursor.getString(indexAppendChar);
                }
                if (cursor.isNull(indexOnRightChar)) {
                    item.onRightChar = null;
                } else {
                    item.onRightChar = cursor.getString(indexOnRightChar);
                }
                if (cursor.isNull(indexName)) {
                    item.name = null;
                } else {
                    item.name = cursor.getString(indexName);
                }
                result.add(item);
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Rows whose isFav is exactly 1, lowest _id first. Right after setFavorite(id) this is just
     * that row, or an empty list if no row has that id, because that update writes 1 or 0 into
     * every row.
     */
    @Override
    public final List<FontItem> getFavorites() {
        final String sql = "SELECT * FROM TextDecoratorTable where isFav = 1  order by _id ASC";
        // Zero arguments, because this query has no placeholder.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, statement, false);
        try {
            final int indexId = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            final int indexIsLocked = CursorUtil.getColumnIndexOrThrow(cursor, "isLocked");
            final int indexType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int indexIsFav = CursorUtil.getColumnIndexOrThrow(cursor, "isFav");
            final int indexIsUnicode = CursorUtil.getColumnIndexOrThrow(cursor, "isUnicode");
            final int indexContent = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            final int indexStartText = CursorUtil.getColumnIndexOrThrow(cursor, "startText");
            final int indexEndText = CursorUtil.getColumnIndexOrThrow(cursor, "endText");
            final int indexAppendChar = CursorUtil.getColumnIndexOrThrow(cursor, "appendChar");
            final int indexOnRightChar = CursorUtil.getColumnIndexOrThrow(cursor, "onRightChar");
            final int indexName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final ArrayList<FontItem> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final FontItem item = new FontItem();
                item.id = cursor.getInt(indexId);
                item.isLocked = cursor.getInt(indexIsLocked) != 0;
                item.type = cursor.getInt(indexType);
                // Always 1 here, given the WHERE clause.
                item.isFav = cursor.getInt(indexIsFav);
                item.isUnicode = cursor.getInt(indexIsUnicode) != 0;
                if (cursor.isNull(indexContent)) {
                    item.content = null;
                } else {
                    item.content = cursor.getString(indexContent);
                }
                if (cursor.isNull(indexStartText)) {
                    item.startText = null;
                } else {
                    item.startText = cursor.getString(indexStartText);
                }
                if (cursor.isNull(indexEndText)) {
                    item.endText = null;
                } else {
                    item.endText = cursor.getString(indexEndText);
                }
                if (cursor.isNull(indexAppendChar)) {
                    item.appendChar = null;
                } else {
                    item.appendChar = cursor.getString(indexAppendChar);
                }
                if (cursor.isNull(indexOnRightChar)) {
                    item.onRightChar = null;
                } else {
                    item.onRightChar = cursor.getString(indexOnRightChar);
                }
                if (cursor.isNull(indexName)) {
                    item.name = null;
                } else {
                    item.name = cursor.getString(indexName);
                }
                result.add(item);
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Clears isLocked on the one row with this _id; an id with no row updates nothing and does not
     * throw.
     */
    @Override
    public final void unlockById(int id) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement statement = this.unlockByIdStatement.acquire();
        // Bound before beginTransaction, in the same order as setFavorite.
        statement.bindLong(1, id);
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            // endTransaction runs before release, so the statement goes back to the pool only
            // after the transaction has closed, on success or failure.
            this.database.endTransaction();
            this.unlockByIdStatement.release(statement);
        }
    }

    /**
     * Returns rows whose type is any of the given values, lowest _id first. For {0, 2} the SQL
     * ends in type IN (?,?), with 0 bound at index 1 and 2 at index 2. A repeated type only
     * repeats a placeholder and does not repeat rows. A null array throws NullPointerException at
     * types.length before any query is built.
     */
    @Override
    public final List<FontItem> getByTypes(int[] types) {
        final StringBuilder builder = new StringBuilder("SELECT * FROM TextDecoratorTable where type IN (");
        final int length = types.length;
        // Adds one "?" placeholder per type
        StringUtil.appendPlaceholders(builder, length);
        // The argument count passed to acquire equals the number of placeholders, so the loop
        // below must bind every one of them.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(builder.append(")   order by _id ASC").toString(), length);
        // SQLite bind indices start at 1, not 0.
        int argIndex = 1;
        for (int type : types) {
            statement.bindLong(argIndex, type);
            argIndex++;
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, statement, false);
        try {
            final int indexId = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            final int indexIsLocked = CursorUtil.getColumnIndexOrThrow(cursor, "isLocked");
            final int indexType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int indexIsFav = CursorUtil.getColumnIndexOrThrow(cursor, "isFav");
            final int indexIsUnicode = CursorUtil.getColumnIndexOrThrow(cursor, "isUnicode");
            final int indexContent = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            final int indexStartText = CursorUtil.getColumnIndexOrThrow(cursor, "startText");
            final int indexEndText = CursorUtil.getColumnIndexOrThrow(cursor, "endText");
            final int indexAppendChar = CursorUtil.getColumnIndexOrThrow(cursor, "appendChar");
            final int indexOnRightChar = CursorUtil.getColumnIndexOrThrow(cursor, "onRightChar");
            final int indexName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            // Presized to the row count; no row of any listed type gives an empty list.
            final ArrayList<FontItem> result = new ArrayList<>(cursor.getCount());
            // The cursor starts before the first row, and moveToNext returns false after the last
            // one, which ends the loop.
            while (cursor.moveToNext()) {
                final FontItem item = new FontItem();
                item.id = cursor.getInt(indexId);
                item.isLocked = cursor.getInt(indexIsLocked) != 0;
                item.type = cursor.getInt(indexType);
                item.isFav = cursor.getInt(indexIsFav);
                item.isUnicode = cursor.getInt(indexIsUnicode) != 0;
                if (cursor.isNull(indexContent)) {
                    item.content = null;
                } else {
                    item.content = cursor.getString(indexContent);
                }
                if (cursor.isNull(indexStartText)) {
                    item.startText = null;
                } else {
                    item.startText = cursor.getString(indexStartText);
                }
                if (cursor.isNull(indexEndText)) {
                    item.endText = null;
                } else {
                    item.endText = cursor.getString(indexEndText);
                }
                if (cursor.isNull(indexAppendChar)) {
                    item.appendChar = null;
                } else {
                    item.appendChar = cursor.getString(indexAppendChar);
                }
                if (cursor.isNull(indexOnRightChar)) {
                    item.onRightChar = null;
                } else {
                    item.onRightChar = cursor.getString(indexOnRightChar);
                }
                if (cursor.isNull(indexName)) {
                    item.name = null;
                } else {
                    item.name = cursor.getString(indexName);
                }
                result.add(item);
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
