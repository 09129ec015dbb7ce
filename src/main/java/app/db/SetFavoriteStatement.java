package app.db;

/**
 * (_id = ?) is 1 for the matching row and 0 for all others, so binding 7 leaves only row 7 with
 * isFav 1.
 */
public final class SetFavoriteStatement extends g1.x_2 {
    public SetFavoriteStatement(g1.t_2 database) {
        super(database);
    }

    @Override
    public final String c() {
        return "UPDATE TextDecoratorTable SET isFav = (_id = ?)";
    }
}
