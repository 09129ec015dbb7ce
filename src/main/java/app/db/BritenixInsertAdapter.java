package app.db;

/**
 * Binds a Britenix to the six placeholders in the column order of c().
 */
public final class BritenixInsertAdapter extends g1.i_2 {
    @Override
    public final void e(k1.g_2 statement, Object object) {
        Britenix britenix = (Britenix) object;
        // A rowId of 0 turns into NULL through nullif, so a new _id is assigned. A nonzero rowId
        // is written as given.
        statement.u(1, britenix.rowId);
        statement.u(2, britenix.isLocked );
        statement.u(3, britenix.isFav);
        statement.u(4, britenix.parentId);
        statement.u(5, britenix.catId);
        if (britenix.content == null) {
            statement.l(6);
        } else {
            statement.h(6, britenix.content);
        }
    }

    public BritenixInsertAdapter(g1.t_2 database) {
        super(database);
    }

    @Override
    public final String c() {
        return "INSERT OR ABORT INTO `BritenixTable` (`_id`,`isLocked`,`isFav`,`parentId`,`catId`,`content`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }
}
