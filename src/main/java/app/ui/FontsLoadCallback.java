/*
 * Result listener for the load started by BaseFontsClickListener. On a null result it unlocks
 * stored content in the background through ClearDatabaseTask and upgrades the application to pro.
 * A non-null result is ignored.
 */
package app.ui;

import android.os.AsyncTask;


import com.priverex.textstyle.fancyfonts.fancy.MyApplication;
import com.priverex.textstyle.fancyfonts.fancy.fonts.BaseAppFontsActivity;

import java.util.Objects;

import app.britenix.callback.ResultListener;
import result.LoadResult;

public final class FontsLoadCallback implements ResultListener {
    public final BaseAppFontsActivity activity;

    @Override
    public final void onResult(LoadResult loadResult) {
        BaseAppFontsActivity baseAppFontsActivity = this.activity;
        Objects.requireNonNull(baseAppFontsActivity);
        // A null result means the operation succeeded
        if (loadResult == null) {
            // The database work goes to AsyncTask's executor, so upgradeToPro runs without waiting
            // for it to finish.
            AsyncTask.execute(new ClearDatabaseTask(baseAppFontsActivity));
            ((MyApplication) baseAppFontsActivity.getApplication()).upgradeToPro();
        }
    }

    public FontsLoadCallback(BaseAppFontsActivity baseAppFontsActivity) {
        this.activity = baseAppFontsActivity;
    }
}
