/*
 * Runs on the repository's executor and posts the child categories whose parent is catId.
 * postValue is used because the call is off the main thread.
 */
package app.db;

// Sub-categories of one britenix category, posted to britenixSubCategories.
public final class LoadSubCatTask implements Runnable {
    public final AppRepository owner;
    public final int catId;

    public LoadSubCatTask(AppRepository owner, int catId) {
        this.owner = owner;
        this.catId = catId;
    }

    @Override
    public final void run() {
        this.owner.britenixSubCategories.postValue(this.owner.database.britenixCatDao().getByParent(this.catId));
    }
}
