/*
 * Loads every category row from the DAO and posts the list to the owner's britenixCategories.
 */
package app.db;

public final class CategoryLoadTask implements Runnable{
    public final AppRepository owner;

    public CategoryLoadTask(AppRepository owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.britenixCategories.postValue(this.owner.database.britenixCatDao().getAll());
    }
}
