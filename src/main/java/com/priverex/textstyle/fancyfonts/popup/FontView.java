/*
 * Vertical layout inflated from emoji_view: a pager whose adapter receives the cell click
 * listener, a tab strip bound to that pager, and a backspace view that stays without a listener
 * until setOnEmojiBackspaceClickListener is called.
 */
package com.priverex.textstyle.fancyfonts.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.priverex.textstyle.fancyfonts.R;

import app.keyboard.EmojiPagerAdapter;

/**
 * Symbol page of the keyboard popup: one grid per SymbolCatalog group in a pager with titled tabs,
 * and a backspace key.
 */
@SuppressLint("ViewConstructor")
public final class FontView extends LinearLayout {
    public final ViewPager viewPager;
    public final View backspaceButton;

    public FontView(Context context, View.OnClickListener clickListener) {
        super(context);
        setOrientation(VERTICAL);
        // Inflating into this makes the found views children of this layout.
        View.inflate(context, R.layout.emoji_view, this);
        viewPager = findViewById(R.id.emojiViewPager);
        viewPager.setAdapter(new EmojiPagerAdapter(context, clickListener));
        SmartTabLayout tabLayout = findViewById(R.id.viewpagertab);
        // Bound after the adapter is set, so the tab strip can build its titled tabs from it.
        tabLayout.setViewPager(viewPager);
        backspaceButton = findViewById(R.id.emojiViewBackspace);
    }

    public void setOnEmojiBackspaceClickListener(View.OnClickListener listener) {
        backspaceButton.setOnClickListener(listener);
    }
}
