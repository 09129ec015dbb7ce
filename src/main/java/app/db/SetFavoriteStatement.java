/*
 * Sets isFav to the result of (_id = ?), so the matching row gets 1 and every other row gets 0.
 */
package app.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SetFavoriteStatement extends SharedSQLiteStatement {
    public SetFavoriteStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE TextDecoratorTable SET isFav = (_id = ?)";
    }
}
