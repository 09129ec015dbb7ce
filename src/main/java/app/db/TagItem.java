package app.db;

// One HashTagsTable row: group is the column title, tag the column tags.
public final class TagItem {
    public int id;
    public int parentId;
    public String group;
    public String tag;
}
