// Stand-in for the Samsung in-app purchase library, which is not served here: it answers "not paid" and owns nothing.
package app.purchase.operation;

import android.content.Context;

import app.purchase.PurchaseHelper;

// A queued "which items are owned" query.
public final class OwnedListOperation {
    public static String productId;

    public final PurchaseHelper.OwnedListListener listener;
    public final Context context;

    public OwnedListOperation(PurchaseHelper.OwnedListListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }
}
