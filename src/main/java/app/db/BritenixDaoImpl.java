package app.db;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and inserts BritenixTable rows as Britenix objects.
 */
public final class BritenixDaoImpl implements BritenixDao2 {
    public final g1.t_2 database;
    public final BritenixInsertAdapter insertAdapter;

    public BritenixDaoImpl(g1.t_2 database) {
        this.database = database;
        this.insertAdapter = new BritenixInsertAdapter(database);
    }

    /**
     * With OR ABORT, one failing row throws out of this call. o() is then skipped and k() still
     * runs.
     */
    @Override
    public final long[] insertAll(List<Britenix> data) {
        this.database.b();
        this.database.c();
        try {
            long[] results = this.insertAdapter.g(data);
            this.database.o();
            return results;
        } finally {
            this.database.k();
        }
    }

    /**
     * Returns the britenix of one category, higher isFav first. Order among equal isFav values is
     * not guaranteed.
     */
    @Override
    public final List<Britenix> getByCat(int catId) {

        final String _sql = "SELECT * FROM BritenixTable where catId = ? Order By isFav DESC";
        final g1.v_2 _statement = g1.v_2.k(_sql, 1);
        _statement.u(1, catId);
        this.database.b();
        Cursor _cursor = i1.c_2.b(this.database, _statement, false);
        try {
            // Indexes are resolved by column name, so the table's column order does not matter.
            final int _cursorIndexOfId = i1.b_2.b(_cursor, "_id");

            final int _cursorIndexOfIsLocked = i1.b_2.b(_cursor, "isLocked");
            final int _cursorIndexOfIsFav = i1.b_2.b(_cursor, "isFav");
            final int _cursorIndexOfParentId = i1.b_2.b(_cursor, "parentId");
            final int _cursorIndexOfCatId = i1.b_2.b(_cursor, "catId");
            final int _cursorIndexOfContent = i1.b_2.b(_cursor, "content");
            List<Britenix> _result = new ArrayList<Britenix>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Britenix _item;
                _item = new Britenix();
                _item.rowId = _cursor.getInt(_cursorIndexOfId);


                _item.isLocked = _cursor.getInt(_cursorIndexOfIsLocked);
                _item.isFav = _cursor.getInt(_cursorIndexOfIsFav);
                _item.parentId = _cursor.getInt(_cursorIndexOfParentId);
                _item.catId = _cursor.getInt(_cursorIndexOfCatId);

                final String _tmpContent;
                // NULL content stays null instead of becoming text.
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
            _statement.n();
        }
    }
}
