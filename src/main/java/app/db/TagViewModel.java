package app.db;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/**
 * Holds the app-wide AppRepository for the hashtag screens.
 */
public final class TagViewModel extends AndroidViewModel {
    public final AppRepository repository;

    public TagViewModel(Application application) {
        super(application);
        this.repository = AppRepository.getInstance(application);
    }
}
