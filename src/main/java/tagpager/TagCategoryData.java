package tagpager;

import java.util.HashMap;
import java.util.List;

// One page of the hashtag pager: the category title, its tags, and the tags of each sub-group.
public final class TagCategoryData {
    public String title;
    public HashMap<String, List<String>> tagsByGroup;
    public List<String> tags;
}
