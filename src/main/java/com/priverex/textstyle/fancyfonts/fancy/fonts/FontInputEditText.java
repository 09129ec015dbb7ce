/*
 * A text field that keeps an emoji size in pixels and ties focus changes to an EmojiPopup. The
 * size defaults to the height of the paint's font, can be read from the EmojiEditText styleable in
 * XML, and can be changed later, with the text set again afterwards. A focus listener set on the
 * field is wrapped again when a FocusListenerWrapper is already installed, so the popup keeps
 * showing on focus and dismissing on blur.
 */
package com.priverex.textstyle.fancyfonts.fancy.fonts;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.priverex.textstyle.fancyfonts.R;

import com.google.android.material.textfield.TextInputEditText;

import app.keyboard.EmojiPopup;

public class FontInputEditText extends TextInputEditText {
    public float emojiSize;

    // ================= Constructors =================
    public FontInputEditText(final Context context) { this(context, null); }

    public FontInputEditText(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        final Paint paint = getPaint();
        final Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Descent minus ascent spans the font's full glyph height. With an ascent of -30 and a
        // descent of 8, the default size is 38.
        final float defaultEmojiSize = (fontMetrics.descent - fontMetrics.ascent);
        if (attrs == null) {
            emojiSize = defaultEmojiSize;
        } else {
            final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.EmojiEditText);
            try {
                // Index 0 is the first attribute of the styleable, and the paint-based size is the
                // fallback. Recycle runs even if the lookup throws.
                emojiSize = typedArray.getDimension(0, defaultEmojiSize);
            } finally {
                typedArray.recycle();
            }
        }
        // The current text is set again once emojiSize is known.
        setText(getText());
    }

    // ================= Overrides =================
    @Override
    public final void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        float actualEmojiSize = getPaint().getFontMetrics().descent;
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
        OnFocusChangeListener wrOnFocusChangeListener = getOnFocusChangeListener();
        FocusListenerWrapper focusController = null;
        if (wrOnFocusChangeListener instanceof FocusListenerWrapper)
            focusController = (FocusListenerWrapper) wrOnFocusChangeListener;
        // When a wrapper is already installed, the new listener replaces only the wrapper's inner
        // listener, and the same popup stays in charge of showing and dismissing the keyboard.
        if (focusController != null) {
            focusController = new FocusListenerWrapper(onFocusChangeListener, focusController.focusController);
            super.setOnFocusChangeListener(focusController);
            return;
        }
        super.setOnFocusChangeListener(onFocusChangeListener);
    }

    // ================= Emoji Size Methods =================
    public final void setEmojiSize(final int pixels) { setEmojiSize(pixels, true); }

    public final void setEmojiSizeRes(final int res) { setEmojiSizeRes(res, true); }

    /**
     * With shouldInvalidate false, only the stored size changes and the shown text is left as it
     * is.
     */
    public final void setEmojiSize(final int pixels, final boolean shouldInvalidate) { emojiSize = pixels; if (shouldInvalidate) setText(getText()); }

    /**
     * The resource is read as a whole pixel size before it is stored.
     */
    public final void setEmojiSizeRes(final int res, final boolean shouldInvalidate) { setEmojiSize(getResources().getDimensionPixelSize(res), shouldInvalidate); }

    public final float getEmojiSize() { return emojiSize; }

    // ================= FocusListenerWrapper =================
    public static final class FocusListenerWrapper implements OnFocusChangeListener {
        public final EmojiPopup focusController;
        public final OnFocusChangeListener wrappedListener;

        public FocusListenerWrapper(OnFocusChangeListener onFocusChangeListener, EmojiPopup focusController) {
            this.focusController = focusController;
            wrappedListener = onFocusChangeListener;
        }

        @Override
        public final void onFocusChange(View view, boolean hasFocus) {
            // The popup reacts first, and then the wrapped listener, if there is one, sees the
            // same event.
            if (hasFocus) this.focusController.showKeyboard();
            else this.focusController.dismiss();
            OnFocusChangeListener listener = this.wrappedListener;
            if (listener != null) listener.onFocusChange(view, hasFocus);
        }
    }
}
