package app.db;

public final class RefreshTask implements Runnable {
    public final AppRepository database;

    public RefreshTask(AppRepository database) {
        this.database = database;
    }

    /**
     * The favorites query runs on whichever thread calls run(), and its list is posted to
     * currentFont.
     */
    @Override
    public final void run() {
        this.database.currentFont.postValue(this.database.database.textDecoratorDao().getFavorites());
    }
}
