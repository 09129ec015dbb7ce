package app.db;

import java.util.List;

// HashTagsCategoryTable (type 0 hashtags, type 2 symbol groups) and the HashTagsTable rows under them.
public interface HashTagsDao {
    List<TagCategory> getCategories(int type);

    List<TagItem> getTags(int parentId);
}
