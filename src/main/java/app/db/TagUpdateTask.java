/*
 * Upserts a settings row for a tag by trying an update first and inserting a new entry only when
 * the update reports zero rows.
 */
package app.db;

import android.util.Log;

public final class TagUpdateTask implements Runnable{
    public final AppRepository owner;
    public final boolean flag;
    public final String tag;

    public TagUpdateTask(AppRepository owner, String tag) {
        this.owner = owner;
        // Fixed to true, so flagValue is always 1 and entry.enabled is always true.
        this.flag = true;
        this.tag = tag;
    }

    @Override
    public final void run() {
        int flagValue = this.flag ? 1 : 0;
        TagEntry entry = new TagEntry();
        entry.enabled = flagValue != 0;
        entry.tag = this.tag;
        // The returned count is logged, then decides whether the insert below runs.
        int result = this.owner.database.settingsDao().update(flagValue, this.tag);
        Log.e("TagFancyFonts'", "Update result" + result);
        // Insert only when no existing row was updated
        if (result == 0) {
            this.owner.database.settingsDao().insert(entry);
        }
    }
}
