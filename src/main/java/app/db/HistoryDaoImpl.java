package app.db;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Reads and writes HistoryTable rows as HistoryItem2 objects.
 */
public final class HistoryDaoImpl implements HistoryDao {
    public final g1.t_2 database;
    public final HistoryInsertAdapter insertAdapter;

    public HistoryDaoImpl(g1.t_2 database) {
        this.database = database;
        this.insertAdapter = new HistoryInsertAdapter(database);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    /**
     * Returns rows of one type sorted by fav ascending. Rows with equal fav come back in no
     * guaranteed order.
     */
    @Override
    public final List<HistoryItem2> getByType(int type) {
        final String sql = "SELECT * FROM HistoryTable where type = ? ORDER BY fav";
        final g1.v_2 statement = g1.v_2.k(sql, 1);
        statement.u(1, type);
        this.database.b();
        final Cursor cursor = i1.c_2.b(this.database, statement, false);
        try {
            // Column indexes are resolved by name once per query, before the loop.
            final int index_content = i1.b_2.b(cursor, "content");
            final int index_fav = i1.b_2.b(cursor, "fav");
            final int index__id = i1.b_2.b(cursor, "_id");
            final int index_type = i1.b_2.b(cursor, "type");
            final int index_createdOn = i1.b_2.b(cursor, "createdOn");
            final int index_updatedOn = i1.b_2.b(cursor, "updatedOn");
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
                // createdOn is read as a nullable Long first, so a NULL column gives a null Date.
                final Long __tmp ;
                if (cursor.isNull(index_createdOn)) {
                    __tmp = null;
                } else {
                    __tmp = cursor.getLong(index_createdOn);
                }
                // Stored values are epoch milliseconds, as HistoryInsertAdapter writes them
                // through Date.getTime().
                item.createdOn = __tmp == null ? null : new Date(__tmp);
                final Long __tmp_1;
                if (cursor.isNull(index_updatedOn)) {
                    __tmp_1 = null;
                } else {
                    __tmp_1 = cursor.getLong(index_updatedOn);
                }
                item.updatedOn = __tmp_1 == null ? null : new Date(__tmp_1);
                result.add(item);
            }
            return result;
        } finally {
            cursor.close();
            statement.n();
        }
    }

    /**
     * The adapter's statement goes back through d() in the inner finally before o() is reached, so
     * it is released even when binding or executing throws. k() runs on every path.
     */
    @Override
    public final long insert(HistoryItem2 item) {
        this.database.b();
        this.database.c();
        try {
            long result;
            final HistoryInsertAdapter adapter = this.insertAdapter;
            final k1.g_2 statement = adapter.a();
            try {
                adapter.e(statement, item);
                // The value from F() on the bound statement is passed to the caller unchanged.
                result = statement.F();
            } finally {
                adapter.d(statement);
            }
            this.database.o();
            return result;
        } finally {
            this.database.k();
        }
    }
}
