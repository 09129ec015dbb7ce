/*
 * Executor task that queries tags by parentId and posts them with postValue. A category id with no
 * rows posts an empty list.
 */
package app.db;

// Hashtags of one category, posted to tagItems.
public final class LoadTagsTask implements Runnable {
    public final AppRepository owner;
    public final int parentId;

    public LoadTagsTask(AppRepository owner, int parentId) {
        this.owner = owner;
        this.parentId = parentId;
    }

    @Override
    public final void run() {
        this.owner.tagItems.postValue(this.owner.database.hashTagsDao().getTags(this.parentId));
    }
}
