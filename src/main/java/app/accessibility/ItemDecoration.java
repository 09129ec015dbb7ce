/*
 * Value object whose constructor copies drawables, size, padding and scale from a Builder. The
 * Builder only carries public fields, with defaults of 64 by 64, padding 4 and scale 1.0, which
 * callers set directly.
 */
package app.accessibility;

import android.graphics.drawable.Drawable;

public final class ItemDecoration {
    public Drawable foreground;
    public Drawable background;
    public int width;
    public int height;
    public int padding;
    public float scale;

    public ItemDecoration(Builder builder) {
        this.foreground = builder.foreground;
        this.background = builder.background;
        this.width = builder.width;
        this.height = builder.height;
        this.padding = builder.padding;
        this.scale = builder.scale;
    }

    public static final class Builder {
        public Drawable foreground;
        public Drawable background;
        public int width = 64;
        public int height = 64;
        public int gravity = 8388613;
        public int padding = 4;
        public float scale = 1.0f;

    }
}
