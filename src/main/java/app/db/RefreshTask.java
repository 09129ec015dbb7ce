package app.db;

public final class RefreshTask implements Runnable {
    public final AppRepository database;

    public RefreshTask(AppRepository database) {
        this.database = database;
    }

    /**
     * The favorites query runs on whichever thread calls run(), and its list is passed to
     * favorites.k.
     */
    @Override
    public final void run() {
        this.database.favorites.k(this.database.appDatabase.textDecoratorDao().getFavorites());
    }
}
