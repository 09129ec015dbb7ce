/*
 * Marks the item favorite by id, then posts to currentFont a one-element list holding that same
 * passed-in object, not a reloaded row.
 */
package app.db;

import java.util.Collections;

public final class ItemUpdateTask implements Runnable{
    public final AppRepository owner;
    public final FontItem item;

    public ItemUpdateTask(AppRepository owner, FontItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void run() {
        this.owner.database.textDecoratorDao().setFavorite(this.item.id);
        this.owner.currentFont.postValue(Collections.singletonList(this.item));
    }
}
