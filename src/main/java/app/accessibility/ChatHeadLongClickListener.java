package app.accessibility;

import android.view.View;
import android.view.WindowManager;

import com.priverex.textstyle.fancyfonts.fancy.accessibility.FloatingService;

public final class ChatHeadLongClickListener implements View.OnLongClickListener {
    public final FloatingService service;

    public ChatHeadLongClickListener(FloatingService service) {
        this.service = service;
    }

    @Override
    public boolean onLongClick(View view) {
        // A long press takes the chat head off the screen and ends the service.
        service.getSystemService(WindowManager.class).removeView(service.chatHeadView);
        service.stopSelf();
        return true;
    }
}
