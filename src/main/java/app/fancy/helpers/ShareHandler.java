/*
 * Shares the String in each message's obj through ShareUtils.shareText, holding the Context only
 * weakly so a queued message does not keep it alive.
 */
package app.fancy.helpers;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public final class ShareHandler extends Handler {
    public final WeakReference<Context> contextRef;

    public ShareHandler(Context context) {
        // The no-argument Handler constructor binds to the calling thread's Looper, so this must
        // be built on a thread that has one.
        this.contextRef = new WeakReference<>(context);
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        Context context = this.contextRef.get();
        // The context may have been collected while the message waited.
        if (context != null) ShareUtils.shareText(context, (String) msg.obj);
    }
}
