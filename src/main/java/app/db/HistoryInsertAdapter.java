package app.db;

/**
 * Binds a HistoryItem2 to the six placeholders in the column order of c().
 */
public final class HistoryInsertAdapter extends g1.i_2 {
    @Override
    public final void e(k1.g_2 statement, Object object) {
        final HistoryItem2 item = (HistoryItem2) object;
        // A rowId of 0 becomes NULL through nullif, so SQLite assigns a new _id. Any other value
        // targets that _id.
        statement.u(1, item.rowId);
        if (item.content == null) {
            statement.l(2);
        } else {
            statement.h(2, item.content);
        }

        statement.u(3, item.fav);
        statement.u(4, item.type);

        // Dates are stored as epoch milliseconds. A null Date binds SQL NULL.
        final Long createdOn = item.createdOn == null ? null : item.createdOn.getTime();
        if (createdOn == null) {
            statement.l(5);
        } else {
            statement.u(5, createdOn);
        }

        final Long updatedOn = item.updatedOn == null ? null : item.updatedOn.getTime();
        if (updatedOn == null) {
            statement.l(6);
        } else {
            statement.u(6, updatedOn);
        }
    }

    public HistoryInsertAdapter(g1.t_2 database) {
        super(database);
    }

    @Override
    public final String c() {
        // OR REPLACE deletes a row that conflicts on a unique constraint and writes this one in
        // its place.
        return "INSERT OR REPLACE INTO `HistoryTable` (`_id`,`content`,`fav`,`type`,`createdOn`,`updatedOn`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }
}
