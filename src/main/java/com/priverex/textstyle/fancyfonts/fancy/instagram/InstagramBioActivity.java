/*
 * Screen for composing Instagram text with styled fonts. onCreate binds the input field, the emoji
 * popup and the toolbar icons, then wires the click handlers. The inherited icon fields are filled
 * before updateToolbarIcons and setupClickListeners are called. Tag categories are loaded through
 * the repository's executor and delivered to a LiveData observer tied to this activity.
 * applyTextChange refreshes three counters (caption, tags and bio) from the current text.
 */
package com.priverex.textstyle.fancyfonts.fancy.instagram;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.priverex.textstyle.fancyfonts.R;
import com.priverex.textstyle.fancyfonts.fancy.fonts.BaseAppFontsActivity;
import com.priverex.textstyle.fancyfonts.fancy.fonts.FontInputEditText;
import com.skydoves.powermenu.PowerMenu;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.accessibility.ChatHeadClickListener;
import app.db.AppRepository;
import app.db.HistoryViewModel;
import app.db.LoadTagCategoriesTask;
import app.db.TagCategory;
import instagram.TagCategoriesObserver;
import instagram.SaveTextOptionClickListener;
import app.keyboard.EmojiPopup;
import app.ui.BackKeyListener;
import app.ui.SwitchClickListener;

public class InstagramBioActivity extends BaseAppFontsActivity {
	/**
	 * Passed to LoadTagCategoriesTask to choose which group of categories is loaded.
	 */
	public static final int SYMBOL_GROUP_TYPE = 0;
	
	public PowerMenu powerMenu2;
	
	public List<TagCategory> items;
		
	public TextView captionCountView;
	public TextView tagsCountView;
	public TextView bioCountView;
	
	public ImageView previewImage;
	public ImageView hashTagsImage;
	public ImageView saveTextOptionImage;
		
    @Override
	public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_instagram_bio);

        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
               
        final FontInputEditText editText1 = findViewById(R.id.fontsiEditText1);
        
        inputEditText = findViewById(R.id.fontsiEditText);
        inputLayout = findViewById(R.id.fontsiEditTextLayout);        
        
        final View rootView = findViewById(R.id.rootView);
        // Both views are checked before the EmojiPopup is built, so a layout missing either id
        // fails at once with IllegalArgumentException.
        if (rootView == null) {
            throw new IllegalArgumentException("The root View can't be null");
        }
        if (inputEditText == null) {
            throw new IllegalArgumentException("EditText can't be null");
        }
           
        EmojiPopup popup = new EmojiPopup(rootView, inputEditText);
        
        // The activity registers itself as all three popup listeners, so font choices made in the
        // popup come back here.
        popup.fontListener = this;
        popup.fontCallback = this;
        popup.lockedFontListener = this;
        
        // The same popup also serves as the keyboard controller field held by the base activity.
        keyboardController = popup;
      
        captionCountView = findViewById(R.id.textView5);
        tagsCountView = findViewById(R.id.textView6);
        bioCountView = findViewById(R.id.textView7);
        
        toggleKeyboardIcon = findViewById(R.id.imgToggleKeyboard);
        pasteTextIcon = findViewById(R.id.imgPasteText);
        newTextIcon = findViewById(R.id.imgNewText);
        copyTextIcon = findViewById(R.id.imgCopyText);
        fontStyleIcon = findViewById(R.id.imgFontStyle);
        final ImageView fontStyleInstaIcon = findViewById(R.id.imgFontStyleInsta);
        historyIcon = findViewById(R.id.imgHistory);
        shareIcon = findViewById(R.id.imgShare);
        saveTextIcon = findViewById(R.id.imgSaveText);
        symbolsIcon = findViewById(R.id.imgSymbols);
        
        previewImage = findViewById(R.id.imgPreview);
        hashTagsImage = findViewById(R.id.imgHashTags);
        saveTextOptionImage = findViewById(R.id.imgSaveTextOption);
        
        updateToolbarIcons();
        
        // This is set after updateToolbarIcons, so this image is the one shown even if that call
        // set another.
        toggleKeyboardIcon.setImageResource(R.drawable.ic_keyboard_hide_white_36dp);
        
        // Icon clicks.
        previewImage.setOnClickListener(new SwitchClickListener(this, 2));
        hashTagsImage.setOnClickListener(new ChatHeadClickListener(this, 2));
        saveTextOptionImage.setOnClickListener(new SaveTextOptionClickListener(this));
                        
        setupClickListeners();
          
        // The ViewModel comes from a provider scoped to this activity, so the observer and the
        // load task share one repository.
        HistoryViewModel viewModel = new ViewModelProvider(this).get(HistoryViewModel.class);
        viewModel.repository.tagCategories.observe(this, new TagCategoriesObserver(this));
        
        AppRepository repository = viewModel.repository;        
        // The category load for SYMBOL_GROUP_TYPE is handed to the repository's executor, and its
        // results reach the screen through the observer registered above.
        repository.executor.execute(new LoadTagCategoriesTask(repository, SYMBOL_GROUP_TYPE));
        
        inputEditText.setOnKeyListener(new BackKeyListener(this));
    }
	   
	@Override
	public final boolean onOptionsItemSelected(final MenuItem item) {
        final int id = item.getItemId();

        // The toolbar's up arrow arrives as android.R.id.home and is handled like the back key.
        if (id == android.R.id.home) {
            super.onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
	
	@Override
	public final void applyTextChange(String text)
	{
		// fullLine is the invisible_line_break string, passed unchanged through the {0} pattern.
		final String fullLine = MessageFormat.format("{0}", getString(R.string.invisible_line_break));
		// Each newline is replaced by that string before measuring, so lineCount is a character
		// count in which every line break weighs the string's length. For example, "ab\ncd" gives
		// 4 plus that length.
		final int lineCount = text.replaceAll("\n", fullLine).length();		
		
		// The caption counter shows this character count against a limit of 2100.
		captionCountView.setText(MessageFormat.format("{0}: {1}/2100", getString(R.string.caption), lineCount));
		
		List<String> tags = new ArrayList<>();
		
		// The pattern #\w+ needs at least one word character after the hash. So "#sun #sea #"
		// yields two tags, a lone # is ignored, and a repeated tag is counted each time it
		// appears.
		Pattern p = Pattern.compile("#\\w+");
		Matcher m = p.matcher(text);
		
		while (m.find()) {
		    tags.add(m.group());
		}
		
		// Only the number of matches is shown, checked against a limit of 30.
		tagsCountView.setText(MessageFormat.format("#{0}: {1}/30", getString(R.string.tags), tags.size()));
		// The bio counter reuses the same character count, checked against a limit of 150.
		bioCountView.setText(MessageFormat.format("{0}: {1}/150", getString(R.string.bio), lineCount));
	}
}
