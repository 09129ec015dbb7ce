package app.db;

// Hashtag groups (type 2) with their tags, posted to tagGroups.
public final class LoadGroupsTask implements Runnable {
    public final AppRepository owner;
    public final int type;

    public LoadGroupsTask(AppRepository owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public final void run() {
        this.owner.tagGroups.postValue(this.owner.database.hashTagsDao().getCategories(this.type));
    }
}
