/*
 * Insert adapter behind HistoryDaoImpl.insert; bind maps one HistoryItem2 onto the six
 * placeholders and stores each Date as its getTime() milliseconds.
 */
package app.db;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Binds a HistoryItem2 to the six placeholders in the column order of createQuery().
 */
public final class HistoryInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final void bind(SupportSQLiteStatement statement, Object object) {
        final HistoryItem2 item = (HistoryItem2) object;
        // A rowId of 0 becomes NULL through nullif, so SQLite assigns a new id; a non-zero id that
        // already exists replaces that row because of OR REPLACE.
        statement.bindLong(1, item.rowId);
        if (item.content == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, item.content);
        }

        statement.bindLong(3, item.fav);
        statement.bindLong(4, item.type);

        // A null Date is bound as SQL NULL, which getByType reads back as null; a Date of 1000 ms
        // is stored as 1000.
        final Long createdOn = item.createdOn == null ? null : item.createdOn.getTime();
        if (createdOn == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, createdOn);
        }

        // Same null handling as createdOn, bound to the sixth placeholder.
        final Long updatedOn = item.updatedOn == null ? null : item.updatedOn.getTime();
        if (updatedOn == null) {
            statement.bindNull(6);
        } else {
            statement.bindLong(6, updatedOn);
        }
    }

    public HistoryInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `HistoryTable` (`_id`,`content`,`fav`,`type`,`createdOn`,`updatedOn`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }
}
