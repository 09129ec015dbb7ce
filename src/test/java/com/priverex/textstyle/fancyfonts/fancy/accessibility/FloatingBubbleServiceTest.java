/*
 * Exercises FloatingBubbleService, which reacts to a focused text field in another app by adding a
 * bubble and a remove target to the window manager. setUp switches on the enableBubble preference
 * and overlay permission and creates the service. sendEditTextEvent feeds the service a focus
 * event whose source node records SET_TEXT actions. waitUntil polls with real sleeps because the
 * service reads the database off the main thread. Tests cover tapping the bubble and a style, the
 * five-second timeout, dragging to an edge or onto the remove target, an excluded package and the
 * preference switched off; one test covers FloatingService's chat head.
 */
package com.priverex.textstyle.fancyfonts.fancy.accessibility;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.priverex.textstyle.fancyfonts.R;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import app.db.AppRepository;
import app.db.FontItem;
import app.db.TagUpdateTask;
import app.textstyle.TextStyler;

@RunWith(RobolectricTestRunner.class)
public class FloatingBubbleServiceTest {
    /**
     * Package names used only as event sources; EXCLUDED_APP is also written through TagUpdateTask
     * in the exclusion test.
     */
    private static final String OTHER_APP = "com.example.chat";
    private static final String EXCLUDED_APP = "com.example.bank";

    private Context context;
    private FloatingBubbleService service;
    /**
     * Kept in a field so a test can read back the text the service wrote into the field.
     */
    private AccessibilityNodeInfo node;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the preference is stored before the service is created.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("enableBubble", true).commit();
        ShadowSettings.setCanDrawOverlays(true);
        service = Robolectric.buildService(FloatingBubbleService.class).create().get();
    }

    // A focused text field of another app, as the system reports it; SET_TEXT writes the node.
    private void sendEditTextEvent(String packageName) {
        node = AccessibilityNodeInfo.obtain();
        node.setClassName("android.widget.EditText");
        node.setPackageName(packageName);
        node.setText("hello");
        // The listener copies the SET_TEXT argument into the node's text and reports success only
        // for ACTION_SET_TEXT.
        shadowOf(node).setOnPerformActionListener((action, args) -> {
            node.setText(args.getCharSequence(AccessibilityNodeInfo.ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE));
            return action == AccessibilityNodeInfo.ACTION_SET_TEXT;
        });
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        event.setPackageName(packageName);
        event.setClassName("android.widget.EditText");
        event.getText().add("hello");
        // The service reaches the text field through the event's source node.
        shadowOf(event).setSourceNode(node);
        service.onAccessibilityEvent(event);
    }

    private List<View> windows() {
        // The shadow lists every view currently added to the window manager, so membership tells
        // whether the bubble or the target is on screen.
        return ((ShadowWindowManagerImpl) Shadow.extract(context.getSystemService(WindowManager.class))).getViews();
    }

    // The service reads the database on a background thread, then posts the window set-up.
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Up to 1000 rounds of 10 ms, about ten seconds of real time, idling the main looper each
        // round so work posted from the background thread runs; the final assertion fails the test
        // if the condition never held.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private void showBubble() throws InterruptedException {
        sendEditTextEvent(OTHER_APP);
        // A non-null bubbleView is not enough: it must also have been added to the window manager.
        waitUntil(() -> service.bubbleView != null && windows().contains(service.bubbleView));
        assertTrue(windows().contains(service.removeBubbleView));
    }

    @Test
    public void tapOnBubbleAndStyleReplacesFieldText() throws Exception {
        showBubble();
        assertEquals("hello", service.capturedText);
        View bubble = service.bubbleView;
        // DOWN and UP at the same point with no sleep between them stay under the 250 ms drag
        // limit, so this counts as a tap.
        bubble.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        bubble.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        // Advances the looper clock by 100 ms so work posted by the tap, including any short
        // delay, runs before the dialog is looked up.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.styleList);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        FontItem font = service.entries.get(0);
        // Style index 0 is passed; the assertNotEquals ensures the style really changes the text,
        // so the next check cannot pass on an untouched "hello".
        String styled = TextStyler.applyStyle("hello", font, 0);
        assertNotEquals("hello", styled);
        assertEquals(styled, node.getText().toString());
        // Picking a style both dismisses the dialog and takes the bubble off the screen.
        assertFalse(dialog.isShowing());
        assertFalse(windows().contains(bubble));
    }

    @Test
    public void bubbleClosesAfterFiveSeconds() throws Exception {
        showBubble();
        View bubble = service.bubbleView;
        // Five seconds of looper time with no touch let the bubble's timer remove it and stop the
        // service.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(windows().contains(bubble));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void chatHeadLeavesTheScreenWhenItsServiceStops() {
        // create() alone already puts the chat head on screen.
        ServiceController<FloatingService> chatHead = Robolectric.buildService(FloatingService.class).create();
        View view = chatHead.get().chatHeadView;
        assertTrue(windows().contains(view));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(shadowOf(chatHead.get()).isStoppedBySelf());
        // Robolectric only records stopSelf; destroy runs onDestroy, which must take the view off
        // the window manager.
        chatHead.destroy();
        assertFalse(windows().contains(view));
    }

    // a press longer than 250 ms is a drag
    private static void drag(View bubble, float x, float y) throws InterruptedException {
        // The 300 ms real sleep between DOWN and MOVE makes the press longer than the 250 ms drag
        // limit.
        bubble.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        Thread.sleep(300);
        bubble.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y, 0));
        bubble.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void releasedBubbleSnapsToNearerEdgeAndKeepsItsPlace() throws Exception {
        showBubble();
        // A drop 100 px from the right edge is nearer that edge, so the bubble's left is expected
        // at screen width minus bubble width, for example 720 - 150 = 570.
        float x = service.screenSize.x - 100;
        drag(service.bubbleView, x, 300);
        assertEquals(service.screenSize.x - service.bubbleParams.width, service.bubbleParams.x);
        assertTrue(windows().contains(service.bubbleView));
        // The stored bubblepos_x is the drop point itself, not the snapped x.
        assertEquals(x, context.getSharedPreferences("app_prefrences", 0).getFloat("bubblepos_x", 0), 0);
    }

    @Test
    public void droppingOnRemoveTargetClosesBubble() throws Exception {
        showBubble();
        View bubble = service.bubbleView;
        WindowManager.LayoutParams target = (WindowManager.LayoutParams) service.removeBubbleView.getLayoutParams();
        // Centre of the remove target: its x plus half its width, and its y plus half its height.
        float x = target.x + target.width / 2f, y = target.y + target.height / 2f;
        drag(bubble, x, y);
        assertFalse(windows().contains(bubble));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void excludedAppGetsNoBubble() throws Exception {
        // the settings list's toggle queues this task off the main thread
        Thread toggle = new Thread(new TagUpdateTask(AppRepository.getInstance(context), EXCLUDED_APP));
        toggle.start();
        toggle.join();
        sendEditTextEvent(EXCLUDED_APP);
        // The service stops itself once it finds the package excluded; polling is needed because
        // that check runs off the main thread.
        waitUntil(() -> shadowOf(service).isStoppedBySelf());
        shadowOf(getMainLooper()).idle();
        assertTrue(windows().isEmpty());
        // Beyond adding no windows, the service never started its hide timer.
        assertFalse(service.timerActive);
    }

    @Test
    public void noBubbleWhenPreferenceIsOff() {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("enableBubble", false).commit();
        sendEditTextEvent(OTHER_APP);
        // A second of looper time gives any posted work its chance; capturedText stays null, so
        // the service dropped the event before recording the field's text.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(windows().isEmpty());
        assertNull(service.capturedText);
    }
}
