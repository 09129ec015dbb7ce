package app.db;

/**
 * Has no id field, so each inserted BritenixCat becomes a new row.
 */
public final class BritenixCat {
    public int isLocked;
    public String catName;
    public int catId;

    public int parentId;
}
