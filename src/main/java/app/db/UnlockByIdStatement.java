package app.db;

/**
 * Clears the lock of one row. The single "?" takes its _id.
 */
public final class UnlockByIdStatement extends g1.x_2 {
    public UnlockByIdStatement(g1.t_2 database) {
        super(database);
    }

    @Override
    public final String c() {
        return "UPDATE TextDecoratorTable SET isLocked = 0 where _id = ?";
    }
}
