/*
 * Plain menu entry; an iconRes of 0 means no icon, and selected starts false.
 */
package app.powermenu;

public final class PowerMenuItem {

    public String title;
    public int iconRes;
    public boolean selected;

    public PowerMenuItem(String title, int iconRes) {
        this.title = title;
        this.iconRes = iconRes;
    }
}
