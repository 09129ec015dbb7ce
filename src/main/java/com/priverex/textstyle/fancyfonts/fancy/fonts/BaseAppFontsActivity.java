/*
 * Supplies the shared state and behaviour of a text-styling screen: an input field, a current
 * font, a shared HistoryViewModel and a row of toolbar icons. A subclass must assign the views and
 * keyboardController before it calls updateToolbarIcons and setupClickListeners, because those
 * methods use every icon and the controller. Text picked from a symbol page, a history row, a
 * hashtag tag or the picker always ends up in insertText, which replaces the current selection.
 * onCreate seeds currentFont and starts a repository refresh, and onFontChanged later swaps the
 * font and restyles the hint.
 */
package com.priverex.textstyle.fancyfonts.fancy.fonts;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.db.AppRepository;
import app.db.FontItem;
import app.db.TagItem;
import app.db.HistoryViewModel;
import app.db.RefreshTask;
import app.decorate.ActionClickListener;
import app.hashtag.TagAdapter;
import app.listeners.ItemListener;
import app.picker.FontPickerListener;
import app.selection.FontSelectionListener;
import app.textstyle.TextStyler;
import app.ui.BaseActivity;
import app.ui.FontListObserver;
import app.util.OnClickListenerWithIndex;
import app.util.OnLongClickListenerWithArg;

import com.google.android.material.textfield.TextInputLayout;
import com.priverex.textstyle.fancyfonts.R;
import com.priverex.textstyle.fancyfonts.fancy.FontStyleAdapter;
import com.priverex.textstyle.fancyfonts.fancy.MyApplication;
import com.skydoves.powermenu.PowerMenu;

public abstract class BaseAppFontsActivity extends BaseActivity implements FontPickerListener, FontSelectionListener, FontStyleAdapter.OnItemSelectedListener, TagAdapter.OnTagClickListener, ItemListener {
    public static final int DEFAULT_VALUE = 0;
    public TextInputLayout inputLayout;
    public FontInputEditText inputEditText;
    /**
     * After onCreate this is never null. It holds id 1 over TextStyler.alphabet until
     * onFontChanged replaces it, and it styles the input's hint.
     */
    public FontItem currentFont;
    public HistoryViewModel viewModel;

    public ImageView toggleKeyboardIcon;
    public ImageView pasteTextIcon;
    public ImageView newTextIcon;
    public ImageView copyTextIcon;
    public ImageView fontStyleIcon;
    public ImageView historyIcon;
    public ImageView shareIcon;
    public ImageView saveTextIcon;
    public ImageView symbolsIcon;
    public RelativeLayout watchAdsLayout;
    public app.keyboard.EmojiPopup keyboardController;
    public PowerMenu powerMenu;

    // ------------------- Abstracts -------------------
    public abstract void applyTextChange(String styledText);

    // ------------------- Utility Methods -------------------
    public final void insertText(String value) {
        // An index below zero, which the field returns when it has no selection, is clamped to 0
        // so that replace gets a valid position.
        int start = Math.max(inputEditText.getSelectionStart(), DEFAULT_VALUE);
        int end = Math.max(inputEditText.getSelectionEnd(), DEFAULT_VALUE);
        // Min and max put the range in order, so a backwards selection from 5 to 2 replaces
        // characters 2 to 5. When both ends are equal, this is a plain insert at the cursor.
        inputEditText.getText().replace(Math.min(start, end), Math.max(start, end), value, DEFAULT_VALUE, value.length());
        // The cursor moves to the range's start plus the inserted length: 3 and "abc" put it at 6.
        inputEditText.setSelection(Math.min(start, end) + value.length());
    }

    /**
     * Resets the four mode icons to their grey look. FontsActivity then switches the keyboard icon
     * to its hide image.
     */
    public final void updateToolbarIcons() {
        toggleKeyboardIcon.setImageResource(R.drawable.ic_keyboard_grey_300_36dp);
        fontStyleIcon.setImageResource(R.drawable.ic_text_fields_grey_300_36dp);
        symbolsIcon.setImageResource(R.drawable.ic_symbol_36_grey300);
        historyIcon.setImageResource(R.drawable.ic_history_grey_300_36dp);
    }

    // ------------------- Click Listeners -------------------
    public final void setupClickListeners() {
        // Opens the keyboard first unless the emoji popup is already showing. keyboardController
        // must be assigned by now, or this call throws.
        if (!keyboardController.isPopupShowing()) keyboardController.showKeyboard();
        toggleKeyboardIcon.setOnClickListener(new app.ui.KeyboardClickListener(this));
        pasteTextIcon.setOnClickListener(new app.ui.PasteClickListener(this));
        newTextIcon.setOnClickListener(new app.ui.ClearClickListener(this));
        copyTextIcon.setOnClickListener(new app.ui.CopyClickListener(this));
        fontStyleIcon.setOnClickListener(new app.ui.StyleClickListener(this));
        historyIcon.setOnClickListener(new ActionClickListener(this, 1));
        symbolsIcon.setOnClickListener(new OnClickListenerWithIndex(this, 2));
        shareIcon.setOnClickListener(new app.ui.ShareClickListener(this));
        saveTextIcon.setOnClickListener(new OnLongClickListenerWithArg(this, 1));
        // The watcher is added rather than set, so any other watchers on the field keep running.
        inputEditText.addTextChangedListener(new app.ui.FancyTextWatcher(this));
    }

    // ------------------- Subscribe Dialog -------------------
    @Override
    public final void onItemSelected(FontItem font, int position) {
        // Opens the subscribe sheet for a font tapped in a style list. Nothing is shown when the
        // dialog has no window.
        Dialog dialog = new Dialog(this, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        if (dialog.getWindow() != null) {
            // ColorDrawable(0) is fully transparent, so only the layout's own background shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            Window window = dialog.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            // The sheet sits at the bottom of the screen, and clearing the flag stops the screen
            // behind it from dimming.
            wlp.gravity = Gravity.BOTTOM;
            wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(wlp);
            // This later call overrides the setCancelable(true) above, so back and outside taps
            // can't cancel the dialog. Key events go to the FontsDialogKeyListener set below
            // instead.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_subscribe);

            TextView btnGoPro = dialog.findViewById(R.id.text_view_go_pro);
            watchAdsLayout = dialog.findViewById(R.id.relative_layout_watch_ads);
            MyApplication myApplication = (MyApplication) getApplication();
            // The watch-ads row is visible only when the rewarded ad is loaded. Its click listener
            // is attached either way.
            if (myApplication.rewardedAdManager.isAdReady()) {
                watchAdsLayout.setVisibility(View.VISIBLE);
            } else {
                watchAdsLayout.setVisibility(View.GONE);
            }
            watchAdsLayout.setOnClickListener(new app.ui.MultiClickListener(this, font, 0));
            btnGoPro.setOnClickListener(new app.ui.BaseFontsClickListener(this, 0));
            dialog.setOnKeyListener(new app.ui.FontsDialogKeyListener(dialog));
            dialog.show();
        }

    }


    @Override
    public final void onBackPressed() {
        MyApplication myApplication = (MyApplication) getApplication();
        // Every back press, including the toolbar's up arrow through onOptionsItemSelected, first
        // offers an interstitial and then continues with the normal back handling.
        myApplication.showInterstitialIfReady();
        super.onBackPressed();
    }

    // ------------------- View Model -------------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        currentFont = new FontItem();
        currentFont.id = 1;
        currentFont.content = TextStyler.alphabet;

        // ViewModel setup
        viewModel = new ViewModelProvider(this).get(HistoryViewModel.class);
        // The model is scoped to this activity, so a view that asks the same owner for
        // HistoryViewModel, such as FancyFontsView, shares this instance and its repository.
        viewModel.repository.currentFont.observe(this, new FontListObserver(this, 0));
        AppRepository repository = viewModel.repository;
        // The refresh runs as a task on the repository's executor rather than inline in onCreate.
        repository.executor.execute(new RefreshTask(repository));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes through onBackPressed, so it shows the same interstitial as the back
        // key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // ------------------- Interface Overrides -------------------
    @Override
    public final void onTextSelected(String text) {
        insertText(text);
    }

    @Override
    public final void onFontChanged(FontItem fontItem, String str) {
        currentFont = fontItem;
        // The hint previews the sample string in the new font, so the user sees the style before
        // typing.
        inputLayout.setHint(TextStyler.applyStyle(getString(R.string.sample_text), currentFont, 0));
    }

    @Override
    public final void onSymbolSelected(String str) {
        insertText(str);
    }

    @Override
    public final void onKeyboardHidden() {
    }

    // A tapped history row.
    @Override
    public final void onItemSelected(String text) {
        insertText(text);
    }

    @Override
    public final void onTagClick(TagItem item, int pos) {
        // The tag is inserted at the selection like any other pick. The keyboard is then raised
        // only when the emoji popup isn't showing.
        insertText(item.tag);
        if (!keyboardController.isPopupShowing()) {
            keyboardController.showKeyboard();
            // After showKeyboard, the code also makes an explicit showSoftInput request for the
            // popup's own edit text through the input method service of the popup's activity.
            app.keyboard.EmojiPopup popup = keyboardController;
            ((InputMethodManager) popup.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(popup.editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
