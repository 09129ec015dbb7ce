package instagram;

import androidx.lifecycle.Observer;

import com.priverex.textstyle.fancyfonts.fancy.instagram.InstagramBioActivity;

import java.util.List;

import app.db.TagCategory;

/**
 * Keeps the tag categories the bio editor loaded (kind 0, symbol groups) in activity.items.
 */
public final class TagCategoriesObserver implements Observer<List<TagCategory>> {
    public final InstagramBioActivity activity;

    public TagCategoriesObserver(InstagramBioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<TagCategory> categories) {
        activity.items = categories;
    }
}
