/*
 * Shared Room statement that sets isLocked to 0 on every BritenixCatTable row;
 * BritenixCatDaoImpl.clearLocks acquires and releases it.
 */
package app.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClearLockStatement extends SharedSQLiteStatement {
    public ClearLockStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE BritenixCatTable SET isLocked = 0";
    }
}
