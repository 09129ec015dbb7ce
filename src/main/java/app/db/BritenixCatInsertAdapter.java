package app.db;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Objects;

/**
 * Binds a BritenixCat to the five placeholders of createQuery(). BritenixCat has no id field, so
 * every insert
 * adds a new row.
 */
public final class BritenixCatInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final void bind(SupportSQLiteStatement statement, Object object) {
        BritenixCat britenixCat = (BritenixCat) object;
        // A null list element throws NullPointerException here, before anything is bound.
        Objects.requireNonNull(britenixCat);
        // The row id is always bound as 0 so that nullif() lets SQLite assign it
        statement.bindLong(1, 0);
        statement.bindLong(2, britenixCat.isLocked);

        if (britenixCat.catName == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, britenixCat.catName);
        }
        statement.bindLong(4, britenixCat.catId);
        statement.bindLong(5, britenixCat.parentId);
    }

    public BritenixCatInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR ABORT INTO `BritenixCatTable` (`_id`,`isLocked`,`catName`,`catId`,`parentId`) VALUES (nullif(?, 0),?,?,?,?)";
    }
}
