package app.db;

// Britenix entries of one sub-category, favourites first, posted to britenixItems.
public final class LoadBritenixTask implements Runnable {
    public final AppRepository owner;
    public final int catId;

    public LoadBritenixTask(AppRepository owner, int catId) {
        this.owner = owner;
        this.catId = catId;
    }

    @Override
    public final void run() {
        this.owner.britenixItems.postValue(this.owner.database.britenixDao().getByCat(this.catId));
    }
}
