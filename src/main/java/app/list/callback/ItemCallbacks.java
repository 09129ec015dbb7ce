/*
 * Declares click and long-click callbacks for an item, plus a height query.
 */
package app.list.callback;

public interface ItemCallbacks {



    void onItemLongClick();


    void onItemClick();
    int getHeight();


}
