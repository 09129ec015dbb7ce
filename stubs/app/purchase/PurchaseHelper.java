// Stand-in for the Samsung in-app purchase library, which is not served here: it answers "not paid" and owns nothing.
package app.purchase;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

// Queues purchase operations until the store's purchase service is bound; there is no such service here.
public final class PurchaseHelper {
    public static OwnedListListener ownedListListener;

    public final Context context;
    public final List<Object> operations = new ArrayList<>();

    public interface OwnedListListener {
        void onGetOwnedProducts(List<String> ownedProductIds);
    }

    public static final class HelperException extends Exception {
        public HelperException(String message) {
            super(message);
        }
    }

    public PurchaseHelper(Context context) {
        this.context = context;
    }

    public void prepareOperation() throws HelperException {
        if (operations.isEmpty()) {
            throw new HelperException("No operation queued");
        }
    }

    // Nothing to bind to: the queued operations never run and no item is reported owned.
    public void bindIapService() {
    }
}
