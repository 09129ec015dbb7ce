/*
 * HashTagsDaoImpl.getCategories fills it, mapping _id to id.
 */
package app.db;

// One HashTagsCategoryTable row.
public final class HashTagsCategory {
    public int id;
    public String title;
    public String tags;
    public int type;
}
