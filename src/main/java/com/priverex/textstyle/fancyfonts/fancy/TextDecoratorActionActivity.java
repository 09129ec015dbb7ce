/*
 * Handles the text selection action. On API 23 and later it keeps the selected text from
 * EXTRA_PROCESS_TEXT in sourceText, observes the repository's fontItems with StylePickerObserver,
 * and calls refresh on the view model; on older versions it finishes at once. It also holds fonts
 * and selectedIndex, which SampleFontAdapter reads when binding rows.
 */
package com.priverex.textstyle.fancyfonts.fancy;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.db.FontItem;
import app.db.HistoryViewModel;
import app.decorate.StylePickerObserver;

import com.priverex.textstyle.fancyfonts.R;
import com.priverex.textstyle.fancyfonts.fancy.fonts.BaseAppFontsActivity;

import java.util.ArrayList;

public class TextDecoratorActionActivity extends BaseAppFontsActivity{
    public ArrayList<FontItem> fonts = new ArrayList<>();
    public static final int DEFAULT_INDEX = 0;
    /**
     * Compared with adapter positions, not item ids.
     */
    public int selectedIndex;
    public CharSequence sourceText;
    public HistoryViewModel viewModel2;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_decorator_action);
        // Text selection actions (PROCESS_TEXT) need API 23
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try{
                if (getIntent()!= null &
                        !TextUtils.isEmpty(getIntent().getCharSequenceExtra(Intent.EXTRA_PROCESS_TEXT))) {

                    // sourceText stays null when the extra is missing or empty.
                    sourceText = getIntent().getCharSequenceExtra(Intent.EXTRA_PROCESS_TEXT);
                }
            }catch (NullPointerException npe){
                npe.printStackTrace();
            }


            viewModel2 = new ViewModelProvider(this).get(HistoryViewModel.class);

            // The observer is bound to this activity's lifecycle, so it stops getting updates once
            // the activity is destroyed.
            viewModel2.repository.fontItems.observe(this, new StylePickerObserver(this));
            viewModel2.refresh();



        } else {
            // On this path the layout is already set, but no view model or observer is created.
            finish();
        }
    }

    @Override
    public final void applyTextChange(String text) {

    }



    /**
     * ViewHolder for {@link TextDecoratorActionActivity}
     */
    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView numberView;
        public final TextView contentView;
        public final ImageView favoriteView;
        public final ImageView lockedView;
        public FontItem item;

        /**
         * An inner, non-static class: each holder is tied to an activity instance and is built
         * with activity.new, as SampleFontAdapter does.
         */
        public ItemViewHolder(View view) {
            super(view);
            numberView = view.findViewById(R.id.item_number);
            contentView = view.findViewById(R.id.content);
            favoriteView = view.findViewById(R.id.favoriteButton);
            lockedView = view.findViewById(R.id.lockedButton);
        }

        @Override
        public final String toString() {
            // Appends the row's current text, in quotes, to the default description.
            return super.toString() + " '" + contentView.getText() + "'";
        }
    }
}
