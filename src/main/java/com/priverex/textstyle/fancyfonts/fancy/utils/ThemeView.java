/*
 * Draws a card that previews one theme: the theme_view layout is inflated into the card, which is
 * coloured with the card background and tertiary text colours resolved from the theme in the
 * view's android:theme attribute, or from AppTheme when none is given.
 */
package com.priverex.textstyle.fancyfonts.fancy.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.priverex.textstyle.fancyfonts.R;

/**
 * A view for displaying a particular theme.
 */
public class ThemeView extends CardView {
    public ThemeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThemeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.theme_view, this, true);
        // Reads the android:theme attribute from the XML; recycle must follow, as a TypedArray has
        // to be handed back after use.
        final TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.theme});
        final int themeResId = a.getResourceId(0, R.style.AppTheme);
        a.recycle();
        // Resolving through this wrapper gives the previewed theme's colours rather than those of
        // the surrounding app theme; each PrefsRegistry result is used as a color resource id.
        final ContextThemeWrapper themeContext = new ContextThemeWrapper(context, themeResId);
        final int cardBackgroundColor = PrefsRegistry.resolveAttribute(themeContext, R.attr.colorCardBackground);
        final int textColor = PrefsRegistry.resolveAttribute(themeContext, android.R.attr.textColorTertiary);
        setCardBackgroundColor(ContextCompat.getColor(themeContext, cardBackgroundColor));
        ((TextView) findViewById(R.id.content)).setTextColor(ContextCompat.getColor(themeContext, textColor));
    }
}
