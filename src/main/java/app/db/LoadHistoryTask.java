package app.db;

// History rows of one type (0 fonts screens, 1 bio), posted to history.
public final class LoadHistoryTask implements Runnable {
    public final AppRepository owner;
    public final int type;

    public LoadHistoryTask(AppRepository owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public final void run() {
        this.owner.history.postValue(this.owner.database.historyDao().getByType(this.type));
    }
}
