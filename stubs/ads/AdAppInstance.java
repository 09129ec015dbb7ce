// Stand-in for the Samsung in-app purchase library, which is not served here: it answers "not paid" and owns nothing.
package ads;

import android.content.Context;

import app.britenix.callback.ResultListener;
import result.LoadResult;

// The purchase helper the app asks for "pro_version": request()/load() start a purchase and answer
// through the listener, null meaning paid.
public final class AdAppInstance {
    // Set only by a test's own call (setItemOwned); nothing in the app sets it.
    private static boolean itemOwned;

    public final Context context;
    public int mode;
    public int adType;

    public AdAppInstance(Context context) {
        this.context = context;
    }

    // For tests: makes the store answer that the item is owned (true) or not (false).
    public static void setItemOwned(boolean owned) {
        itemOwned = owned;
    }

    public void request(ResultListener listener) {
        answer(listener);
    }

    public void load(ResultListener listener) {
        answer(listener);
    }

    private static void answer(ResultListener listener) {
        // -1000: no purchase service on this host.
        listener.onResult(itemOwned ? null : new LoadResult(-1000, "In-app purchase is not available"));
    }
}
