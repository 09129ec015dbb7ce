package app.db;

import java.util.List;

// AppsLockTable: one row per app package switched in the settings list (isLocked 1 = on).
public interface SettingsDao {
    int update(int isLocked, String packageName);

    long insert(TagEntry entry);

    List<String> getAll();
}
