/*
 * Room data-access code for BritenixTable. insertAll hands the whole list to BritenixInsertAdapter
 * inside one transaction, so either every row is stored or none is. getByCat runs a bound query,
 * resolves each column index by name once before looping, and copies each row field by field into
 * a new Britenix. The cursor is closed and the query released in finally on every exit.
 */
package app.db;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and inserts BritenixTable rows as Britenix objects.
 */
public final class BritenixDaoImpl implements BritenixDao {
    public final RoomDatabase database;
    public final BritenixInsertAdapter insertAdapter;

    public BritenixDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new BritenixInsertAdapter(database);
    }

    /**
     * With OR ABORT, one failing row throws out of this call. setTransactionSuccessful() is then
     * skipped and endTransaction() still
     * runs.
     */
    @Override
    public final long[] insertAll(List<Britenix> data) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // One id comes back per list element, in list order; an element whose rowId is 0 gets
            // an id assigned by SQLite through nullif in the adapter's INSERT.
            long[] results = this.insertAdapter.insertAndReturnIdsArray(data);
            this.database.setTransactionSuccessful();
            return results;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns the britenix of one category, higher isFav first. Order among equal isFav values is
     * not guaranteed.
     */
    @Override
    public final List<Britenix> getByCat(int catId) {

        final String _sql = "SELECT * FROM BritenixTable where catId = ? Order By isFav DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, catId);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false);
        try {
            // Indices are looked up by name, so the column order of SELECT * does not matter; a
            // missing column throws IllegalArgumentException before any row is read, and the
            // finally still closes the cursor.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");

            final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
            final int _cursorIndexOfIsFav = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
            final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "catId");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            // Presized to the row count; a catId with no rows gives an empty list.
            List<Britenix> _result = new ArrayList<Britenix>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Britenix _item;
                _item = new Britenix();
                // Every int column is copied as read, with no conversion to boolean.
                _item.rowId = _cursor.getInt(_cursorIndexOfId);


                _item.isLocked = _cursor.getInt(_cursorIndexOfIsLocked);
                _item.isFav = _cursor.getInt(_cursorIndexOfIsFav);
                _item.parentId = _cursor.getInt(_cursorIndexOfParentId);
                _item.catId = _cursor.getInt(_cursorIndexOfCatId);

                final String _tmpContent;
                // Content is the only column checked for NULL before reading, so a NULL value
                // stays null in the object.
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                _item.content = _tmpContent;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
