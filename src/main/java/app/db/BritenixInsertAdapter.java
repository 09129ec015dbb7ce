/*
 * Insert adapter behind BritenixDaoImpl.insertAll; bind fills the six placeholders of
 * createQuery() from one Britenix.
 */
package app.db;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Binds a Britenix to the six placeholders in the column order of createQuery().
 */
public final class BritenixInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final void bind(SupportSQLiteStatement statement, Object object) {
        Britenix britenix = (Britenix) object;
        // A rowId of 0 becomes NULL through nullif(?, 0), so SQLite assigns the id; any other
        // value is inserted as given, and under OR ABORT an id already in the table makes the
        // insert throw.
        statement.bindLong(1, britenix.rowId);
        statement.bindLong(2, britenix.isLocked );
        statement.bindLong(3, britenix.isFav);
        statement.bindLong(4, britenix.parentId);
        statement.bindLong(5, britenix.catId);
        // A null content is bound as SQL NULL.
        if (britenix.content == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, britenix.content);
        }
    }

    public BritenixInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR ABORT INTO `BritenixTable` (`_id`,`isLocked`,`isFav`,`parentId`,`catId`,`content`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }
}
