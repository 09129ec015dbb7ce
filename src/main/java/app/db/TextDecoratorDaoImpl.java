package app.db;

import android.database.Cursor;

import e5.m2_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Reads and updates TextDecoratorTable rows as FontItem objects. Each update reuses one prepared
 * statement held by this instance.
 */
public final class TextDecoratorDaoImpl implements TextDecoratorDao2 {
    public final g1.t_2 database;
    public final UnlockByIdStatement unlockByIdStatement;
    public final UnlockAllStatement unlockAllStatement;
    public final SetFavoriteStatement setFavoriteStatement;

    /**
     * The three update statements are built once here. Every call takes one with a() and hands it
     * back with d().
     */
    public TextDecoratorDaoImpl(g1.t_2 database) {
        this.database = database;
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.unlockByIdStatement = new UnlockByIdStatement(database);
        this.unlockAllStatement = new UnlockAllStatement(database);
        this.setFavoriteStatement = new SetFavoriteStatement(database);
    }

    /**
     * Makes row id the only favorite. SetFavoriteStatement clears every other row in the same
     * update.
     */
    @Override
    public final void setFavorite(int id) {
        this.database.b();
        final k1.g_2 statement = this.setFavoriteStatement.a();
        // Parameter indexes start at 1, matching the single "?" in the statement's SQL.
        statement.u(1, id);
        this.database.c();
        try {
            statement.i();
            // o() is reached only when i() returns without throwing. k() in the finally runs on
            // both paths.
            this.database.o();
        } finally {
            this.database.k();
            // The statement goes back through d() even when i() throws, so the next call can take
            // it again.
            this.setFavoriteStatement.d(statement);
        }
    }

    /**
     * Sets isLocked to 0 on every row that currently holds 1.
     */
    @Override
    public final void unlockAll() {
        this.database.b();
        final k1.g_2 statement = this.unlockAllStatement.a();
        this.database.c();
        try {
            statement.i();
            this.database.o();
        } finally {
            this.database.k();
            this.unlockAllStatement.d(statement);
        }
    }

    /**
     * Returns unlocked rows of type 0, newest _id first. The list is empty when nothing matches.
     */
    @Override
    public final List getUnlocked() {
        final String sql = "SELECT * FROM TextDecoratorTable where type = ? and isLocked = 0 order by _id DESC";
        final g1.v_2 statement = g1.v_2.k(sql, 1);
        // Only items of type 0 are queried here
        statement.u(1, 0);
        this.database.b();
        final Cursor cursor = i1.c_2.b(this.database, statement, false);
        try {
            // Indexes are looked up by name once, before the loop, so the column order that SELECT
            // * yields does not matter.
            final int indexId = i1.b_2.b(cursor, "_id");
            final int indexIsLocked = i1.b_2.b(cursor, "isLocked");
            final int indexType = i1.b_2.b(cursor, "type");
            final int indexIsFav = i1.b_2.b(cursor, "isFav");
            final int indexIsUnicode = i1.b_2.b(cursor, "isUnicode");
            final int indexContent = i1.b_2.b(cursor, "content");
            final int indexStartText = i1.b_2.b(cursor, "startText");
            final int indexEndText = i1.b_2.b(cursor, "endText");
            final int indexAppendChar = i1.b_2.b(cursor, "appendChar");
            final int indexOnRightChar = i1.b_2.b(cursor, "onRightChar");
            final int indexName = i1.b_2.b(cursor, "name");
            // getCount() only sizes the list up front. Rows are still added one at a time below.
            final ArrayList result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final FontItem item = new FontItem();
                item.id = cursor.getInt(indexId);
                // Any nonzero value reads as true, not just 1.
                item.isLocked = cursor.getInt(indexIsLocked) != 0;
                item.type = cursor.getInt(indexType);
                // isFav stays an int, unlike isLocked and isUnicode, so values other than 0 and 1
                // survive the read.
                item.isFav = cursor.getInt(indexIsFav);
                item.isUnicode = cursor.getInt(indexIsUnicode) != 0;
                // Text columns keep SQL NULL as Java null rather than turning it into text.
                if (cursor.isNull(indexContent)) {
                    item.content = null;
                } else {
                    item.content = cursor.getString(indexContent);
                }
                if (cursor.isNull(indexStartText)) {
                    item.startText = null;
                } else {
                    item.startText = cursor.getString(indexStartText);
                }
                if (cursor.isNull(indexEndText)) {
                    item.endText = null;
                } else {
                    item.endText = cursor.getString(indexEndText);
                }
                if (cursor.isNull(indexAppendChar)) {
                    item.appendChar = null;
                } else {
                    item.appendChar = cursor.getString(indexAppendChar);
                }
                if (cursor.isNull(indexOnRightChar)) {
                    item.onRightChar = null;
                } else {
                    item.onRightChar = cursor.getString(indexOnRightChar);
                }
                if (cursor.isNull(indexName)) {
                    item.name = null;
                } else {
                    item.name = cursor.getString(indexName);
                }
                result.add(item);
            }
            return result;
        } finally {
            // The cursor is closed and n() is called on every exit, including when a getter throws
            // mid-row.
            cursor.close();
            statement.n();
        }
    }

    /**
     * Returns every row of the given type, newest _id first, whatever its lock state.
     */
    @Override
    public final List<FontItem> getByType(int type) {
        final String sql = "SELECT * FROM TextDecoratorTable where type = ?  order by _id DESC";
        final g1.v_2 statement = g1.v_2.k(sql, 1);
        statement.u(1, type);
        this.database.b();
        final Cursor cursor = i1.c_2.b(this.database, statement, false);
        try {
            final int indexId = i1.b_2.b(cursor, "_id");
            final int indexIsLocked = i1.b_2.b(cursor, "isLocked");
            final int indexType = i1.b_2.b(cursor, "type");
            final int indexIsFav = i1.b_2.b(cursor, "isFav");
            final int indexIsUnicode = i1.b_2.b(cursor, "isUnicode");
            final int indexContent = i1.b_2.b(cursor, "content");
            final int indexStartText = i1.b_2.b(cursor, "startText");
            final int indexEndText = i1.b_2.b(cursor, "endText");
            final int indexAppendChar = i1.b_2.b(cursor, "appendChar");
            final int indexOnRightChar = i1.b_2.b(cursor, "onRightChar");
            final int indexName = i1.b_2.b(cursor, "name");
            final ArrayList<FontItem> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final FontItem item = new FontItem();
                item.id = cursor.getInt(indexId);
                item.isLocked = cursor.getInt(indexIsLocked) != 0;
                item.type = cursor.getInt(indexType);
                item.isFav = cursor.getInt(indexIsFav);
                item.isUnicode = cursor.getInt(indexIsUnicode) != 0;
                if (cursor.isNull(indexContent)) {
                    item.content = null;
                } else {
                    item.content = cursor.getString(indexContent);
                }
                if (cursor.isNull(indexStartText)) {
                    item.startText = null;
                } else {
                    item.startText = cursor.getString(indexStartText);
                }
                if (cursor.isNull(indexEndText)) {
                    item.endText = null;
                } else {
                    item.endText = cursor.getString(indexEndText);
                }
                if (cursor.isNull(indexAppendChar)) {
                    item.appendChar = null;
                } else {
                    item.appendChar = cursor.getString(indexAppendChar);
                }
                if (cursor.isNull(indexOnRightChar)) {
                    item.onRightChar = null;
                } else {
                    item.onRightChar = cursor.getString(indexOnRightChar);
                }
                if (cursor.isNull(indexName)) {
                    item.name = null;
                } else {
                    item.name = cursor.getString(indexName);
                }
                result.add(item);
            }
            return result;
        } finally {
            cursor.close();
            statement.n();
        }
    }

    /**
     * Matches only rows whose isFav is exactly 1, oldest _id first. Other nonzero isFav values are
     * not returned.
     */
    @Override
    public final List<FontItem> getFavorites() {
        final String sql = "SELECT * FROM TextDecoratorTable where isFav = 1  order by _id ASC";
        // The second argument equals the number of "?" in the SQL, and this query has none.
        final g1.v_2 statement = g1.v_2.k(sql, 0);
        this.database.b();
        final Cursor cursor = i1.c_2.b(this.database, statement, false);
        try {
            final int indexId = i1.b_2.b(cursor, "_id");
            final int indexIsLocked = i1.b_2.b(cursor, "isLocked");
            final int indexType = i1.b_2.b(cursor, "type");
            final int indexIsFav = i1.b_2.b(cursor, "isFav");
            final int indexIsUnicode = i1.b_2.b(cursor, "isUnicode");
            final int indexContent = i1.b_2.b(cursor, "content");
            final int indexStartText = i1.b_2.b(cursor, "startText");
            final int indexEndText = i1.b_2.b(cursor, "endText");
            final int indexAppendChar = i1.b_2.b(cursor, "appendChar");
            final int indexOnRightChar = i1.b_2.b(cursor, "onRightChar");
            final int indexName = i1.b_2.b(cursor, "name");
            final ArrayList<FontItem> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final FontItem item = new FontItem();
                item.id = cursor.getInt(indexId);
                item.isLocked = cursor.getInt(indexIsLocked) != 0;
                item.type = cursor.getInt(indexType);
                item.isFav = cursor.getInt(indexIsFav);
                item.isUnicode = cursor.getInt(indexIsUnicode) != 0;
                if (cursor.isNull(indexContent)) {
                    item.content = null;
                } else {
                    item.content = cursor.getString(indexContent);
                }
                if (cursor.isNull(indexStartText)) {
                    item.startText = null;
                } else {
                    item.startText = cursor.getString(indexStartText);
                }
                if (cursor.isNull(indexEndText)) {
                    item.endText = null;
                } else {
                    item.endText = cursor.getString(indexEndText);
                }
                if (cursor.isNull(indexAppendChar)) {
                    item.appendChar = null;
                } else {
                    item.appendChar = cursor.getString(indexAppendChar);
                }
                if (cursor.isNull(indexOnRightChar)) {
                    item.onRightChar = null;
                } else {
                    item.onRightChar = cursor.getString(indexOnRightChar);
                }
                if (cursor.isNull(indexName)) {
                    item.name = null;
                } else {
                    item.name = cursor.getString(indexName);
                }
                result.add(item);
            }
            return result;
        } finally {
            cursor.close();
            statement.n();
        }
    }

    /**
     * Clears the lock on the row with this _id. An id with no row changes nothing.
     */
    @Override
    public final void unlockById(int id) {
        this.database.b();
        final k1.g_2 statement = this.unlockByIdStatement.a();
        statement.u(1, id);
        this.database.c();
        try {
            statement.i();
            this.database.o();
        } finally {
            this.database.k();
            this.unlockByIdStatement.d(statement);
        }
    }

    /**
     * Returns rows whose type is any entry of types, oldest _id first. Duplicate entries add extra
     * placeholders but no duplicate rows, since IN matches each row once.
     */
    @Override
    public final List<FontItem> getByTypes(int[] types) {
        final StringBuilder builder = android.support.v4.media.c_2.c("SELECT * FROM TextDecoratorTable where type IN (");
        // An empty array puts no placeholders in the IN list and binds nothing.
        final int length = types.length;
        // Adds one "?" placeholder per type
        m2_2.a(builder, length);
        // The count passed with the SQL must equal the number of placeholders, here types.length.
        // For {2, 5}, two placeholders are bound at indexes 1 and 2 with 2 and 5.
        final g1.v_2 statement = g1.v_2.k(builder.append(")   order by _id ASC").toString(), length + 0);
        // Binding starts at index 1 and follows the array order.
        int argIndex = 1;
        for (int type : types) {
            statement.u(argIndex, type);
            argIndex++;
        }
        this.database.b();
        final Cursor cursor = i1.c_2.b(this.database, statement, false);
        try {
            final int indexId = i1.b_2.b(cursor, "_id");
            final int indexIsLocked = i1.b_2.b(cursor, "isLocked");
            final int indexType = i1.b_2.b(cursor, "type");
            final int indexIsFav = i1.b_2.b(cursor, "isFav");
            final int indexIsUnicode = i1.b_2.b(cursor, "isUnicode");
            final int indexContent = i1.b_2.b(cursor, "content");
            final int indexStartText = i1.b_2.b(cursor, "startText");
            final int indexEndText = i1.b_2.b(cursor, "endText");
            final int indexAppendChar = i1.b_2.b(cursor, "appendChar");
            final int indexOnRightChar = i1.b_2.b(cursor, "onRightChar");
            final int indexName = i1.b_2.b(cursor, "name");
            final ArrayList<FontItem> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final FontItem item = new FontItem();
                item.id = cursor.getInt(indexId);
                item.isLocked = cursor.getInt(indexIsLocked) != 0;
                item.type = cursor.getInt(indexType);
                item.isFav = cursor.getInt(indexIsFav);
                item.isUnicode = cursor.getInt(indexIsUnicode) != 0;
                if (cursor.isNull(indexContent)) {
                    item.content = null;
                } else {
                    item.content = cursor.getString(indexContent);
                }
                if (cursor.isNull(indexStartText)) {
                    item.startText = null;
                } else {
                    item.startText = cursor.getString(indexStartText);
                }
                if (cursor.isNull(indexEndText)) {
                    item.endText = null;
                } else {
                    item.endText = cursor.getString(indexEndText);
                }
                if (cursor.isNull(indexAppendChar)) {
                    item.appendChar = null;
                } else {
                    item.appendChar = cursor.getString(indexAppendChar);
                }
                if (cursor.isNull(indexOnRightChar)) {
                    item.onRightChar = null;
                } else {
                    item.onRightChar = cursor.getString(indexOnRightChar);
                }
                if (cursor.isNull(indexName)) {
                    item.name = null;
                } else {
                    item.name = cursor.getString(indexName);
                }
                result.add(item);
            }
            return result;
        } finally {
            cursor.close();
            statement.n();
        }
    }
}
