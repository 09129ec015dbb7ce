/*
 * Room access to AppsLockTable through one insertion adapter and one shared update statement, both
 * built once in the constructor and reused. insert and update each run in their own transaction.
 * It is marked successful only after the statement returns, so a throw rolls it back. getAll reads
 * the switched-on package names through a cursor query. Every method first asserts it is not
 * inside a suspending transaction.
 */
package app.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes AppsLockTable.
 */
public final class SettingsDaoImpl implements SettingsDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<TagEntry> insertAdapter;
    public final SharedSQLiteStatement updateStatement;

    public SettingsDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<TagEntry>(database) {
            @Override
            protected String createQuery() {
                // nullif(?,0) turns the bound 0 into NULL, so SQLite generates the _id instead of
                // storing 0.
                return "INSERT INTO AppsLockTable(_id,isLocked,packageName) VALUES(nullif(?,0),?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, TagEntry entry) {
                // Always binds 0 here, so each insert relies on nullif for a generated id.
                statement.bindLong(1, 0);
                // enabled is stored as 1 or 0, the value getAll filters on.
                statement.bindLong(2, entry.enabled ? 1 : 0);
                if (entry.tag == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entry.tag);
                }
            }
        };
        this.updateStatement = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return "UPDATE AppsLockTable SET isLocked = ? WHERE packageName = ?";
            }
        };
    }

    @Override
    public final int update(int isLocked, String packageName) {
        this.database.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement. It is released in finally after
        // endTransaction, so the next caller can reuse it.
        final SupportSQLiteStatement statement = this.updateStatement.acquire();
        statement.bindLong(1, isLocked);
        if (packageName == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, packageName);
        }
        this.database.beginTransaction();
        try {
            // Gives the number of rows whose packageName matched. 0 means no row exists for that
            // package. A null packageName matches nothing, since = NULL is never true in SQL.
            final int rows = statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return rows;
        } finally {
            this.database.endTransaction();
            this.updateStatement.release(statement);
        }
    }

    @Override
    public final long insert(TagEntry entry) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            final long id = this.insertAdapter.insertAndReturnId(entry);
            this.database.setTransactionSuccessful();
            return id;
        } finally {
            this.database.endTransaction();
        }
    }

    // The package names switched on in the settings list (isLocked 1).
    @Override
    public final List<String> getAll() {
        // Zero bind slots, because the filter value 1 is written into the SQL.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT packageName FROM AppsLockTable where isLocked = 1", 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, statement, false);
        try {
            final List<String> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Column 0 is packageName, the only column selected. A NULL name is kept as a null
                // entry.
                result.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
