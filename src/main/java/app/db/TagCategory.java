package app.db;

import java.util.List;

// A hashtag category with the HashTagsTable rows whose parentId is its _id.
public final class TagCategory {
    public HashTagsCategory info;
    public List<TagItem> tags;
}
