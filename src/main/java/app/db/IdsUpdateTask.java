/*
 * Queries text decorator rows whose types match the given ids and posts the result to the owner's
 * fontItems.
 */
package app.db;

public final class IdsUpdateTask implements Runnable {
    public final AppRepository owner;
    public final int[] ids;

    public IdsUpdateTask(AppRepository owner, int[] ids) {
        this.owner = owner;
        this.ids = ids;
    }

    @Override
    public final void run() {
        this.owner.fontItems.postValue(this.owner.database.textDecoratorDao().getByTypes(this.ids));
    }
}
