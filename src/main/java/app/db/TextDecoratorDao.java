package app.db;

import java.util.List;

// TextDecoratorTable: fonts (type 0) and decorators (type 1). isFav = 1 marks the one selected style.
public interface TextDecoratorDao {
    void setFavorite(int id);

    void unlockAll();

    List<FontItem> getUnlocked();

    List<FontItem> getByType(int type);

    List<FontItem> getFavorites();

    void unlockById(int id);

    List<FontItem> getByTypes(int[] types);
}
