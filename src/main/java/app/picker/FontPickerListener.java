package app.picker;

import app.db.FontItem;

/**
 * Told when a font row is picked in a style list (the keyboard popup's list or the decorator
 * lists). BaseAppFontsActivity makes the picked font the current one.
 */
public interface FontPickerListener {
    void onFontChanged(FontItem font, String preview);

    void onKeyboardHidden();
}
