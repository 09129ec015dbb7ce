package app.db;

import java.util.Objects;

/**
 * Binds a BritenixCat to the five placeholders of c(). BritenixCat has no id field, so every insert
 * adds a new row.
 */
public final class BritenixCatInsertAdapter extends g1.i_2 {
    @Override
    public final void e(k1.g_2 statement, Object object) {
        BritenixCat britenixCat = (BritenixCat) object;
        // A null list element throws NullPointerException here, before anything is bound.
        Objects.requireNonNull(britenixCat);
        // The row id is always bound as 0 so that nullif() lets SQLite assign it
        statement.u(1, 0);
        statement.u(2, britenixCat.isLocked);

        if (britenixCat.catName == null) {
            statement.l(3);
        } else {
            statement.h(3, britenixCat.catName);
        }
        statement.u(4, britenixCat.catId);
        statement.u(5, britenixCat.parentId);
    }

    public BritenixCatInsertAdapter(g1.t_2 database) {
        super(database);
    }

    @Override
    public final String c() {
        return "INSERT OR ABORT INTO `BritenixCatTable` (`_id`,`isLocked`,`catName`,`catId`,`parentId`) VALUES (nullif(?, 0),?,?,?,?)";
    }
}
