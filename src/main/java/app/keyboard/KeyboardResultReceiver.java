package app.keyboard;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

/**
 * Receives the input method's answer to showSoftInput and hands it to the popup that asked, if
 * that popup still waits for it.
 */
public final class KeyboardResultReceiver extends ResultReceiver {
    public Receiver receiver;

    public KeyboardResultReceiver(Handler handler) {
        super(handler);
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        Receiver target = receiver;
        if (target != null) target.onReceiveResult(resultCode, resultData);
    }

    public interface Receiver {
        void onReceiveResult(int resultCode, Bundle resultData);
    }
}
