/*
 * Shows a popup over the soft keyboard area for an EditText, with switchable pages for fancy
 * fonts, a symbol view and two history views. When the popup is hidden, showPage calls
 * showKeyboard, which marks a pending show and asks the IME to appear. The popup is then placed
 * from onReceiveResult when the keyboard state did not change. Otherwise it is placed from
 * updateSize once InsetsListener or KeyboardHeightListener report a keyboard height. Small heights
 * dismiss the popup, and dismiss restores any IME options that showKeyboard changed.
 */
package app.keyboard;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.autofill.AutofillManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import app.decorate.ActionClickListener;

import backspace.BackspaceClickListener;

import androidx.fragment.app.FragmentActivity;

import com.priverex.textstyle.fancyfonts.fancy.FontStyleAdapter;
import com.priverex.textstyle.fancyfonts.fancy.fonts.FancyFontsView;
import com.priverex.textstyle.fancyfonts.fancy.fonts.HistoryView;
import com.priverex.textstyle.fancyfonts.fancy.fonts.viewholders.PopupFrameLayout;
import com.priverex.textstyle.fancyfonts.popup.FontView;

import app.picker.FontPickerListener;

import app.selection.FontSelectionListener;

import utils.ThemeUtils;

public final class EmojiPopup implements KeyboardResultReceiver.Receiver {

    public final FragmentActivity activity;
    /**
     * The top of the view hierarchy containing the passed view; the popup is anchored to it.
     */
    public final View rootView;
    public final EditText editText;
    public final PopupWindow popupWindow;
    public final PopupFrameLayout pageContainer;
    public final FontView fontView;

    /**
     * This field and the next are read only when page 0 is built, so they must be set before
     * showPage(0) to reach that FancyFontsView.
     */
    public FontStyleAdapter.OnItemSelectedListener lockedFontListener;
    public FontPickerListener fontListener;

    /**
     * Set by showKeyboard and cleared by showPopupAtBottom. updateSize opens the popup only while
     * it is set, so later size changes just resize it.
     */
    public boolean pendingShow;
    public boolean keyboardVisible;
    /**
     * -1 means no IME options are saved; any other value holds the options that dismiss restores.
     */
    public int savedImeOptions = -1;

    /**
     * Results from showSoftInput are delivered through a main-looper handler. Its receiver is set
     * to this in showKeyboard and cleared by dismiss.
     */
    public final KeyboardResultReceiver resultReceiver = new KeyboardResultReceiver(new Handler(Looper.getMainLooper()));
    public final KeyboardHeightListener keyboardListener = new KeyboardHeightListener(this);

    /**
     * Installs InsetsListener on the decor view while the passed view is attached. On detach it
     * dismisses the popup, removes that listener and the popup's dismiss listener, and unregisters
     * itself.
     */
    public final View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View view) {
            View decorView = activity.getWindow().getDecorView();
            decorView.setOnApplyWindowInsetsListener(new InsetsListener(EmojiPopup.this));
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
            dismiss();
            activity.getWindow().getDecorView().setOnApplyWindowInsetsListener(null);
            popupWindow.setOnDismissListener(null);
            view.removeOnAttachStateChangeListener(this);
        }
    };

    public EmojiPopup(View rootView, EditText editText) {
        Context context = rootView.getContext();
        // Unwraps ContextWrapper layers until an Activity is found. The Activity must also be a
        // FragmentActivity, or the cast below throws ClassCastException.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException("The passed Context is not an Activity.");
        }

        this.activity = (FragmentActivity) context;
        this.rootView = rootView.getRootView();
        this.editText = editText;

        popupWindow = new PopupWindow(activity);
        fontView = new FontView(activity, new ActionClickListener(this,2));
        fontView.setOnEmojiBackspaceClickListener(new BackspaceClickListener(this, editText));
        pageContainer = new PopupFrameLayout(activity);

        popupWindow.setContentView(pageContainer);

        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
        // A BitmapDrawable with no bitmap gives the popup a non-null background that draws
        // nothing.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), (Bitmap) null));
        // Nothing to do when the popup is dismissed
        popupWindow.setOnDismissListener(() -> { });

        rootView.addOnAttachStateChangeListener(attachListener);
    }

    public void dismiss() {
        popupWindow.dismiss();
        resultReceiver.receiver = null;

        // IME options are restored and input restarted only when showKeyboard saved them.
        if (savedImeOptions != -1) {
            editText.setImeOptions(savedImeOptions);
            savedImeOptions = -1;

            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Restart input so the restored IME options take effect
            if (imm != null) imm.restartInput(editText);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AutofillManager afm = activity.getSystemService(AutofillManager.class);
                if (afm != null) afm.cancel();
            }
        }
    }

    public void showKeyboard() {
        // Saves the original options only once, so repeated calls before dismiss do not overwrite
        // them with already modified options.
        if (ThemeUtils.shouldChangeImeOptions(activity, editText) && savedImeOptions == -1) {
            savedImeOptions = editText.getImeOptions();
        }

        editText.setFocusableInTouchMode(true);
        editText.requestFocus();

        pendingShow = true;

        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        if (ThemeUtils.shouldChangeImeOptions(activity, editText)) {
            // ORs an extra flag into the IME options and restarts input so the keyboard picks up
            // the change.
            editText.setImeOptions(editText.getImeOptions() | 0x10000000);
            if(imm != null) imm.restartInput(editText);
        }

        if(imm != null) {
            resultReceiver.receiver = this;
            // The result decides the path: an unchanged keyboard opens the popup in
            // onReceiveResult; otherwise the inset or layout listeners open it through updateSize.
            imm.showSoftInput(editText, 0, resultReceiver);
        }
    }

    public void showPopupAtBottom() {
        pendingShow = false;
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // y is the bottom of the visible window frame, which is the top of the keyboard, so the
        // popup sits over the keyboard area.
        popupWindow.showAtLocation(rootView, Gravity.NO_GRAVITY, 0, rect.bottom);
    }

    public void showPage(int page) {
        if (!isPopupShowing()) {
            showKeyboard();
        }

        // Pages 0, 2 and 3 build new views on each call, while page 1 reuses the single fontView;
        // any other number leaves the current page in place.
        if (page == 0) {
            pageContainer.removeAllViews();
            pageContainer.addView(new FancyFontsView(activity, fontListener, lockedFontListener));
        } else if (page == 1) {
            pageContainer.removeAllViews();
            pageContainer.addView(fontView);
        } else if (page == 2) {
            pageContainer.removeAllViews();
            pageContainer.addView(new HistoryView(activity, 0));
        } else if (page == 3) {
            pageContainer.removeAllViews();
            pageContainer.addView(new HistoryView(activity, 1));
        }
    }

    public void updateSize(int height) {
        if (popupWindow.getHeight() != height) {
            popupWindow.setHeight(height);
        }

        Rect rect = new Rect();
        Window window = activity.getWindow();
        final View decorView = window.getDecorView();
        decorView.getWindowVisibleDisplayFrame(rect);

        // this is either full width or fixed Dp width based on layout.
        final int width;
        // Portrait uses the right edge of the visible frame as the width; landscape derives it
        // from the configuration's screenWidthDp through ThemeUtils.dpToPx.
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            width = rect.right;
        } else {
            width = ThemeUtils.dpToPx(activity, activity.getResources().getConfiguration().screenWidthDp);
        }
        if (popupWindow.getWidth() != width) {
            popupWindow.setWidth(width);
        }

        if (!keyboardVisible) {
            keyboardVisible = true;
        }

        // Only a pending show opens the popup; otherwise a new keyboard height just resizes it.
        if (pendingShow) {
            showPopupAtBottom();
        }

    }

    public boolean isPopupShowing() {
        return popupWindow.isShowing();
    }

    // The keyboard was already up or already hidden, so no insets change will open the
    // popup: it is opened here.
    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        if (resultCode == InputMethodManager.RESULT_UNCHANGED_SHOWN || resultCode == InputMethodManager.RESULT_UNCHANGED_HIDDEN) {
            showPopupAtBottom();
        }
    }

    public FontSelectionListener fontCallback;
}
