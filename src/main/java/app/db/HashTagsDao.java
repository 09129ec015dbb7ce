package app.db;

import java.util.List;

// HashTagsCategoryTable (type 2 hashtag groups, type 0 symbol groups) and the HashTagsTable rows under them.
public interface HashTagsDao {
    List<TagCategory> getCategories(int type);

    List<TagItem> getTags(int parentId);
}
