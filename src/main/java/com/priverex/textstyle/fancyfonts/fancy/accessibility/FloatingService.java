/*
 * Started service that shows a chat-head overlay on the right edge, if the app may draw overlays,
 * and stops itself after 5 seconds. onCreate starts a background HandlerThread for ServiceHandler,
 * adds the inflated view through the WindowManager, attaches click and long-click listeners to its
 * image, and starts the countdown. onDestroy detaches the view if it is still attached and quits
 * the worker looper. handleMessage runs on that worker thread and loads the unlocked font items
 * from AppDatabase into items.
 */
package com.priverex.textstyle.fancyfonts.fancy.accessibility;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.priverex.textstyle.fancyfonts.R;
import com.priverex.textstyle.fancyfonts.fancy.datastore.AppDatabase;

import java.util.List;

import app.accessibility.ChatHeadClickListener;
import app.accessibility.ChatHeadLongClickListener;

import app.db.FontItem;

public class FloatingService extends Service {
    public static final int INITIAL_FLAGS;

    public Looper workerLooper;
    public View chatHeadView;
    public List<FontItem> items;
    public boolean timerActive;
    public int count;
    public CountDownTimer timer;

    static {
        INITIAL_FLAGS = 0;
    }

    public FloatingService() {
        new Point();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Without overlay permission addView would fail, so the service stops before creating
        // anything. onDestroy then finds chatHeadView and workerLooper null, which is why both are
        // checked there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            Log.e("TagFancyFonts'", "No permission to draw");
            this.stopSelf();
            return;
        }

        // The thread must be started before getLooper can return its looper.
        HandlerThread thread = new HandlerThread("ServiceStartArguments",
                Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();

        // Get the HandlerThread's Looper and use it for our Handler
        workerLooper = thread.getLooper();

        ServiceHandler mServiceHandler = new ServiceHandler(workerLooper);

        Log.e("TagFancyFonts'", "Started floating info:");

        LayoutInflater inflater = LayoutInflater.from(this);
        chatHeadView = inflater.inflate(R.layout.layout_floating_widget, null);//inflate root view

        WindowManager.LayoutParams params;

        // Below API 26 TYPE_PHONE is used, and from Android O onward TYPE_APPLICATION_OVERLAY.
        // FLAG_NOT_TOUCH_MODAL lets touches outside the chat head reach the windows behind it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_PHONE, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        } else {
            params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        }

        //Specify the chat head position
        params.gravity = Gravity.CENTER_VERTICAL | Gravity.END;
        // With END gravity, x counts inward from the right edge. With CENTER_VERTICAL, y = -100
        // places the head 100 px above the vertical centre.
        params.x = 0;
        params.y = -100;

        //Add the view to the window
        WindowManager mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);

        mWindowManager.addView(chatHeadView, params);

        ImageView chatHead = chatHeadView.findViewById(R.id.chat_head_profile_iv);
        chatHead.setOnClickListener(new ChatHeadClickListener(this, 0));
        chatHead.setOnLongClickListener(new ChatHeadLongClickListener(this));

        // Unlike FloatingBubbleService, the timer is started unconditionally on each creation. On
        // finish it only calls stopSelf; onDestroy does the view removal.
        timerActive = true;

        // Stop the service after the timeout
        timer = new CountDownTimer(5000L, 1L) {
            @Override
            public void onFinish() {
                timerActive = false;
                Log.e("TagFancyFonts'", "Timer stopped:");
                stopSelf();
            }

            @Override
            public void onTick(long millisUntilFinished) {
            }
        };
        timer.start();
    }

    // The chat head may already be off the screen after a long press.
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (chatHeadView != null && chatHeadView.isAttachedToWindow()) {
            getSystemService(WindowManager.class).removeView(chatHeadView);
        }
        // Quitting the looper ends the HandlerThread started in onCreate.
        if (workerLooper != null) workerLooper.quit();
    }

    public final class ServiceHandler extends Handler {
        public ServiceHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                // The database is read on the worker thread, off the main thread; if a
                // NullPointerException occurs, items keeps its previous value.
                items = AppDatabase.getInstance(FloatingService.this).textDecoratorDao().getUnlocked();

            } catch (NullPointerException n) {
            }
        }
    }
}
