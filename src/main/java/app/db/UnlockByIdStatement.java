/*
 * Shared update that sets isLocked to 0 on the TextDecoratorTable row with the bound _id; an
 * unmatched id changes nothing.
 */
package app.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UnlockByIdStatement extends SharedSQLiteStatement {
    public UnlockByIdStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE TextDecoratorTable SET isLocked = 0 where _id = ?";
    }
}
