/*
 * Shared update that sets isLocked to 0 only on TextDecoratorTable rows holding 1; any other
 * value, such as 2, stays unchanged.
 */
package app.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UnlockAllStatement extends SharedSQLiteStatement {
    public UnlockAllStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE TextDecoratorTable SET isLocked = 0 where isLocked = 1";
    }
}
