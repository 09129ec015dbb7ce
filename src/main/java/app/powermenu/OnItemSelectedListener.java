/*
 * Callback that receives a chosen item's list position and the item itself.
 */
package app.powermenu;

public interface OnItemSelectedListener<T> {

    void onItemSelected(int position, T item);
}
