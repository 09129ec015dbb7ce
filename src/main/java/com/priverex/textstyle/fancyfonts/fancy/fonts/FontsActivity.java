/*
 * The concrete styling screen. It applies saved preferences, builds the toolbar and input views,
 * attaches an EmojiPopup to the root view and the field, and then runs the base class's icon and
 * listener setup. The popup reports its events back to this activity. A toolbar overflow action
 * opens a PowerMenu for symbols or hashtags, and the up arrow returns through the base class's
 * back handling.
 */
package com.priverex.textstyle.fancyfonts.fancy.fonts;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import app.keyboard.EmojiPopup;

import com.priverex.textstyle.fancyfonts.R;
import com.priverex.textstyle.fancyfonts.fancy.utils.PrefsRegistry;
import com.skydoves.powermenu.PowerMenu;
import com.skydoves.powermenu.PowerMenuItem;

public class FontsActivity extends BaseAppFontsActivity {
    public static final int DEFAULT_INDEX = 0;

    // ================= Lifecycle =================
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the preferences are applied before the base class creates
        // its view model and before any view exists.
        PrefsRegistry.ActivityPrefs.applyPreferences(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fonts);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        FontInputEditText input1 = findViewById(R.id.fontsiEditText1);

        inputEditText = findViewById(R.id.fontsiEditText);
        inputLayout = findViewById(R.id.fontsiEditTextLayout);

        View rootView = findViewById(R.id.rootView);
        // Both checks run before the EmojiPopup is built, so a missing view fails early with a
        // message instead of reaching the popup as null.
        if (rootView == null) throw new IllegalArgumentException("The root View can't be null");
        if (inputEditText == null) throw new IllegalArgumentException("EditText can't be null");
        keyboardController = new EmojiPopup(rootView, inputEditText);
        // All three callbacks point back at this activity, which implements the matching listener
        // interfaces through its base class.
        keyboardController.fontListener = this;
        keyboardController.fontCallback = this;
        keyboardController.lockedFontListener = this;

        toggleKeyboardIcon = findViewById(R.id.imgToggleKeyboard);
        pasteTextIcon = findViewById(R.id.imgPasteText);
        newTextIcon = findViewById(R.id.imgNewText);
        copyTextIcon = findViewById(R.id.imgCopyText);
        fontStyleIcon = findViewById(R.id.imgFontStyle);
        historyIcon = findViewById(R.id.imgHistory);
        shareIcon = findViewById(R.id.imgShare);
        saveTextIcon = findViewById(R.id.imgSaveText);
        symbolsIcon = findViewById(R.id.imgSymbols);

        // The icons must be assigned above before this call. Afterwards the keyboard icon shows
        // its hide image, because setupClickListeners opens the keyboard next.
        updateToolbarIcons();
        toggleKeyboardIcon.setImageResource(R.drawable.ic_keyboard_hide_white_36dp);

        setupClickListeners();

        // The toolbar's menu action opens this menu: the symbols page or the hashtag groups.
        powerMenu = new PowerMenu.Builder(this)
                .addItem(new PowerMenuItem(getString(R.string.menu_symbols)))
                .addItem(new PowerMenuItem(getString(R.string.menu_hashtags)))
                .setLifecycleOwner(this)
                .setOnMenuItemClickListener(new app.ui.FragmentCallback(this))
                .build();

        // Key presses in the field go to BackKeyListener. It is set only after the popup exists.
        inputEditText.setOnKeyListener(new app.ui.BackKeyListener(this));
    }

    // ================= Click Handlers =================
    @Override
    public final void applyTextChange(String text) {
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Here super is the base class's onBackPressed, so the interstitial is still offered.
            super.onBackPressed();
            return true;
        }
        if (item.getItemId() == R.id.action_more) {
            // The menu drops down below the toolbar.
            powerMenu.showAsDropDown(findViewById(R.id.toolbar));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_fonts, menu);
        return true;
    }
}
