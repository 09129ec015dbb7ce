package app.db;

// The bio editor's tag categories (type 0, symbol groups) with their tags, posted to tagCategories.
public final class LoadTagCategoriesTask implements Runnable {
    public final AppRepository owner;
    public final int type;

    public LoadTagCategoriesTask(AppRepository owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public final void run() {
        this.owner.tagCategories.postValue(this.owner.database.hashTagsDao().getCategories(this.type));
    }
}
