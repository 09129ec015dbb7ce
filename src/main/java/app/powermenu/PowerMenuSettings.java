/*
 * Abstract holder of shared menu settings; the constructor sets the defaults of text size 12,
 * margins of 5 and no gravity.
 */
package app.powermenu;

import android.content.Context;
import android.view.Gravity;

public abstract class PowerMenuSettings {
    public Context context;
    public int textSize;
    public float horizontalMargin;
    public float verticalMargin;
    public int gravity;

    public PowerMenuSettings() {
        textSize = 12;
        horizontalMargin = 5f;
        verticalMargin = 5f;
        gravity = Gravity.NO_GRAVITY;
    }
}
