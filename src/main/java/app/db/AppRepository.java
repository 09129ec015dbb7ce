package app.db;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.priverex.textstyle.fancyfonts.fancy.datastore.AppDatabase;
import com.priverex.textstyle.fancyfonts.fancy.instagram.pojo.BritenixCatData;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One per application: the database, one background thread for every DAO call, and the streams
 * the screens observe. Tasks post their results with postValue.
 */
public final class AppRepository {
    public static AppRepository instance;

    public final Context context;
    public final AppDatabase database;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    // The selected style (isFav = 1), or the one just chosen.
    public final MutableLiveData<List<FontItem>> currentFont = new MutableLiveData<>();
    // Fonts and decorators (types 0 and 1).
    public final MutableLiveData<List<FontItem>> fontItems = new MutableLiveData<>();
    // The id of a font just unlocked.
    public final MutableLiveData<Integer> lockState = new MutableLiveData<>();
    // How many britenix entries the import stored.
    public final MutableLiveData<Integer> britenixCount = new MutableLiveData<>();
    public final MutableLiveData<List<BritenixCatData>> britenixCategories = new MutableLiveData<>();
    public final MutableLiveData<List<BritenixCatData>> britenixSubCategories = new MutableLiveData<>();
    public final MutableLiveData<List<Britenix>> britenixItems = new MutableLiveData<>();
    // Posted after britenix categories were unlocked.
    public final MutableLiveData<Integer> lockUpdates = new MutableLiveData<>();
    // Tag categories of the Instagram screen (type 0, symbol groups).
    public final MutableLiveData<List<TagCategory>> tagCategories = new MutableLiveData<>();
    // Hashtag groups of the Hashtags sheet (type 2).
    public final MutableLiveData<List<TagCategory>> tagGroups = new MutableLiveData<>();
    public final MutableLiveData<List<TagItem>> tagItems = new MutableLiveData<>();
    public final MutableLiveData<List<HistoryItem2>> history = new MutableLiveData<>();
    // The history type a row was just saved to.
    public final MutableLiveData<Integer> historyChanged = new MutableLiveData<>();

    private AppRepository(Context context) {
        this.context = context;
        this.database = AppDatabase.getInstance(context);
    }

    // One repository per application context.
    public static synchronized AppRepository getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.context != appContext) {
            instance = new AppRepository(appContext);
        }
        return instance;
    }

    // Clears the lock of one font, then tells the lists to reload.
    public void unlockFont(int id) {
        this.executor.execute(() -> {
            this.database.textDecoratorDao().unlockById(id);
            this.lockState.postValue(id);
        });
    }

    // Makes the item the only selected style (isFav = 1) and posts it as the current font.
    public void update(FontItem item) {
        this.executor.execute(new ItemUpdateTask(this, item));
    }

    public void addFavorite(FontItem item) {
        update(item);
    }

    // Saves a history row, then posts its type so open history lists reload.
    public void addHistory(HistoryItem2 item) {
        this.executor.execute(() -> {
            this.database.historyDao().insert(item);
            this.historyChanged.postValue(item.type);
        });
    }
}
