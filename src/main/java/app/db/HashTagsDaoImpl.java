/*
 * Reads hashtag categories and their tags through Room cursors. getCategories queries the
 * categories of one type and wraps each row in a TagCategory. After closing that cursor it calls
 * getTags once per category to fill each tag list, so N categories cost N+1 queries. Both methods
 * bind their single parameter and map columns by name. Null text columns stay null. The cursor is
 * closed and the pooled statement released in finally, even when mapping throws.
 */
package app.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads hashtag categories of one type, each with its tags.
 */
public final class HashTagsDaoImpl implements HashTagsDao {
    public final RoomDatabase database;

    public HashTagsDaoImpl(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public final List<TagCategory> getCategories(int type) {
        // The second argument is the number of bind slots, here one. Ordering by _id ascending
        // gives the same order on every load.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM HashTagsCategoryTable where type = ? order by _id ASC", 1);
        statement.bindLong(1, type);
        this.database.assertNotSuspendingTransaction();
        final List<TagCategory> result = new ArrayList<>();
        // The false flag means the cursor is used as returned rather than copied into memory.
        final Cursor cursor = DBUtil.query(this.database, statement, false);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent, so a
            // schema mismatch fails here instead of yielding wrong fields.
            final int indexId = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            final int indexTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int indexTags = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
            final int indexType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            while (cursor.moveToNext()) {
                final HashTagsCategory info = new HashTagsCategory();
                info.id = cursor.getInt(indexId);
                info.title = cursor.isNull(indexTitle) ? null : cursor.getString(indexTitle);
                info.tags = cursor.isNull(indexTags) ? null : cursor.getString(indexTags);
                info.type = cursor.getInt(indexType);
                final TagCategory category = new TagCategory();
                category.info = info;
                result.add(category);
            }
        } finally {
            cursor.close();
            statement.release();
        }
        // The children are read after the cursor is closed, one query per category.
        for (TagCategory category : result) {
            // getTags returns a list in every non-throwing case, so a category without rows gets
            // an empty list, not null.
            category.tags = getTags(category.info.id);
        }
        return result;
    }

    @Override
    public final List<TagItem> getTags(int parentId) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM HashTagsTable where parentId = ? order by _id ASC", 1);
        statement.bindLong(1, parentId);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, statement, false);
        try {
            final int indexId = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            final int indexParentId = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
            final int indexTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int indexTags = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
            final List<TagItem> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final TagItem item = new TagItem();
                item.id = cursor.getInt(indexId);
                item.parentId = cursor.getInt(indexParentId);
                item.group = cursor.isNull(indexTitle) ? null : cursor.getString(indexTitle);
                item.tag = cursor.isNull(indexTags) ? null : cursor.getString(indexTags);
                result.add(item);
            }
            // Returning inside try still runs the finally block, so the cursor is closed before
            // the caller receives the list.
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
