package app.db;

/**
 * There is no WHERE clause, so every row is unlocked.
 */
public final class ClearLockStatement extends g1.x_2 {
    public ClearLockStatement(g1.t_2 database) {
        super(database);
    }

    @Override
    public final String c() {
        return "UPDATE BritenixCatTable SET isLocked = 0";
    }
}
