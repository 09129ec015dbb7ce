package app.db;

/**
 * Only rows holding exactly 1 change. Other nonzero isLocked values are left as they are.
 */
public final class UnlockAllStatement extends g1.x_2 {
    public UnlockAllStatement(g1.t_2 database) {
        super(database);
    }

    @Override
    public final String c() {
        return "UPDATE TextDecoratorTable SET isLocked = 0 where isLocked = 1";
    }
}
