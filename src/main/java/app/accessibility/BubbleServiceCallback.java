package app.accessibility;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverex.textstyle.fancyfonts.R;
import com.priverex.textstyle.fancyfonts.fancy.accessibility.FloatingBubbleService;

import app.fancy.helpers.PrefsUtils;
import touch.BubbleTouchCallback;

/**
 * Bubble gestures of the accessibility service: a tap opens the style list for the captured
 * field, a release snaps the bubble to the nearer side and keeps its place for the next bubble.
 */
public final class BubbleServiceCallback implements BubbleTouchCallback {
    public final FloatingBubbleService service;

    public BubbleServiceCallback(FloatingBubbleService service) {
        this.service = service;
    }

    @Override
    public void onClick() {
        // Shown from a service, so the dialog gets the app theme and an overlay window.
        ContextThemeWrapper context = new ContextThemeWrapper(service, R.style.AppTheme);
        View view = LayoutInflater.from(context).inflate(R.layout.bubble_style_picker, null);
        RecyclerView list = view.findViewById(R.id.styleList);
        list.setLayoutManager(new LinearLayoutManager(context));
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.bubble_pick_style)
                .setView(view)
                .setPositiveButton(R.string.bubble_use_current, new AddStyleClickListener(service, service.sourceNode, service.capturedText))
                .setNegativeButton(android.R.string.cancel, new BubbleDialogClickListener(service))
                .create();
        list.setAdapter(new StyleListAdapter(service, dialog, service.sourceNode, service.capturedText, context));
        dialog.getWindow().setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE);
        dialog.show();
    }

    @Override
    public void onMove() {
    }

    @Override
    public void onRelease(float rawX, float rawY) {
        // showBubbles reads these keys back and snaps x the same way.
        WindowManager.LayoutParams params = service.bubbleParams;
        params.x = rawX >= service.screenSize.x / 2 ? service.screenSize.x - params.width : 0;
        service.windowManager.updateViewLayout(service.bubbleView, params);
        PrefsUtils.prefsEditor(service).putFloat("bubblepos_x", rawX).putFloat("bubblepos_y", params.y).apply();
    }
}
