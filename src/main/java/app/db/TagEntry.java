package app.db;

// One AppsLockTable row: enabled is stored as isLocked, tag as packageName.
public final class TagEntry {
    public boolean enabled;
    public String tag;
}
